/*
 * Wraps the full_complete_profile_item layout so callers reach its children through fields instead
 * of repeated lookups. The layout has a LinearLayout root holding one image view and two text
 * views. Both inflate overloads end in bind, which finds each child by id in a fixed order and
 * either builds the object or throws, naming the first id it could not find.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class FullCompleteProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCompleted;

  @NonNull
  public final TextView tvCompletion;

  @NonNull
  public final TextView tvTitle;

  private FullCompleteProfileItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCompleted, @NonNull TextView tvCompletion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCompleted = imgCompleted;
    this.tvCompletion = tvCompletion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullCompleteProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullCompleteProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. The parent still supplies layout params, and attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.full_complete_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullCompleteProfileItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_completed;
      ImageView imgCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleted == null) {
        break missingId;
      }

      id = R.id.tv_completion;
      TextView tvCompletion = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type passed to bind throws
      // ClassCastException here.
      return new FullCompleteProfileItemBinding((LinearLayout) rootView, imgCompleted,
          tvCompletion, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
