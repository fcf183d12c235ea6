/*
 * Binds the my_network_empty_state_filter layout, whose root is a ConstraintLayout with four
 * required children: one AVButton, one ImageView and two TextViews. The inflate overloads build
 * the tree and pass it to bind. bind looks the children up in declaration order and throws, naming
 * the first absent id, or else wraps them in a binding whose fields never change.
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
import talmeno.ilokyou.view.AVButton;

public final class MyNetworkEmptyStateFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVButton btnNoResultDiscover;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  private MyNetworkEmptyStateFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVButton btnNoResultDiscover, @NonNull ImageView imageView6,
      @NonNull TextView textView14, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.btnNoResultDiscover = btnNoResultDiscover;
    this.imageView6 = imageView6;
    this.textView14 = textView14;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNetworkEmptyStateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNetworkEmptyStateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches separately, so a null parent is accepted only
    // when attachToParent is false; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.my_network_empty_state_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNetworkEmptyStateFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    // A break leaves the block with id holding the failed lookup. For example, if only textView14
    // is missing, the three earlier lookups pass and the message names textView14.
    missingId: {
      id = R.id.btn_no_result_discover;
      AVButton btnNoResultDiscover = ViewBindings.findChildViewById(rootView, id);
      if (btnNoResultDiscover == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new MyNetworkEmptyStateFilterBinding((ConstraintLayout) rootView, btnNoResultDiscover,
          imageView6, textView14, textView15);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
