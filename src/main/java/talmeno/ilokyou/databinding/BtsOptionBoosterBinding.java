/*
 * Gives typed access to the five child views of the R.layout.bts_option_booster layout, rooted in
 * a LinearLayout: an inner bar layout, a close image, a title and two AVTextViews. Inflation and
 * binding are split: the inflate overloads build the tree, and bind resolves each child, throwing
 * if one is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVTextView;

public final class BtsOptionBoosterBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout and stores it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAppBar;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final AVTextView tvModify;

  @NonNull
  public final AVTextView tvStop;

  /**
   * Only bind calls this, with all five views already checked as non-null.
   */
  private BtsOptionBoosterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAppBar, @NonNull ImageView menuBtnClose, @NonNull TextView title,
      @NonNull AVTextView tvModify, @NonNull AVTextView tvStop) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
    this.tvModify = tvModify;
    this.tvStop = tvStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attach.
   */
  @NonNull
  public static BtsOptionBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; the view joins it through addView,
   * and only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static BtsOptionBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bts_option_booster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks layout_app_bar first and tv_stop last; a break leaves id at the first absent view, so
   * the error names that one even when later ones are also absent.
   */
  @NonNull
  public static BtsOptionBoosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_app_bar;
      LinearLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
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

      id = R.id.tv_modify;
      AVTextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      AVTextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      return new BtsOptionBoosterBinding((LinearLayout) rootView, layoutAppBar, menuBtnClose, title,
          tvModify, tvStop);
    }
    // Builds the error text from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
