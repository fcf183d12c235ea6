/*
 * Gives typed access to the view_social_bar_vd layout: a ConstraintLayout root and 16 descendant
 * views, among them a LottieAnimationView, each held in a public final field. Both inflate
 * overloads finish in bind, which resolves each view by its ID. bind builds the binding only when
 * every view is found, and otherwise throws, naming the first ID that is missing. After
 * construction the object is a fixed set of references with no further state.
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

public final class ViewSocialBarVdBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot already typed as ConstraintLayout, so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgMidBot;

  @NonNull
  public final ImageView imgRightBot;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * layoutTop is a second ConstraintLayout, separate from the root, so code must not mix up this
   * field with getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout leftLayoutBot;

  /**
   * Nothing in the binding sets up this animation view, so the animation it plays and when it
   * plays are left to callers.
   */
  @NonNull
  public final LottieAnimationView likeAnimationView;

  @NonNull
  public final LinearLayout midLayoutBot;

  @NonNull
  public final LinearLayout rightLayoutBot;

  @NonNull
  public final TextView tvDividerTop;

  @NonNull
  public final TextView tvLeftBot;

  @NonNull
  public final TextView tvLeftTop;

  @NonNull
  public final TextView tvMidBot;

  @NonNull
  public final TextView tvMidTop;

  @NonNull
  public final TextView tvRightBot;

  @NonNull
  public final TextView tvRightTop;

  /**
   * Only assigns fields, because bind has already proven every argument non-null before calling
   * it.
   */
  private ViewSocialBarVdBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgMidBot, @NonNull ImageView imgRightBot,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayout leftLayoutBot, @NonNull LottieAnimationView likeAnimationView,
      @NonNull LinearLayout midLayoutBot, @NonNull LinearLayout rightLayoutBot,
      @NonNull TextView tvDividerTop, @NonNull TextView tvLeftBot, @NonNull TextView tvLeftTop,
      @NonNull TextView tvMidBot, @NonNull TextView tvMidTop, @NonNull TextView tvRightBot,
      @NonNull TextView tvRightTop) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgMidBot = imgMidBot;
    this.imgRightBot = imgRightBot;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.leftLayoutBot = leftLayoutBot;
    this.likeAnimationView = likeAnimationView;
    this.midLayoutBot = midLayoutBot;
    this.rightLayoutBot = rightLayoutBot;
    this.tvDividerTop = tvDividerTop;
    this.tvLeftBot = tvLeftBot;
    this.tvLeftTop = tvLeftTop;
    this.tvMidBot = tvMidBot;
    this.tvMidTop = tvMidTop;
    this.tvRightBot = tvRightBot;
    this.tvRightTop = tvRightTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root has no container layout params until a caller adds
   * it to a hierarchy.
   */
  @NonNull
  public static ViewSocialBarVdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called without
   * a null check when the flag is true.
   */
  @NonNull
  public static ViewSocialBarVdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root instead of the parent,
    // while still deriving layout params from parent when one is given. The addView above then
    // does the attaching, and bind always receives the right view.
    View root = inflater.inflate(R.layout.view_social_bar_vd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated from view_social_bar_vd. A root that is not a ConstraintLayout fails
   * at the cast in the return, but only after all 16 lookups pass.
   */
  @NonNull
  public static ViewSocialBarVdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A break leaves this labeled block with id still set to the lookup that failed, and control
    // falls to the error code below. Only a complete pass returns from inside the block.
    missingId: {
      // The order of the lookups sets which ID is reported. If divider and like_animation_view are
      // both missing, divider is named because it is searched first.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_mid_bot;
      ImageView imgMidBot = ViewBindings.findChildViewById(rootView, id);
      if (imgMidBot == null) {
        break missingId;
      }

      id = R.id.img_right_bot;
      ImageView imgRightBot = ViewBindings.findChildViewById(rootView, id);
      if (imgRightBot == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.left_layout_bot;
      LinearLayout leftLayoutBot = ViewBindings.findChildViewById(rootView, id);
      if (leftLayoutBot == null) {
        break missingId;
      }

      id = R.id.like_animation_view;
      LottieAnimationView likeAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimationView == null) {
        break missingId;
      }

      id = R.id.mid_layout_bot;
      LinearLayout midLayoutBot = ViewBindings.findChildViewById(rootView, id);
      if (midLayoutBot == null) {
        break missingId;
      }

      id = R.id.right_layout_bot;
      LinearLayout rightLayoutBot = ViewBindings.findChildViewById(rootView, id);
      if (rightLayoutBot == null) {
        break missingId;
      }

      id = R.id.tv_divider_top;
      TextView tvDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerTop == null) {
        break missingId;
      }

      id = R.id.tv_left_bot;
      TextView tvLeftBot = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBot == null) {
        break missingId;
      }

      id = R.id.tv_left_top;
      TextView tvLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_mid_bot;
      TextView tvMidBot = ViewBindings.findChildViewById(rootView, id);
      if (tvMidBot == null) {
        break missingId;
      }

      id = R.id.tv_mid_top;
      TextView tvMidTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMidTop == null) {
        break missingId;
      }

      id = R.id.tv_right_bot;
      TextView tvRightBot = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBot == null) {
        break missingId;
      }

      id = R.id.tv_right_top;
      TextView tvRightTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTop == null) {
        break missingId;
      }

      return new ViewSocialBarVdBinding((ConstraintLayout) rootView, divider, imgMidBot,
          imgRightBot, layoutBottom, layoutTop, leftLayoutBot, likeAnimationView, midLayoutBot,
          rightLayoutBot, tvDividerTop, tvLeftBot, tvLeftTop, tvMidBot, tvMidTop, tvRightBot,
          tvRightTop);
    }
    // getResourceName converts the numeric ID into its full package, type and entry name for the
    // message, and throws Resources.NotFoundException if the ID is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps bind and both inflate methods true to their
    // @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
