/*
 * Binds the three views of the fragment_pro_devis_filter_child layout, a CheckBox, a divider View
 * and a TextView, to typed fields. inflate creates the view tree and hands it to bind. bind finds
 * each view by ID below the root and throws a NullPointerException naming the first ID it cannot
 * find. Only bind calls the private constructor, so every instance has all three fields set.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class FragmentProDevisFilterChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbChild;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View dividerChild;

  @NonNull
  public final TextView tvChild;

  private FragmentProDevisFilterChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbChild, @NonNull View dividerChild, @NonNull TextView tvChild) {
    this.rootView = rootView;
    this.cbChild = cbChild;
    this.dividerChild = dividerChild;
    this.tvChild = tvChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProDevisFilterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build LayoutParams for the root from its layout_*
   * attributes. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentProDevisFilterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pro_devis_filter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisFilterChildBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, which the message reports after a break. For example, a missing
    // divider_child leaves id at R.id.divider_child.
    missingId: {
      id = R.id.cb_child;
      CheckBox cbChild = ViewBindings.findChildViewById(rootView, id);
      if (cbChild == null) {
        break missingId;
      }

      id = R.id.divider_child;
      View dividerChild = ViewBindings.findChildViewById(rootView, id);
      if (dividerChild == null) {
        break missingId;
      }

      id = R.id.tv_child;
      TextView tvChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChild == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new FragmentProDevisFilterChildBinding((ConstraintLayout) rootView, cbChild,
          dividerChild, tvChild);
    }
    // getResourceName gives the full resource name for the message and throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
