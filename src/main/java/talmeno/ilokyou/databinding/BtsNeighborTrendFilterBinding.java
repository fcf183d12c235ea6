/*
 * Binds the bts_neighbor_trend_filter layout, which mixes platform views with Material radio
 * buttons, a Material switch, and custom button and text view classes. Each view is stored in a
 * final field beside the LinearLayout root. Control enters through either inflate overload, or
 * through bind on an existing view. bind resolves thirteen IDs in a fixed sequence and returns the
 * binding only when all thirteen are found. A missing ID breaks out of the labeled block with id
 * still holding that ID, and the code after the block throws using its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVTextView;

/**
 * The three layout rows and the three radio buttons come in parallel triples (all, favorites, only
 * pro), and each view is exposed as its own field. This class sets up no link between a row and
 * its radio button, and no grouping among the radio buttons.
 */
public final class BtsNeighborTrendFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView ivBolt;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout layoutFavorites;

  @NonNull
  public final LinearLayout layoutOnlyPro;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final MaterialRadioButton radioAll;

  @NonNull
  public final MaterialRadioButton radioFavorites;

  @NonNull
  public final MaterialRadioButton radioOnlyPro;

  @NonNull
  public final SwitchMaterial switcher;

  @NonNull
  public final TextView title;

  @NonNull
  public final AVTextView tvAvailableNow;

  private BtsNeighborTrendFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AVButton btnValid, @NonNull View divider4, @NonNull ImageView ivBolt,
      @NonNull LinearLayout layoutAll, @NonNull LinearLayout layoutFavorites,
      @NonNull LinearLayout layoutOnlyPro, @NonNull ImageView menuBtnClose,
      @NonNull MaterialRadioButton radioAll, @NonNull MaterialRadioButton radioFavorites,
      @NonNull MaterialRadioButton radioOnlyPro, @NonNull SwitchMaterial switcher,
      @NonNull TextView title, @NonNull AVTextView tvAvailableNow) {
    this.rootView = rootView;
    this.btnValid = btnValid;
    this.divider4 = divider4;
    this.ivBolt = ivBolt;
    this.layoutAll = layoutAll;
    this.layoutFavorites = layoutFavorites;
    this.layoutOnlyPro = layoutOnlyPro;
    this.menuBtnClose = menuBtnClose;
    this.radioAll = radioAll;
    this.radioFavorites = radioFavorites;
    this.radioOnlyPro = radioOnlyPro;
    this.switcher = switcher;
    this.title = title;
    this.tvAvailableNow = tvAvailableNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsNeighborTrendFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place getRoot() in a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsNeighborTrendFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the inflated root. With true, LayoutInflater
    // returns the parent instead, and bind would cast and search the wrong view. Attaching is
    // therefore done below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.bts_neighbor_trend_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsNeighborTrendFilterBinding bind(@NonNull View rootView) {
    // id is assigned right before each lookup, so after a break it identifies exactly the view
    // that failed. For example, a layout lacking both switcher and title reports switcher, because
    // it is checked first.
    int id;
    missingId: {
      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.iv_bolt;
      ImageView ivBolt = ViewBindings.findChildViewById(rootView, id);
      if (ivBolt == null) {
        break missingId;
      }

      id = R.id.layout_all;
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_favorites;
      LinearLayout layoutFavorites = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavorites == null) {
        break missingId;
      }

      id = R.id.layout_only_pro;
      LinearLayout layoutOnlyPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlyPro == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.radio_all;
      MaterialRadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAll == null) {
        break missingId;
      }

      id = R.id.radio_favorites;
      MaterialRadioButton radioFavorites = ViewBindings.findChildViewById(rootView, id);
      if (radioFavorites == null) {
        break missingId;
      }

      id = R.id.radio_only_pro;
      MaterialRadioButton radioOnlyPro = ViewBindings.findChildViewById(rootView, id);
      if (radioOnlyPro == null) {
        break missingId;
      }

      // SwitchMaterial and MaterialRadioButton come from the Material Components library. The
      // generic lookup returns them typed, and the only check here is against null.
      id = R.id.switcher;
      SwitchMaterial switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_available_now;
      AVTextView tvAvailableNow = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableNow == null) {
        break missingId;
      }

      // All thirteen views were found non-null. The root cast expects a LinearLayout root and
      // throws ClassCastException for any other type.
      return new BtsNeighborTrendFilterBinding((LinearLayout) rootView, btnValid, divider4, ivBolt,
          layoutAll, layoutFavorites, layoutOnlyPro, menuBtnClose, radioAll, radioFavorites,
          radioOnlyPro, switcher, title, tvAvailableNow);
    }
    // Reached only through a break. The name has the form "talmeno.ilokyou:id/switcher" and goes
    // into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
