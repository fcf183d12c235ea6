/*
 * Keeps typed references to the views of the selections_no_result_item layout, a LinearLayout root
 * holding a button, an image and three text views. Callers inflate through either inflate method
 * or hand an existing view to bind. Bind resolves the five children by id, throws on the first one
 * absent, and is the only caller of the private constructor, so fields are never null.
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

public final class SelectionsNoResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnSeeMore;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView tvNoSub;

  @NonNull
  public final TextView tvSubtitlePremier;

  @NonNull
  public final TextView tvTitlePremier;

  /**
   * Private, so every instance comes from a bind call in which all five lookups succeeded.
   */
  private SelectionsNoResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull AVButton btnSeeMore, @NonNull ImageView imgEmpty, @NonNull TextView tvNoSub,
      @NonNull TextView tvSubtitlePremier, @NonNull TextView tvTitlePremier) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
    this.imgEmpty = imgEmpty;
    this.tvNoSub = tvNoSub;
    this.tvSubtitlePremier = tvSubtitlePremier;
    this.tvTitlePremier = tvTitlePremier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionsNoResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionsNoResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the new root for bind. The
    // optional add below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.selections_no_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionsNoResultItemBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the error.
    int id;
    // Five lookups in field order, each setting id first. If tv_no_sub and tv_title_premier are
    // both missing, the error names tv_no_sub, since its check runs first.
    missingId: {
      id = R.id.btn_see_more;
      AVButton btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.tv_no_sub;
      TextView tvNoSub = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSub == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_premier;
      TextView tvSubtitlePremier = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitlePremier == null) {
        break missingId;
      }

      id = R.id.tv_title_premier;
      TextView tvTitlePremier = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePremier == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException here, after
      // all children were found.
      return new SelectionsNoResultItemBinding((LinearLayout) rootView, btnSeeMore, imgEmpty,
          tvNoSub, tvSubtitlePremier, tvTitlePremier);
    }
    // Runs only after a break; the numeric id becomes a readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
