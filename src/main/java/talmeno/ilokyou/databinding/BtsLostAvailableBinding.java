/*
 * Binds the bts_lost_available layout: a divider, a close image, a title and a content text view,
 * each kept in a final field beside the LinearLayout root. Both inflate methods end in bind, which
 * fetches the four IDs in turn. It either returns a complete binding or throws, naming the first
 * ID that is absent.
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

public final class BtsLostAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  private BtsLostAvailableBinding(@NonNull LinearLayout rootView, @NonNull View divider4,
      @NonNull ImageView menuBtnClose, @NonNull TextView title, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsLostAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent with attachToParent false. The caller must add
    // getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsLostAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bts_lost_available, parent, false);
    // Attaching is done here rather than by the inflater. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsLostAvailableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order divider4, menu_btn_close, title, tv_content. If both title and
      // tv_content are absent, the break happens at title and only that name is reported.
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

      return new BtsLostAvailableBinding((LinearLayout) rootView, divider4, menuBtnClose, title,
          tvContent);
    }
    // Control reaches this line only through a break. At that point id still holds the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
