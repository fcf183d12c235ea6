/*
 * Keeps typed references to the seo_url_item layout, a LinearLayout root holding one text view.
 * Bind, reached directly or through either inflate method, looks up that single child. Bind is the
 * only caller of the private constructor and throws if the child is absent. The root is exposed
 * both by getRoot and by layoutLien.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class SeoUrlItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root from getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutLien;

  @NonNull
  public final TextView tvLienSeo;

  private SeoUrlItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutLien,
      @NonNull TextView tvLienSeo) {
    this.rootView = rootView;
    this.layoutLien = layoutLien;
    this.tvLienSeo = tvLienSeo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeoUrlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeoUrlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching during inflation would return the parent instead of the new view, so the view is
    // added afterward. That add requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seo_url_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeoUrlItemBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before tv_lien_seo is checked. Id is still unset here, which compiles
      // because only the later break leads to code that reads it.
      LinearLayout layoutLien = (LinearLayout) rootView;

      id = R.id.tv_lien_seo;
      TextView tvLienSeo = ViewBindings.findChildViewById(rootView, id);
      if (tvLienSeo == null) {
        break missingId;
      }

      return new SeoUrlItemBinding((LinearLayout) rootView, layoutLien, tvLienSeo);
    }
    // Reached only when tv_lien_seo is missing, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
