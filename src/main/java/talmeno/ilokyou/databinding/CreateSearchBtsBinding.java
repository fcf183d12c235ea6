/*
 * Binds the create_search_bts layout, whose LinearLayout root holds three LinearLayout children
 * reached as btnCreateInvoice, btnCreateQuote and btnCreateSearch. Inflate builds the view tree
 * and hands it to bind, which finds each child by id and fails with the missing id's name if any
 * lookup returns null.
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

public final class CreateSearchBtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCreateInvoice;

  @NonNull
  public final LinearLayout btnCreateQuote;

  @NonNull
  public final LinearLayout btnCreateSearch;

  private CreateSearchBtsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCreateInvoice, @NonNull LinearLayout btnCreateQuote,
      @NonNull LinearLayout btnCreateSearch) {
    this.rootView = rootView;
    this.btnCreateInvoice = btnCreateInvoice;
    this.btnCreateQuote = btnCreateQuote;
    this.btnCreateSearch = btnCreateSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateSearchBtsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateSearchBtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root here is always the layout's own top
    // view, which bind then expects to be a LinearLayout.
    View root = inflater.inflate(R.layout.create_search_bts, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null parent with attachToParent true fails inside
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateSearchBtsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The three ids are checked in declaration order, and the first absent one decides the error
    // text.
    missingId: {
      id = R.id.btn_create_invoice;
      LinearLayout btnCreateInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateInvoice == null) {
        break missingId;
      }

      id = R.id.btn_create_quote;
      LinearLayout btnCreateQuote = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateQuote == null) {
        break missingId;
      }

      id = R.id.btn_create_search;
      LinearLayout btnCreateSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateSearch == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails if the layout's top element
      // is not a LinearLayout.
      return new CreateSearchBtsBinding((LinearLayout) rootView, btnCreateInvoice, btnCreateQuote,
          btnCreateSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
