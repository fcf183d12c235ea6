/*
 * Connects the newsfeed_search_item layout to typed references for the dividers, heading, content
 * item, social bar and creation-date text. Both inflate overloads pass the new tree to bind, which
 * looks up five children in order and uses the root itself as layoutBackground. bind returns a
 * binding only when every lookup succeeds; otherwise it throws an error naming the first missing
 * ID.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.SearchContentItem;
import talmeno.ilokyou.view.social_bar.SocialBarView;

public final class NewsfeedSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerEnd;

  /**
   * Same object as rootView: bind casts the root instead of searching for it among the children.
   */
  @NonNull
  public final ConstraintLayout layoutBackground;

  /**
   * Typed as the app's SearchContentItem view, so the element found under layout_content must be
   * of that class for the assignment in bind to hold.
   */
  @NonNull
  public final SearchContentItem layoutContent;

  @NonNull
  public final LinearLayout layoutHeading;

  @NonNull
  public final SocialBarView socialBarView;

  @NonNull
  public final TextView tvCreatedAt;

  private NewsfeedSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View dividerEnd, @NonNull ConstraintLayout layoutBackground,
      @NonNull SearchContentItem layoutContent, @NonNull LinearLayout layoutHeading,
      @NonNull SocialBarView socialBarView, @NonNull TextView tvCreatedAt) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerEnd = dividerEnd;
    this.layoutBackground = layoutBackground;
    this.layoutContent = layoutContent;
    this.layoutHeading = layoutHeading;
    this.socialBarView = socialBarView;
    this.tvCreatedAt = tvCreatedAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies layout params, and when
    // attachToParent is true the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.newsfeed_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw, and id still holds that lookup's ID, so the
    // first missing view in this order is the one named.
    missingId: {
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

      // The root is reused rather than looked up, and id is left unchanged. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutBackground = (ConstraintLayout) rootView;

      id = R.id.layout_content;
      SearchContentItem layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_heading;
      LinearLayout layoutHeading = ViewBindings.findChildViewById(rootView, id);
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

      // The root appears twice in this call, as rootView and as layoutBackground, so both fields
      // point to one view.
      return new NewsfeedSearchItemBinding((ConstraintLayout) rootView, divider, dividerEnd,
          layoutBackground, layoutContent, layoutHeading, socialBarView, tvCreatedAt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
