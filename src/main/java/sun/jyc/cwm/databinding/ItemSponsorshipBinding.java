/*
 * Inflates the item_sponsorship layout, or wraps a view already inflated from it, and holds its
 * FrameLayout root and three descendant views in final fields. Both inflate overloads end in bind,
 * the only caller of the private constructor, which looks each view up by id and throws
 * NullPointerException naming the first one absent.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import sun.jyc.cwm.R;

public final class ItemSponsorshipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer1;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView tv;

  private ItemSponsorshipBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer1, @NonNull MaterialCardView card,
      @NonNull MaterialTextView tv) {
    this.rootView = rootView;
    this.adContainer1 = adContainer1;
    this.card = card;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSponsorshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSponsorshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent; the parent still supplies layout params, and addView then attaches the
    // inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sponsorship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSponsorshipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still set to that view's id, which the exception
    // then reports.
    missingId: {
      id = R.id.adContainer1;
      FrameLayout adContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer1 == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv;
      MaterialTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, and only after all
      // lookups have succeeded.
      return new ItemSponsorshipBinding((FrameLayout) rootView, adContainer1, card, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
