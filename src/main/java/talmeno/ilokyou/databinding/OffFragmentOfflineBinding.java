/*
 * Gives typed access to the views of the off_fragment_offline layout: text fields, several
 * buttons, plain texts and container layouts under a ConstraintLayout root. The inflate overloads
 * build the tree and pass the root to bind. bind finds twenty children one after another and
 * passes them, together with the root, to the private constructor. The first ID it cannot find
 * stops binding with a NullPointerException that names that ID.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVNewTextField;

public final class OffFragmentOfflineBinding implements ViewBinding {
  /**
   * The ConstraintLayout root. getRoot returns it, and no lookup by ID is made for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aoChangeEnvi;

  @NonNull
  public final TextView aoNewUser;

  @NonNull
  public final AVButton btnConnect;

  @NonNull
  public final AVButton btnFacebook;

  @NonNull
  public final AVButton btnGoogle;

  @NonNull
  public final AVButton btnMail;

  /**
   * Typed as TextView, not AVButton, so only TextView members are available here without a cast.
   */
  @NonNull
  public final TextView btnMissPassword;

  /**
   * edtMail and edtPassword share the type AVNewTextField, so the compiler cannot catch them being
   * swapped in the constructor call.
   */
  @NonNull
  public final AVNewTextField edtMail;

  @NonNull
  public final AVNewTextField edtPassword;

  @NonNull
  public final ImageView imgUtils;

  @NonNull
  public final LinearLayout layoutBtns;

  @NonNull
  public final LinearLayout layoutConnect;

  @NonNull
  public final LinearLayout layoutDebug;

  /**
   * Fields named after their layout IDs, such as linearLayout10, scrollView6 and textView13, are
   * bound like every other view and are required in the same way.
   */
  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final ScrollView scrollView6;

  @NonNull
  public final LinearLayout signIn;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvAboutEltetra;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  /**
   * Takes twenty-one positional arguments, many of the same type. The argument order in bind's
   * return must match this parameter order exactly, or views would land in the wrong fields
   * without any compile error.
   */
  private OffFragmentOfflineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aoChangeEnvi,
      @NonNull TextView aoNewUser, @NonNull AVButton btnConnect, @NonNull AVButton btnFacebook,
      @NonNull AVButton btnGoogle, @NonNull AVButton btnMail, @NonNull TextView btnMissPassword,
      @NonNull AVNewTextField edtMail, @NonNull AVNewTextField edtPassword,
      @NonNull ImageView imgUtils, @NonNull LinearLayout layoutBtns,
      @NonNull LinearLayout layoutConnect, @NonNull LinearLayout layoutDebug,
      @NonNull LinearLayout linearLayout10, @NonNull ScrollView scrollView6,
      @NonNull LinearLayout signIn, @NonNull TextView textView13,
      @NonNull TextView tvAboutEltetra, @NonNull View view10, @NonNull View view11) {
    this.rootView = rootView;
    this.aoChangeEnvi = aoChangeEnvi;
    this.aoNewUser = aoNewUser;
    this.btnConnect = btnConnect;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnMail = btnMail;
    this.btnMissPassword = btnMissPassword;
    this.edtMail = edtMail;
    this.edtPassword = edtPassword;
    this.imgUtils = imgUtils;
    this.layoutBtns = layoutBtns;
    this.layoutConnect = layoutConnect;
    this.layoutDebug = layoutDebug;
    this.linearLayout10 = linearLayout10;
    this.scrollView6 = scrollView6;
    this.signIn = signIn;
    this.textView13 = textView13;
    this.tvAboutEltetra = tvAboutEltetra;
    this.view10 = view10;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffFragmentOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the binding without a container. The caller is then responsible for attaching the
    // root and for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffFragmentOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the value returned is the inflated root itself, which bind
    // needs.
    View root = inflater.inflate(R.layout.off_fragment_offline, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffFragmentOfflineBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name below.
    int id;
    // The lookups follow the fields' alphabetical order. For example, with both btn_google and
    // view11 absent, the loop stops at btn_google, and only that ID is reported.
    missingId: {
      id = R.id.ao_change_envi;
      TextView aoChangeEnvi = ViewBindings.findChildViewById(rootView, id);
      if (aoChangeEnvi == null) {
        break missingId;
      }

      id = R.id.ao_new_user;
      TextView aoNewUser = ViewBindings.findChildViewById(rootView, id);
      if (aoNewUser == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      // findChildViewById returns the found view with the variable's declared type. If the view
      // with this ID has a different class, the assignment throws ClassCastException, not the
      // missing-view error.
      AVButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      AVButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      AVButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_mail;
      AVButton btnMail = ViewBindings.findChildViewById(rootView, id);
      if (btnMail == null) {
        break missingId;
      }

      id = R.id.btn_miss_password;
      TextView btnMissPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnMissPassword == null) {
        break missingId;
      }

      id = R.id.edt_mail;
      AVNewTextField edtMail = ViewBindings.findChildViewById(rootView, id);
      if (edtMail == null) {
        break missingId;
      }

      id = R.id.edt_password;
      AVNewTextField edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.img_utils;
      ImageView imgUtils = ViewBindings.findChildViewById(rootView, id);
      if (imgUtils == null) {
        break missingId;
      }

      id = R.id.layout_btns;
      LinearLayout layoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtns == null) {
        break missingId;
      }

      id = R.id.layout_connect;
      LinearLayout layoutConnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnect == null) {
        break missingId;
      }

      id = R.id.layout_debug;
      LinearLayout layoutDebug = ViewBindings.findChildViewById(rootView, id);
      if (layoutDebug == null) {
        break missingId;
      }

      // IDs such as linearLayout10 or scrollView6 must exist in the layout just like the named
      // ones. Removing any of them from the XML makes every bind call fail.
      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.scrollView6;
      ScrollView scrollView6 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView6 == null) {
        break missingId;
      }

      id = R.id.sign_in;
      LinearLayout signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tv_about_eltetra;
      TextView tvAboutEltetra = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutEltetra == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // Only reached when all twenty lookups have returned non-null. The root is cast to
      // ConstraintLayout here and throws ClassCastException if the layout's root has another type.
      return new OffFragmentOfflineBinding((ConstraintLayout) rootView, aoChangeEnvi, aoNewUser,
          btnConnect, btnFacebook, btnGoogle, btnMail, btnMissPassword, edtMail, edtPassword,
          imgUtils, layoutBtns, layoutConnect, layoutDebug, linearLayout10, scrollView6, signIn,
          textView13, tvAboutEltetra, view10, view11);
    }
    // id still holds the ID that failed. getResourceName resolves it to its package:type/entry
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
