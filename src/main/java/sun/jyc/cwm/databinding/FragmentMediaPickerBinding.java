/*
 * Exposes the two RecyclerViews of the fragment_media_picker layout, one for albums and one for
 * images, under a FrameLayout root. inflate creates the tree and passes it to bind, which finds
 * both lists by id and returns the binding only if both exist. Otherwise bind throws naming the
 * first missing one.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.jyc.cwm.R;

public final class FragmentMediaPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvImages;

  /**
   * Private, so instances come only from bind after both lists were found.
   */
  private FragmentMediaPickerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvAlbums, @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.rvAlbums = rvAlbums;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here supplies layout params even though the inflater does not attach; the
    // explicit addView that follows needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_media_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rvAlbums is checked first. If both lists are absent, the exception names rvAlbums, because the
   * break happens before id is set to R.id.rvImages.
   */
  @NonNull
  public static FragmentMediaPickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.rvAlbums;
      RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      return new FragmentMediaPickerBinding((FrameLayout) rootView, rvAlbums, rvImages);
    }
    // Converts the id left at the break into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
