/*
 * Wraps the fragment_pro_history_item layout, whose root is a ConstraintLayout, in an object whose
 * final fields point at eight of its child views, from the avatar image to the two text views.
 * inflate creates the views and passes the root to bind. bind resolves every id against that root
 * and stops at the first one absent, reporting it by name. Otherwise it passes all eight views to
 * the private constructor, and nothing is looked up again after that.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;

/**
 * A view binding object class for the fragment_pro_history_item layout file.
 */
public final class FragmentProHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AVProgressButton btnPdf;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSecondary;

  /**
   * Parameter order must match the argument order in bind. The two TextView parameters share a
   * type, as do the two plain View parameters, so swapping either pair would compile and bind the
   * wrong views.
   */
  private FragmentProHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull AVProgressButton btnPdf,
      @NonNull ConstraintLayout layoutTop, @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull LinearLayout topContainer, @NonNull TextView tvName,
      @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnPdf = btnPdf;
    this.layoutTop = layoutTop;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.topContainer = topContainer;
    this.tvName = tvName;
    this.tvSecondary = tvSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout parameters on
    // the root while leaving the attach decision to attachToParent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_pro_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: if both
      // avatar and tv_name are absent, only avatar is named.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_pdf;
      AVProgressButton btnPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPdf == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root, matching getRoot's return type.
      return new FragmentProHistoryItemBinding((ConstraintLayout) rootView, avatar, btnPdf,
          layoutTop, lineBottom, lineTop, topContainer, tvName, tvSecondary);
    }
    // getResourceName turns the int id back into its package:type/entry name for the exception
    // text, for example talmeno.ilokyou:id/line_top when line_top is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
