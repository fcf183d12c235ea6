/*
 * Binds the five required views of fragment_unsubscribe_5 into non-null fields: an app bar, two
 * buttons, a scroll view and a description text. inflate builds the tree and passes it to bind,
 * which checks each id in turn. bind throws a NullPointerException naming the first id that is
 * missing; otherwise it wraps the root, cast to ConstraintLayout.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentUnsubscribe5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView6;

  @NonNull
  public final AVButton btnCancel;

  @NonNull
  public final AVProgressButton btnValid;

  @NonNull
  public final NestedScrollView nsvUnscubsribe5;

  @NonNull
  public final AVTextView tvDescription;

  /**
   * Called only by bind, after all five lookups have succeeded.
   */
  private FragmentUnsubscribe5Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView6, @NonNull AVButton btnCancel,
      @NonNull AVProgressButton btnValid, @NonNull NestedScrollView nsvUnscubsribe5,
      @NonNull AVTextView tvDescription) {
    this.rootView = rootView;
    this.appBarView6 = appBarView6;
    this.btnCancel = btnCancel;
    this.btnValid = btnValid;
    this.nsvUnscubsribe5 = nsvUnscubsribe5;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsubscribe5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsubscribe5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked; attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.fragment_unsubscribe_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws rather than returning a partial binding when any of the five ids is absent under
   * rootView.
   */
  @NonNull
  public static FragmentUnsubscribe5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the id of the failed lookup, which is turned into a resource name
    // below for the message.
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

      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.nsv_unscubsribe_5;
      NestedScrollView nsvUnscubsribe5 = ViewBindings.findChildViewById(rootView, id);
      if (nsvUnscubsribe5 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AVTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups, so a missing id is
      // reported before a wrong root type.
      return new FragmentUnsubscribe5Binding((ConstraintLayout) rootView, appBarView6, btnCancel,
          btnValid, nsvUnscubsribe5, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
