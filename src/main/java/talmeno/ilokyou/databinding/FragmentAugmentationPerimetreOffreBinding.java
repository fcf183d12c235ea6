/*
 * Binds the fragment_augmentation_perimetre_offre layout, rooted at a ConstraintLayout, to six
 * typed views: an app bar, a progress button, a button, a linear container, a nested scroll view
 * and a text view. An instance is created only through bind, called directly or via inflate. bind
 * checks each id in a fixed order and throws a NullPointerException naming the first one it cannot
 * resolve.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentAugmentationPerimetreOffreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnResiliation;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final LinearLayout layoutPrincipal;

  @NonNull
  public final NestedScrollView nsvGlobal;

  @NonNull
  public final AVTextView tvEncartTitle;

  private FragmentAugmentationPerimetreOffreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnResiliation,
      @NonNull AVButton btnValid, @NonNull LinearLayout layoutPrincipal,
      @NonNull NestedScrollView nsvGlobal, @NonNull AVTextView tvEncartTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnResiliation = btnResiliation;
    this.btnValid = btnValid;
    this.layoutPrincipal = layoutPrincipal;
    this.nsvGlobal = nsvGlobal;
    this.tvEncartTitle = tvEncartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAugmentationPerimetreOffreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAugmentationPerimetreOffreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it. When
    // attachToParent is true, addView then attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_augmentation_perimetre_offre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAugmentationPerimetreOffreBinding bind(@NonNull View rootView) {
    // After a break from missingId, id still names the lookup that returned null, which the error
    // path reports.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // As with each lookup here, a null result ends the search at once, so a layout lacking both
      // btn_resiliation and btn_valid reports only btn_resiliation.
      id = R.id.btn_resiliation;
      AVProgressButton btnResiliation = ViewBindings.findChildViewById(rootView, id);
      if (btnResiliation == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.layout_principal;
      LinearLayout layoutPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrincipal == null) {
        break missingId;
      }

      id = R.id.nsv_global;
      NestedScrollView nsvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (nsvGlobal == null) {
        break missingId;
      }

      id = R.id.tv_encart_title;
      AVTextView tvEncartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEncartTitle == null) {
        break missingId;
      }

      // All six children were found; the root must be a ConstraintLayout for this cast to succeed.
      return new FragmentAugmentationPerimetreOffreBinding((ConstraintLayout) rootView, appBar,
          btnResiliation, btnValid, layoutPrincipal, nsvGlobal, tvEncartTitle);
    }
    // getResourceName turns the int id into a package:id/entry string so the exception names the
    // missing view, for example id/tv_encart_title when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
