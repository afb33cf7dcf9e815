/*
 * Keeps one shared store of device images, their albums and the current multi-selection. load
 * reads MediaStore on a pooled thread through loadPhotos, then runs the callback on the main
 * thread, after which getAlbums and getPhotos return the filled lists. Selection is a toggle list
 * matched by uri, and reloading leaves it untouched. release clears all three lists.
 */
package sun.jyc.cwm.ui.picker.presenter;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sun.jyc.cwm.common.SUNApplication;
import sun.jyc.cwm.ui.picker.bean.ImageFolder;
import sun.jyc.cwm.ui.picker.bean.ImageUri;

public class ImagePicker {

    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    static ImagePicker instance;

    ExecutorService service;
    Handler handler;

    List<ImageFolder> albumList;
    List<ImageUri> allList;
    List<ImageUri> selectedList; // 存放多选的图片

    public static ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    ImagePicker() {
        service = Executors.newCachedThreadPool();
        handler = new Handler(Looper.getMainLooper());
        albumList = new ArrayList<>();
        allList = new ArrayList<>();
        selectedList = new ArrayList<>();
    }

    public interface Callback {
        void onLoadData();
    }

    public void load(Callback callback) {
        service.execute(() -> {
            loadPhotos();
            // Posting to the main looper lets the callback touch views. It runs even when the
            // query returned no cursor, and then the lists stay empty.
            handler.post(callback::onLoadData);
        });
    }

    public void loadPhotos() {
        if (albumList == null) {
            albumList = new ArrayList<>();
        }
        if (allList == null) {
            allList = new ArrayList<>();
        }

        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }

        // Both lists are emptied before the query, so a repeated load replaces the earlier results
        // instead of adding duplicates.
        allList.clear();
        albumList.clear();

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED
        };

        // Newest first: albums are added in order of their newest image, and images within each
        // album and in allList also run newest first.
        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
        Cursor cursor = SUNApplication.application.getContentResolver().query(uri, projection, null, null, sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                String bucketName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                // Images with no bucket name are grouped under one album called unnamed.
                if (TextUtils.isEmpty(bucketName)) {
                    bucketName = "unnamed";
                }
                long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));

                ImageFolder folder = findFolderByName(albumList, bucketName);
                if (folder == null) {
                    folder = new ImageFolder(bucketName);
                    albumList.add(folder);
                }
                // Two separate ImageUri objects are made for the same uri, one for each list.
                // Because isSelect matches by uri, either one counts as selected.
                folder.addImage(new ImageUri(contentUri, dateAdded));
                allList.add(new ImageUri(contentUri, dateAdded));
            }
            cursor.close();
        }
    }

    public List<ImageFolder> getAlbums() {
        return albumList;
    }

    public List<ImageUri> getPhotos() {
        return allList;
    }

    public List<ImageUri> getSelected() {
        return selectedList;
    }

    public void select(ImageUri imageUri) {
        // This toggles: a selected image is taken out and any other is appended, so the list keeps
        // the order in which images were selected.
        if (isSelect(imageUri)) {
            selectedList.remove(imageUri);
        } else {
            selectedList.add(imageUri);
        }
    }

    public void release() {
        selectedList.clear();
        albumList.clear();
        allList.clear();
    }

    public boolean isSelect(ImageUri imageUri) {
        for (ImageUri item : selectedList) {
            if (item.getUri().equals(imageUri.getUri())) {
                return true;
            }
        }
        return false;
    }

    /**
     * This is a linear search by exact name, so each image costs a scan of the albums found so
     * far. It returns null when no album matches.
     */
    private ImageFolder findFolderByName(List<ImageFolder> folders, String name) {
        for (ImageFolder folder : folders) {
            if (folder.getName().equals(name)) {
                return folder;
            }
        }
        return null;
    }

}
