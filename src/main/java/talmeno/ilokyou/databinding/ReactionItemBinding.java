package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.user_header.ViewUserLayout;

/**
 * A view binding for the reaction item layout.
 */
public final class ReactionItemBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final ViewUserLayout rootView;

  /**
   * A View user layout.
   */
  @NonNull
  public final ViewUserLayout layoutUser;

  /**
   * rootView and layoutUser are the same object, set from the one view passed to bind.
   */
  private ReactionItemBinding(@NonNull ViewUserLayout rootView,
      @NonNull ViewUserLayout layoutUser) {
    this.rootView = rootView;
    this.layoutUser = layoutUser;
  }

  @Override
  @NonNull
  public ViewUserLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the given root view, which is itself the user layout.
   *
   * @param rootView The root view.
   * @return The fully initialized view binding.
   */
  @NonNull
  public static ReactionItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check both non-null fields could hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen here. A root that is not a ViewUserLayout fails with a
    // ClassCastException.
    ViewUserLayout viewUserLayout = (ViewUserLayout) rootView;
    return new ReactionItemBinding((ViewUserLayout) rootView, viewUserLayout);
  }

  /**
   * Inflates root view.
   *
   * @param inflater A layout inflater.
   * @return The binding for the inflated layout.
   */
  @NonNull
  public static ReactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates root view.
   *
   * @param inflater A layout inflater.
   * @param parent The optional parent view.
   * @param attachParent Whether to attach the inflated hierarchy to the parent.
   * @return The binding for the inflated layout.
   */
  @NonNull
  public static ReactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // The parent gives layout parameters only, so bind receives the inflated view itself.
    View rootView = inflater.inflate(R.layout.reaction_item, (ViewGroup)parent, false);
    // parent must be non-null whenever attachParent is true.
    if (attachParent) {
      (parent).addView(rootView);
    }
    return ReactionItemBinding.bind(rootView);
  }
}
