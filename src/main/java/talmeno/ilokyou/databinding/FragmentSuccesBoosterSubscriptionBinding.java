/*
 * Inflates the fragment_succes_booster_subscription layout and holds its seven required child
 * views, plus the ConstraintLayout root, as typed final fields. Both inflate overloads end in
 * bind, and bind can also be called directly on a view that was inflated elsewhere. bind looks up
 * each id under the root in a fixed order and calls the private constructor only after every
 * lookup succeeds. A binding that exists therefore never holds a null field.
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
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentSuccesBoosterSubscriptionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnOk;

  @NonNull
  public final LinearLayout layoutGlobal;

  @NonNull
  public final NestedScrollView nsvGlobal;

  @NonNull
  public final AVTextView tvBigTitle;

  @NonNull
  public final AVTextView tvOkay;

  @NonNull
  public final AVTextView tvPrice;

  /**
   * Private, so bind is the only way to obtain an instance, and each argument has already been
   * checked non-null there.
   */
  private FragmentSuccesBoosterSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnOk, @NonNull LinearLayout layoutGlobal,
      @NonNull NestedScrollView nsvGlobal, @NonNull AVTextView tvBigTitle,
      @NonNull AVTextView tvOkay, @NonNull AVTextView tvPrice) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnOk = btnOk;
    this.layoutGlobal = layoutGlobal;
    this.nsvGlobal = nsvGlobal;
    this.tvBigTitle = tvBigTitle;
    this.tvOkay = tvOkay;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the returned root is detached and the caller must
   * add it to a container itself.
   */
  @NonNull
  public static FragmentSuccesBoosterSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccesBoosterSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated layout itself
    // rather than the parent. The parent is still passed so the inflater can build layout params
    // that match it.
    View root = inflater.inflate(R.layout.fragment_succes_booster_subscription, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccesBoosterSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any break skips the return and falls through to the error path below, with id still set to
    // the lookup that failed. For example, if btn_ok is absent, app_bar has already passed and the
    // exception names btn_ok.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AVButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      id = R.id.tv_big_title;
      AVTextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      AVTextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AVTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups pass, and it throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentSuccesBoosterSubscriptionBinding((ConstraintLayout) rootView, appBar,
          btnOk, layoutGlobal, nsvGlobal, tvBigTitle, tvOkay, tvPrice);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
