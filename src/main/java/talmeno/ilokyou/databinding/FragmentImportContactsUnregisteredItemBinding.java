/*
 * Binds the layout for one unregistered-contact row, giving typed access to its check box, two
 * image views and name text. bind looks up the four child ids in order and uses the root itself as
 * layoutItemNotFound. It throws a NullPointerException naming the first id it cannot find.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

/**
 * Fields are set once in the private constructor; layoutItemNotFound and rootView refer to the
 * same view.
 */
public final class FragmentImportContactsUnregisteredItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final ImageView checkSmsSended;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ConstraintLayout layoutItemNotFound;

  @NonNull
  public final TextView tvUserName;

  private FragmentImportContactsUnregisteredItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox2, @NonNull ImageView checkSmsSended, @NonNull ImageView imgAvatar,
      @NonNull ConstraintLayout layoutItemNotFound, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.checkBox2 = checkBox2;
    this.checkSmsSended = checkSmsSended;
    this.imgAvatar = imgAvatar;
    this.layoutItemNotFound = layoutItemNotFound;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportContactsUnregisteredItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportContactsUnregisteredItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the row root instead of the parent, while a non-null
    // parent can still supply layout params. Attaching, if asked, follows by hand and requires
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_import_contacts_unregistered_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportContactsUnregisteredItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The checks run checkBox2, check_sms_sended, img_avatar, then tv_user_name. When a lookup
    // fails, id holds whichever of these was tried last.
    missingId: {
      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.check_sms_sended;
      ImageView checkSmsSended = ViewBindings.findChildViewById(rootView, id);
      if (checkSmsSended == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The root is not searched for, since the lookups cover only its descendants; the cast fails
      // with a ClassCastException if the layout root is of another type.
      ConstraintLayout layoutItemNotFound = (ConstraintLayout) rootView;

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new FragmentImportContactsUnregisteredItemBinding((ConstraintLayout) rootView,
          checkBox2, checkSmsSended, imgAvatar, layoutItemNotFound, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
