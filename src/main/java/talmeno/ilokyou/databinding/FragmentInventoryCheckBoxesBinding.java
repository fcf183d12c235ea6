/*
 * Binds the views of the fragment_inventory_check_boxes layout to typed fields, so callers reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated tree to bind. Both paths end in bind, which looks
 * up each required child id in a fixed order and stops at the first one that is absent. The
 * private constructor only stores what bind found, so every public field of a returned instance
 * refers to a view that existed in the tree when bind ran. The fields are final and are never
 * reassigned.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;

/**
 * Holds one final reference per bound id plus the root. Instances come only from bind, because the
 * constructor is private.
 */
public final class FragmentInventoryCheckBoxesBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout. It stays private and is
   * exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnValid;

  /**
   * bind finds each checkbox and each layout field below by its own id. A layout file that keeps a
   * checkbox but drops the ConstraintLayout of the same suffix therefore still fails to bind.
   */
  @NonNull
  public final CheckBox cbFive;

  @NonNull
  public final CheckBox cbFour;

  @NonNull
  public final CheckBox cbGoogle;

  @NonNull
  public final CheckBox cbMarket;

  @NonNull
  public final CheckBox cbMessage;

  @NonNull
  public final CheckBox cbOne;

  @NonNull
  public final CheckBox cbPicture;

  @NonNull
  public final CheckBox cbProTools;

  @NonNull
  public final CheckBox cbThree;

  @NonNull
  public final CheckBox cbTwo;

  @NonNull
  public final ConstraintLayout layoutFive;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final ConstraintLayout layoutGoogle;

  @NonNull
  public final ConstraintLayout layoutMarket;

  @NonNull
  public final ConstraintLayout layoutMessage;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutPictures;

  @NonNull
  public final ConstraintLayout layoutProTools;

  /**
   * Typed as LinearLayout, unlike the other layout fields. The view with this id must be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutSelectionPremier;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final NestedScrollView nestedScrollView10;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvPrimDem16;

  /**
   * Only stores references and checks nothing. bind has already rejected every null before calling
   * it, which is why the constructor stays private.
   */
  private FragmentInventoryCheckBoxesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnValid, @NonNull CheckBox cbFive,
      @NonNull CheckBox cbFour, @NonNull CheckBox cbGoogle, @NonNull CheckBox cbMarket,
      @NonNull CheckBox cbMessage, @NonNull CheckBox cbOne, @NonNull CheckBox cbPicture,
      @NonNull CheckBox cbProTools, @NonNull CheckBox cbThree, @NonNull CheckBox cbTwo,
      @NonNull ConstraintLayout layoutFive, @NonNull ConstraintLayout layoutFour,
      @NonNull ConstraintLayout layoutGoogle, @NonNull ConstraintLayout layoutMarket,
      @NonNull ConstraintLayout layoutMessage, @NonNull ConstraintLayout layoutOne,
      @NonNull ConstraintLayout layoutPictures, @NonNull ConstraintLayout layoutProTools,
      @NonNull LinearLayout layoutSelectionPremier, @NonNull ConstraintLayout layoutThree,
      @NonNull ConstraintLayout layoutTwo, @NonNull NestedScrollView nestedScrollView10,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvFour, @NonNull TextView tvPrimDem16) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnValid = btnValid;
    this.cbFive = cbFive;
    this.cbFour = cbFour;
    this.cbGoogle = cbGoogle;
    this.cbMarket = cbMarket;
    this.cbMessage = cbMessage;
    this.cbOne = cbOne;
    this.cbPicture = cbPicture;
    this.cbProTools = cbProTools;
    this.cbThree = cbThree;
    this.cbTwo = cbTwo;
    this.layoutFive = layoutFive;
    this.layoutFour = layoutFour;
    this.layoutGoogle = layoutGoogle;
    this.layoutMarket = layoutMarket;
    this.layoutMessage = layoutMessage;
    this.layoutOne = layoutOne;
    this.layoutPictures = layoutPictures;
    this.layoutProTools = layoutProTools;
    this.layoutSelectionPremier = layoutSelectionPremier;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.nestedScrollView10 = nestedScrollView10;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvFour = tvFour;
    this.tvPrimDem16 = tvPrimDem16;
  }

  /**
   * For both inflate paths this is the freshly inflated layout root, not the parent it may have
   * been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach. The root's layout_ attributes
   * then get no parent to build layout params from, and the caller must place the returned root
   * itself.
   */
  @NonNull
  public static FragmentInventoryCheckBoxesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryCheckBoxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards. Passing parent still
    // lets the inflater build layout params for the root. Doing the attach separately keeps the
    // value handed to bind as the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_inventory_check_boxes, parent, false);
    // attachToParent true needs a non-null parent. With a null parent, addView here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding holding all 29 child views or throws; there is no partial result. The
   * lookups run in the order the fields are declared.
   */
  @NonNull
  public static FragmentInventoryCheckBoxesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup, so it still names the failed view when a break leaves the
    // block. For example, if cb_four is absent, the checks for appBar, btn_valid and cb_five pass,
    // id holds R.id.cb_four at the break, and no later id is tried.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below rootView and returns null when no view there has the id.
      // The result is assigned to the declared type, so a view of another class with this id
      // throws ClassCastException instead of breaking out.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.cb_five;
      CheckBox cbFive = ViewBindings.findChildViewById(rootView, id);
      if (cbFive == null) {
        break missingId;
      }

      id = R.id.cb_four;
      CheckBox cbFour = ViewBindings.findChildViewById(rootView, id);
      if (cbFour == null) {
        break missingId;
      }

      id = R.id.cb_google;
      CheckBox cbGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cbGoogle == null) {
        break missingId;
      }

      id = R.id.cb_market;
      CheckBox cbMarket = ViewBindings.findChildViewById(rootView, id);
      if (cbMarket == null) {
        break missingId;
      }

      id = R.id.cb_message;
      CheckBox cbMessage = ViewBindings.findChildViewById(rootView, id);
      if (cbMessage == null) {
        break missingId;
      }

      id = R.id.cb_one;
      CheckBox cbOne = ViewBindings.findChildViewById(rootView, id);
      if (cbOne == null) {
        break missingId;
      }

      id = R.id.cb_picture;
      CheckBox cbPicture = ViewBindings.findChildViewById(rootView, id);
      if (cbPicture == null) {
        break missingId;
      }

      id = R.id.cb_pro_tools;
      CheckBox cbProTools = ViewBindings.findChildViewById(rootView, id);
      if (cbProTools == null) {
        break missingId;
      }

      id = R.id.cb_three;
      CheckBox cbThree = ViewBindings.findChildViewById(rootView, id);
      if (cbThree == null) {
        break missingId;
      }

      id = R.id.cb_two;
      CheckBox cbTwo = ViewBindings.findChildViewById(rootView, id);
      if (cbTwo == null) {
        break missingId;
      }

      id = R.id.layout_five;
      ConstraintLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.layout_four;
      ConstraintLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.layout_google;
      ConstraintLayout layoutGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogle == null) {
        break missingId;
      }

      id = R.id.layout_market;
      ConstraintLayout layoutMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarket == null) {
        break missingId;
      }

      id = R.id.layout_message;
      ConstraintLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layout_one;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_pictures;
      ConstraintLayout layoutPictures = ViewBindings.findChildViewById(rootView, id);
      if (layoutPictures == null) {
        break missingId;
      }

      id = R.id.layout_pro_tools;
      ConstraintLayout layoutProTools = ViewBindings.findChildViewById(rootView, id);
      if (layoutProTools == null) {
        break missingId;
      }

      id = R.id.layout_selection_premier;
      LinearLayout layoutSelectionPremier = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectionPremier == null) {
        break missingId;
      }

      id = R.id.layout_three;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layout_two;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView10;
      NestedScrollView nestedScrollView10 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView10 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvPrimDem16;
      TextView tvPrimDem16 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimDem16 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, so any tree given to bind must have one at its root.
      return new FragmentInventoryCheckBoxesBinding((ConstraintLayout) rootView, appBar, btnValid,
          cbFive, cbFour, cbGoogle, cbMarket, cbMessage, cbOne, cbPicture, cbProTools, cbThree,
          cbTwo, layoutFive, layoutFour, layoutGoogle, layoutMarket, layoutMessage, layoutOne,
          layoutPictures, layoutProTools, layoutSelectionPremier, layoutThree, layoutTwo,
          nestedScrollView10, tv3, tv4, tv5, tvFour, tvPrimDem16);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means neither bind nor inflate ever hands back a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
