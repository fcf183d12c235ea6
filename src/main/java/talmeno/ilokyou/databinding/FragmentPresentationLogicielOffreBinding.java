/*
 * Bundles the views of the fragment_presentation_logiciel_offre layout into one object, so callers
 * get typed final fields instead of repeated lookups. Both inflate methods build the view tree and
 * pass it to bind. bind finds each required child by id and hands the complete set to the private
 * constructor. One instance therefore stays tied to a single inflated tree, and getRoot returns
 * its ConstraintLayout root.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentPresentationLogicielOffreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnResiliation;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final ImageView imgTuto;

  @NonNull
  public final LinearLayout layoutPrincipal;

  @NonNull
  public final NestedScrollView nsvGlobal;

  @NonNull
  public final AVTextView tvEncartTitle;

  /**
   * The constructor is private, so instances only come from bind, which has already checked that
   * every argument was found.
   */
  private FragmentPresentationLogicielOffreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnResiliation,
      @NonNull AVButton btnValid, @NonNull ImageView imgTuto,
      @NonNull LinearLayout layoutPrincipal, @NonNull NestedScrollView nsvGlobal,
      @NonNull AVTextView tvEncartTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnResiliation = btnResiliation;
    this.btnValid = btnValid;
    this.imgTuto = imgTuto;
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
  public static FragmentPresentationLogicielOffreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ params from the XML get no parent to resolve against,
    // and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentationLogicielOffreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // returned root is the inflated view, not the parent. When attachToParent is true the parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_presentation_logiciel_offre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresentationLogicielOffreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out to the single error path below. id still holds the id being
    // tried, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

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

      id = R.id.img_tuto;
      ImageView imgTuto = ViewBindings.findChildViewById(rootView, id);
      if (imgTuto == null) {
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

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPresentationLogicielOffreBinding((ConstraintLayout) rootView, appBar,
          btnResiliation, btnValid, imgTuto, layoutPrincipal, nsvGlobal, tvEncartTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
