/*
 * Binds the views of the fragment_pro_client layout, which include an app bar, a map view, a
 * full-screen loading view, a scroll container and several buttons and labels. inflate creates the
 * view tree and passes it to bind, which resolves nineteen required child views in a fixed order
 * and builds the binding through a private constructor, so every public field is non-null. Lookup
 * stops at the first id that is not found and throws NullPointerException naming that id. getRoot
 * returns the root the views were found under.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentProClientBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind's cast makes a root that is
   * not a ConstraintLayout fail with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  /**
   * The btn-named fields differ in type: btnCall, btnMap and btnPayment are LinearLayouts while
   * the other four are TextViews, so code using them must go by these declared types, not by the
   * shared prefix.
   */
  @NonNull
  public final LinearLayout btnCall;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnDevis;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnFact;

  @NonNull
  public final LinearLayout btnMap;

  @NonNull
  public final LinearLayout btnPayment;

  @NonNull
  public final TextView btnProfile;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutNoPic;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView3;

  /**
   * MapView expects its owner to forward lifecycle calls such as onCreate and onResume; this
   * binding makes none of them, so that stays with the code that uses this field.
   */
  @NonNull
  public final MapView searchDetailMap;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoPic;

  @NonNull
  public final TextView tvSecondary;

  /**
   * Called only from bind with views already checked non-null. The argument order in bind's return
   * must match this parameter order exactly, because many parameters share a type and a swapped
   * pair would still compile.
   */
  private FragmentProClientBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull LinearLayout btnCall, @NonNull TextView btnDelete, @NonNull TextView btnDevis,
      @NonNull TextView btnEdit, @NonNull TextView btnFact, @NonNull LinearLayout btnMap,
      @NonNull LinearLayout btnPayment, @NonNull TextView btnProfile, @NonNull ImageView imgAvatar,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutEdit,
      @NonNull LinearLayout layoutNoPic, @NonNull LoadingViewFull loadingView,
      @NonNull NestedScrollView nestedScrollView3, @NonNull MapView searchDetailMap,
      @NonNull TextView tvName, @NonNull TextView tvNoPic, @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCall = btnCall;
    this.btnDelete = btnDelete;
    this.btnDevis = btnDevis;
    this.btnEdit = btnEdit;
    this.btnFact = btnFact;
    this.btnMap = btnMap;
    this.btnPayment = btnPayment;
    this.btnProfile = btnProfile;
    this.imgAvatar = imgAvatar;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.layoutNoPic = layoutNoPic;
    this.loadingView = loadingView;
    this.nestedScrollView3 = nestedScrollView3;
    this.searchDetailMap = searchDetailMap;
    this.tvName = tvName;
    this.tvNoPic = tvNoPic;
    this.tvSecondary = tvSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater derive layout params from
    // parent without adding the root; with attachToParent true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_pro_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProClientBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order: if both appBar and btn_call were missing, only the appBar id
      // is reported, because the first break skips every later check.
      id = R.id.appBar;
      // The found view is cast to the local's declared type, so a view with this id but a
      // different class, including a plain view where AppBarView is expected, fails here with
      // ClassCastException rather than reaching the missing-view path.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_call;
      LinearLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_devis;
      TextView btnDevis = ViewBindings.findChildViewById(rootView, id);
      if (btnDevis == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_fact;
      TextView btnFact = ViewBindings.findChildViewById(rootView, id);
      if (btnFact == null) {
        break missingId;
      }

      id = R.id.btn_map;
      LinearLayout btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btn_payment;
      LinearLayout btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      TextView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // R.id.layout_delete is the same constant the article item binding uses, where it must be a
      // ConstraintLayout; here it must be a LinearLayout, and each binding searches only its own
      // tree.
      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_no_pic;
      LinearLayout layoutNoPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPic == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView3;
      NestedScrollView nestedScrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView3 == null) {
        break missingId;
      }

      id = R.id.search_detail_map;
      MapView searchDetailMap = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailMap == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_pic;
      TextView tvNoPic = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPic == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      return new FragmentProClientBinding((ConstraintLayout) rootView, appBar, btnCall, btnDelete,
          btnDevis, btnEdit, btnFact, btnMap, btnPayment, btnProfile, imgAvatar, layoutDelete,
          layoutEdit, layoutNoPic, loadingView, nestedScrollView3, searchDetailMap, tvName, tvNoPic,
          tvSecondary);
    }
    // The id left by the last assignment before the break becomes its full resource name, so the
    // exception message names the exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
