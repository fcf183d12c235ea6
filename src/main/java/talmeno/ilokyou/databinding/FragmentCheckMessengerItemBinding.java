/*
 * Wraps the fragment_check_messenger_item layout and gives callers typed references to its views,
 * so they need no repeated id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by id and throws if any is absent, so a constructed
 * instance holds every view. Callers then reach the views through the public final fields, and the
 * root through getRoot.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AvatarView;

public final class FragmentCheckMessengerItemBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout, because bind passes the one cast root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVButton btnContinue;

  @NonNull
  public final View divider;

  @NonNull
  public final AvatarView imgAvatar;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * This field is not looked up by id. bind fills it with the root view itself, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only caller, and it runs only after every lookup
   * has returned a view.
   */
  private FragmentCheckMessengerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVButton btnContinue, @NonNull View divider, @NonNull AvatarView imgAvatar,
      @NonNull LinearLayout linearLayout9, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvNote,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.divider = divider;
    this.imgAvatar = imgAvatar;
    this.linearLayout9 = linearLayout9;
    this.rootLayout = rootLayout;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckMessengerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckMessengerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when the caller asked to attach. The
    // parent here only supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_check_messenger_item, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent, so attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckMessengerItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view in
    // this order. For example, with tv_date absent, id is R.id.tv_date and the tv_name, tv_note
    // and tv_title lookups never run.
    missingId: {
      id = R.id.btn_continue;
      AVButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      AvatarView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      // This cast has no check, so a root that is not a ConstraintLayout throws ClassCastException
      // here and the remaining lookups are skipped.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentCheckMessengerItemBinding((ConstraintLayout) rootView, btnContinue,
          divider, imgAvatar, linearLayout9, rootLayout, tvDate, tvName, tvNote, tvTitle);
    }
    // This is reached only through a break out of the labeled block. The String may share the
    // label's name because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
