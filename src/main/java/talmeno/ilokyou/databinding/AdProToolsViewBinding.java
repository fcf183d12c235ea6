/*
 * Binds the ad_pro_tools_view layout, whose root is a LinearLayout, and exposes two child views
 * found by ID plus the root itself. The inflate overloads feed into bind, which throws naming the
 * first missing ID and otherwise returns a binding with every field set.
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

public final class AdProToolsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnMore;

  @NonNull
  public final View dividerEnd;

  /**
   * The same object as rootView, exposed publicly under its own name; it is never looked up by ID.
   */
  @NonNull
  public final LinearLayout upgradeToPremierComponent;

  private AdProToolsViewBinding(@NonNull LinearLayout rootView, @NonNull AVButton btnMore,
      @NonNull View dividerEnd, @NonNull LinearLayout upgradeToPremierComponent) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.dividerEnd = dividerEnd;
    this.upgradeToPremierComponent = upgradeToPremierComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdProToolsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdProToolsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root itself because attaching is left to the step below.
    View root = inflater.inflate(R.layout.ad_pro_tools_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attaching is requested without a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdProToolsViewBinding bind(@NonNull View rootView) {
    // Last ID tried, used only to build the error message.
    int id;
    missingId: {
      id = R.id.btn_more;
      AVButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      // The root itself stands for this view, so no lookup is made and no missing-ID check applies
      // to it; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout upgradeToPremierComponent = (LinearLayout) rootView;

      return new AdProToolsViewBinding((LinearLayout) rootView, btnMore, dividerEnd,
          upgradeToPremierComponent);
    }
    // Converts the failed int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
