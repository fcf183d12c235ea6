/*
 * Binds the bts_category_technical_indicator layout, a LinearLayout holding a divider, a close
 * image, a title and seven text views. The inflate methods produce the root and call bind. Bind
 * finds the ten child views one after another, overwriting a shared id before each search. The
 * private constructor runs only after every search succeeds, so a returned binding has no null
 * field. If any search fails, bind reports that view's resource name in a NullPointerException
 * instead of building a binding.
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

import talmeno.ilokyou.R;

public final class BtsCategoryTechnicalIndicatorBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, cast to LinearLayout in bind and returned by getRoot; it is
   * the view to attach when inflating without a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final TextView title;

  /**
   * The seven text views tvLigne1 to tvLigne7 match the IDs tv_ligne_1 to tv_ligne_7 one to one.
   * Each is found on its own, so renaming one ID in the layout breaks only its own lookup.
   */
  @NonNull
  public final TextView tvLigne1;

  @NonNull
  public final TextView tvLigne2;

  @NonNull
  public final TextView tvLigne3;

  @NonNull
  public final TextView tvLigne4;

  @NonNull
  public final TextView tvLigne5;

  @NonNull
  public final TextView tvLigne6;

  @NonNull
  public final TextView tvLigne7;

  /**
   * Takes the root plus ten views in the order bind found them; it is private, so a binding can
   * only come from bind.
   */
  private BtsCategoryTechnicalIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull ImageView ivBtnClose, @NonNull TextView title,
      @NonNull TextView tvLigne1, @NonNull TextView tvLigne2, @NonNull TextView tvLigne3,
      @NonNull TextView tvLigne4, @NonNull TextView tvLigne5, @NonNull TextView tvLigne6,
      @NonNull TextView tvLigne7) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBtnClose = ivBtnClose;
    this.title = title;
    this.tvLigne1 = tvLigne1;
    this.tvLigne2 = tvLigne2;
    this.tvLigne3 = tvLigne3;
    this.tvLigne4 = tvLigne4;
    this.tvLigne5 = tvLigne5;
    this.tvLigne6 = tvLigne6;
    this.tvLigne7 = tvLigne7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsCategoryTechnicalIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no parent-derived layout params and is not added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsCategoryTechnicalIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asks the inflater not to attach, so the result is the layout root that bind needs. The
    // manual addView that follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bts_category_technical_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsCategoryTechnicalIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The text views are checked from tv_ligne_1 up to tv_ligne_7. If tv_ligne_4 and tv_ligne_6
      // are both missing, the checks stop at tv_ligne_4, and that ID is the one reported.
      id = R.id.tv_ligne_1;
      TextView tvLigne1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLigne1 == null) {
        break missingId;
      }

      id = R.id.tv_ligne_2;
      TextView tvLigne2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLigne2 == null) {
        break missingId;
      }

      id = R.id.tv_ligne_3;
      TextView tvLigne3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLigne3 == null) {
        break missingId;
      }

      id = R.id.tv_ligne_4;
      TextView tvLigne4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLigne4 == null) {
        break missingId;
      }

      id = R.id.tv_ligne_5;
      TextView tvLigne5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLigne5 == null) {
        break missingId;
      }

      id = R.id.tv_ligne_6;
      TextView tvLigne6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLigne6 == null) {
        break missingId;
      }

      id = R.id.tv_ligne_7;
      TextView tvLigne7 = ViewBindings.findChildViewById(rootView, id);
      if (tvLigne7 == null) {
        break missingId;
      }

      // Reached only after all ten checks passed without a break, so every argument to the
      // constructor is non-null.
      return new BtsCategoryTechnicalIndicatorBinding((LinearLayout) rootView, divider, ivBtnClose,
          title, tvLigne1, tvLigne2, tvLigne3, tvLigne4, tvLigne5, tvLigne6, tvLigne7);
    }
    // The block has no other exit than the return above, so reaching here means a lookup failed;
    // getResourceName renders the stored id as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
