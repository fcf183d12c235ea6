/*
 * Gives typed access to the dividerEnd, imgAvatar and textView children of the news_feed_header
 * layout under a ConstraintLayout root. Both inflate overloads produce the tree and delegate to
 * bind. bind looks the three children up in a fixed order and builds the binding only if all of
 * them exist; otherwise it throws, naming the first missing id.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class NewsFeedHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView textView;

  private NewsFeedHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerEnd,
      @NonNull ImageView imgAvatar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.dividerEnd = dividerEnd;
    this.imgAvatar = imgAvatar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching happens separately, so the
    // view handed to bind is always the header's own root.
    View root = inflater.inflate(R.layout.news_feed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFeedHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it holds the id that was not found. For example,
    // it is img_avatar if dividerEnd exists but img_avatar does not.
    int id;
    missingId: {
      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root throws
      // ClassCastException here, only after all three children were found.
      return new NewsFeedHeaderBinding((ConstraintLayout) rootView, dividerEnd, imgAvatar,
          textView);
    }
    // Resolves the failing id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
