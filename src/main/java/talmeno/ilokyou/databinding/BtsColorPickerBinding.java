/*
 * Inflates or wraps the bts_color_picker layout and exposes its root LinearLayout and ten child
 * views as typed final fields. These include the ColorPicker, the AVNewTextField edtHexa, the two
 * ImageViews imgColorSelected and imgColorSelector, and the preview CardView. Both inflate
 * overloads hand the new root to bind. bind looks up the ids one after another and returns a
 * binding only when none is missing. The first unresolved id ends the process with a
 * NullPointerException that gives its resource name.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.color_picker.ColorPicker;

public final class BtsColorPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnValidate;

  @NonNull
  public final ColorPicker colorPicker;

  @NonNull
  public final ConstraintLayout colorPickerLayout;

  @NonNull
  public final View divider4;

  @NonNull
  public final AVNewTextField edtHexa;

  @NonNull
  public final ImageView imgColorSelected;

  @NonNull
  public final ImageView imgColorSelector;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final CardView preview;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, and only after each of the ten views has been found.
   */
  private BtsColorPickerBinding(@NonNull LinearLayout rootView, @NonNull AVButton btnValidate,
      @NonNull ColorPicker colorPicker, @NonNull ConstraintLayout colorPickerLayout,
      @NonNull View divider4, @NonNull AVNewTextField edtHexa, @NonNull ImageView imgColorSelected,
      @NonNull ImageView imgColorSelector, @NonNull ImageView menuBtnClose,
      @NonNull CardView preview, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnValidate = btnValidate;
    this.colorPicker = colorPicker;
    this.colorPickerLayout = colorPickerLayout;
    this.divider4 = divider4;
    this.edtHexa = edtHexa;
    this.imgColorSelected = imgColorSelected;
    this.imgColorSelector = imgColorSelector;
    this.menuBtnClose = menuBtnClose;
    this.preview = preview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays unattached, and its layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that inflate returns the layout's root, not the parent; the
    // parent argument only shapes the layout params.
    View root = inflater.inflate(R.layout.bts_color_picker, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the root is added after inflation as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsColorPickerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks to the code after this block with id unchanged; for example, if
    // preview is absent, id is R.id.preview and title is never searched.
    missingId: {
      id = R.id.btn_validate;
      AVButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.color_picker;
      // ColorPicker is a project view type; the lookup result is assigned to it directly, so a
      // view with this id must be a ColorPicker.
      ColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.color_picker_layout;
      ConstraintLayout colorPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerLayout == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.edt_hexa;
      AVNewTextField edtHexa = ViewBindings.findChildViewById(rootView, id);
      if (edtHexa == null) {
        break missingId;
      }

      id = R.id.img_color_selected;
      ImageView imgColorSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgColorSelected == null) {
        break missingId;
      }

      id = R.id.img_color_selector;
      ImageView imgColorSelector = ViewBindings.findChildViewById(rootView, id);
      if (imgColorSelector == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.preview;
      CardView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // even though every child was found.
      return new BtsColorPickerBinding((LinearLayout) rootView, btnValidate, colorPicker,
          colorPickerLayout, divider4, edtHexa, imgColorSelected, imgColorSelector, menuBtnClose,
          preview, title);
    }
    // Reached only by a break, so id is the first id in lookup order without a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
