/*
 * Holds typed references to the views of the available_now_fragment layout, so callers don't have
 * to look up ids again and again. Both inflate methods build the layout with a LayoutInflater and
 * pass its root to bind. Callers that already have an inflated view call bind directly. bind looks
 * up every required child id in a fixed order and calls the private constructor only when all of
 * them are found. A missing view ends binding with a NullPointerException that names the first
 * absent id, so a finished binding never holds a null field.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class AvailableNowFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout after all child
   * lookups succeed, so a root of any other type fails with a ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnValid;

  @NonNull
  public final CheckBox checkBoxAccept;

  @NonNull
  public final AutoCompleteTextView edtAvailabilityTime;

  @NonNull
  public final TextInputLayout edtAvailabilityTimeLayout;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutTimeLeft;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView10;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvCheckboxError;

  @NonNull
  public final TextView tvDescriptionRespondInTime;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleManager;

  @NonNull
  public final TextView tvTitleRespondInTime;

  @NonNull
  public final View view19;

  /**
   * Only bind calls this, after checking every argument for null. All fields are final, so the set
   * of views is fixed for the life of the binding.
   */
  private AvailableNowFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull AVProgressButton btnValid, @NonNull CheckBox checkBoxAccept,
      @NonNull AutoCompleteTextView edtAvailabilityTime,
      @NonNull TextInputLayout edtAvailabilityTimeLayout, @NonNull LinearLayout layoutDescription,
      @NonNull LinearLayout layoutTimeLeft, @NonNull LoadingViewFull loadingView,
      @NonNull NestedScrollView nestedScrollView10, @NonNull TextView textView4,
      @NonNull TextView tvCheckboxError, @NonNull TextView tvDescriptionRespondInTime,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvTimeLeft, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleManager, @NonNull TextView tvTitleRespondInTime,
      @NonNull View view19) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnValid = btnValid;
    this.checkBoxAccept = checkBoxAccept;
    this.edtAvailabilityTime = edtAvailabilityTime;
    this.edtAvailabilityTimeLayout = edtAvailabilityTimeLayout;
    this.layoutDescription = layoutDescription;
    this.layoutTimeLeft = layoutTimeLeft;
    this.loadingView = loadingView;
    this.nestedScrollView10 = nestedScrollView10;
    this.textView4 = textView4;
    this.tvCheckboxError = tvCheckboxError;
    this.tvDescriptionRespondInTime = tvDescriptionRespondInTime;
    this.tvErrorMessage = tvErrorMessage;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTitle = tvTitle;
    this.tvTitleManager = tvTitleManager;
    this.tvTitleRespondInTime = tvTitleRespondInTime;
    this.view19 = view19;
  }

  /**
   * Satisfies ViewBinding by returning the same root that bind received and cast, not a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build the root's layout params from, and the
   * root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static AvailableNowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableNowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from the parent
    // while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.available_now_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. The lookups run in field order, and any
   * failure skips the constructor call.
   */
  @NonNull
  public static AvailableNowFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block gives all eighteen null checks one shared exit to the error path. Falling
    // through to the return means every child was found.
    missingId: {
      // Each step stores its id before the lookup, so whichever check breaks out leaves exactly
      // that id for the error message.
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.check_box_accept;
      CheckBox checkBoxAccept = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAccept == null) {
        break missingId;
      }

      id = R.id.edt_availability_time;
      // findChildViewById is generic, so a view of an unrelated class under this id fails with a
      // ClassCastException at this assignment rather than yielding null.
      AutoCompleteTextView edtAvailabilityTime = ViewBindings.findChildViewById(rootView, id);
      if (edtAvailabilityTime == null) {
        break missingId;
      }

      id = R.id.edt_availability_time_layout;
      TextInputLayout edtAvailabilityTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (edtAvailabilityTimeLayout == null) {
        break missingId;
      }

      id = R.id.layout_description;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layout_time_left;
      LinearLayout layoutTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeLeft == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView10;
      NestedScrollView nestedScrollView10 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView10 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Example: if only tv_checkbox_error is absent, the ten lookups above succeed, id holds
      // R.id.tv_checkbox_error at the break, and the message ends with that id's full resource
      // name.
      id = R.id.tv_checkbox_error;
      TextView tvCheckboxError = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckboxError == null) {
        break missingId;
      }

      id = R.id.tv_description_respond_in_time;
      TextView tvDescriptionRespondInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRespondInTime == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_time_left;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_manager;
      TextView tvTitleManager = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleManager == null) {
        break missingId;
      }

      id = R.id.tv_title_respond_in_time;
      TextView tvTitleRespondInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRespondInTime == null) {
        break missingId;
      }

      // view19 is bound as a plain View, so a view of any class under this id passes.
      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      // Reached only with all eighteen views non-null. The ConstraintLayout cast on the root is
      // the last check made.
      return new AvailableNowFragmentBinding((ConstraintLayout) rootView, appBar, btnValid,
          checkBoxAccept, edtAvailabilityTime, edtAvailabilityTimeLayout, layoutDescription,
          layoutTimeLeft, loadingView, nestedScrollView10, textView4, tvCheckboxError,
          tvDescriptionRespondInTime, tvErrorMessage, tvTimeLeft, tvTitle, tvTitleManager,
          tvTitleRespondInTime, view19);
    }
    // getResourceName gives the package:type/entry form, which makes the message readable. If id
    // had no resource name it would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
