/*
 * Binds the fragment_unsubscribe_pro_tools layout to four final fields: an AppBarView, two
 * AVButtons and an ImageView. inflate creates the view tree from that layout and passes its root
 * to bind. bind looks up each required ID in declaration order, constructs the binding only when
 * all are found, and otherwise throws naming the first ID it could not resolve.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentUnsubscribeProToolsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts it to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView9;

  @NonNull
  public final AVButton btnContinueUnsub;

  @NonNull
  public final AVButton btnGoTuto;

  @NonNull
  public final ImageView imgTuto;

  private FragmentUnsubscribeProToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView9, @NonNull AVButton btnContinueUnsub,
      @NonNull AVButton btnGoTuto, @NonNull ImageView imgTuto) {
    this.rootView = rootView;
    this.appBarView9 = appBarView9;
    this.btnContinueUnsub = btnContinueUnsub;
    this.btnGoTuto = btnGoTuto;
    this.imgTuto = imgTuto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsubscribeProToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root starts without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsubscribeProToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root for bind, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_unsubscribe_pro_tools, parent, false);
    if (attachToParent) {
      // Adds the root to the parent itself; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsubscribeProToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.appBarView9;
      AppBarView appBarView9 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView9 == null) {
        break missingId;
      }

      id = R.id.btn_continue_unsub;
      AVButton btnContinueUnsub = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueUnsub == null) {
        break missingId;
      }

      id = R.id.btn_go_tuto;
      AVButton btnGoTuto = ViewBindings.findChildViewById(rootView, id);
      if (btnGoTuto == null) {
        break missingId;
      }

      id = R.id.img_tuto;
      // findChildViewById is generic, so a view with this ID that is not an ImageView fails with
      // ClassCastException rather than returning null.
      ImageView imgTuto = ViewBindings.findChildViewById(rootView, id);
      if (imgTuto == null) {
        break missingId;
      }

      // Reached only after all four views are found; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new FragmentUnsubscribeProToolsBinding((ConstraintLayout) rootView, appBarView9,
          btnContinueUnsub, btnGoTuto, imgTuto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with img_tuto absent and the other three present, the message ends with the
    // resource name of img_tuto.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
