/*
 * Turns the fragment_payment_valided layout into one object that holds seventeen typed references:
 * an app bar, a progress button and a share button, three check boxes, an image, three linear
 * layouts, a loading view and five text views. The inflate methods inflate the layout and then
 * call bind, and bind may also be given a root that was inflated elsewhere. bind performs
 * seventeen id lookups in a fixed order and calls the private constructor only when every lookup
 * returned a view. If any lookup fails, no instance is built and a NullPointerException names the
 * missing id.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentPaymentValidedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  /**
   * This field is an AVProgressButton, while btnShare is a plain AVButton; the two have different
   * types.
   */
  @NonNull
  public final AVProgressButton btnFinish;

  @NonNull
  public final AVButton btnShare;

  /**
   * The three check boxes are AppCompatCheckBox, so code that reads them gets the appcompat type
   * and not the framework CheckBox.
   */
  @NonNull
  public final AppCompatCheckBox cbFav;

  @NonNull
  public final AppCompatCheckBox cbPrivate;

  @NonNull
  public final AppCompatCheckBox cbUnpublish;

  @NonNull
  public final ImageView imgAllomojiStars;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutShareLogo;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final TextView tvEvalDesc;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubtilePrice;

  @NonNull
  public final TextView tvTitlePrice;

  private FragmentPaymentValidedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnFinish,
      @NonNull AVButton btnShare, @NonNull AppCompatCheckBox cbFav,
      @NonNull AppCompatCheckBox cbPrivate, @NonNull AppCompatCheckBox cbUnpublish,
      @NonNull ImageView imgAllomojiStars, @NonNull LinearLayout layoutPrice,
      @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutShareLogo,
      @NonNull LoadingViewFull loadingView, @NonNull TextView tvEvalDesc,
      @NonNull TextView tvMainTitle, @NonNull TextView tvPrice, @NonNull TextView tvSubtilePrice,
      @NonNull TextView tvTitlePrice) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnFinish = btnFinish;
    this.btnShare = btnShare;
    this.cbFav = cbFav;
    this.cbPrivate = cbPrivate;
    this.cbUnpublish = cbUnpublish;
    this.imgAllomojiStars = imgAllomojiStars;
    this.layoutPrice = layoutPrice;
    this.layoutShare = layoutShare;
    this.layoutShareLogo = layoutShareLogo;
    this.loadingView = loadingView;
    this.tvEvalDesc = tvEvalDesc;
    this.tvMainTitle = tvMainTitle;
    this.tvPrice = tvPrice;
    this.tvSubtilePrice = tvSubtilePrice;
    this.tvTitlePrice = tvTitlePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentValidedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps whatever layout params the inflater builds without
    // one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentValidedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true the inflater would
    // return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_payment_valided, parent, false);
    if (attachToParent) {
      // If attachToParent is true, the caller must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentValidedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the view about to be looked up, so after a break it names
    // the first missing view. If only tv_title_price were absent, all sixteen earlier lookups
    // would run and the last check would break with R.id.tv_title_price.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      AVProgressButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AVButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // cb_fav, cb_private and cb_unpublish are looked up separately, so each must carry its own
      // id in the layout.
      id = R.id.cb_fav;
      AppCompatCheckBox cbFav = ViewBindings.findChildViewById(rootView, id);
      if (cbFav == null) {
        break missingId;
      }

      id = R.id.cb_private;
      AppCompatCheckBox cbPrivate = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivate == null) {
        break missingId;
      }

      id = R.id.cb_unpublish;
      AppCompatCheckBox cbUnpublish = ViewBindings.findChildViewById(rootView, id);
      if (cbUnpublish == null) {
        break missingId;
      }

      id = R.id.img_allomoji_stars;
      ImageView imgAllomojiStars = ViewBindings.findChildViewById(rootView, id);
      if (imgAllomojiStars == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_share_logo;
      LinearLayout layoutShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareLogo == null) {
        break missingId;
      }

      // loading_view is the same id name used by the other payment bindings; the lookup only
      // searches under this rootView.
      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_eval_desc;
      TextView tvEvalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEvalDesc == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subtile_price;
      TextView tvSubtilePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtilePrice == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      // This line runs only after all seventeen lookups succeeded. The cast throws
      // ClassCastException if the root of the layout is not a ConstraintLayout.
      return new FragmentPaymentValidedBinding((ConstraintLayout) rootView, appBar, btnFinish,
          btnShare, cbFav, cbPrivate, cbUnpublish, imgAllomojiStars, layoutPrice, layoutShare,
          layoutShareLogo, loadingView, tvEvalDesc, tvMainTitle, tvPrice, tvSubtilePrice,
          tvTitlePrice);
    }
    // getResourceName turns the failing id into its full resource name for the message; that id is
    // the one the last check set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
