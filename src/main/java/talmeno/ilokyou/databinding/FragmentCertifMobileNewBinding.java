/*
 * Binds the fragment_certif_mobile_new layout, keeping its root ConstraintLayout and ten
 * descendant views: an AVButton, three TextViews, an ImageView, a LoadingViewFull and four
 * EditTexts. inflate creates the tree and defers to bind, which resolves the ids in field order
 * and builds the object only if all are present, throwing otherwise. Fields are public and final,
 * so callers read them directly, and getRoot returns the same root bind was given.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentCertifMobileNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field keeps the class used at its lookup in bind; btnLater and btnSendAgain are held as
   * TextView, so only TextView methods reach them without a cast.
   */
  @NonNull
  public final AVButton btnContinue;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final TextView btnSendAgain;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LoadingViewFull layoutLoading;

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

  /**
   * Only bind calls this, after checking every argument, so the constructor itself does no
   * validation.
   */
  private FragmentCertifMobileNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVButton btnContinue, @NonNull TextView btnLater, @NonNull TextView btnSendAgain,
      @NonNull ImageView imageView4, @NonNull LoadingViewFull layoutLoading,
      @NonNull EditText number1, @NonNull EditText number2, @NonNull EditText number3,
      @NonNull EditText number4, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnLater = btnLater;
    this.btnSendAgain = btnSendAgain;
    this.imageView4 = imageView4;
    this.layoutLoading = layoutLoading;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertifMobileNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertifMobileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_certif_mobile_new, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertifMobileNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one aborts with its id.
    int id;
    // Breaking out leaves id on the lookup that failed; with number1 and number2 present but
    // number3 absent, the message names number3, and number4 and tv_sub_title are never searched.
    missingId: {
      id = R.id.btn_continue;
      AVButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_later;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_send_again;
      TextView btnSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAgain == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LoadingViewFull layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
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

      // The cast throws ClassCastException for any root class other than ConstraintLayout, even
      // with all ten children present.
      return new FragmentCertifMobileNewBinding((ConstraintLayout) rootView, btnContinue, btnLater,
          btnSendAgain, imageView4, layoutLoading, number1, number2, number3, number4, tvSubTitle);
    }
    // The resource name of the failed id, such as number3's in the example above, is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
