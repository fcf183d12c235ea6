/*
 * Wraps the fragment_subscription_more_actions layout, whose root is a LinearLayout, in a holder
 * of typed references. inflate builds the tree and hands its root to bind. bind looks up eight
 * required children by ID in a fixed order and builds the holder only when every one is present.
 * Callers with an already inflated tree can call bind alone. The first missing child stops the
 * lookups and raises a NullPointerException naming that ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class FragmentSubscriptionMoreActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind only requires that some view carries this ID, whatever its class.
   * The narrower-typed views must match their declared class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final LinearLayout menuRegul;

  @NonNull
  public final LinearLayout menuStopSubscribe;

  @NonNull
  public final TextView title;

  private FragmentSubscriptionMoreActionsBinding(@NonNull LinearLayout rootView,
      @NonNull View divider4, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutLoading, @NonNull LinearLayout linearLayout15,
      @NonNull ImageView menuBtnClose, @NonNull LinearLayout menuRegul,
      @NonNull LinearLayout menuStopSubscribe, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.layoutContent = layoutContent;
    this.layoutLoading = layoutLoading;
    this.linearLayout15 = linearLayout15;
    this.menuBtnClose = menuBtnClose;
    this.menuRegul = menuRegul;
    this.menuStopSubscribe = menuStopSubscribe;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionMoreActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the root are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionMoreActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, because that would return parent instead of the
    // layout's root. When requested, the root is added by hand below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_subscription_more_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionMoreActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the constructor takes its views. The first null breaks out with id
    // pointing at that view, so only one missing ID is reported even when several are absent.
    missingId: {
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.menu_regul;
      LinearLayout menuRegul = ViewBindings.findChildViewById(rootView, id);
      if (menuRegul == null) {
        break missingId;
      }

      id = R.id.menu_stop_subscribe;
      LinearLayout menuStopSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (menuStopSubscribe == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeeded. A root of another
      // type therefore fails here rather than with the missing-ID error.
      return new FragmentSubscriptionMoreActionsBinding((LinearLayout) rootView, divider4,
          layoutContent, layoutLoading, linearLayout15, menuBtnClose, menuRegul, menuStopSubscribe,
          title);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
