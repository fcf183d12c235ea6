/*
 * Binds the fragment_pro_devis_new_edit_sections_bts layout, exposing eleven child views as typed
 * final fields, among them the project's AVButton and SegmentedControl, next to its LinearLayout
 * root. Both inflate overloads produce the tree and pass it to bind. bind checks each id in a
 * fixed order and either returns a binding whose fields are all non-null or throws on the first
 * absent id. Unlike the FragmentProDevisNewEditRaw bindings, layoutSection here is searched for by
 * id instead of being the root itself.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.SegmentedControl;

public final class FragmentProDevisNewEditSectionsBtsBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot; it is only cast to LinearLayout when the binding
   * is constructed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final SegmentedControl chipGroup;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextInputLayout edtLayoutTitle;

  @NonNull
  public final AutoCompleteTextView edtTitle;

  @NonNull
  public final LinearLayout layoutSection;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCounter;

  /**
   * Private, so the only way to get an instance is bind after all eleven lookups succeeded.
   */
  private FragmentProDevisNewEditSectionsBtsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDelete, @NonNull AVButton btnValid,
      @NonNull SegmentedControl chipGroup, @NonNull View divider4,
      @NonNull TextInputLayout edtLayoutTitle, @NonNull AutoCompleteTextView edtTitle,
      @NonNull LinearLayout layoutSection, @NonNull ConstraintLayout layoutTitle,
      @NonNull ImageView menuBtnClose, @NonNull TextView title, @NonNull TextView tvCounter) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnValid = btnValid;
    this.chipGroup = chipGroup;
    this.divider4 = divider4;
    this.edtLayoutTitle = edtLayoutTitle;
    this.edtTitle = edtTitle;
    this.layoutSection = layoutSection;
    this.layoutTitle = layoutTitle;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
    this.tvCounter = tvCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProDevisNewEditSectionsBtsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater skips creating layout params for the root, so its layout_
    // attributes do not apply until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisNewEditSectionsBtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false here so the inflater returns the layout root, not parent. The root
    // still gets layout params built from parent when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_pro_devis_new_edit_sections_bts, parent, false);
    // parent is dereferenced when attaching, so callers passing true must supply a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisNewEditSectionsBtsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Lookups run in the order the fields are declared. For instance, if edt_title and title were
    // both absent, the exception would name edt_title because it is checked first.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      // The found view is cast to AVButton on assignment. A view of another type under btn_valid
      // therefore raises ClassCastException here rather than the missing-view error.
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.chip_group;
      SegmentedControl chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.divider4;
      // Declared as a plain View, so any widget type carrying this id is accepted.
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.edt_layout_title;
      TextInputLayout edtLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtLayoutTitle == null) {
        break missingId;
      }

      id = R.id.edt_title;
      AutoCompleteTextView edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.layout_section;
      // This is a descendant looked up by id, a separate view from the root passed in.
      LinearLayout layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout surfaces as
      // ClassCastException after all lookups have passed.
      return new FragmentProDevisNewEditSectionsBtsBinding((LinearLayout) rootView, btnDelete,
          btnValid, chipGroup, divider4, edtLayoutTitle, edtTitle, layoutSection, layoutTitle,
          menuBtnClose, title, tvCounter);
    }
    // Resolves the id at which the block was exited to its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
