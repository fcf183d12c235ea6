/*
 * Binds the bts_after_payement_premier layout. Inflate produces the root LinearLayout and bind
 * fills a binding from it. Bind resolves eight required views in turn: the progress button, the
 * divider, the radio group, four radio buttons and the title. Each lookup stores its ID before
 * searching, so when one comes back null the shared id variable already names it. The error path
 * uses that value to report the missing view, and no partial binding is ever built.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;

public final class BtsAfterPayementPremierBinding implements ViewBinding {
  /**
   * The inflated top view, cast to LinearLayout in bind; it is what getRoot returns and what
   * callers add to a parent when they did not attach during inflate.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVProgressButton btnValid;

  @NonNull
  public final View divider4;

  /**
   * Found by R.id.radio_group. It is held in a field of its own, apart from the four RadioButton
   * fields, which are found by their own IDs.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * One of four buttons with IDs rd_pos1 to rd_pos4; each is looked up by its own ID, not by its
   * position inside a group.
   */
  @NonNull
  public final RadioButton rdPos1;

  @NonNull
  public final RadioButton rdPos2;

  @NonNull
  public final RadioButton rdPos3;

  @NonNull
  public final RadioButton rdPos4;

  @NonNull
  public final TextView title;

  private BtsAfterPayementPremierBinding(@NonNull LinearLayout rootView,
      @NonNull AVProgressButton btnValid, @NonNull View divider4, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rdPos1, @NonNull RadioButton rdPos2, @NonNull RadioButton rdPos3,
      @NonNull RadioButton rdPos4, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnValid = btnValid;
    this.divider4 = divider4;
    this.radioGroup = radioGroup;
    this.rdPos1 = rdPos1;
    this.rdPos2 = rdPos2;
    this.rdPos3 = rdPos3;
    this.rdPos4 = rdPos4;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsAfterPayementPremierBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsAfterPayementPremierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the value returned is the layout root that bind
    // expects. When attachToParent is true, the root is added to parent below, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.bts_after_payement_premier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsAfterPayementPremierBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The four radio buttons are checked in order rd_pos1 to rd_pos4. If only rd_pos3 is
      // missing, the first three lookups pass and the exception names rd_pos3.
      id = R.id.rd_pos1;
      RadioButton rdPos1 = ViewBindings.findChildViewById(rootView, id);
      if (rdPos1 == null) {
        break missingId;
      }

      id = R.id.rd_pos2;
      RadioButton rdPos2 = ViewBindings.findChildViewById(rootView, id);
      if (rdPos2 == null) {
        break missingId;
      }

      id = R.id.rd_pos3;
      RadioButton rdPos3 = ViewBindings.findChildViewById(rootView, id);
      if (rdPos3 == null) {
        break missingId;
      }

      id = R.id.rd_pos4;
      RadioButton rdPos4 = ViewBindings.findChildViewById(rootView, id);
      if (rdPos4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point, so the constructor receives no null view.
      return new BtsAfterPayementPremierBinding((LinearLayout) rootView, btnValid, divider4,
          radioGroup, rdPos1, rdPos2, rdPos3, rdPos4, title);
    }
    // Converts the int ID held in id into its resource name, so the message reads as a layout ID
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
