/*
 * Binds the views of the fragment_inventory_observations layout to typed fields. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up ten child ids one after
 * another, then either builds the binding or throws, naming the first missing id. Fields are final
 * and set only in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

/**
 * Immutable holder of the root and ten child views. Instances come only from bind.
 */
public final class FragmentInventoryObservationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnFinish;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final LinearLayout layoutTuto;

  @NonNull
  public final RecyclerView rvObservations;

  /**
   * Declared as a plain View, so any view class carrying this id binds, and no cast can fail for
   * this field.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView41;

  /**
   * Assigns fields without checks, relying on bind to have rejected every null first.
   */
  private FragmentInventoryObservationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnFinish,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView39,
      @NonNull ImageView imageView40, @NonNull LinearLayout layoutTuto,
      @NonNull RecyclerView rvObservations, @NonNull View shadow, @NonNull TextView textView36,
      @NonNull TextView textView41) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnFinish = btnFinish;
    this.constraintLayout = constraintLayout;
    this.imageView39 = imageView39;
    this.imageView40 = imageView40;
    this.layoutTuto = layoutTuto;
    this.rvObservations = rvObservations;
    this.shadow = shadow;
    this.textView36 = textView36;
    this.textView41 = textView41;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryObservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only if attachToParent is true. parent must then
   * be non-null, or addView throws.
   */
  @NonNull
  public static FragmentInventoryObservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inventory_observations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryObservationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before every lookup, so the throw after the block reports the first absent
    // view. For example, if imageView40 is missing, the five earlier checks pass and id is
    // R.id.imageView40 at the break.
    missingId: {
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      AVButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.layout_tuto;
      LinearLayout layoutTuto = ViewBindings.findChildViewById(rootView, id);
      if (layoutTuto == null) {
        break missingId;
      }

      id = R.id.rv_observations;
      RecyclerView rvObservations = ViewBindings.findChildViewById(rootView, id);
      if (rvObservations == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentInventoryObservationsBinding((ConstraintLayout) rootView, appBar, btnFinish,
          constraintLayout, imageView39, imageView40, layoutTuto, rvObservations, shadow,
          textView36, textView41);
    }
    // Converts the failed id into its resource name, so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
