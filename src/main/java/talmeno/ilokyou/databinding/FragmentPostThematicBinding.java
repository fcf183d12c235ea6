/*
 * Wraps the fragment_post_thematic layout: it inflates or receives the tree, looks up five child
 * views by id, and exposes them with the root as public final fields. rootLayout is not looked up;
 * it is the root itself. Inflation always flows into bind, and bind is the only way to construct
 * an instance.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * The fields are final and set once, so the binding always refers to the tree passed to bind.
 */
public final class FragmentPostThematicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnPostThematic;

  @NonNull
  public final LinearLayout layoutAction;

  /**
   * Holds the same object as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvThematic;

  @NonNull
  public final View shadow;

  /**
   * Private: instances come only from bind.
   */
  private FragmentPostThematicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnPostThematic,
      @NonNull LinearLayout layoutAction, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvThematic, @NonNull View shadow) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnPostThematic = btnPostThematic;
    this.layoutAction = layoutAction;
    this.rootLayout = rootLayout;
    this.rvThematic = rvThematic;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostThematicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostThematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not parent, is what gets returned and
    // bound. parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_post_thematic, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostThematicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_post_thematic;
      AVButton btnPostThematic = ViewBindings.findChildViewById(rootView, id);
      if (btnPostThematic == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      // No lookup and no null check here, so id is not updated. The cast runs before the
      // rv_thematic and shadow lookups, so a root that is not a ConstraintLayout throws a
      // ClassCastException before those two ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_thematic;
      RecyclerView rvThematic = ViewBindings.findChildViewById(rootView, id);
      if (rvThematic == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Casts the same root again, so rootLayout and getRoot() return one identical object.
      return new FragmentPostThematicBinding((ConstraintLayout) rootView, appBar, btnPostThematic,
          layoutAction, rootLayout, rvThematic, shadow);
    }
    // id still holds the first id whose lookup failed, in check order: app_bar, btn_post_thematic,
    // layout_action, rv_thematic, then shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
