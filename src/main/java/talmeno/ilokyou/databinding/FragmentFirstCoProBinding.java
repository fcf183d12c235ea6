/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root, also exposed as
 * layoutConnected, and nine children found by ID, among them a RecyclerView and an
 * AVProgressButton. The inflate overloads inflate the layout and pass its root to bind, which
 * collects the children in order. bind then either builds the object through the private
 * constructor or throws a NullPointerException naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;

public final class FragmentFirstCoProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVProgressButton btnValid;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final ConstraintLayout layoutAdd;

  /**
   * Same object as rootView; bind assigns it from the root rather than searching by ID.
   */
  @NonNull
  public final LinearLayout layoutConnected;

  @NonNull
  public final RecyclerView rvCat;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvCatSub;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvTitle;

  private FragmentFirstCoProBinding(@NonNull LinearLayout rootView,
      @NonNull AVProgressButton btnValid, @NonNull ImageView imageView13,
      @NonNull ImageView imgCat, @NonNull ConstraintLayout layoutAdd,
      @NonNull LinearLayout layoutConnected, @NonNull RecyclerView rvCat, @NonNull TextView tvCat,
      @NonNull TextView tvCatSub, @NonNull TextView tvExplain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnValid = btnValid;
    this.imageView13 = imageView13;
    this.imgCat = imgCat;
    this.layoutAdd = layoutAdd;
    this.layoutConnected = layoutConnected;
    this.rvCat = rvCat;
    this.tvCat = tvCat;
    this.tvCatSub = tvCatSub;
    this.tvExplain = tvExplain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstCoProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstCoProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachment, if requested, is the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_first_co_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstCoProBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below, so btn_valid is reported first when several IDs are missing;
    // reaching the end of the block means all nine were found.
    missingId: {
      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.img_cat;
      ImageView imgCat = ViewBindings.findChildViewById(rootView, id);
      if (imgCat == null) {
        break missingId;
      }

      id = R.id.layout_add;
      ConstraintLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, since the search covers only views beneath the
      // root; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutConnected = (LinearLayout) rootView;

      id = R.id.rv_cat;
      RecyclerView rvCat = ViewBindings.findChildViewById(rootView, id);
      if (rvCat == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tv_cat_sub;
      TextView tvCatSub = ViewBindings.findChildViewById(rootView, id);
      if (tvCatSub == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and layoutConnected hold one
      // reference.
      return new FragmentFirstCoProBinding((LinearLayout) rootView, btnValid, imageView13, imgCat,
          layoutAdd, layoutConnected, rvCat, tvCat, tvCatSub, tvExplain, tvTitle);
    }
    // id still holds the ID whose lookup returned null, because every break happens right after
    // the assignment it checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
