/*
 * Wraps the generic pop-up dialog layout (a FrameLayout root with a close button, a scroll
 * container, title and content text and two LinearLayouts) as typed fields, so callers skip
 * repeated lookups. Both inflate overloads end in bind, which resolves every child once. The
 * private constructor means bind is the only way an instance is made.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class GenericPopUpDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final NestedScrollView dialogGenericLayout;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutComponent;

  @NonNull
  public final EmojiTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private GenericPopUpDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull NestedScrollView dialogGenericLayout, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutComponent, @NonNull EmojiTextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogGenericLayout = dialogGenericLayout;
    this.layoutButton = layoutButton;
    this.layoutComponent = layoutComponent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericPopUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns the root detached, with no parent-derived layout
    // params, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericPopUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: the parent only supplies layout params, and
    // the view is added by the addView below. With attachToParent true and a null parent, that
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.generic_pop_up_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericPopUpDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup first stores its id, so when a find returns null the break leaves id naming that
    // view. The order btn_close, dialog_generic_layout and so on decides which id is reported when
    // several are absent.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialog_generic_layout;
      NestedScrollView dialogGenericLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogGenericLayout == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_Component;
      LinearLayout layoutComponent = ViewBindings.findChildViewById(rootView, id);
      if (layoutComponent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EmojiTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a FrameLayout; any other root type fails
      // here with ClassCastException rather than with the missing-view error.
      return new GenericPopUpDialogBinding((FrameLayout) rootView, btnClose, dialogGenericLayout,
          layoutButton, layoutComponent, tvContent, tvTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
