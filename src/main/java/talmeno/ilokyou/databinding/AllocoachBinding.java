/*
 * Binds the allocoach layout, exposing an image view and two text views under a ConstraintLayout
 * root. The inflate overloads inflate the tree and pass it to bind. bind looks up the three IDs in
 * turn, throws on the first one missing, and otherwise builds the binding.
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

public final class AllocoachBinding implements ViewBinding {
  /**
   * Set by bind from its argument, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coach;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView titleView;

  private AllocoachBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coach,
      @NonNull TextView textView9, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.coach = coach;
    this.textView9 = textView9;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllocoachBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllocoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, so inflate returns the layout's own root view.
    View root = inflater.inflate(R.layout.allocoach, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllocoachBinding bind(@NonNull View rootView) {
    // The ID most recently tried; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.coach;
      ImageView coach = ViewBindings.findChildViewById(rootView, id);
      if (coach == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast throws ClassCastException for a root
      // of another type.
      return new AllocoachBinding((ConstraintLayout) rootView, coach, textView9, titleView);
    }
    // Resolves the int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
