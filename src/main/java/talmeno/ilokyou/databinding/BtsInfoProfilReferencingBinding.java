/*
 * Gives typed access to the four named views of the bts_info_profil_referencing layout: an app bar
 * row, a text view, a close image and a title. It also keeps the LinearLayout root. Both inflate
 * methods build the view tree and pass it to bind, which looks up each ID and fails as a whole if
 * any is absent, so a returned binding never holds a null view.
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

public final class BtsInfoProfilReferencingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAppBar;

  @NonNull
  public final TextView layoutProPremier;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  private BtsInfoProfilReferencingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAppBar, @NonNull TextView layoutProPremier,
      @NonNull ImageView menuBtnClose, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.layoutProPremier = layoutProPremier;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsInfoProfilReferencingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and is not placed anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsInfoProfilReferencingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for it, and attaching is
    // done by hand below. If attachToParent is true and parent is null, the call fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.bts_info_profil_referencing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsInfoProfilReferencingBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID that was being looked up, so the message names the
    // first view found missing.
    int id;
    missingId: {
      id = R.id.layout_app_bar;
      LinearLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.layout_pro_premier;
      TextView layoutProPremier = ViewBindings.findChildViewById(rootView, id);
      if (layoutProPremier == null) {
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

      // The cast expects the root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new BtsInfoProfilReferencingBinding((LinearLayout) rootView, layoutAppBar,
          layoutProPremier, menuBtnClose, title);
    }
    // Gives a name such as "talmeno.ilokyou:id/title" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
