/*
 * Binds the layout for one registered-contact row, exposing its check box, avatar, rating, sticker
 * and text views as typed fields. The inflate overloads create the row and pass its root to bind,
 * which resolves each child by id in a fixed order. It constructs the binding only when all of
 * them are found. The row's root also serves as layoutItemFound, so that field needs no lookup and
 * can never be the cause of a failure; any other absent id ends binding with a
 * NullPointerException that names it.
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
import talmeno.ilokyou.view.StarsView;
import talmeno.ilokyou.view.StickerView;

/**
 * Instances exist only through bind or inflate, and every field refers to a view inside the same
 * row tree.
 */
public final class FragmentImportContactsRegisteredItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxFounded;

  @NonNull
  public final ImageView imgAvatarWelcome;

  @NonNull
  public final ImageView imgFoundedFav;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutGeneralItems;

  /**
   * Same object as rootView and getRoot(): bind takes the root itself for this field instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutItemFound;

  @NonNull
  public final StarsView ratingWelcomeSearch;

  @NonNull
  public final StickerView stickerPro;

  @NonNull
  public final TextView tvNbrAvis;

  @NonNull
  public final TextView tvSecondaryText;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameSecondary;

  private FragmentImportContactsRegisteredItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxFounded, @NonNull ImageView imgAvatarWelcome,
      @NonNull ImageView imgFoundedFav, @NonNull ConstraintLayout layoutAvatar,
      @NonNull ConstraintLayout layoutGeneralItems, @NonNull ConstraintLayout layoutItemFound,
      @NonNull StarsView ratingWelcomeSearch, @NonNull StickerView stickerPro,
      @NonNull TextView tvNbrAvis, @NonNull TextView tvSecondaryText, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNameSecondary) {
    this.rootView = rootView;
    this.checkBoxFounded = checkBoxFounded;
    this.imgAvatarWelcome = imgAvatarWelcome;
    this.imgFoundedFav = imgFoundedFav;
    this.layoutAvatar = layoutAvatar;
    this.layoutGeneralItems = layoutGeneralItems;
    this.layoutItemFound = layoutItemFound;
    this.ratingWelcomeSearch = ratingWelcomeSearch;
    this.stickerPro = stickerPro;
    this.tvNbrAvis = tvNbrAvis;
    this.tvSecondaryText = tvSecondaryText;
    this.tvUserName = tvUserName;
    this.tvUserNameSecondary = tvUserNameSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportContactsRegisteredItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a row without a parent, so layout params declared on the root in XML are not applied,
    // and the caller must add the row to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportContactsRegisteredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater can create layout params that suit it, while false keeps
    // it from attaching, so the returned view is the row root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_import_contacts_registered_item, parent, false);
    // Attaching happens here by hand, which requires a non-null parent when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportContactsRegisteredItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run from check_box_founded to tv_user_name_secondary. The first one that returns
    // null leaves its id in id and jumps to the throw, so later ids are not checked.
    missingId: {
      id = R.id.check_box_founded;
      CheckBox checkBoxFounded = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFounded == null) {
        break missingId;
      }

      id = R.id.imgAvatarWelcome;
      ImageView imgAvatarWelcome = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarWelcome == null) {
        break missingId;
      }

      id = R.id.img_founded_fav;
      ImageView imgFoundedFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFoundedFav == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_general_items;
      ConstraintLayout layoutGeneralItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneralItems == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root cannot be found by its
      // own id; it is cast directly, and a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout layoutItemFound = (ConstraintLayout) rootView;

      id = R.id.ratingWelcomeSearch;
      StarsView ratingWelcomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (ratingWelcomeSearch == null) {
        break missingId;
      }

      id = R.id.stickerPro;
      StickerView stickerPro = ViewBindings.findChildViewById(rootView, id);
      if (stickerPro == null) {
        break missingId;
      }

      id = R.id.tvNbrAvis;
      TextView tvNbrAvis = ViewBindings.findChildViewById(rootView, id);
      if (tvNbrAvis == null) {
        break missingId;
      }

      id = R.id.tv_secondary_text;
      TextView tvSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_secondary;
      TextView tvUserNameSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameSecondary == null) {
        break missingId;
      }

      // rootView reaches the constructor twice in effect: once as the root field and once as
      // layoutItemFound, which is the same view.
      return new FragmentImportContactsRegisteredItemBinding((ConstraintLayout) rootView,
          checkBoxFounded, imgAvatarWelcome, imgFoundedFav, layoutAvatar, layoutGeneralItems,
          layoutItemFound, ratingWelcomeSearch, stickerPro, tvNbrAvis, tvSecondaryText, tvUserName,
          tvUserNameSecondary);
    }
    // The message carries the resource name of the first id not found. For example, a missing
    // tvNbrAvis is reported by its full name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
