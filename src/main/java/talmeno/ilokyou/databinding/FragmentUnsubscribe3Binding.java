/*
 * Binds the views of the fragment_unsubscribe_3 layout into one object that has a typed, non-null
 * field for each required view, so callers can reach them without their own findViewById calls.
 * Either inflate overload builds the view tree and hands it to bind. bind can also be called
 * directly on a tree inflated elsewhere. It looks up all 23 ids in turn and constructs the binding
 * only once every lookup has succeeded. The first id that cannot be found stops the lookup and is
 * named in a NullPointerException, so no half-filled binding is ever returned.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;

/**
 * Holds view references only and never queries the tree again, so views added or replaced after
 * bind are not seen through these fields.
 */
public final class FragmentUnsubscribe3Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a layout whose top element is another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and non-null because the private constructor is reached only
   * from bind, after each lookup returned a view.
   */
  @NonNull
  public final AppBarView appBarView6;

  @NonNull
  public final AVButton btnCancel;

  @NonNull
  public final AVProgressButton btnValid;

  /**
   * Bound separately from the four month buttons, radioOneMonth to radioSixPlusMonth; which of
   * them sit inside this group is set by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup dateRadioGroup;

  @NonNull
  public final AVNewTextField edtOther;

  @NonNull
  public final ConstraintLayout layoutCheckbox;

  @NonNull
  public final LinearLayout layoutCommentComeback;

  @NonNull
  public final LinearLayout layoutDateBack;

  /**
   * layoutVote1 to layoutVote5 and st3Radio1 to st3Radio5 both come in sets of five, and every one
   * is required, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout layoutVote1;

  @NonNull
  public final LinearLayout layoutVote2;

  @NonNull
  public final LinearLayout layoutVote3;

  @NonNull
  public final LinearLayout layoutVote4;

  @NonNull
  public final LinearLayout layoutVote5;

  @NonNull
  public final NestedScrollView nestedScrollView10;

  @NonNull
  public final MaterialRadioButton radioOneMonth;

  @NonNull
  public final MaterialRadioButton radioSixMonth;

  @NonNull
  public final MaterialRadioButton radioSixPlusMonth;

  @NonNull
  public final MaterialRadioButton radioThreeMonth;

  /**
   * Typed as MaterialRadioButton here, while the fragment_unsubscribe_4 binding types the same
   * st3_radio ids as plain RadioButton; each class searches only its own tree, so the shared ids
   * do not clash.
   */
  @NonNull
  public final MaterialRadioButton st3Radio1;

  @NonNull
  public final MaterialRadioButton st3Radio2;

  @NonNull
  public final MaterialRadioButton st3Radio3;

  @NonNull
  public final MaterialRadioButton st3Radio4;

  @NonNull
  public final MaterialRadioButton st3Radio5;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; arguments map one to one onto the fields in declaration order.
   */
  private FragmentUnsubscribe3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView6, @NonNull AVButton btnCancel,
      @NonNull AVProgressButton btnValid, @NonNull RadioGroup dateRadioGroup,
      @NonNull AVNewTextField edtOther, @NonNull ConstraintLayout layoutCheckbox,
      @NonNull LinearLayout layoutCommentComeback, @NonNull LinearLayout layoutDateBack,
      @NonNull LinearLayout layoutVote1, @NonNull LinearLayout layoutVote2,
      @NonNull LinearLayout layoutVote3, @NonNull LinearLayout layoutVote4,
      @NonNull LinearLayout layoutVote5, @NonNull NestedScrollView nestedScrollView10,
      @NonNull MaterialRadioButton radioOneMonth, @NonNull MaterialRadioButton radioSixMonth,
      @NonNull MaterialRadioButton radioSixPlusMonth, @NonNull MaterialRadioButton radioThreeMonth,
      @NonNull MaterialRadioButton st3Radio1, @NonNull MaterialRadioButton st3Radio2,
      @NonNull MaterialRadioButton st3Radio3, @NonNull MaterialRadioButton st3Radio4,
      @NonNull MaterialRadioButton st3Radio5) {
    this.rootView = rootView;
    this.appBarView6 = appBarView6;
    this.btnCancel = btnCancel;
    this.btnValid = btnValid;
    this.dateRadioGroup = dateRadioGroup;
    this.edtOther = edtOther;
    this.layoutCheckbox = layoutCheckbox;
    this.layoutCommentComeback = layoutCommentComeback;
    this.layoutDateBack = layoutDateBack;
    this.layoutVote1 = layoutVote1;
    this.layoutVote2 = layoutVote2;
    this.layoutVote3 = layoutVote3;
    this.layoutVote4 = layoutVote4;
    this.layoutVote5 = layoutVote5;
    this.nestedScrollView10 = nestedScrollView10;
    this.radioOneMonth = radioOneMonth;
    this.radioSixMonth = radioSixMonth;
    this.radioSixPlusMonth = radioSixPlusMonth;
    this.radioThreeMonth = radioThreeMonth;
    this.st3Radio1 = st3Radio1;
    this.st3Radio2 = st3Radio2;
    this.st3Radio3 = st3Radio3;
    this.st3Radio4 = st3Radio4;
    this.st3Radio5 = st3Radio5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent the inflater has no container from which to build
   * layout params, so the root's layout_ attributes take effect only once a parent assigns params.
   */
  @NonNull
  public static FragmentUnsubscribe3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; passing true with a null parent throws
   * a NullPointerException from addView after inflation.
   */
  @NonNull
  public static FragmentUnsubscribe3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's own root rather than the
    // parent. A non-null parent still supplies layout params, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_unsubscribe_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checked lookups as a direct bind call, so a layout that lacks any required id
    // fails here as well.
    return bind(root);
  }

  /**
   * Accepts any view, typically one already inflated from fragment_unsubscribe_3. Lookups go
   * through ViewBindings.findChildViewById, which returns null when no view under rootView has the
   * id.
   */
  @NonNull
  public static FragmentUnsubscribe3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as an early exit. Each failed lookup breaks out while id still holds
    // the id that failed, and only the final return leaves the block on success.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was
      // missing rather than one checked earlier.
      id = R.id.appBarView6;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id but of another class throws a ClassCastException instead of yielding null.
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

      id = R.id.date_radio_group;
      RadioGroup dateRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateRadioGroup == null) {
        break missingId;
      }

      id = R.id.edt_other;
      AVNewTextField edtOther = ViewBindings.findChildViewById(rootView, id);
      if (edtOther == null) {
        break missingId;
      }

      id = R.id.layout_checkbox;
      ConstraintLayout layoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckbox == null) {
        break missingId;
      }

      id = R.id.layout_comment_comeback;
      LinearLayout layoutCommentComeback = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentComeback == null) {
        break missingId;
      }

      id = R.id.layout_date_back;
      LinearLayout layoutDateBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateBack == null) {
        break missingId;
      }

      id = R.id.layout_vote1;
      LinearLayout layoutVote1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVote1 == null) {
        break missingId;
      }

      id = R.id.layout_vote2;
      LinearLayout layoutVote2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVote2 == null) {
        break missingId;
      }

      id = R.id.layout_vote3;
      LinearLayout layoutVote3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVote3 == null) {
        break missingId;
      }

      id = R.id.layout_vote4;
      LinearLayout layoutVote4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVote4 == null) {
        break missingId;
      }

      id = R.id.layout_vote5;
      LinearLayout layoutVote5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVote5 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView10;
      NestedScrollView nestedScrollView10 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView10 == null) {
        break missingId;
      }

      id = R.id.radio_one_month;
      MaterialRadioButton radioOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioOneMonth == null) {
        break missingId;
      }

      id = R.id.radio_six_month;
      MaterialRadioButton radioSixMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioSixMonth == null) {
        break missingId;
      }

      id = R.id.radio_six_plus_month;
      MaterialRadioButton radioSixPlusMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioSixPlusMonth == null) {
        break missingId;
      }

      id = R.id.radio_three_month;
      MaterialRadioButton radioThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioThreeMonth == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are missing the exception names the first
      // one in this sequence; with both btn_cancel and st3_radio_2 absent, the message names
      // btn_cancel.
      id = R.id.st3_radio_1;
      MaterialRadioButton st3Radio1 = ViewBindings.findChildViewById(rootView, id);
      if (st3Radio1 == null) {
        break missingId;
      }

      id = R.id.st3_radio_2;
      MaterialRadioButton st3Radio2 = ViewBindings.findChildViewById(rootView, id);
      if (st3Radio2 == null) {
        break missingId;
      }

      id = R.id.st3_radio_3;
      MaterialRadioButton st3Radio3 = ViewBindings.findChildViewById(rootView, id);
      if (st3Radio3 == null) {
        break missingId;
      }

      id = R.id.st3_radio_4;
      MaterialRadioButton st3Radio4 = ViewBindings.findChildViewById(rootView, id);
      if (st3Radio4 == null) {
        break missingId;
      }

      id = R.id.st3_radio_5;
      MaterialRadioButton st3Radio5 = ViewBindings.findChildViewById(rootView, id);
      if (st3Radio5 == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeeded; because the root cast comes after them, a
      // missing id is reported before a wrong root type.
      return new FragmentUnsubscribe3Binding((ConstraintLayout) rootView, appBarView6, btnCancel,
          btnValid, dateRadioGroup, edtOther, layoutCheckbox, layoutCommentComeback, layoutDateBack,
          layoutVote1, layoutVote2, layoutVote3, layoutVote4, layoutVote5, nestedScrollView10,
          radioOneMonth, radioSixMonth, radioSixPlusMonth, radioThreeMonth, st3Radio1, st3Radio2,
          st3Radio3, st3Radio4, st3Radio5);
    }
    // getResourceName turns the numeric id back into its full resource name of package, type and
    // entry, so the message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so code that relies on the non-null fields never receives
    // a binding with a gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
