/*
 * Builds a typed holder for the fragment_subscription_area_item layout, whose root is a
 * LinearLayout. inflate creates the view tree and passes its root to bind. bind finds six required
 * child views by ID and combines them with the root. The root is held twice, privately for getRoot
 * and as the public rootView field, and both hold the same object.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class FragmentSubscriptionAreaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AVButton btnEdit;

  @NonNull
  public final ImageView imgNotifications;

  @NonNull
  public final ConstraintLayout layoutAlerte;

  @NonNull
  public final ProgressBar pgbCat;

  /**
   * Not looked up by ID. bind fills it with the root itself, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCat;

  @NonNull
  public final TextView tvPlace;

  private FragmentSubscriptionAreaItemBinding(@NonNull LinearLayout root,
      @NonNull AVButton btnEdit, @NonNull ImageView imgNotifications,
      @NonNull ConstraintLayout layoutAlerte, @NonNull ProgressBar pgbCat,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvCat, @NonNull TextView tvPlace) {
    this.root = root;
    this.btnEdit = btnEdit;
    this.imgNotifications = imgNotifications;
    this.layoutAlerte = layoutAlerte;
    this.pgbCat = pgbCat;
    this.rootView = rootView;
    this.rvCat = rvCat;
    this.tvPlace = tvPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSubscriptionAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so bind receives the layout's own root, then adds it to parent
    // by hand if requested. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_subscription_area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionAreaItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_edit;
      AVButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.img_notifications;
      ImageView imgNotifications = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifications == null) {
        break missingId;
      }

      id = R.id.layout_alerte;
      ConstraintLayout layoutAlerte = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlerte == null) {
        break missingId;
      }

      id = R.id.pgb_cat;
      ProgressBar pgbCat = ViewBindings.findChildViewById(rootView, id);
      if (pgbCat == null) {
        break missingId;
      }

      // This cast runs between the pgb_cat and rv_cat lookups. A root that is not a LinearLayout
      // throws ClassCastException before rv_cat and tv_place are checked, and never reaches the
      // missing-ID error.
      LinearLayout rootView0 = (LinearLayout) rootView;

      id = R.id.rv_cat;
      RecyclerView rvCat = ViewBindings.findChildViewById(rootView, id);
      if (rvCat == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      // The same root object goes into both the private root field and the public rootView field.
      return new FragmentSubscriptionAreaItemBinding((LinearLayout) rootView, btnEdit, imgNotifications, layoutAlerte, pgbCat, rootView0, rvCat, tvPlace);
    }
    // Reached only by a break, with id holding the first ID in lookup order that had no matching
    // view. For example, if only the RecyclerView is absent, id is R.id.rv_cat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
