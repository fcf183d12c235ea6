/*
 * Inflates the fragment_inventory_signe_sms layout and exposes its ConstraintLayout root plus
 * seventeen required child views as public final fields. Both inflate overloads end in bind, which
 * looks each child up by resource ID in a fixed order and passes them all to the private
 * constructor, so an instance exists only when every view was found. The first absent ID stops the
 * lookup and raises a NullPointerException that names it. Nothing is stored beyond the view
 * references, and no listeners or text are set here.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentInventorySigneSmsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is typed ConstraintLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnSign;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * Eight EditText fields follow in numbered First and Second pairs, one to four; each is its own
   * required lookup in bind, so removing or renaming any of the eight IDs in the layout makes bind
   * throw.
   */
  @NonNull
  public final EditText number1First;

  @NonNull
  public final EditText number1Second;

  @NonNull
  public final EditText number2First;

  @NonNull
  public final EditText number2Second;

  @NonNull
  public final EditText number3First;

  @NonNull
  public final EditText number3Second;

  @NonNull
  public final EditText number4First;

  @NonNull
  public final EditText number4Second;

  @NonNull
  public final TextView tvErrorFirst;

  @NonNull
  public final TextView tvErrorSecond;

  @NonNull
  public final TextView tvSendCodeFirst;

  @NonNull
  public final TextView tvSendCodeSecond;

  @NonNull
  public final TextView tvSendDiplayFirst;

  @NonNull
  public final TextView tvSendDiplaySecond;

  private FragmentInventorySigneSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnSign,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull EditText number1First,
      @NonNull EditText number1Second, @NonNull EditText number2First, @NonNull EditText number2Second,
      @NonNull EditText number3First, @NonNull EditText number3Second, @NonNull EditText number4First,
      @NonNull EditText number4Second, @NonNull TextView tvErrorFirst, @NonNull TextView tvErrorSecond,
      @NonNull TextView tvSendCodeFirst, @NonNull TextView tvSendCodeSecond,
      @NonNull TextView tvSendDiplayFirst, @NonNull TextView tvSendDiplaySecond) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSign = btnSign;
    this.linearLayoutCompat = linearLayoutCompat;
    this.number1First = number1First;
    this.number1Second = number1Second;
    this.number2First = number2First;
    this.number2Second = number2Second;
    this.number3First = number3First;
    this.number3Second = number3Second;
    this.number4First = number4First;
    this.number4Second = number4Second;
    this.tvErrorFirst = tvErrorFirst;
    this.tvErrorSecond = tvErrorSecond;
    this.tvSendCodeFirst = tvSendCodeFirst;
    this.tvSendCodeSecond = tvSendCodeSecond;
    this.tvSendDiplayFirst = tvSendDiplayFirst;
    this.tvSendDiplaySecond = tvSendDiplaySecond;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * constraint-layout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentInventorySigneSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventorySigneSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below; a non-null parent still supplies the
    // layout params for the root, while attachToParent true with a null parent makes addView throw
    // a NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.fragment_inventory_signe_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so if a child is missing the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere; the root must be a ConstraintLayout, but that cast
   * is checked only after every child lookup has passed.
   */
  @NonNull
  public static FragmentInventorySigneSmsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Lookup order decides which ID is reported: if btn_sign and tv_error_first are both absent,
    // id still holds R.id.btn_sign at the break, so only btn_sign appears in the message.
    missingId: {
      id = R.id.appBar;
      // findChildViewById returns null when no view carries the ID, and its result takes the type
      // of the variable, so a view of another class under this ID fails with ClassCastException
      // instead of taking the missing-view path.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      AVProgressButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.number1_first;
      EditText number1First = ViewBindings.findChildViewById(rootView, id);
      if (number1First == null) {
        break missingId;
      }

      id = R.id.number1_second;
      EditText number1Second = ViewBindings.findChildViewById(rootView, id);
      if (number1Second == null) {
        break missingId;
      }

      id = R.id.number2_first;
      EditText number2First = ViewBindings.findChildViewById(rootView, id);
      if (number2First == null) {
        break missingId;
      }

      id = R.id.number2_second;
      EditText number2Second = ViewBindings.findChildViewById(rootView, id);
      if (number2Second == null) {
        break missingId;
      }

      id = R.id.number3_first;
      EditText number3First = ViewBindings.findChildViewById(rootView, id);
      if (number3First == null) {
        break missingId;
      }

      id = R.id.number3_second;
      EditText number3Second = ViewBindings.findChildViewById(rootView, id);
      if (number3Second == null) {
        break missingId;
      }

      id = R.id.number4_first;
      EditText number4First = ViewBindings.findChildViewById(rootView, id);
      if (number4First == null) {
        break missingId;
      }

      id = R.id.number4_second;
      EditText number4Second = ViewBindings.findChildViewById(rootView, id);
      if (number4Second == null) {
        break missingId;
      }

      id = R.id.tv_error_first;
      TextView tvErrorFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorFirst == null) {
        break missingId;
      }

      id = R.id.tv_error_second;
      TextView tvErrorSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSecond == null) {
        break missingId;
      }

      id = R.id.tv_send_code_first;
      TextView tvSendCodeFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeFirst == null) {
        break missingId;
      }

      id = R.id.tv_send_code_second;
      TextView tvSendCodeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeSecond == null) {
        break missingId;
      }

      id = R.id.tv_send_diplay_first;
      TextView tvSendDiplayFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDiplayFirst == null) {
        break missingId;
      }

      id = R.id.tv_send_diplay_second;
      TextView tvSendDiplaySecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDiplaySecond == null) {
        break missingId;
      }

      return new FragmentInventorySigneSmsBinding((ConstraintLayout) rootView, appBar, btnSign,
          linearLayoutCompat, number1First, number1Second, number2First, number2Second,
          number3First, number3Second, number4First, number4Second, tvErrorFirst, tvErrorSecond,
          tvSendCodeFirst, tvSendCodeSecond, tvSendDiplayFirst, tvSendDiplaySecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so a missing tv_send_code_second
    // yields a message ending in id/tv_send_code_second.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
