/*
 * Maps the my_search_item layout, rooted at a ConstraintLayout, to typed fields, some of them the
 * app's own view classes. inflate builds the hierarchy and hands the root to bind. bind checks
 * eight children by id in a fixed order; it ends the search at the first one missing with an
 * exception naming it, and otherwise builds the object. The root is reachable both through getRoot
 * and through layoutBackground.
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
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.SearchContentItem;
import talmeno.ilokyou.view.social_bar.SocialBarView;

public final class MySearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final ImageView imgRefusedInfo;

  /**
   * This is not a child: bind assigns the root here, so this is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutBackground;

  @NonNull
  public final SearchContentItem layoutContent;

  @NonNull
  public final ConstraintLayout layoutHeading;

  @NonNull
  public final SocialBarView socialBarView;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final AVTextView tvTitle;

  private MySearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View dividerEnd, @NonNull ImageView imgRefusedInfo,
      @NonNull ConstraintLayout layoutBackground, @NonNull SearchContentItem layoutContent,
      @NonNull ConstraintLayout layoutHeading, @NonNull SocialBarView socialBarView,
      @NonNull TextView tvCreatedAt, @NonNull AVTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerEnd = dividerEnd;
    this.imgRefusedInfo = imgRefusedInfo;
    this.layoutBackground = layoutBackground;
    this.layoutContent = layoutContent;
    this.layoutHeading = layoutHeading;
    this.socialBarView = socialBarView;
    this.tvCreatedAt = tvCreatedAt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attaching is done by hand so bind always receives the
    // new root, not the parent.
    View root = inflater.inflate(R.layout.my_search_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and the first null stops the search, so if both dividers are
      // missing only divider is named.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.img_refused_info;
      ImageView imgRefusedInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgRefusedInfo == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException before layout_content is checked.
      ConstraintLayout layoutBackground = (ConstraintLayout) rootView;

      id = R.id.layout_content;
      // findChildViewById is generic, so the result is cast to SearchContentItem at this
      // assignment. A view of another type under this id throws ClassCastException instead of
      // being reported as missing.
      SearchContentItem layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_heading;
      ConstraintLayout layoutHeading = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeading == null) {
        break missingId;
      }

      id = R.id.social_bar_view;
      SocialBarView socialBarView = ViewBindings.findChildViewById(rootView, id);
      if (socialBarView == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AVTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MySearchItemBinding((ConstraintLayout) rootView, divider, dividerEnd,
          imgRefusedInfo, layoutBackground, layoutContent, layoutHeading, socialBarView,
          tvCreatedAt, tvTitle);
    }
    // The int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
