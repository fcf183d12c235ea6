/*
 * Binds the welcome bottom sheet layout, a LinearLayout with two AVButtons, a text-styled later
 * control, two images and a pro section container, into a holder of final typed references.
 * inflate produces the sheet's root and optionally adds it to a parent, then hands off to bind;
 * bind is also usable on a view inflated elsewhere. Either way the holder exists only if all six
 * children are found beneath the root.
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

public final class WelcomeNewMenuBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnClose and menuBtnClose are separate views with separate IDs; both must be present for bind
   * to succeed.
   */
  @NonNull
  public final AVButton btnClose;

  /**
   * Typed as TextView, so any TextView subclass placed under btn_later satisfies the lookup.
   */
  @NonNull
  public final TextView btnLater;

  @NonNull
  public final AVButton btnWebinaire;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final LinearLayout layoutPro;

  @NonNull
  public final ImageView menuBtnClose;

  private WelcomeNewMenuBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AVButton btnClose, @NonNull TextView btnLater, @NonNull AVButton btnWebinaire,
      @NonNull ImageView imageView33, @NonNull LinearLayout layoutPro,
      @NonNull ImageView menuBtnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLater = btnLater;
    this.btnWebinaire = btnWebinaire;
    this.imageView33 = imageView33;
    this.layoutPro = layoutPro;
    this.menuBtnClose = menuBtnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeNewMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeNewMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater, keeping the returned root
    // the sheet itself; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.welcome_new_menu_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeNewMenuBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so a break leaves the ID of the first
      // absent child; with layout_pro removed, the first four lookups succeed and the message
      // names layout_pro.
      id = R.id.btn_close;
      AVButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_later;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_webinaire;
      AVButton btnWebinaire = ViewBindings.findChildViewById(rootView, id);
      if (btnWebinaire == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.layout_pro;
      LinearLayout layoutPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutPro == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new WelcomeNewMenuBottomSheetBinding((LinearLayout) rootView, btnClose, btnLater,
          btnWebinaire, imageView33, layoutPro, menuBtnClose);
    }
    // Resolves the leftover numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
