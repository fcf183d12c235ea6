/*
 * Connects the newsfeed_private_search_item layout to typed references for an entry's heading,
 * profile avatar, texts, answer controls and offeror list. Both inflate overloads pass the new
 * tree to bind. bind looks up fourteen children by ID and reuses the root itself as
 * layoutBackground. It returns a binding only when every lookup succeeds; otherwise it throws an
 * error naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AvatarView;

public final class NewsfeedPrivateSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAnswerPrivate;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final AvatarView imgProfile;

  @NonNull
  public final LinearLayout layoutAnswerPrivate;

  /**
   * Same object as rootView, assigned in bind by casting the root rather than by searching for a
   * child, so changes made through either reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout layoutBackground;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHeading;

  @NonNull
  public final LinearLayout layoutTitleContainer;

  /**
   * RecyclerView for offeror rows; this binding only holds the reference and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView rvOfferor;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvOfferorContacted;

  @NonNull
  public final TextView tvSearchInfo;

  @NonNull
  public final TextView tvSearchLocalisation;

  private NewsfeedPrivateSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAnswerPrivate, @NonNull View divider, @NonNull View dividerEnd,
      @NonNull AvatarView imgProfile, @NonNull LinearLayout layoutAnswerPrivate,
      @NonNull ConstraintLayout layoutBackground, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutHeading, @NonNull LinearLayout layoutTitleContainer,
      @NonNull RecyclerView rvOfferor, @NonNull TextView tvCreatedAt,
      @NonNull TextView tvDisplayName, @NonNull TextView tvOfferorContacted,
      @NonNull TextView tvSearchInfo, @NonNull TextView tvSearchLocalisation) {
    this.rootView = rootView;
    this.btnAnswerPrivate = btnAnswerPrivate;
    this.divider = divider;
    this.dividerEnd = dividerEnd;
    this.imgProfile = imgProfile;
    this.layoutAnswerPrivate = layoutAnswerPrivate;
    this.layoutBackground = layoutBackground;
    this.layoutContent = layoutContent;
    this.layoutHeading = layoutHeading;
    this.layoutTitleContainer = layoutTitleContainer;
    this.rvOfferor = rvOfferor;
    this.tvCreatedAt = tvCreatedAt;
    this.tvDisplayName = tvDisplayName;
    this.tvOfferorContacted = tvOfferorContacted;
    this.tvSearchInfo = tvSearchInfo;
    this.tvSearchLocalisation = tvSearchLocalisation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedPrivateSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedPrivateSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is never added here because attachToRoot is
    // false; the check below does the add, and calling it with attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.newsfeed_private_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedPrivateSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and any null breaks to the throw with id still set to that
    // view's ID. For example, if img_profile and rv_offeror are both missing, only img_profile is
    // reported.
    missingId: {
      id = R.id.btn_answer_private;
      LinearLayout btnAnswerPrivate = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerPrivate == null) {
        break missingId;
      }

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

      id = R.id.img_profile;
      AvatarView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_answer_private;
      LinearLayout layoutAnswerPrivate = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswerPrivate == null) {
        break missingId;
      }

      // No lookup happens here and id is not updated, because this value is the root itself. A
      // root that is not a ConstraintLayout fails with ClassCastException at this point, before
      // any of the remaining lookups run.
      ConstraintLayout layoutBackground = (ConstraintLayout) rootView;

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_heading;
      LinearLayout layoutHeading = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeading == null) {
        break missingId;
      }

      id = R.id.layout_title_container;
      LinearLayout layoutTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContainer == null) {
        break missingId;
      }

      id = R.id.rv_offeror;
      RecyclerView rvOfferor = ViewBindings.findChildViewById(rootView, id);
      if (rvOfferor == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_offeror_contacted;
      TextView tvOfferorContacted = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferorContacted == null) {
        break missingId;
      }

      id = R.id.tv_search_info;
      TextView tvSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchInfo == null) {
        break missingId;
      }

      id = R.id.tv_search_localisation;
      TextView tvSearchLocalisation = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLocalisation == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutBackground, so both fields
      // hold the same view.
      return new NewsfeedPrivateSearchItemBinding((ConstraintLayout) rootView, btnAnswerPrivate,
          divider, dividerEnd, imgProfile, layoutAnswerPrivate, layoutBackground, layoutContent,
          layoutHeading, layoutTitleContainer, rvOfferor, tvCreatedAt, tvDisplayName,
          tvOfferorContacted, tvSearchInfo, tvSearchLocalisation);
    }
    // getResourceName converts the stored numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
