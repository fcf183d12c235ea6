/*
 * Wraps one inflated layout in an object whose final fields hold its root and sixteen child views,
 * so callers reach them without repeated lookups. Both inflate overloads end in bind, which finds
 * every child by resource ID and hands them all to the private constructor. bind fails fast: the
 * first missing child stops the search and raises a NullPointerException naming that ID. The
 * fields are set once in the constructor and never reassigned.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class FragmentEditProfileTimeItemBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it, and every other field
   * was found by searching beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout box1;

  @NonNull
  public final ConstraintLayout box2;

  @NonNull
  public final AVButton btnAdd;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final CheckBox cb24;

  @NonNull
  public final CheckBox cbDispo;

  @NonNull
  public final CheckBox cbValid1;

  @NonNull
  public final TextInputEditText edtTime1End;

  @NonNull
  public final TextInputEditText edtTime1Start;

  @NonNull
  public final TextInputEditText edtTime2End;

  @NonNull
  public final TextInputEditText edtTime2Start;

  @NonNull
  public final TextInputLayout layoutEdtTime1End;

  @NonNull
  public final TextInputLayout layoutEdtTime1Start;

  @NonNull
  public final TextInputLayout layoutEdtTime2End;

  @NonNull
  public final TextInputLayout layoutEdtTime2Start;

  @NonNull
  public final LinearLayout radioGroup;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private FragmentEditProfileTimeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout box1, @NonNull ConstraintLayout box2, @NonNull AVButton btnAdd,
      @NonNull ImageView btnDelete, @NonNull CheckBox cb24, @NonNull CheckBox cbDispo,
      @NonNull CheckBox cbValid1, @NonNull TextInputEditText edtTime1End,
      @NonNull TextInputEditText edtTime1Start, @NonNull TextInputEditText edtTime2End,
      @NonNull TextInputEditText edtTime2Start, @NonNull TextInputLayout layoutEdtTime1End,
      @NonNull TextInputLayout layoutEdtTime1Start, @NonNull TextInputLayout layoutEdtTime2End,
      @NonNull TextInputLayout layoutEdtTime2Start, @NonNull LinearLayout radioGroup) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box2 = box2;
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.cb24 = cb24;
    this.cbDispo = cbDispo;
    this.cbValid1 = cbValid1;
    this.edtTime1End = edtTime1End;
    this.edtTime1Start = edtTime1Start;
    this.edtTime2End = edtTime2End;
    this.edtTime2Start = edtTime2Start;
    this.layoutEdtTime1End = layoutEdtTime1End;
    this.layoutEdtTime1Start = layoutEdtTime1Start;
    this.layoutEdtTime2End = layoutEdtTime2End;
    this.layoutEdtTime2Start = layoutEdtTime2Start;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout parameters and the
   * view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentEditProfileTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it;
    // attachToRoot is fixed to false so this call returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_edit_profile_time_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only once the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Looks the children up in a fixed order and returns a binding only if all are found; the order
   * decides the error, so if both box1 and btn_delete are absent the message names box1.
   */
  @NonNull
  public static FragmentEditProfileTimeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the throw, so the only normal exit is the
    // constructor call at the end of this block.
    missingId: {
      id = R.id.box1;
      // findChildViewById returns null when no view under rootView carries the ID; a view of a
      // different class than the local's type fails with ClassCastException at this assignment
      // instead.
      ConstraintLayout box1 = ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      ConstraintLayout box2 = ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.btn_add;
      AVButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cb_24;
      CheckBox cb24 = ViewBindings.findChildViewById(rootView, id);
      if (cb24 == null) {
        break missingId;
      }

      id = R.id.cb_dispo;
      CheckBox cbDispo = ViewBindings.findChildViewById(rootView, id);
      if (cbDispo == null) {
        break missingId;
      }

      id = R.id.cb_valid1;
      CheckBox cbValid1 = ViewBindings.findChildViewById(rootView, id);
      if (cbValid1 == null) {
        break missingId;
      }

      id = R.id.edt_time1_end;
      TextInputEditText edtTime1End = ViewBindings.findChildViewById(rootView, id);
      if (edtTime1End == null) {
        break missingId;
      }

      id = R.id.edt_time1_start;
      TextInputEditText edtTime1Start = ViewBindings.findChildViewById(rootView, id);
      if (edtTime1Start == null) {
        break missingId;
      }

      id = R.id.edt_time2_end;
      TextInputEditText edtTime2End = ViewBindings.findChildViewById(rootView, id);
      if (edtTime2End == null) {
        break missingId;
      }

      id = R.id.edt_time2_start;
      TextInputEditText edtTime2Start = ViewBindings.findChildViewById(rootView, id);
      if (edtTime2Start == null) {
        break missingId;
      }

      id = R.id.layout_edt_time1_end;
      TextInputLayout layoutEdtTime1End = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtTime1End == null) {
        break missingId;
      }

      id = R.id.layout_edt_time1_start;
      TextInputLayout layoutEdtTime1Start = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtTime1Start == null) {
        break missingId;
      }

      id = R.id.layout_edt_time2_end;
      TextInputLayout layoutEdtTime2End = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtTime2End == null) {
        break missingId;
      }

      id = R.id.layout_edt_time2_start;
      TextInputLayout layoutEdtTime2Start = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtTime2Start == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      LinearLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new FragmentEditProfileTimeItemBinding((ConstraintLayout) rootView, box1, box2, btnAdd,
          btnDelete, cb24, cbDispo, cbValid1, edtTime1End, edtTime1Start, edtTime2End, edtTime2Start,
          layoutEdtTime1End, layoutEdtTime1Start, layoutEdtTime2End, layoutEdtTime2Start,
          radioGroup);
    }
    // id still holds the ID whose lookup came back null, because each break follows directly after
    // the assignment it checks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
