/*
 * Binds fragment_change_edit_card to typed fields for an app bar, an add-card button, a full
 * loading view, a card RecyclerView and a plain view. inflate builds the tree from the layout and
 * passes the root to bind. bind looks up the five children in a fixed order and builds the binding
 * only once all are found, so every public field is non-null. The root is kept as a
 * ConstraintLayout and returned by getRoot.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentChangeEditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnAddCard;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final View view17;

  private FragmentChangeEditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnAddCard,
      @NonNull LoadingViewFull loadingView, @NonNull RecyclerView rvCards, @NonNull View view17) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAddCard = btnAddCard;
    this.loadingView = loadingView;
    this.rvCards = rvCards;
    this.view17 = view17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays unattached,
    // so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_edit_card, parent, false);
    // This branch calls addView on parent, so attachToParent true together with a null parent
    // fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEditCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Lookups run in field order: app_bar, btn_add_card, loading_view, rv_cards, view17. If both
    // loading_view and rv_cards are absent, the block exits at loading_view and only that name is
    // reported.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add_card;
      AVButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_cards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.view17;
      // view17 is typed as plain View, so any widget with this ID passes the check.
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five children are found. A root of another
      // type fails here with ClassCastException.
      return new FragmentChangeEditCardBinding((ConstraintLayout) rootView, appBar, btnAddCard,
          loadingView, rvCards, view17);
    }
    // getResourceName turns the numeric ID left in id into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
