/*
 * Binds the fid_ticket_historic_item layout, rooted at a ConstraintLayout, to typed fields for a
 * divider, an image and four text views. inflate builds the tree and hands it to bind, which
 * resolves the six children by id in order. It either returns a binding holding all of them or
 * throws on the first id it cannot find.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class FidTicketHistoricItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgTicket;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNumberTicket;

  @NonNull
  public final TextView tvTitle;

  private FidTicketHistoricItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgTicket, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvNumberTicket, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgTicket = imgTicket;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvNumberTicket = tvNumberTicket;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FidTicketHistoricItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FidTicketHistoricItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below rather than by the inflater, so the
    // same bind call follows either way; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fid_ticket_historic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FidTicketHistoricItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break out of this block leaves id pointing at
    // the view that was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_ticket;
      ImageView imgTicket = ViewBindings.findChildViewById(rootView, id);
      if (imgTicket == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_number_ticket;
      TextView tvNumberTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTicket == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups passed; the root must be a ConstraintLayout or this cast fails with
      // ClassCastException.
      return new FidTicketHistoricItemBinding((ConstraintLayout) rootView, divider, imgTicket,
          tvDate, tvDescription, tvNumberTicket, tvTitle);
    }
    // Resolves the failed id to its resource name for the exception message, such as
    // package:id/tv_title when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
