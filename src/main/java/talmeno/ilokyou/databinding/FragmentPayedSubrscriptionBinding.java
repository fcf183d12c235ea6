/*
 * Wraps the fragment_payed_subrscription layout in one object whose public fields give typed
 * access to its app bar, watch-all button, loading view and three text views. The inflate methods
 * build the view tree and end in bind, and bind can also be called directly on a root that is
 * already inflated. bind resolves all six ids before it calls the private constructor, so every
 * field of a returned instance is non-null.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentPayedSubrscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView12;

  @NonNull
  public final AVButton btnWatchAll;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private FragmentPayedSubrscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView12, @NonNull AVButton btnWatchAll,
      @NonNull LoadingViewFull loadingView, @NonNull TextView tvDate, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarView12 = appBarView12;
    this.btnWatchAll = btnWatchAll;
    this.loadingView = loadingView;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayedSubrscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayedSubrscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout params, and any attaching happens just
    // below.
    View root = inflater.inflate(R.layout.fragment_payed_subrscription, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayedSubrscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found; if appBarView12 exists but btn_watch_all does not, the second check breaks with
    // R.id.btn_watch_all.
    missingId: {
      id = R.id.appBarView12;
      AppBarView appBarView12 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView12 == null) {
        break missingId;
      }

      id = R.id.btn_watch_all;
      AVButton btnWatchAll = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAll == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPayedSubrscriptionBinding((ConstraintLayout) rootView, appBarView12,
          btnWatchAll, loadingView, tvDate, tvPrice, tvTitle);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "talmeno.ilokyou:id/tv_title" when tv_title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
