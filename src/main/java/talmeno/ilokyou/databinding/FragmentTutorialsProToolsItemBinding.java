/*
 * Inflates the fragment_tutorials_pro_tools_item layout, whose root is a LinearLayout, and binds
 * five required child views to public final fields. Among them is a nested ConstraintLayout.
 * Either inflate overload hands the root to bind. bind looks up each id in order, builds the
 * binding only if all are found, and otherwise throws naming the first missing id.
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

import talmeno.ilokyou.R;

public final class FragmentTutorialsProToolsItemBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPreview;

  /**
   * A ConstraintLayout found under the root by id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutVideo;

  /**
   * Typed as plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all five lookups succeed, so no field is left null.
   */
  private FragmentTutorialsProToolsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPreview, @NonNull ConstraintLayout layoutVideo,
      @NonNull View separator, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.layoutVideo = layoutVideo;
    this.separator = separator;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result carries no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentTutorialsProToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialsProToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root that bind needs. A given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tutorials_pro_tools_item, parent, false);
    // Attaching is done explicitly here, which requires a non-null parent whenever the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialsProToolsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each break leaves id set to the lookup that failed. If layout_video is absent, img_preview
    // has already passed and layout_video is reported.
    missingId: {
      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.layout_video;
      ConstraintLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout; this is tried only
      // after all five lookups pass.
      return new FragmentTutorialsProToolsItemBinding((LinearLayout) rootView, imgPreview,
          layoutVideo, separator, tvTime, tvTitle);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
