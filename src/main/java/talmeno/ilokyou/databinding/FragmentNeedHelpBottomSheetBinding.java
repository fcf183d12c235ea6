/*
 * Binds the views of a layout whose root is a LinearLayout, exposing a button, a divider View, a
 * close image, a RecyclerView and a title TextView as final public fields. inflate creates the
 * tree and passes it to bind. bind resolves the five children by id in declaration order and
 * constructs the binding only if all exist; otherwise it throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class FragmentNeedHelpBottomSheetBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it; getRoot returns this reference
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnAllTutorials;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  /**
   * Only the view is bound here; this class sets no adapter, so the caller must attach one.
   */
  @NonNull
  public final RecyclerView rvTuto;

  @NonNull
  public final TextView title;

  private FragmentNeedHelpBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AVButton btnAllTutorials, @NonNull View divider4, @NonNull ImageView menuBtnClose,
      @NonNull RecyclerView rvTuto, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAllTutorials = btnAllTutorials;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.rvTuto = rvTuto;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNeedHelpBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and with no parent the root's layout attributes from XML are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNeedHelpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates first and attaches second: the parent lends layout params without attaching, then
    // addView attaches only on request. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_need_help_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNeedHelpBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_all_tutorials;
      AVButton btnAllTutorials = ViewBindings.findChildViewById(rootView, id);
      if (btnAllTutorials == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.rv_tuto;
      RecyclerView rvTuto = ViewBindings.findChildViewById(rootView, id);
      if (rvTuto == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentNeedHelpBottomSheetBinding((LinearLayout) rootView, btnAllTutorials,
          divider4, menuBtnClose, rvTuto, title);
    }
    // Reached only through a break, so id holds the view that was not found. For example, if
    // menu_btn_close were absent, the message names it even if rv_tuto were also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
