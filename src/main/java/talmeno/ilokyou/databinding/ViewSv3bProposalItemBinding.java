/*
 * Binds the proposal item layout, a LinearLayout holding one AVButton and one name TextView, into
 * a holder with typed final fields. Callers either inflate through one of the inflate overloads or
 * pass an existing view to bind; both paths end in bind, which checks that both children exist
 * before building the holder.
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
import talmeno.ilokyou.view.AVButton;

public final class ViewSv3bProposalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton viewSv3bProposalItemViewButton;

  @NonNull
  public final TextView viewSv3bProposalItemViewName;

  private ViewSv3bProposalItemBinding(@NonNull LinearLayout rootView,
      @NonNull AVButton viewSv3bProposalItemViewButton,
      @NonNull TextView viewSv3bProposalItemViewName) {
    this.rootView = rootView;
    this.viewSv3bProposalItemViewButton = viewSv3bProposalItemViewButton;
    this.viewSv3bProposalItemViewName = viewSv3bProposalItemViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSv3bProposalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSv3bProposalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the item's own root; the item
    // is added to parent only when requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sv3b_proposal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSv3bProposalItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The button is looked up first, so if both children are missing the error reports the
      // button's ID, not the name's.
      id = R.id.view_sv3b_proposal_item_view_button;
      AVButton viewSv3bProposalItemViewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSv3bProposalItemViewButton == null) {
        break missingId;
      }

      id = R.id.view_sv3b_proposal_item_view_name;
      TextView viewSv3bProposalItemViewName = ViewBindings.findChildViewById(rootView, id);
      if (viewSv3bProposalItemViewName == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; the cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new ViewSv3bProposalItemBinding((LinearLayout) rootView, viewSv3bProposalItemViewButton,
          viewSv3bProposalItemViewName);
    }
    // Turns the numeric ID left in id into its resource name, of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
