package sun.jyc.cwm.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.InputStream;

import sun.jyc.cwm.R;

public class BitmapUtils {

    /**
     * Rotation from the EXIF orientation tag: 0, 90, 180 or 270. A null exif gives 0.
     */
    public static int getBitmapDegree(ExifInterface exif) {
        if (exif == null) {
            return 0;
        }
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Returns a rotated copy and recycles the source, so callers must use only the result.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        if (degree == 0) {
            return bm;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap result = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        if (result != bm) {
            bm.recycle();
        }
        return result;
    }

    /**
     * {width, height} of the image behind uri, decoding the bounds only. {0, 0} if it can't be
     * read.
     */
    public static int[] getSizeByUri(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
            return new int[]{0, 0};
        }
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /**
     * Makes a saved image show up in the gallery: the file is scanned again (its EXIF was
     * rewritten after the insert), and observers of uri are told it changed.
     */
    public static void updateAlbum(Context context, String absPath, Uri uri) {
        MediaScannerConnection.scanFile(context, new String[]{absPath}, new String[]{"image/jpeg"}, null);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(absPath))));
        }
        if (uri != null) {
            context.getContentResolver().notifyChange(uri, null);
        }
    }

    /**
     * Built-in logos drawn in black, which are tinted white on black cards or next to white text.
     */
    public static boolean isBlackLogo(int resId) {
        return resId == R.drawable.ic_apple_black_32
                || resId == R.drawable.ic_honor_black_32
                || resId == R.drawable.ic_lg_black_32
                || resId == R.drawable.ic_mamiya7ii_black_32
                || resId == R.drawable.ic_mamiya_black_32
                || resId == R.drawable.ic_phase_one_black_32
                || resId == R.drawable.ic_sigma_black_32
                || resId == R.drawable.ic_tecno_black_32
                || resId == R.drawable.ic_voigtlander_black
                || resId == R.drawable.ic_zeiss_balck
                || resId == R.drawable.ic_hasselblad_new_black
                || resId == R.drawable.ic_meizu_new_black;
    }

    /**
     * Draws a view that has already been measured and laid out into an ARGB_8888 bitmap of its
     * size. The view need not be attached to a window.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
