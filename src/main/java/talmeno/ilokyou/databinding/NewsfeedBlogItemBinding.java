/*
 * Collects the views of the newsfeed_blog_item layout into one object whose public fields are
 * never null once it exists. inflate builds the tree and passes its root to bind, which checks
 * eleven child ids in a fixed order. layoutBackground is not a child but the LinearLayout root
 * itself, so it and getRoot refer to the same view. A failed lookup ends in a NullPointerException
 * naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.social_bar.SocialBarView;

public final class NewsfeedBlogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final ImageView imgContent;

  /**
   * Same object as rootView, so changes made through this field apply to the item's root.
   */
  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutBlogContent;

  @NonNull
  public final ConstraintLayout layoutImageInfo;

  @NonNull
  public final ConstraintLayout layoutVideo;

  @NonNull
  public final LottieAnimationView lotFullScreen;

  @NonNull
  public final LottieAnimationView lotSound;

  @NonNull
  public final SocialBarView socialBarView;

  @NonNull
  public final TextView tvBlogTitleCat;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind can build an instance, and only after every lookup has passed.
   */
  private NewsfeedBlogItemBinding(@NonNull LinearLayout rootView, @NonNull View dividerEnd,
      @NonNull ImageView imgContent, @NonNull LinearLayout layoutBackground,
      @NonNull LinearLayout layoutBlogContent, @NonNull ConstraintLayout layoutImageInfo,
      @NonNull ConstraintLayout layoutVideo, @NonNull LottieAnimationView lotFullScreen,
      @NonNull LottieAnimationView lotSound, @NonNull SocialBarView socialBarView,
      @NonNull TextView tvBlogTitleCat, @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerEnd = dividerEnd;
    this.imgContent = imgContent;
    this.layoutBackground = layoutBackground;
    this.layoutBlogContent = layoutBlogContent;
    this.layoutImageInfo = layoutImageInfo;
    this.layoutVideo = layoutVideo;
    this.lotFullScreen = lotFullScreen;
    this.lotSound = lotSound;
    this.socialBarView = socialBarView;
    this.tvBlogTitleCat = tvBlogTitleCat;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedBlogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedBlogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds root to parent by hand, so bind always gets the item
    // root and never the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.newsfeed_blog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedBlogItemBinding bind(@NonNull View rootView) {
    // Written before each lookup, so after a break it still identifies the child that was not
    // found.
    int id;
    // A failed lookup breaks to the error path below, skipping every later lookup.
    missingId: {
      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.imgContent;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      // No lookup here: layoutBackground is the root cast to LinearLayout. The cast sits between
      // lookups, so a missing dividerEnd or imgContent raises the NullPointerException first. A
      // root of another type only surfaces as ClassCastException once both were found.
      LinearLayout layoutBackground = (LinearLayout) rootView;

      id = R.id.layout_blog_content;
      LinearLayout layoutBlogContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlogContent == null) {
        break missingId;
      }

      id = R.id.layoutImageInfo;
      ConstraintLayout layoutImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageInfo == null) {
        break missingId;
      }

      id = R.id.layout_video;
      ConstraintLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.lot_full_screen;
      LottieAnimationView lotFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (lotFullScreen == null) {
        break missingId;
      }

      id = R.id.lot_sound;
      LottieAnimationView lotSound = ViewBindings.findChildViewById(rootView, id);
      if (lotSound == null) {
        break missingId;
      }

      id = R.id.social_bar_view;
      SocialBarView socialBarView = ViewBindings.findChildViewById(rootView, id);
      if (socialBarView == null) {
        break missingId;
      }

      id = R.id.tv_blog_title_cat;
      TextView tvBlogTitleCat = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogTitleCat == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. rootView is cast again for the root field,
      // giving the same object as layoutBackground.
      return new NewsfeedBlogItemBinding((LinearLayout) rootView, dividerEnd, imgContent,
          layoutBackground, layoutBlogContent, layoutImageInfo, layoutVideo, lotFullScreen, lotSound,
          socialBarView, tvBlogTitleCat, tvSummary, tvTitle);
    }
    // If tvSummary were the first child missing, id would hold R.id.tvSummary here, and its
    // resource name would be appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
