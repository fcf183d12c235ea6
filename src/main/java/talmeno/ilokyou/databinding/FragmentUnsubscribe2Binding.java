/*
 * Holds typed references to the views of the fragment_unsubscribe_2 layout. It follows the same
 * flow as the first unsubscribe binding: inflate builds the tree, bind checks the required ids in
 * order, and the private constructor stores the found views in final fields. Its two RadioGroup
 * fields, a custom text field and two buttons are its interactive views.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;

/**
 * Instances come only from bind. Each public field is non-null after construction, because bind
 * throws before building an instance if any lookup fails.
 */
public final class FragmentUnsubscribe2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView6;

  @NonNull
  public final AVButton btnCancel;

  @NonNull
  public final AVProgressButton btnValidStep2;

  @NonNull
  public final NestedScrollView nestedScrollView10;

  @NonNull
  public final RadioGroup radioGroupBooster;

  @NonNull
  public final RadioGroup radioGroupPremier;

  /**
   * Declared as AVNewTextField despite the tv prefix in its name. bind requests this class, so the
   * layout view with this id must be of it.
   */
  @NonNull
  public final AVNewTextField tvOtherResil;

  private FragmentUnsubscribe2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView6, @NonNull AVButton btnCancel,
      @NonNull AVProgressButton btnValidStep2, @NonNull NestedScrollView nestedScrollView10,
      @NonNull RadioGroup radioGroupBooster, @NonNull RadioGroup radioGroupPremier,
      @NonNull AVNewTextField tvOtherResil) {
    this.rootView = rootView;
    this.appBarView6 = appBarView6;
    this.btnCancel = btnCancel;
    this.btnValidStep2 = btnValidStep2;
    this.nestedScrollView10 = nestedScrollView10;
    this.radioGroupBooster = radioGroupBooster;
    this.radioGroupPremier = radioGroupPremier;
    this.tvOtherResil = tvOtherResil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsubscribe2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsubscribe2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unsubscribe_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsubscribe2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check sets id before its lookup, so a break leaves id naming the missing view. For
    // example, if radio_group_premier is absent, the four earlier lookups and radio_group_booster
    // succeed, and the message names radio_group_premier.
    missingId: {
      id = R.id.appBarView6;
      AppBarView appBarView6 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView6 == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AVButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_valid_step_2;
      AVProgressButton btnValidStep2 = ViewBindings.findChildViewById(rootView, id);
      if (btnValidStep2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView10;
      NestedScrollView nestedScrollView10 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView10 == null) {
        break missingId;
      }

      id = R.id.radio_group_booster;
      RadioGroup radioGroupBooster = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBooster == null) {
        break missingId;
      }

      id = R.id.radio_group_premier;
      RadioGroup radioGroupPremier = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPremier == null) {
        break missingId;
      }

      id = R.id.tv_other_resil;
      AVNewTextField tvOtherResil = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherResil == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentUnsubscribe2Binding((ConstraintLayout) rootView, appBarView6, btnCancel,
          btnValidStep2, nestedScrollView10, radioGroupBooster, radioGroupPremier, tvOtherResil);
    }
    // Reached only through a break; a successful bind has already returned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
