/*
 * Wraps the view tree of the leave_review_from_sms_fragment layout in one object that holds a
 * typed reference to each required child. Either inflate overload builds the tree and then calls
 * bind, which finds every child by id, wraps the user_stars child in its own
 * InteractiveStarsBinding and passes everything to the private constructor. All fields are final
 * and set once, so an instance always reflects the single tree it was built from. If any required
 * child is absent, bind throws instead of returning a partly filled binding.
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
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;

/**
 * Instances come only from bind or the inflate overloads, because the constructor is private.
 */
public final class LeaveReviewFromSmsFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVProgressButton btnSubmit;

  @NonNull
  public final CheckBox checkbox1;

  /**
   * Typed as a plain View, so any widget-specific call needs a cast by the caller.
   */
  @NonNull
  public final View dividerReview;

  @NonNull
  public final AVNewTextField edtDescPrestation;

  @NonNull
  public final AVNewTextField edtDescription;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCheck1;

  @NonNull
  public final LinearLayout layoutGlobal;

  @NonNull
  public final LinearLayout layoutPrestationDesc;

  @NonNull
  public final LinearLayout layoutPrestationTop;

  @NonNull
  public final LinearLayout leaveReviewLayout;

  @NonNull
  public final TextView leaveReviewTitle;

  @NonNull
  public final AppBarView navBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvCheck1;

  @NonNull
  public final AVTextView tvDescPrestation;

  @NonNull
  public final AVTextView tvErrorOptin;

  @NonNull
  public final AVTextView tvErrorStars;

  @NonNull
  public final AVTextView tvNeedYou;

  @NonNull
  public final AVTextView tvNeedYouDesc;

  /**
   * Holds the nested binding rather than a View: the included layout's children are reached
   * through this object, and its root view through its getRoot.
   */
  @NonNull
  public final InteractiveStarsBinding userStars;

  private LeaveReviewFromSmsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVProgressButton btnSubmit, @NonNull CheckBox checkbox1,
      @NonNull View dividerReview, @NonNull AVNewTextField edtDescPrestation,
      @NonNull AVNewTextField edtDescription, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutCheck1, @NonNull LinearLayout layoutGlobal,
      @NonNull LinearLayout layoutPrestationDesc, @NonNull LinearLayout layoutPrestationTop,
      @NonNull LinearLayout leaveReviewLayout, @NonNull TextView leaveReviewTitle,
      @NonNull AppBarView navBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvCheck1, @NonNull AVTextView tvDescPrestation,
      @NonNull AVTextView tvErrorOptin, @NonNull AVTextView tvErrorStars,
      @NonNull AVTextView tvNeedYou, @NonNull AVTextView tvNeedYouDesc,
      @NonNull InteractiveStarsBinding userStars) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkbox1 = checkbox1;
    this.dividerReview = dividerReview;
    this.edtDescPrestation = edtDescPrestation;
    this.edtDescription = edtDescription;
    this.layoutBottom = layoutBottom;
    this.layoutCheck1 = layoutCheck1;
    this.layoutGlobal = layoutGlobal;
    this.layoutPrestationDesc = layoutPrestationDesc;
    this.layoutPrestationTop = layoutPrestationTop;
    this.leaveReviewLayout = leaveReviewLayout;
    this.leaveReviewTitle = leaveReviewTitle;
    this.navBar = navBar;
    this.nestedScrollView = nestedScrollView;
    this.tvCheck1 = tvCheck1;
    this.tvDescPrestation = tvDescPrestation;
    this.tvErrorOptin = tvErrorOptin;
    this.tvErrorStars = tvErrorStars;
    this.tvNeedYou = tvNeedYou;
    this.tvNeedYouDesc = tvNeedYouDesc;
    this.userStars = userStars;
  }

  /**
   * Returns the same object bind received, narrowed to ConstraintLayout by a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root, so the root's layout_
   * attributes from the XML take effect only once a container adds it with its own params.
   */
  @NonNull
  public static LeaveReviewFromSmsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveReviewFromSmsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; false keeps
    // inflate returning the layout root rather than the parent, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.leave_review_from_sms_fragment, parent, false);
    // Passing true with a null parent makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a child is missing the exception is thrown while the
    // root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static LeaveReviewFromSmsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // A break leaves this labeled block with id still set to the lookup that failed; only a run
    // where every lookup succeeds reaches the return inside it.
    missingId: {
      // The lookup order decides which id is reported: if btn_submit and checkbox1 were both
      // absent, only btn_submit would appear in the message, because the first break ends the
      // search.
      id = R.id.btn_submit;
      AVProgressButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox1;
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.divider_review;
      View dividerReview = ViewBindings.findChildViewById(rootView, id);
      if (dividerReview == null) {
        break missingId;
      }

      id = R.id.edt_desc_prestation;
      AVNewTextField edtDescPrestation = ViewBindings.findChildViewById(rootView, id);
      if (edtDescPrestation == null) {
        break missingId;
      }

      id = R.id.edt_description;
      AVNewTextField edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_check_1;
      LinearLayout layoutCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck1 == null) {
        break missingId;
      }

      id = R.id.layout_global;
      LinearLayout layoutGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobal == null) {
        break missingId;
      }

      id = R.id.layout_prestation_desc;
      LinearLayout layoutPrestationDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrestationDesc == null) {
        break missingId;
      }

      id = R.id.layout_prestation_top;
      LinearLayout layoutPrestationTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrestationTop == null) {
        break missingId;
      }

      id = R.id.leave_review_layout;
      LinearLayout leaveReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveReviewLayout == null) {
        break missingId;
      }

      id = R.id.leave_review_title;
      TextView leaveReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (leaveReviewTitle == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      AppBarView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_check1;
      TextView tvCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_prestation;
      AVTextView tvDescPrestation = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPrestation == null) {
        break missingId;
      }

      id = R.id.tv_error_optin;
      AVTextView tvErrorOptin = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorOptin == null) {
        break missingId;
      }

      id = R.id.tv_error_stars;
      AVTextView tvErrorStars = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorStars == null) {
        break missingId;
      }

      id = R.id.tv_need_you;
      AVTextView tvNeedYou = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedYou == null) {
        break missingId;
      }

      id = R.id.tv_need_you_desc;
      AVTextView tvNeedYouDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedYouDesc == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout, which gets its own
      // binding next.
      id = R.id.user_stars;
      View userStars = ViewBindings.findChildViewById(rootView, id);
      if (userStars == null) {
        break missingId;
      }
      // The included root is bound by InteractiveStarsBinding, and any check that binding makes
      // applies here before this object is built.
      InteractiveStarsBinding binding_userStars = InteractiveStarsBinding.bind(userStars);

      // The cast expects the passed root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException even after every child was found.
      return new LeaveReviewFromSmsFragmentBinding((ConstraintLayout) rootView, btnSubmit,
          checkbox1, dividerReview, edtDescPrestation, edtDescription, layoutBottom,
          layoutCheck1, layoutGlobal, layoutPrestationDesc, layoutPrestationTop,
          leaveReviewLayout, leaveReviewTitle, navBar, nestedScrollView, tvCheck1,
          tvDescPrestation, tvErrorOptin, tvErrorStars, tvNeedYou, tvNeedYouDesc,
          binding_userStars);
    }
    // The name comes back in package:type/entry form, for example "talmeno.ilokyou:id/btn_submit";
    // an id these resources do not know makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to handle this
    // case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
