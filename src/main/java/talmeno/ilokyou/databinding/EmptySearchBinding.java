/*
 * Binds the empty_search layout, whose root must be a LinearLayout, to ten typed references: five
 * ImageViews and five TextViews numbered 1 to 5. inflate builds the view tree and passes it to
 * bind, which looks up every id in a fixed order and only then calls the private constructor. An
 * instance therefore never holds a missing view, and the first absent id stops the lookups with a
 * NullPointerException.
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

public final class EmptySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUser1;

  @NonNull
  public final ImageView imgUser2;

  @NonNull
  public final ImageView imgUser3;

  @NonNull
  public final ImageView imgUser4;

  @NonNull
  public final ImageView imgUser5;

  @NonNull
  public final TextView tvUser1;

  @NonNull
  public final TextView tvUser2;

  @NonNull
  public final TextView tvUser3;

  @NonNull
  public final TextView tvUser4;

  @NonNull
  public final TextView tvUser5;

  /**
   * Reached only from bind, after all ten lookups succeed; it stores the references unchecked.
   */
  private EmptySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUser1,
      @NonNull ImageView imgUser2, @NonNull ImageView imgUser3, @NonNull ImageView imgUser4,
      @NonNull ImageView imgUser5, @NonNull TextView tvUser1, @NonNull TextView tvUser2,
      @NonNull TextView tvUser3, @NonNull TextView tvUser4, @NonNull TextView tvUser5) {
    this.rootView = rootView;
    this.imgUser1 = imgUser1;
    this.imgUser2 = imgUser2;
    this.imgUser3 = imgUser3;
    this.imgUser4 = imgUser4;
    this.imgUser5 = imgUser5;
    this.tvUser1 = tvUser1;
    this.tvUser2 = tvUser2;
    this.tvUser3 = tvUser3;
    this.tvUser4 = tvUser4;
    this.tvUser5 = tvUser5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is held at false because with true the inflater would return parent rather
    // than the layout root. Attaching happens by hand below, so bind gets the layout root in both
    // cases.
    View root = inflater.inflate(R.layout.empty_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run img_user_1 to img_user_5, then tv_user_1 to tv_user_5. If only tv_user_3 is
    // missing, seven lookups succeed, the eighth breaks out, and id holds R.id.tv_user_3 for the
    // message.
    missingId: {
      id = R.id.img_user_1;
      ImageView imgUser1 = ViewBindings.findChildViewById(rootView, id);
      if (imgUser1 == null) {
        break missingId;
      }

      id = R.id.img_user_2;
      ImageView imgUser2 = ViewBindings.findChildViewById(rootView, id);
      if (imgUser2 == null) {
        break missingId;
      }

      id = R.id.img_user_3;
      ImageView imgUser3 = ViewBindings.findChildViewById(rootView, id);
      if (imgUser3 == null) {
        break missingId;
      }

      id = R.id.img_user_4;
      ImageView imgUser4 = ViewBindings.findChildViewById(rootView, id);
      if (imgUser4 == null) {
        break missingId;
      }

      id = R.id.img_user_5;
      ImageView imgUser5 = ViewBindings.findChildViewById(rootView, id);
      if (imgUser5 == null) {
        break missingId;
      }

      id = R.id.tv_user_1;
      TextView tvUser1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser1 == null) {
        break missingId;
      }

      id = R.id.tv_user_2;
      TextView tvUser2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser2 == null) {
        break missingId;
      }

      id = R.id.tv_user_3;
      TextView tvUser3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser3 == null) {
        break missingId;
      }

      id = R.id.tv_user_4;
      TextView tvUser4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser4 == null) {
        break missingId;
      }

      id = R.id.tv_user_5;
      TextView tvUser5 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser5 == null) {
        break missingId;
      }

      // The cast happens after every lookup, so a missing child is reported before a root of the
      // wrong type, which fails here with ClassCastException.
      return new EmptySearchBinding((LinearLayout) rootView, imgUser1, imgUser2, imgUser3, imgUser4,
          imgUser5, tvUser1, tvUser2, tvUser3, tvUser4, tvUser5);
    }
    // Resolves the numeric id to its full resource name for the exception text; only the first
    // missing id is ever named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
