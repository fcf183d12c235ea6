/*
 * Binds the offer_my_services_item layout, exposing its root ConstraintLayout and eight child
 * views as final fields. The inflate overloads build the view tree and hand it to bind, which
 * looks up each id in declaration order. bind either builds the binding with all eight views or
 * throws naming the first id it could not find. Callers holding an already inflated tree can call
 * bind directly.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

/**
 * Ids such as img_assist and nestedScrollView2 also appear in OfferMyServicesItemProBinding;
 * lookups start from this binding's own root, so a view with the same id in a separate tree is not
 * picked up.
 */
public final class OfferMyServicesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAssist;

  @NonNull
  public final ImageView imgGoogleResult;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgSimilareProfile;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView tvAster;

  @NonNull
  public final TextView tvNbrCredit;

  @NonNull
  public final TextView tvNbrPictures;

  /**
   * Private, so the only route to an instance is bind, which has already rejected any null
   * argument.
   */
  private OfferMyServicesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAssist, @NonNull ImageView imgGoogleResult,
      @NonNull ImageView imgPhone, @NonNull ImageView imgSimilareProfile,
      @NonNull NestedScrollView nestedScrollView2, @NonNull TextView tvAster,
      @NonNull TextView tvNbrCredit, @NonNull TextView tvNbrPictures) {
    this.rootView = rootView;
    this.imgAssist = imgAssist;
    this.imgGoogleResult = imgGoogleResult;
    this.imgPhone = imgPhone;
    this.imgSimilareProfile = imgSimilareProfile;
    this.nestedScrollView2 = nestedScrollView2;
    this.tvAster = tvAster;
    this.tvNbrCredit = tvNbrCredit;
    this.tvNbrPictures = tvNbrPictures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferMyServicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferMyServicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps root equal to the layout's own
    // root view, which bind needs for its ConstraintLayout cast; with attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.offer_my_services_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, or the cast before the constructor
   * call throws ClassCastException.
   */
  @NonNull
  public static OfferMyServicesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // The order of these lookups decides which id is reported when several are absent: if both
    // img_phone and tv_aster are missing, only img_phone appears in the message, because the block
    // is left at the first null.
    missingId: {
      id = R.id.img_assist;
      ImageView imgAssist = ViewBindings.findChildViewById(rootView, id);
      if (imgAssist == null) {
        break missingId;
      }

      id = R.id.img_google_result;
      ImageView imgGoogleResult = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogleResult == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.img_similare_profile;
      ImageView imgSimilareProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgSimilareProfile == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.tv_aster;
      TextView tvAster = ViewBindings.findChildViewById(rootView, id);
      if (tvAster == null) {
        break missingId;
      }

      id = R.id.tv_nbr_credit;
      TextView tvNbrCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvNbrCredit == null) {
        break missingId;
      }

      id = R.id.tv_nbr_pictures;
      TextView tvNbrPictures = ViewBindings.findChildViewById(rootView, id);
      if (tvNbrPictures == null) {
        break missingId;
      }

      return new OfferMyServicesItemBinding((ConstraintLayout) rootView, imgAssist, imgGoogleResult,
          imgPhone, imgSimilareProfile, nestedScrollView2, tvAster, tvNbrCredit, tvNbrPictures);
    }
    // Resolves id to its resource name for the message; an id without a name makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
