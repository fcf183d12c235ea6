/*
 * Gives typed access to the seven required children of the my_network_favorite_fragment layout,
 * including an AppBarView, an EditText, a RecyclerView and a ConstraintLayout under search_view.
 * Inflation is delegated to the layout inflater, and bind resolves each child by id in a fixed
 * order before building a binding whose fields never change. If any child is missing, bind throws
 * instead of returning, so a binding in hand always has all seven views. getRoot returns the top
 * ConstraintLayout of the same tree.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;

public final class MyNetworkFavoriteFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView btnDeleteTxt;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * Only the view is held here. No adapter or layout manager is set by this class, so its owner
   * has to supply both before any items appear.
   */
  @NonNull
  public final RecyclerView rvFavorite;

  @NonNull
  public final ConstraintLayout searchView;

  /**
   * Private, so bind is the only source of instances and the only place the non-null guarantee is
   * enforced.
   */
  private MyNetworkFavoriteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull ImageView btnDeleteTxt, @NonNull EditText edtSearch,
      @NonNull ImageView imageView11, @NonNull LinearLayout loadingView,
      @NonNull RecyclerView rvFavorite, @NonNull ConstraintLayout searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDeleteTxt = btnDeleteTxt;
    this.edtSearch = edtSearch;
    this.imageView11 = imageView11;
    this.loadingView = loadingView;
    this.rvFavorite = rvFavorite;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNetworkFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNetworkFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_network_favorite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNetworkFavoriteFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    // For example, on a tree lacking both edt_search and rv_favorite, the thrown message names
    // edt_search, the earlier of the two lookups.
    missingId: {
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_delete_txt;
      ImageView btnDeleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteTxt == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_favorite;
      RecyclerView rvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorite == null) {
        break missingId;
      }

      id = R.id.search_view;
      ConstraintLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout; this happens only after all seven lookups succeed.
      return new MyNetworkFavoriteFragmentBinding((ConstraintLayout) rootView, appBar, btnDeleteTxt,
          edtSearch, imageView11, loadingView, rvFavorite, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
