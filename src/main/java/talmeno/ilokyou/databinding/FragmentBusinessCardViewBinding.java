/*
 * Wraps one inflated fragment_business_card_view tree, holding its root ConstraintLayout and 19
 * descendant views as typed, final fields. Callers either call inflate, which builds the tree from
 * the layout resource and then hands it to bind, or call bind directly on a tree that already
 * exists. bind resolves every view by id in a fixed order before the private constructor runs, so
 * an instance exists only when all 19 were found. The object keeps no other state, and getRoot
 * gives back the same root that bind received.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class FragmentBusinessCardViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once; since bind null-checks each lookup before
   * construction, none of them is null on any built instance.
   */
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View guidBot;

  @NonNull
  public final View guidLef;

  @NonNull
  public final View guidRig;

  @NonNull
  public final View guidTop;

  @NonNull
  public final LinearLayout layoutProInfos;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final LinearLayout linearLayout22;

  @NonNull
  public final AppCompatImageView qrCode;

  @NonNull
  public final TextView tvAddressCard;

  @NonNull
  public final TextView tvCommercialNameCard;

  @NonNull
  public final TextView tvFullnameCard;

  @NonNull
  public final TextView tvPhoneCard;

  @NonNull
  public final TextView tvProfessionCard;

  @NonNull
  public final TextView tvProfilUrl;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  /**
   * Private, so bind is the only way to build one; it stores each argument as given and does no
   * checking of its own.
   */
  private FragmentBusinessCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull ConstraintLayout container,
      @NonNull View guidBot, @NonNull View guidLef, @NonNull View guidRig, @NonNull View guidTop,
      @NonNull LinearLayout layoutProInfos, @NonNull LinearLayout layoutRating,
      @NonNull LinearLayout linearLayout22, @NonNull AppCompatImageView qrCode,
      @NonNull TextView tvAddressCard, @NonNull TextView tvCommercialNameCard,
      @NonNull TextView tvFullnameCard, @NonNull TextView tvPhoneCard,
      @NonNull TextView tvProfessionCard, @NonNull TextView tvProfilUrl, @NonNull TextView tvRating,
      @NonNull View view13, @NonNull View view14) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.guidBot = guidBot;
    this.guidLef = guidLef;
    this.guidRig = guidRig;
    this.guidTop = guidTop;
    this.layoutProInfos = layoutProInfos;
    this.layoutRating = layoutRating;
    this.linearLayout22 = linearLayout22;
    this.qrCode = qrCode;
    this.tvAddressCard = tvAddressCard;
    this.tvCommercialNameCard = tvCommercialNameCard;
    this.tvFullnameCard = tvFullnameCard;
    this.tvPhoneCard = tvPhoneCard;
    this.tvProfessionCard = tvProfessionCard;
    this.tvProfilUrl = tvProfilUrl;
    this.tvRating = tvRating;
    this.view13 = view13;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, which is the layout's top-level view when the object
    // came from inflate.
    return rootView;
  }

  @NonNull
  public static FragmentBusinessCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built with no container to take layout
    // params from and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while parent still lets LayoutInflater generate matching layout params for that
    // root.
    View root = inflater.inflate(R.layout.fragment_business_card_view, parent, false);
    // Attaching happens by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessCardViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one aborts with its id.
    int id;
    // A break jumps past the constructor call with id still holding the id that was being looked
    // up. For example, if avatar through guid_lef are found but guid_rig is not, id is
    // R.id.guid_rig when the break fires, and later views such as view13 are never searched.
    missingId: {
      id = R.id.avatar;
      // Returns null when no view under rootView has the id; a view of another class under that id
      // fails with ClassCastException at this assignment rather than breaking out.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guid_bot;
      View guidBot = ViewBindings.findChildViewById(rootView, id);
      if (guidBot == null) {
        break missingId;
      }

      id = R.id.guid_lef;
      View guidLef = ViewBindings.findChildViewById(rootView, id);
      if (guidLef == null) {
        break missingId;
      }

      id = R.id.guid_rig;
      View guidRig = ViewBindings.findChildViewById(rootView, id);
      if (guidRig == null) {
        break missingId;
      }

      id = R.id.guid_top;
      View guidTop = ViewBindings.findChildViewById(rootView, id);
      if (guidTop == null) {
        break missingId;
      }

      id = R.id.layout_pro_infos;
      LinearLayout layoutProInfos = ViewBindings.findChildViewById(rootView, id);
      if (layoutProInfos == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.linearLayout22;
      LinearLayout linearLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout22 == null) {
        break missingId;
      }

      id = R.id.qr_code;
      AppCompatImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.tv_address_card;
      TextView tvAddressCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCard == null) {
        break missingId;
      }

      id = R.id.tv_commercial_name_card;
      TextView tvCommercialNameCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCommercialNameCard == null) {
        break missingId;
      }

      id = R.id.tv_fullname_card;
      TextView tvFullnameCard = ViewBindings.findChildViewById(rootView, id);
      if (tvFullnameCard == null) {
        break missingId;
      }

      id = R.id.tv_phone_card;
      TextView tvPhoneCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCard == null) {
        break missingId;
      }

      id = R.id.tv_profession_card;
      TextView tvProfessionCard = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionCard == null) {
        break missingId;
      }

      id = R.id.tv_profil_url;
      TextView tvProfilUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilUrl == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // Reached only when all 19 lookups returned non-null. The root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException even though every child check
      // passed.
      return new FragmentBusinessCardViewBinding((ConstraintLayout) rootView, avatar, container,
          guidBot, guidLef, guidRig, guidTop, layoutProInfos, layoutRating, linearLayout22, qrCode,
          tvAddressCard, tvCommercialNameCard, tvFullnameCard, tvPhoneCard, tvProfessionCard,
          tvProfilUrl, tvRating, view13, view14);
    }
    // getResourceName gives the full name, e.g. "talmeno.ilokyou:id/avatar" for a missing avatar,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
