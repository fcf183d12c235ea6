/*
 * Binds an article item layout made of an image and a title inside a ConstraintLayout root.
 * inflate builds the root and hands it to bind, which requires both children by id. It returns a
 * binding only when both are found, so neither field is ever null in a returned instance.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class ItemSimilarArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArticleImage;

  @NonNull
  public final TextView tvArticleTitle;

  private ItemSimilarArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArticleImage, @NonNull TextView tvArticleTitle) {
    this.rootView = rootView;
    this.ivArticleImage = ivArticleImage;
    this.tvArticleTitle = tvArticleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_similar_article, parent, false);
    // attachToParent true requires a non-null parent. The inflater itself never attaches, and
    // otherwise the parent only supplies layout params for the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_article_image;
      ImageView ivArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleImage == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      return new ItemSimilarArticleBinding((ConstraintLayout) rootView, ivArticleImage,
          tvArticleTitle);
    }
    // Because id is set before each lookup, a missing iv_article_image is the one reported even
    // when tv_article_title is also missing, as it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
