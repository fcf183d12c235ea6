/*
 * Binds the promotion_booster_item layout, exposing a ComposeView and a separator view that sit
 * under a LinearLayout root. inflate builds the hierarchy and passes it to bind, which requires
 * both children by id and throws a NullPointerException naming whichever lookup failed first.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class PromotionBoosterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeBooster;

  /**
   * Typed as plain View, since only its id is required and no widget class is expected.
   */
  @NonNull
  public final View separatorBooster;

  private PromotionBoosterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeBooster, @NonNull View separatorBooster) {
    this.rootView = rootView;
    this.composeBooster = composeBooster;
    this.separatorBooster = separatorBooster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionBoosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionBoosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets the inflater take layout parameters from it, while
    // adding the view stays with the attachToParent branch below.
    View root = inflater.inflate(R.layout.promotion_booster_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionBoosterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // compose_booster is checked before separator_booster, so if both are absent the message names
    // compose_booster.
    missingId: {
      id = R.id.compose_booster;
      ComposeView composeBooster = ViewBindings.findChildViewById(rootView, id);
      if (composeBooster == null) {
        break missingId;
      }

      id = R.id.separator_booster;
      View separatorBooster = ViewBindings.findChildViewById(rootView, id);
      if (separatorBooster == null) {
        break missingId;
      }

      // The root is cast only here, after both children are found, so a missing child is reported
      // before a root of the wrong type could raise ClassCastException.
      return new PromotionBoosterItemBinding((LinearLayout) rootView, composeBooster,
          separatorBooster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
