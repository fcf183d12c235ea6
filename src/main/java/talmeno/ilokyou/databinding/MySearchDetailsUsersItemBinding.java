/*
 * Maps the my_search_details_users_item layout to typed fields: a ConstraintLayout root, two text
 * views, and an included view that is wrapped in its own OfferorViewItemBinding. bind finds the
 * included view and wraps it, then looks up the two text views. It builds the object only when
 * each lookup succeeds and otherwise throws with the first missing id.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVTextView;

public final class MySearchDetailsUsersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object built from the view under layout_user_information, not that view
   * itself.
   */
  @NonNull
  public final OfferorViewItemBinding layoutUserInformation;

  @NonNull
  public final TextView tvAdditionnalInfo;

  @NonNull
  public final AVTextView tvOfferorDeclinedMessagingAction;

  private MySearchDetailsUsersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull OfferorViewItemBinding layoutUserInformation, @NonNull TextView tvAdditionnalInfo,
      @NonNull AVTextView tvOfferorDeclinedMessagingAction) {
    this.rootView = rootView;
    this.layoutUserInformation = layoutUserInformation;
    this.tvAdditionnalInfo = tvAdditionnalInfo;
    this.tvOfferorDeclinedMessagingAction = tvOfferorDeclinedMessagingAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySearchDetailsUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySearchDetailsUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the next line adds the root to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.my_search_details_users_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySearchDetailsUsersItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_user_information;
      // Fetched as a plain View because its own children are resolved by the nested bind below.
      View layoutUserInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInformation == null) {
        break missingId;
      }
      // The nested bind runs before the text views are looked up, so a failure inside it would
      // surface before a missing tv_additionnal_info is reported.
      OfferorViewItemBinding binding_layoutUserInformation = OfferorViewItemBinding.bind(layoutUserInformation);

      id = R.id.tv_additionnal_info;
      TextView tvAdditionnalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionnalInfo == null) {
        break missingId;
      }

      id = R.id.tv_offeror_declined_messaging_action;
      AVTextView tvOfferorDeclinedMessagingAction = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferorDeclinedMessagingAction == null) {
        break missingId;
      }

      // The root is cast without a check and must be a ConstraintLayout.
      return new MySearchDetailsUsersItemBinding((ConstraintLayout) rootView,
          binding_layoutUserInformation, tvAdditionnalInfo, tvOfferorDeclinedMessagingAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
