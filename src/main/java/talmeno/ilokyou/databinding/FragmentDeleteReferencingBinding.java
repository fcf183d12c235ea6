/*
 * Binds the fragment_delete_referencing layout: an app bar, an action button, an attention text,
 * and three rows, each made of a LinearLayout, a CheckBox and a TextView. Inflation goes through
 * one path that inflates detached, attaches by hand if asked, and then calls bind. Bind resolves
 * all twelve children one by one and stops at the first that is absent, throwing a
 * NullPointerException that carries its resource name. Otherwise it returns a holder whose fields
 * stay fixed for its lifetime.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentDeleteReferencingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnDeleteReferencing;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final CheckBox checkbox3;

  @NonNull
  public final LinearLayout layoutCheck1;

  @NonNull
  public final LinearLayout layoutCheck2;

  @NonNull
  public final LinearLayout layoutCheck3;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvCheck1;

  @NonNull
  public final TextView tvCheck2;

  @NonNull
  public final TextView tvCheck3;

  /**
   * Thirteen views arrive here: the root plus twelve children. Only bind supplies them, after
   * checking each child for null, so every public field can be relied on without null checks.
   */
  private FragmentDeleteReferencingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnDeleteReferencing,
      @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox2, @NonNull CheckBox checkbox3,
      @NonNull LinearLayout layoutCheck1, @NonNull LinearLayout layoutCheck2,
      @NonNull LinearLayout layoutCheck3, @NonNull TextView tvAttention,
      @NonNull TextView tvCheck1, @NonNull TextView tvCheck2, @NonNull TextView tvCheck3) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDeleteReferencing = btnDeleteReferencing;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.layoutCheck1 = layoutCheck1;
    this.layoutCheck2 = layoutCheck2;
    this.layoutCheck3 = layoutCheck3;
    this.tvAttention = tvAttention;
    this.tvCheck1 = tvCheck1;
    this.tvCheck2 = tvCheck2;
    this.tvCheck3 = tvCheck3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteReferencingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent and no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteReferencingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call is given false so that it returns this layout's root, not the container.
    // Attaching, when wanted, is done by the addView below, which keeps the value passed to bind
    // the same in both cases.
    View root = inflater.inflate(R.layout.fragment_delete_referencing, parent, false);
    // With attachToParent set and parent null, the addView call throws a NullPointerException, so
    // callers asking to attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteReferencingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces twelve separate throw sites. Each failed lookup breaks out with
    // id left on the ID just searched, and the shared code after the block builds the error.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_delete_referencing;
      AVButton btnDeleteReferencing = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteReferencing == null) {
        break missingId;
      }

      // The three checkboxes are checked before their row layouts and texts. So if checkbox2 and
      // layout_check_1 are both missing, the exception names checkbox2, because it is searched
      // first.
      id = R.id.checkbox1;
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox3;
      CheckBox checkbox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3 == null) {
        break missingId;
      }

      // Each row's LinearLayout is fetched on its own, not reached through its CheckBox, so a row
      // container that is missing fails here by its own ID.
      id = R.id.layout_check_1;
      LinearLayout layoutCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck1 == null) {
        break missingId;
      }

      id = R.id.layout_check_2;
      LinearLayout layoutCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck2 == null) {
        break missingId;
      }

      id = R.id.layout_check_3;
      LinearLayout layoutCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck3 == null) {
        break missingId;
      }

      // tv_attention is looked up after all three row layouts, so it is reported only when
      // everything before it in this sequence was found.
      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_check1;
      TextView tvCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck1 == null) {
        break missingId;
      }

      id = R.id.tv_check2;
      TextView tvCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck2 == null) {
        break missingId;
      }

      id = R.id.tv_check3;
      TextView tvCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck3 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The ConstraintLayout cast is the last
      // point that can still throw, with a ClassCastException for a root of another type.
      return new FragmentDeleteReferencingBinding((ConstraintLayout) rootView, appBar,
          btnDeleteReferencing, checkbox1, checkbox2, checkbox3, layoutCheck1, layoutCheck2,
          layoutCheck3, tvAttention, tvCheck1, tvCheck2, tvCheck3);
    }
    // The error path runs only through a break, so id always holds one of the IDs assigned inside
    // the block, never an unset value.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, for example one ending
    // in id/tv_check3 when that is the first text view that cannot be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
