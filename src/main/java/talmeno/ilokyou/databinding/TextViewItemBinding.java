/*
 * Wraps the text_view_item layout, whose root is itself a TextView, so getRoot is the only view
 * this holder gives and no child lookup is made.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import talmeno.ilokyou.R;

public final class TextViewItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextViewItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_view_item, parent, false);
    // With attachToParent true the parent must be non-null, because the inflater was told not to
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewItemBinding bind(@NonNull View rootView) {
    // The check runs despite @NonNull, so a null view fails with a NullPointerException whose
    // message is "rootView", not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new TextViewItemBinding((TextView) rootView);
  }
}
