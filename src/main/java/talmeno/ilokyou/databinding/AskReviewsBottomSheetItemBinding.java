/*
 * Binds one ask_reviews_bottom_sheet_item row: a selection checkbox, an avatar image and three
 * text views under a ConstraintLayout root. inflate creates the row and hands its root to bind.
 * bind finds the five required children in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. The resulting fields are final, so a binding always refers to the
 * same row views.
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

public final class AskReviewsBottomSheetItemBinding implements ViewBinding {
  /**
   * Row root. bind casts the supplied view to ConstraintLayout, so a root of another type fails
   * there.
   */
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

  private AskReviewsBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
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
  public static AskReviewsBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskReviewsBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout parameters and the returned root is the
    // row's own view.
    View root = inflater.inflate(R.layout.ask_reviews_bottom_sheet_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskReviewsBottomSheetItemBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so the failure message below can name the view that
    // was absent.
    int id;
    missingId: {
      id = R.id.check_box_select_user;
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

      // Reached only when all five lookups returned views. A missing view would have broken out of
      // the block before this point.
      return new AskReviewsBottomSheetItemBinding((ConstraintLayout) rootView, checkBoxSelectUser,
          imgAvatar, tvCategory, tvDisplayName, tvLastAnswer);
    }
    // Converts the failing numeric id, for example R.id.tv_category, into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
