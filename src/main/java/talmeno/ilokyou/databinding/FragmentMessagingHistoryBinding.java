/*
 * Binds the fragment_messaging_history layout. inflate builds the view tree and passes its root to
 * bind. bind finds four required child views by id (an app bar, a LinearLayout, a RecyclerView and
 * a TextView) and stores them with the root in a new instance. A missing view makes bind throw a
 * NullPointerException carrying that view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentMessagingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView11;

  @NonNull
  public final LinearLayout imgMessagingEmptyStateDf;

  @NonNull
  public final RecyclerView rvHistoryDf;

  @NonNull
  public final TextView tvEmptyState;

  private FragmentMessagingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView11, @NonNull LinearLayout imgMessagingEmptyStateDf,
      @NonNull RecyclerView rvHistoryDf, @NonNull TextView tvEmptyState) {
    this.rootView = rootView;
    this.appBarView11 = appBarView11;
    this.imgMessagingEmptyStateDf = imgMessagingEmptyStateDf;
    this.rvHistoryDf = rvHistoryDf;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only borrows parent's layout parameters and
    // returns the layout root. Attaching happens afterwards and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_messaging_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagingHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The four checks run in field-name order, and the first null one breaks out with id set to
    // its value. For example, a layout lacking only rv_history_df passes the first two checks and
    // then reports that id.
    missingId: {
      id = R.id.appBarView11;
      AppBarView appBarView11 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView11 == null) {
        break missingId;
      }

      id = R.id.img_messaging_empty_state_df;
      LinearLayout imgMessagingEmptyStateDf = ViewBindings.findChildViewById(rootView, id);
      if (imgMessagingEmptyStateDf == null) {
        break missingId;
      }

      id = R.id.rv_history_df;
      RecyclerView rvHistoryDf = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryDf == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast fails after all lookups have
      // succeeded.
      return new FragmentMessagingHistoryBinding((ConstraintLayout) rootView, appBarView11,
          imgMessagingEmptyStateDf, rvHistoryDf, tvEmptyState);
    }
    // Only a break reaches this line, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
