/*
 * Binds the av_new_text_field_view layout: an auto-complete text input with start, action and
 * error images, plus label, helper, counter and tvOptionnel text views. inflate produces the
 * layout, and bind resolves each required child by id in a fixed order. The first missing id ends
 * the lookups with a NullPointerException that names it. The root view is exposed twice, through
 * getRoot and as layoutRoot, so both references act on the same ConstraintLayout.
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

import talmeno.ilokyou.R;

public final class AvNewTextFieldViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is the same object later stored in layoutRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView edtContentText;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final ImageView imgOnError;

  @NonNull
  public final ImageView imgStart;

  /**
   * Same object as rootView, because bind assigns the root itself rather than searching among its
   * children.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView tvCharacterCount;

  @NonNull
  public final TextView tvHelperText;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvOptionnel;

  /**
   * Takes rootView and layoutRoot as separate parameters, although bind passes the same view for
   * both.
   */
  private AvNewTextFieldViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView edtContentText, @NonNull ImageView imgAction,
      @NonNull ImageView imgOnError, @NonNull ImageView imgStart,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout layoutText,
      @NonNull TextView tvCharacterCount, @NonNull TextView tvHelperText,
      @NonNull TextView tvLabelName, @NonNull TextView tvOptionnel) {
    this.rootView = rootView;
    this.edtContentText = edtContentText;
    this.imgAction = imgAction;
    this.imgOnError = imgOnError;
    this.imgStart = imgStart;
    this.layoutRoot = layoutRoot;
    this.layoutText = layoutText;
    this.tvCharacterCount = tvCharacterCount;
    this.tvHelperText = tvHelperText;
    this.tvLabelName = tvLabelName;
    this.tvOptionnel = tvOptionnel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvNewTextFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvNewTextFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so any parent only lends layout parameters. The root is then
    // added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.av_new_text_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvNewTextFieldViewBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so a break leaves it naming the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.edt_content_text;
      AutoCompleteTextView edtContentText = ViewBindings.findChildViewById(rootView, id);
      if (edtContentText == null) {
        break missingId;
      }

      id = R.id.img_action;
      ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.img_on_error;
      ImageView imgOnError = ViewBindings.findChildViewById(rootView, id);
      if (imgOnError == null) {
        break missingId;
      }

      id = R.id.img_start;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      // layoutRoot is the root view itself, so it is taken by cast rather than looked up. This
      // cast runs between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before layout_text is checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.tv_character_count;
      TextView tvCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterCount == null) {
        break missingId;
      }

      id = R.id.tv_helper_text;
      TextView tvHelperText = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperText == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_optionnel;
      TextView tvOptionnel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionnel == null) {
        break missingId;
      }

      // rootView is cast again here, and both casts yield the same object.
      return new AvNewTextFieldViewBinding((ConstraintLayout) rootView, edtContentText, imgAction,
          imgOnError, imgStart, layoutRoot, layoutText, tvCharacterCount, tvHelperText, tvLabelName,
          tvOptionnel);
    }
    // Turns the failing id, such as R.id.tv_label_name, into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
