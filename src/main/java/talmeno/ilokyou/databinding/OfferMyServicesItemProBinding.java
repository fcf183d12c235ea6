/*
 * Binds the offer_my_services_item_pro layout: its root ConstraintLayout plus nine ImageViews, one
 * NestedScrollView and one TextView, all held in final fields. Either inflate overload creates the
 * tree and passes it to bind, and bind may also be called on a tree inflated elsewhere. bind
 * checks the eleven ids one after another and constructs the binding only if every one resolves;
 * otherwise it throws with the first missing id's name. After construction the object only hands
 * out these references.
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
 * Shares the ids img_assist and nestedScrollView2 with OfferMyServicesItemBinding but looks up a
 * different set overall, so binding a tree with this class succeeds only if that tree has all
 * eleven ids listed here.
 */
public final class OfferMyServicesItemProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAssist;

  @NonNull
  public final ImageView imgCusService;

  @NonNull
  public final ImageView imgProCustom;

  @NonNull
  public final ImageView imgProOrder;

  @NonNull
  public final ImageView imgProPay;

  @NonNull
  public final ImageView imgProfCollect;

  @NonNull
  public final ImageView imgProfPhone;

  @NonNull
  public final ImageView imgVisiFlyer;

  @NonNull
  public final ImageView imgVisiGoogle;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView tvProfPhoto;

  /**
   * Stores references only; bind is its sole caller and has already checked every argument for
   * null.
   */
  private OfferMyServicesItemProBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAssist, @NonNull ImageView imgCusService,
      @NonNull ImageView imgProCustom, @NonNull ImageView imgProOrder, @NonNull ImageView imgProPay,
      @NonNull ImageView imgProfCollect, @NonNull ImageView imgProfPhone,
      @NonNull ImageView imgVisiFlyer, @NonNull ImageView imgVisiGoogle,
      @NonNull NestedScrollView nestedScrollView2, @NonNull TextView tvProfPhoto) {
    this.rootView = rootView;
    this.imgAssist = imgAssist;
    this.imgCusService = imgCusService;
    this.imgProCustom = imgProCustom;
    this.imgProOrder = imgProOrder;
    this.imgProPay = imgProPay;
    this.imgProfCollect = imgProfCollect;
    this.imgProfPhone = imgProfPhone;
    this.imgVisiFlyer = imgVisiFlyer;
    this.imgVisiGoogle = imgVisiGoogle;
    this.nestedScrollView2 = nestedScrollView2;
    this.tvProfPhoto = tvProfPhoto;
  }

  /**
   * Returns the same ConstraintLayout that was given to bind, typed narrowly so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes yield no layout params until the
   * view is added to a container; it is never attached here.
   */
  @NonNull
  public static OfferMyServicesItemProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferMyServicesItemProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; attaching on
    // the next lines, only when asked, keeps that root for bind.
    View root = inflater.inflate(R.layout.offer_my_services_item_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The single validation point for this layout: the constructor trusts whatever bind passes it.
   */
  @NonNull
  public static OfferMyServicesItemProBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Example: with img_pro_pay absent, the first four lookups succeed, the fifth breaks out with
    // id set to R.id.img_pro_pay, and the remaining six views are never searched.
    missingId: {
      id = R.id.img_assist;
      ImageView imgAssist = ViewBindings.findChildViewById(rootView, id);
      if (imgAssist == null) {
        break missingId;
      }

      id = R.id.img_cus_service;
      ImageView imgCusService = ViewBindings.findChildViewById(rootView, id);
      if (imgCusService == null) {
        break missingId;
      }

      id = R.id.img_pro_custom;
      ImageView imgProCustom = ViewBindings.findChildViewById(rootView, id);
      if (imgProCustom == null) {
        break missingId;
      }

      id = R.id.img_pro_order;
      ImageView imgProOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgProOrder == null) {
        break missingId;
      }

      id = R.id.img_pro_pay;
      ImageView imgProPay = ViewBindings.findChildViewById(rootView, id);
      if (imgProPay == null) {
        break missingId;
      }

      id = R.id.img_prof_collect;
      ImageView imgProfCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgProfCollect == null) {
        break missingId;
      }

      id = R.id.img_prof_phone;
      ImageView imgProfPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgProfPhone == null) {
        break missingId;
      }

      id = R.id.img_visi_flyer;
      ImageView imgVisiFlyer = ViewBindings.findChildViewById(rootView, id);
      if (imgVisiFlyer == null) {
        break missingId;
      }

      id = R.id.img_visi_google;
      ImageView imgVisiGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imgVisiGoogle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.tv_prof_photo;
      TextView tvProfPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvProfPhoto == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout, even after all eleven lookups have succeeded.
      return new OfferMyServicesItemProBinding((ConstraintLayout) rootView, imgAssist, imgCusService,
          imgProCustom, imgProOrder, imgProPay, imgProfCollect, imgProfPhone, imgVisiFlyer,
          imgVisiGoogle, nestedScrollView2, tvProfPhoto);
    }
    // Converts the failing id to its package:type/entry name, so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
