/*
 * Binds the new_location_item layout. Its root LinearLayout is exposed twice, through getRoot and
 * as layoutGlobal, next to the tvAdresse text view. inflate builds the tree and defers to bind,
 * which checks for the one required child before building the instance.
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
import talmeno.ilokyou.view.AVTextView;

public final class NewLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutGlobal;

  @NonNull
  public final AVTextView tvAdresse;

  private NewLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGlobal, @NonNull AVTextView tvAdresse) {
    this.rootView = rootView;
    this.layoutGlobal = layoutGlobal;
    this.tvAdresse = tvAdresse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below, so bind gets the item's own root even when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.new_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLocationItemBinding bind(@NonNull View rootView) {
    // layoutGlobal is the root view itself, not a looked-up child, so it needs no id check. The
    // cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before tv_adresse is searched for.
    LinearLayout layoutGlobal = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_adresse;
      AVTextView tvAdresse = ViewBindings.findChildViewById(rootView, id);
      if (tvAdresse == null) {
        break missingId;
      }

      // Both the root field and layoutGlobal end up holding the same object.
      return new NewLocationItemBinding((LinearLayout) rootView, layoutGlobal, tvAdresse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
