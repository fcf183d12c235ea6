/*
 * Holds typed references to the views of the search_address_fragment layout: a text field, a back
 * image, a text view, a progress bar and a RecyclerView. inflate creates the layout and passes it
 * to bind. bind finds the five children in order and builds the binding, or throws a
 * NullPointerException naming the first id it could not find. The root must be a LinearLayout.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVTextView;

public final class SearchAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVNewTextField edtAdresse;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AVTextView layoutActualPos;

  @NonNull
  public final ProgressBar pgbLoader;

  @NonNull
  public final RecyclerView rvLocation;

  private SearchAddressFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AVNewTextField edtAdresse, @NonNull ImageView ivBack,
      @NonNull AVTextView layoutActualPos, @NonNull ProgressBar pgbLoader,
      @NonNull RecyclerView rvLocation) {
    this.rootView = rootView;
    this.edtAdresse = edtAdresse;
    this.ivBack = ivBack;
    this.layoutActualPos = layoutActualPos;
    this.pgbLoader = pgbLoader;
    this.rvLocation = rvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false in this call, so the returned view is the layout root and
    // not parent. Attaching happens on the next line only when requested, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.search_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run edt_adresse, iv_back, layout_actual_pos, pgb_loader, rv_location. If both iv_back
   * and rv_location are missing, only iv_back is reported, because the block is left at the first
   * failure.
   */
  @NonNull
  public static SearchAddressFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.edt_adresse;
      AVNewTextField edtAdresse = ViewBindings.findChildViewById(rootView, id);
      if (edtAdresse == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_actual_pos;
      AVTextView layoutActualPos = ViewBindings.findChildViewById(rootView, id);
      if (layoutActualPos == null) {
        break missingId;
      }

      id = R.id.pgb_loader;
      ProgressBar pgbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pgbLoader == null) {
        break missingId;
      }

      id = R.id.rv_location;
      RecyclerView rvLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvLocation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children were found, so a root of
      // another type fails here with ClassCastException.
      return new SearchAddressFragmentBinding((LinearLayout) rootView, edtAdresse, ivBack,
          layoutActualPos, pgbLoader, rvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
