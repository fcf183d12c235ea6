/*
 * Binds the views of the fragment_pro_article_item layout: inflate builds the view tree and hands
 * it to bind, which looks up seven required child views by id and stores them in a new binding.
 * The constructor is private, so instances come only from these static methods and every public
 * field is non-null. getRoot returns the ConstraintLayout root the views were found under.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class FragmentProArticleItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final ConstraintLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView tvName;

  private FragmentProArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView23, @NonNull LinearLayout layoutBack,
      @NonNull ConstraintLayout layoutDelete, @NonNull LinearLayout layoutTop,
      @NonNull ProgressBar loader, @NonNull TextView textView30, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageView23 = imageView23;
    this.layoutBack = layoutBack;
    this.layoutDelete = layoutDelete;
    this.layoutTop = layoutTop;
    this.loader = loader;
    this.textView30 = textView30;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params from parent without adding it; attaching, if asked, happens next. With attachToParent
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_pro_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProArticleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView23;
      // Each lookup searches rootView's descendants; the result is cast to the declared type, so a
      // view with this id but another class throws ClassCastException instead of taking the
      // missing-view path.
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      ConstraintLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FragmentProArticleItemBinding((ConstraintLayout) rootView, imageView23, layoutBack,
          layoutDelete, layoutTop, loader, textView30, tvName);
    }
    // The id left by the last assignment before the break is turned into its full resource name,
    // so the message names the first missing view; views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
