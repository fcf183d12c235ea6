/*
 * Binds the view_allo_coach layout, exposing two texts, an image and a nested LinearLayout under a
 * ConstraintLayout root. inflate inflates the layout and delegates to bind. bind checks the four
 * ids in field order and builds the binding when all are present; otherwise it throws a
 * NullPointerException with the first missing resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class ViewAlloCoachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acvDesc;

  @NonNull
  public final TextView acvTitle;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout34;

  private ViewAlloCoachBinding(@NonNull ConstraintLayout rootView, @NonNull TextView acvDesc,
      @NonNull TextView acvTitle, @NonNull ImageView imageView7,
      @NonNull LinearLayout linearLayout34) {
    this.rootView = rootView;
    this.acvDesc = acvDesc;
    this.acvTitle = acvTitle;
    this.imageView7 = imageView7;
    this.linearLayout34 = linearLayout34;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlloCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlloCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.view_allo_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlloCoachBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if acv_desc and acv_title are found but imageView7 is missing, id is
    // R.id.imageView7 at the break and linearLayout34 is never searched.
    missingId: {
      id = R.id.acv_desc;
      TextView acvDesc = ViewBindings.findChildViewById(rootView, id);
      if (acvDesc == null) {
        break missingId;
      }

      id = R.id.acv_title;
      TextView acvTitle = ViewBindings.findChildViewById(rootView, id);
      if (acvTitle == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.linearLayout34;
      LinearLayout linearLayout34 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout34 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ViewAlloCoachBinding((ConstraintLayout) rootView, acvDesc, acvTitle, imageView7,
          linearLayout34);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
