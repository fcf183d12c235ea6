/*
 * Holds typed references to the views of the fragment_my_prospectus_impression layout: an app bar,
 * a continue button, a LinearLayout and a NestedScrollView. inflate builds the tree and hands it
 * to bind, which checks all four children before building the binding, so none of its fields is
 * ever null.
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
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentMyProspectusImpressionBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must use that type at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnContinue;

  @NonNull
  public final LinearLayout layoutGlobal;

  @NonNull
  public final NestedScrollView nsvGlobal;

  private FragmentMyProspectusImpressionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnContinue,
      @NonNull LinearLayout layoutGlobal, @NonNull NestedScrollView nsvGlobal) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnContinue = btnContinue;
    this.layoutGlobal = layoutGlobal;
    this.nsvGlobal = nsvGlobal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProspectusImpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProspectusImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done by hand next, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_prospectus_impression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProspectusImpressionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so a break exits with the first missing view's id;
    // the lookups stop at that point.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AVProgressButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.layout_global;
      LinearLayout layoutGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobal == null) {
        break missingId;
      }

      id = R.id.nsv_global;
      NestedScrollView nsvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (nsvGlobal == null) {
        break missingId;
      }

      // Reached only when all four lookups have found views.
      return new FragmentMyProspectusImpressionBinding((ConstraintLayout) rootView, appBar,
          btnContinue, layoutGlobal, nsvGlobal);
    }
    // Resolves the id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
