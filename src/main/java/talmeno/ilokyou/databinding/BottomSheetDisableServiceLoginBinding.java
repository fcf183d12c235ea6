/*
 * Binds the LinearLayout root of the bottom_sheet_disable_service_login layout and five required
 * child views to typed final fields. inflate builds the tree and passes it to bind. bind looks the
 * ids up in a fixed order and either returns a complete binding or throws naming the first absent
 * id.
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
import talmeno.ilokyou.view.AVButton;

public final class BottomSheetDisableServiceLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnForgetPassword;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, after all five lookups succeeded, so none of the stored references is
   * null.
   */
  private BottomSheetDisableServiceLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AVButton btnForgetPassword, @NonNull LinearLayout layoutHeader,
      @NonNull ImageView menuBtnClose, @NonNull TextView title, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnForgetPassword = btnForgetPassword;
    this.layoutHeader = layoutHeader;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind was given, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static BottomSheetDisableServiceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDisableServiceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind even when a parent is
    // given; addView then attaches it if requested.
    View root = inflater.inflate(R.layout.bottom_sheet_disable_service_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDisableServiceLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup. If btn_forget_password is found but layout_header is
    // not, the break leaves id at layout_header, and the last three are never checked.
    missingId: {
      id = R.id.btn_forget_password;
      AVButton btnForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout's outer element is a LinearLayout; another root type throws
      // ClassCastException here.
      return new BottomSheetDisableServiceLoginBinding((LinearLayout) rootView, btnForgetPassword,
          layoutHeader, menuBtnClose, title, tvContent);
    }
    // getResourceName turns the numeric id back into its resource name, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
