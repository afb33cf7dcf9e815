/*
 * Serves MediaStore's authority from an in-memory list of Image records, each tied to a real file.
 * Tests call install to register the provider and add to put existing files in. The app's insert
 * creates the folder and records the named file. query, openFile, update and delete all find their
 * record by the number at the end of the Uri. Dates are kept in seconds.
 */
package sun.jyc.cwm;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store, which Robolectric lacks: images inserted under RELATIVE_PATH and
 * DISPLAY_NAME become files in external storage, newest first in queries.
 */
public class TestMediaStore extends ContentProvider {

    /**
     * One stored image: its row id, the file on disk and its DATE_ADDED value in seconds.
     */
    public static class Image {
        public long id;
        public File file;
        public long dateAdded;
    }

    /**
     * Public so that tests can read what the app saved and where.
     */
    public final List<Image> images = new ArrayList<>();

    public static TestMediaStore install() {
        return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Puts an image file into the store, as the camera would, in the album folder it stands in. */
    public Uri add(File file, long dateAdded) {
        Image image = new Image();
        // Ids start at 1 and follow the list's size at the time of adding: 1, 2, 3 for three adds.
        image.id = images.size() + 1;
        image.file = file;
        image.dateAdded = dateAdded;
        images.add(image);
        // The returned Uri is the external images collection with the id appended, the shape that
        // find and ContentUris.parseId read back.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.id);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String dir = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        // With no RELATIVE_PATH the file goes under Pictures. A path such as "DCIM/Camera" becomes
        // that subfolder of external storage.
        File folder = Environment.getExternalStoragePublicDirectory(dir == null ? Environment.DIRECTORY_PICTURES : dir);
        folder.mkdirs();
        // Only the record is made here. The file is created later, when the app writes through
        // openFile.
        return add(new File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)), System.currentTimeMillis() / 1000);
    }

    /**
     * Returns null when no record carries the Uri's id.
     */
    private Image find(Uri uri) {
        long id = ContentUris.parseId(uri);
        for (Image image : images) {
            if (image.id == id) {
                return image;
            }
        }
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Image image = find(uri);
        // An unknown id is reported as FileNotFoundException, the exception ContentResolver's open
        // calls declare.
        if (image == null) {
            throw new FileNotFoundException(uri.toString());
        }
        // Opens the real file with the mode string turned into descriptor flags, e.g. "rw" for
        // read and write.
        return ParcelFileDescriptor.open(image.file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Columns come back in the caller's projection order.
        MatrixCursor cursor = new MatrixCursor(projection);
        List<Image> sorted = new ArrayList<>(images);
        // Newest first by dateAdded. List.sort is stable, so images with equal dates keep the
        // order they were added in.
        sorted.sort((a, b) -> Long.compare(b.dateAdded, a.dateAdded));
        // A Uri ending in a number selects that single image, and a collection Uri returns all of
        // them. selection and sortOrder are ignored.
        boolean one = uri.getLastPathSegment().matches("\\d+");
        for (Image image : sorted) {
            if (one && find(uri) != image) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.MediaColumns._ID: row[i] = image.id; break;
                    case MediaStore.MediaColumns.DATE_ADDED: row[i] = image.dateAdded; break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = image.file.getName(); break;
                    case MediaStore.MediaColumns.DATA: row[i] = image.file.getAbsolutePath(); break;
                    // The bucket name is the name of the folder holding the file.
                    case MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME: row[i] = image.file.getParentFile().getName(); break;
                    // Columns the store does not know come back as null.
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing; it only reports 1 row when the id exists and 0 otherwise.
        return find(uri) == null ? 0 : 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // remove(null) is false, so an unknown id returns 0. The file on disk is left in place.
        return images.remove(find(uri)) ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri reports the JPEG type, whatever it names.
        return "image/jpeg";
    }
}
