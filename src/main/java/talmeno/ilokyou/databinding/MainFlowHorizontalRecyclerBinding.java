/*
 * Wraps the main_flow_horizontal_recycler layout: a LinearLayout root holding a button, a divider,
 * a horizontally used RecyclerView and a secondary TextView. The inflate overloads build the tree
 * and call bind, which looks up all four children in a fixed order and builds the binding only if
 * none is missing.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class MainFlowHorizontalRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnWatchAll;

  /**
   * Kept as a plain View, so only generic View calls such as setVisibility work without a cast.
   */
  @NonNull
  public final View dividerEnd;

  /**
   * Only the reference is bound; its adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final TextView tvSecondary;

  private MainFlowHorizontalRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull AVButton btnWatchAll, @NonNull View dividerEnd,
      @NonNull RecyclerView horizontalRecyclerView, @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.btnWatchAll = btnWatchAll;
    this.dividerEnd = dividerEnd;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.tvSecondary = tvSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFlowHorizontalRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFlowHorizontalRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; the manual attach below keeps the return value the
    // row root.
    View root = inflater.inflate(R.layout.main_flow_horizontal_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFlowHorizontalRecyclerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // If several children are missing, only the first in this order is reported: with both
      // btn_watch_all and tv_secondary absent, the message names btn_watch_all.
      id = R.id.btn_watch_all;
      AVButton btnWatchAll = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAll == null) {
        break missingId;
      }

      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.horizontalRecyclerView;
      RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      // The root must be a LinearLayout; if it is not, this cast throws ClassCastException after
      // all children were found.
      return new MainFlowHorizontalRecyclerBinding((LinearLayout) rootView, btnWatchAll, dividerEnd,
          horizontalRecyclerView, tvSecondary);
    }
    // The id of the failed lookup is turned into a readable resource name for the message; an id
    // these resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
