/*
 * Maps the fragment_inventory_add_observation layout onto typed fields. inflate creates the view
 * tree and delegates to bind, which resolves seven child views by id and fails fast on the first
 * absent one. The root is exposed as a ConstraintLayout through getRoot(). The constraintLayout
 * field is a different view: it is looked up by id beneath the root rather than being the root.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentInventoryAddObservationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnValidObservation;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AVNewTextField edtObservation;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ScrollView scrollAddInventory;

  @NonNull
  public final View shadow;

  private FragmentInventoryAddObservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnValidObservation,
      @NonNull ConstraintLayout constraintLayout, @NonNull AVNewTextField edtObservation,
      @NonNull ImageView imageView41, @NonNull ScrollView scrollAddInventory,
      @NonNull View shadow) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnValidObservation = btnValidObservation;
    this.constraintLayout = constraintLayout;
    this.edtObservation = edtObservation;
    this.imageView41 = imageView41;
    this.scrollAddInventory = scrollAddInventory;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryAddObservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached binding, with a null parent and no attach, so the caller places
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryAddObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so the inflater returns the
    // layout's own root, which is what bind expects. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_inventory_add_observation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryAddObservationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_valid_observation;
      AVProgressButton btnValidObservation = ViewBindings.findChildViewById(rootView, id);
      if (btnValidObservation == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.edt_observation;
      AVNewTextField edtObservation = ViewBindings.findChildViewById(rootView, id);
      if (edtObservation == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.scroll_add_inventory;
      ScrollView scrollAddInventory = ViewBindings.findChildViewById(rootView, id);
      if (scrollAddInventory == null) {
        break missingId;
      }

      id = R.id.shadow;
      // shadow is typed as a plain View, so any view class with that id satisfies the lookup; only
      // its absence makes bind throw.
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // All seven lookups have succeeded here. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentInventoryAddObservationBinding((ConstraintLayout) rootView, appBar,
          btnValidObservation, constraintLayout, edtObservation, imageView41, scrollAddInventory,
          shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException is thrown, with the text "Missing required view with ID: "
    // followed by the qualified name of the absent view's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
