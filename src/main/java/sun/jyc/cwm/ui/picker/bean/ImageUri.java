package sun.jyc.cwm.ui.picker.bean;

import android.net.Uri;

/**
 * One gallery image. Two instances are equal when their URIs are equal, so a selection made in
 * one tab can be removed through the other tab's instance.
 */
public class ImageUri {
    private final Uri uri;
    private final long dateAdded; // MediaStore DATE_ADDED, in seconds

    public ImageUri(Uri uri, long dateAdded) {
        this.uri = uri;
        this.dateAdded = dateAdded;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageUri)) {
            return false;
        }
        ImageUri other = (ImageUri) o;
        return uri == null ? other.uri == null : uri.equals(other.uri);
    }

    @Override
    public int hashCode() {
        return uri == null ? 0 : uri.hashCode();
    }
}
