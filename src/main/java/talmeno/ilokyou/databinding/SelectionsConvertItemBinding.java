/*
 * Keeps typed references to the views of the selections_convert_item layout, whose root must be a
 * LinearLayout. Both inflate methods end in bind. Bind finds each required child by id and is the
 * only caller of the private constructor, so a built instance never holds a null view.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class SelectionsConvertItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final AVButton upgradeToPremier;

  /**
   * The root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout upgradeToPremierComponent;

  /**
   * Private, so instances come only from bind.
   */
  private SelectionsConvertItemBinding(@NonNull LinearLayout rootView, @NonNull View dividerEnd,
      @NonNull AVButton upgradeToPremier,
      @NonNull LinearLayout upgradeToPremierComponent) {
    this.rootView = rootView;
    this.dividerEnd = dividerEnd;
    this.upgradeToPremier = upgradeToPremier;
    this.upgradeToPremierComponent = upgradeToPremierComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionsConvertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionsConvertItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching during inflation would make inflate return the parent rather than the new view, so
    // the view is added by hand instead. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.selections_convert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionsConvertItemBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the error.
    int id;
    // Only dividerEnd and upgrade_to_premier are searched, in that order. The first one missing
    // ends the block with id still holding its value.
    missingId: {
      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.upgrade_to_premier;
      AVButton upgradeToPremier = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToPremier == null) {
        break missingId;
      }

      // Taken from the root rather than by id. A root that is not a LinearLayout throws
      // ClassCastException here, after both lookups succeeded.
      LinearLayout upgradeToPremierComponent = (LinearLayout) rootView;

      return new SelectionsConvertItemBinding((LinearLayout) rootView, dividerEnd, upgradeToPremier,
          upgradeToPremierComponent);
    }
    // Converts the id of the missing view to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
