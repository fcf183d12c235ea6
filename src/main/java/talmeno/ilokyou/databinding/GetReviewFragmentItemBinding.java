/*
 * Binds the review item layout, a ConstraintLayout holding a selection checkbox, an avatar image
 * and three text views, to typed fields. inflate adds the view to a parent only on request and
 * then calls bind. bind looks up the five children in a fixed order and either builds the binding
 * or throws for the first one missing.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class GetReviewFragmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxSelectUser;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvLastAnswer;

  private GetReviewFragmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBoxSelectUser, @NonNull ImageView imgAvatar,
      @NonNull TextView tvCategory, @NonNull TextView tvDisplayName,
      @NonNull TextView tvLastAnswer) {
    this.rootView = rootView;
    this.checkBoxSelectUser = checkBoxSelectUser;
    this.imgAvatar = imgAvatar;
    this.tvCategory = tvCategory;
    this.tvDisplayName = tvDisplayName;
    this.tvLastAnswer = tvLastAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetReviewFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetReviewFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.get_review_fragment_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetReviewFragmentItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: if tv_category and tv_last_answer are both absent, the chain breaks at tv_category,
    // so that is the only id named in the exception.
    missingId: {
      id = R.id.check_box_select_user;
      // The result is cast to AppCompatCheckBox on assignment, so a view with this id but another
      // class throws ClassCastException instead of taking the missing path.
      AppCompatCheckBox checkBoxSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelectUser == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_last_answer;
      TextView tvLastAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvLastAnswer == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new GetReviewFragmentItemBinding((ConstraintLayout) rootView, checkBoxSelectUser,
          imgAvatar, tvCategory, tvDisplayName, tvLastAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
