/*
 * Holds typed references to the fragment_created_private_search layout: an AppBarView, an
 * AVProgressButton, two MaterialRadioButtons and two TextViews under a ConstraintLayout root.
 * Inflation and binding are separate steps, and both inflate overloads finish in bind. Bind
 * fetches all six children in declaration order. If any of them is absent, it stops there and
 * throws with that ID's resource name, so a holder is never half filled.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentCreatedPrivateSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView8;

  @NonNull
  public final AVProgressButton btnFinish;

  @NonNull
  public final MaterialRadioButton radioAccept;

  @NonNull
  public final MaterialRadioButton radioRefuse;

  @NonNull
  public final TextView tvFirstExplain;

  @NonNull
  public final TextView tvSecondExplain;

  /**
   * Private, and reached only from bind, so each argument here is already known to be non-null and
   * the holder cannot be built with a missing view.
   */
  private FragmentCreatedPrivateSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView8, @NonNull AVProgressButton btnFinish,
      @NonNull MaterialRadioButton radioAccept, @NonNull MaterialRadioButton radioRefuse,
      @NonNull TextView tvFirstExplain, @NonNull TextView tvSecondExplain) {
    this.rootView = rootView;
    this.appBarView8 = appBarView8;
    this.btnFinish = btnFinish;
    this.radioAccept = radioAccept;
    this.radioRefuse = radioRefuse;
    this.tvFirstExplain = tvFirstExplain;
    this.tvSecondExplain = tvSecondExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatedPrivateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatedPrivateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. The inflater would then return the parent
    // instead of this layout's root, and bind would look up the children in the wrong view.
    View root = inflater.inflate(R.layout.fragment_created_private_search, parent, false);
    // parent must not be null when this is true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatedPrivateSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on any break it names the view that was missing.
    // Views are checked in the order listed, and only the first missing one is reported even if
    // several are absent.
    missingId: {
      id = R.id.appBarView8;
      AppBarView appBarView8 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView8 == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      AVProgressButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.radio_accept;
      // The two radio buttons are looked up separately, and each is required. If radio_accept is
      // missing, the error names it even when radio_refuse is missing too.
      MaterialRadioButton radioAccept = ViewBindings.findChildViewById(rootView, id);
      if (radioAccept == null) {
        break missingId;
      }

      id = R.id.radio_refuse;
      MaterialRadioButton radioRefuse = ViewBindings.findChildViewById(rootView, id);
      if (radioRefuse == null) {
        break missingId;
      }

      id = R.id.tv_first_explain;
      TextView tvFirstExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstExplain == null) {
        break missingId;
      }

      id = R.id.tv_second_explain;
      TextView tvSecondExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondExplain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentCreatedPrivateSearchBinding((ConstraintLayout) rootView, appBarView8,
          btnFinish, radioAccept, radioRefuse, tvFirstExplain, tvSecondExplain);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // reads like a layout reference, for instance ending in id/radio_refuse, rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
