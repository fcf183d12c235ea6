/*
 * Binds the thematic_post_item layout under a ConstraintLayout root. The layout has three plain
 * View dividers, a SearchContentItem content view, a delete TextView and an AVTextView title.
 * inflate builds the tree and bind looks up the six children by id in field order, throwing a
 * NullPointerException that names the first absent one. The root is exposed both as getRoot() and
 * as layoutRoot, which are the same object.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.SearchContentItem;

public final class ThematicPostItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final SearchContentItem layoutContent;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvDeleteThematic;

  @NonNull
  public final AVTextView tvMainTitle;

  private ThematicPostItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View dividerBottom, @NonNull View dividerEnd,
      @NonNull SearchContentItem layoutContent, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView tvDeleteThematic, @NonNull AVTextView tvMainTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.dividerEnd = dividerEnd;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.tvDeleteThematic = tvDeleteThematic;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThematicPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThematicPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, not by the inflater, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.thematic_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThematicPostItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.divider;
      // The dividers are typed only as View, so any view type with these ids passes; only their
      // presence is checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // SearchContentItem is an app view; a plain layout with id layout_content would throw
      // ClassCastException on this assignment instead of reaching the null check.
      SearchContentItem layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root is taken by cast, since findChildViewById searches only below it. id is not
      // changed here, so if tv_delete_thematic is then missing the message names that id, never
      // the root.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_delete_thematic;
      TextView tvDeleteThematic = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteThematic == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      // This is the last lookup; reaching the return means all six children were found.
      AVTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // rootView is passed both as the root and as layoutRoot, so the two fields hold one
      // instance.
      return new ThematicPostItemBinding((ConstraintLayout) rootView, divider, dividerBottom,
          dividerEnd, layoutContent, layoutRoot, tvDeleteThematic, tvMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
