/*
 * Holds typed references to the technical-indicator sheet: a divider, a close icon, a title and
 * five text lines, all found under a LinearLayout root. inflate produces the view tree and hands
 * it to bind. bind resolves each id in a fixed sequence and returns a binding only when all eight
 * are present; otherwise it throws with the name of the first absent id. Fields are final and
 * assigned once in the private constructor, so they stay tied to the one view tree they were found
 * in.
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

/**
 * A view binding class for the layout resource {@code bts_technical_indicator.xml}.
 */
public final class BtsTechnicalIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final TextView title;

  /**
   * Each of the five text lines has its own field, tvLigne1 through tvLigne5, matching ids
   * tv_ligne_1 to tv_ligne_5, which bind checks in that order.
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

  private BtsTechnicalIndicatorBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivBtnClose, @NonNull TextView title, @NonNull TextView tvLigne1,
      @NonNull TextView tvLigne2, @NonNull TextView tvLigne3, @NonNull TextView tvLigne4,
      @NonNull TextView tvLigne5) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBtnClose = ivBtnClose;
    this.title = title;
    this.tvLigne1 = tvLigne1;
    this.tvLigne2 = tvLigne2;
    this.tvLigne3 = tvLigne3;
    this.tvLigne4 = tvLigne4;
    this.tvLigne5 = tvLigne5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsTechnicalIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsTechnicalIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the root, and the explicit addView
    // below does it instead; a null parent with attachToParent true therefore fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.bts_technical_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsTechnicalIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks decides which id is reported: if both tv_ligne_2 and tv_ligne_4 are
    // missing, the break happens at tv_ligne_2 and only that name appears in the message.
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

      // Casting to LinearLayout requires rootView to be this layout's root; any other view type
      // throws ClassCastException even if every id resolves.
      return new BtsTechnicalIndicatorBinding((LinearLayout) rootView, divider, ivBtnClose, title,
          tvLigne1, tvLigne2, tvLigne3, tvLigne4, tvLigne5);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
