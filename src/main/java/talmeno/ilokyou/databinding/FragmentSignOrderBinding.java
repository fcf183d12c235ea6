/*
 * Turns the fragment_sign_order layout into a holder of typed view references. inflate builds the
 * view tree and passes its root to bind, which finds eleven required child views by ID and stores
 * them, with the root, in final fields. Callers that already have the inflated tree can call bind
 * on it directly. Each call builds a new holder. A child that cannot be found stops construction
 * with a NullPointerException that names its ID.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

/**
 * The constructor is private and only bind calls it, so a holder exists only after all eleven
 * lookups succeeded and none of its view fields is null.
 */
public final class FragmentSignOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnContinue;

  @NonNull
  public final AVButton btnSendAgain;

  @NonNull
  public final LinearLayout linearLayout29;

  @NonNull
  public final NestedScrollView nestedScrollView9;

  @NonNull
  public final EditText number1;

  @NonNull
  public final EditText number2;

  @NonNull
  public final EditText number3;

  @NonNull
  public final EditText number4;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitleSecond;

  private FragmentSignOrderBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull AVButton btnContinue, @NonNull AVButton btnSendAgain,
      @NonNull LinearLayout linearLayout29, @NonNull NestedScrollView nestedScrollView9,
      @NonNull EditText number1, @NonNull EditText number2, @NonNull EditText number3,
      @NonNull EditText number4, @NonNull TextView tvSubTitle, @NonNull TextView tvSubTitleSecond) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnContinue = btnContinue;
    this.btnSendAgain = btnSendAgain;
    this.linearLayout29 = linearLayout29;
    this.nestedScrollView9 = nestedScrollView9;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleSecond = tvSubTitleSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters stay unapplied
    // until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, even when attachToParent is true. With true, LayoutInflater
    // returns the parent instead of the layout's root, and bind would then search and cast the
    // wrong view. Passing parent still lets the root get layout parameters that fit that
    // container.
    View root = inflater.inflate(R.layout.fragment_sign_order, parent, false);
    // Attaching is done by hand after inflating. parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that finds nothing breaks out of this block and skips the rest. The code
    // after the block therefore runs only with id set to the ID that failed. Success leaves only
    // through the return at the end of the block.
    missingId: {
      // The ID is stored before the lookup so the failure path can name it. For example, if
      // number1 and number2 are found but number3 is not, id still holds R.id.number3 at the
      // break, and number4 is never searched.
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AVButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_send_again;
      AVButton btnSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAgain == null) {
        break missingId;
      }

      id = R.id.linearLayout29;
      LinearLayout linearLayout29 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout29 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView9;
      NestedScrollView nestedScrollView9 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView9 == null) {
        break missingId;
      }

      id = R.id.number1;
      EditText number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      EditText number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      EditText number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number4;
      EditText number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_second;
      TextView tvSubTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleSecond == null) {
        break missingId;
      }

      // The root is cast only after all eleven views are found. A layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-ID error.
      return new FragmentSignOrderBinding((ConstraintLayout) rootView, appBar, btnContinue,
          btnSendAgain, linearLayout29, nestedScrollView9, number1, number2, number3, number4,
          tvSubTitle, tvSubTitleSecond);
    }
    // Converts the numeric ID left by the failed lookup into its resource name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
