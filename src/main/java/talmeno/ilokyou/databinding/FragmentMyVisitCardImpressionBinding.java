/*
 * Inflates one layout resource and ties its root and four child views to final typed fields, so
 * callers reach the views without their own lookups. Both inflate overloads lead into bind. bind
 * looks up each child by id in a fixed order and builds the object only when every child is
 * present; otherwise it throws, naming the first absent id. The root must be a ConstraintLayout,
 * because bind casts it once all lookups succeed.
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

public final class FragmentMyVisitCardImpressionBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns this same reference on each
   * call.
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

  private FragmentMyVisitCardImpressionBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMyVisitCardImpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated tree gets no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVisitCardImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the addView
    // below decides attachment. When attachToParent is true the parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_my_visit_card_impression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVisitCardImpressionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      return new FragmentMyVisitCardImpressionBinding((ConstraintLayout) rootView, appBar,
          btnContinue, layoutGlobal, nsvGlobal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
