/*
 * Holds typed references to the views of the fragment_pro_devis_new_edit_articles_bts layout,
 * which has a ConstraintLayout root and ten required children, among them a search field, an
 * article RecyclerView and two empty-state layouts. Both inflate overloads end in bind, which
 * finds every child once and hands them to the private constructor, so callers read fields instead
 * of repeating view lookups. bind either returns a binding with every field set or throws, naming
 * the first child ID it could not find.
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
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingView;

public final class FragmentProDevisNewEditArticlesBtsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnNew;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutEmptySearch;

  @NonNull
  public final LinearLayout linearLayout25;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final LinearLayout searchView;

  /**
   * Private, so bind is the only way to build an instance, and every field arrives already checked
   * non-null.
   */
  private FragmentProDevisNewEditArticlesBtsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnNew, @NonNull ImageView btnSearch,
      @NonNull EditText edtSearch, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout layoutEmptySearch, @NonNull LinearLayout linearLayout25,
      @NonNull LoadingView loadingView, @NonNull RecyclerView rvArticles,
      @NonNull LinearLayout searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnNew = btnNew;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.layoutEmpty = layoutEmpty;
    this.layoutEmptySearch = layoutEmptySearch;
    this.linearLayout25 = linearLayout25;
    this.loadingView = loadingView;
    this.rvArticles = rvArticles;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not create layout params for the root, so a caller who adds
   * the view later supplies its own.
   */
  @NonNull
  public static FragmentProDevisNewEditArticlesBtsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisNewEditArticlesBtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only supplies layout params here.
    // Attaching happens on the next line, so bind sees the same root either way. Passing
    // attachToParent as true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_pro_devis_new_edit_articles_bts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisNewEditArticlesBtsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out to report its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the failing ID. If btn_search and rv_articles were both absent, the break happens at
    // btn_search, so only that name is reported.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no child has the ID.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_new;
      AVButton btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty_search;
      LinearLayout layoutEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptySearch == null) {
        break missingId;
      }

      id = R.id.linearLayout25;
      LinearLayout linearLayout25 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout25 == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_articles;
      RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentProDevisNewEditArticlesBtsBinding((ConstraintLayout) rootView, appBar,
          btnNew, btnSearch, edtSearch, layoutEmpty, layoutEmptySearch, linearLayout25, loadingView,
          rvArticles, searchView);
    }
    // Turns the numeric ID into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
