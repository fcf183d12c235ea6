/*
 * Wraps the list item layout listview_textview_item, whose LinearLayout root holds one required
 * TextView, tv_insurance. The inflate overloads build the tree and hand it to bind, which finds
 * that child and throws if it is absent.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class ListviewTextviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInsurance;

  private ListviewTextviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInsurance) {
    this.rootView = rootView;
    this.tvInsurance = tvInsurance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewTextviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewTextviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams here; attaching is done by hand, so this returns the
    // item root even when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_textview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewTextviewItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out and reports its ID.
    int id;
    // With one lookup, the block either returns a binding or breaks out with id set to
    // tv_insurance.
    missingId: {
      id = R.id.tv_insurance;
      TextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurance == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new ListviewTextviewItemBinding((LinearLayout) rootView, tvInsurance);
    }
    // The resulting message reads like "Missing required view with ID:
    // talmeno.ilokyou:id/tv_insurance".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
