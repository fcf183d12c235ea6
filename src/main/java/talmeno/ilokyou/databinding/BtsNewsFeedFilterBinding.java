/*
 * Gives typed access to the seven child views of the R.layout.bts_news_feed_filter layout, rooted
 * in a LinearLayout: a button, a divider, a close image, three plain RadioButtons and a title.
 * Both inflate overloads funnel into bind, which finds every child or throws. Only then does the
 * private constructor store the references, so a returned instance never holds a null field.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class BtsNewsFeedFilterBinding implements ViewBinding {
  /**
   * Stored as the root passed to bind, cast to LinearLayout; a root of another type throws
   * ClassCastException during bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final RadioButton radioAll;

  @NonNull
  public final RadioButton radioNoAnswer;

  @NonNull
  public final RadioButton radioOnlyPro;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind once all seven views are known to be non-null.
   */
  private BtsNewsFeedFilterBinding(@NonNull LinearLayout rootView, @NonNull AVButton btnValid,
      @NonNull View divider4, @NonNull ImageView menuBtnClose, @NonNull RadioButton radioAll,
      @NonNull RadioButton radioNoAnswer, @NonNull RadioButton radioOnlyPro,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnValid = btnValid;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.radioAll = radioAll;
    this.radioNoAnswer = radioNoAnswer;
    this.radioOnlyPro = radioOnlyPro;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with a null parent and no attach, leaving the root without container
   * layout params.
   */
  @NonNull
  public static BtsNewsFeedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the view is added to parent only afterwards, and only when
   * attachToParent is true, which then needs a non-null parent to avoid a NullPointerException
   * from addView.
   */
  @NonNull
  public static BtsNewsFeedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bts_news_feed_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before it runs, so after a break id names the first missing view in
   * this order; if radio_all is absent, the later radio ids are never checked and the error names
   * radio_all.
   */
  @NonNull
  public static BtsNewsFeedFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.radio_all;
      RadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAll == null) {
        break missingId;
      }

      id = R.id.radio_no_answer;
      RadioButton radioNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (radioNoAnswer == null) {
        break missingId;
      }

      id = R.id.radio_only_pro;
      RadioButton radioOnlyPro = ViewBindings.findChildViewById(rootView, id);
      if (radioOnlyPro == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven lookups succeeded to reach here.
      return new BtsNewsFeedFilterBinding((LinearLayout) rootView, btnValid, divider4, menuBtnClose,
          radioAll, radioNoAnswer, radioOnlyPro, title);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
