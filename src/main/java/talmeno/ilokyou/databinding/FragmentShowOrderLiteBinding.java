/*
 * Gives typed access to the views of the fragment_show_order_lite layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the layout and pass its root to bind, which looks
 * up nineteen child views by ID and hands them with the root to the private constructor. A caller
 * therefore only ever receives an instance whose fields are all filled. If any ID is absent, bind
 * throws instead of returning a partial binding. The instance holds only these view references and
 * no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentShowOrderLiteBinding implements ViewBinding {
  /**
   * The exact view given to bind, narrowed to ConstraintLayout there; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, from the matching lookup in bind, so
   * none is null once an instance exists.
   */
  @NonNull
  public final AppBarView appBarView5;

  @NonNull
  public final AVButton btnPaid;

  @NonNull
  public final AVProgressButton btnPdf;

  @NonNull
  public final AVButton btnPro;

  @NonNull
  public final AVButton btnRefuse;

  @NonNull
  public final AVButton btnSign;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutInsurance;

  @NonNull
  public final LinearLayout layoutInsurancesContent;

  @NonNull
  public final LinearLayout layoutPaid;

  @NonNull
  public final LinearLayout layoutPj;

  @NonNull
  public final LinearLayout layoutPjContent;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView8;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvResumeTitle;

  @NonNull
  public final AVTextView tvTitlePj;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has returned a
   * view.
   */
  private FragmentShowOrderLiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView5, @NonNull AVButton btnPaid, @NonNull AVProgressButton btnPdf,
      @NonNull AVButton btnPro, @NonNull AVButton btnRefuse, @NonNull AVButton btnSign,
      @NonNull ConstraintLayout layoutBottom, @NonNull LinearLayout layoutDetail,
      @NonNull LinearLayout layoutInsurance, @NonNull LinearLayout layoutInsurancesContent,
      @NonNull LinearLayout layoutPaid, @NonNull LinearLayout layoutPj,
      @NonNull LinearLayout layoutPjContent, @NonNull LinearLayout layoutTotal,
      @NonNull LoadingViewFull loadingView, @NonNull NestedScrollView nestedScrollView8,
      @NonNull TextView tvDetailTitle, @NonNull TextView tvResumeTitle,
      @NonNull AVTextView tvTitlePj) {
    this.rootView = rootView;
    this.appBarView5 = appBarView5;
    this.btnPaid = btnPaid;
    this.btnPdf = btnPdf;
    this.btnPro = btnPro;
    this.btnRefuse = btnRefuse;
    this.btnSign = btnSign;
    this.layoutBottom = layoutBottom;
    this.layoutDetail = layoutDetail;
    this.layoutInsurance = layoutInsurance;
    this.layoutInsurancesContent = layoutInsurancesContent;
    this.layoutPaid = layoutPaid;
    this.layoutPj = layoutPj;
    this.layoutPjContent = layoutPjContent;
    this.layoutTotal = layoutTotal;
    this.loadingView = loadingView;
    this.nestedScrollView8 = nestedScrollView8;
    this.tvDetailTitle = tvDetailTitle;
    this.tvResumeTitle = tvResumeTitle;
    this.tvTitlePj = tvTitlePj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, not a copy or a wrapper, with the narrower
    // ConstraintLayout type.
    return rootView;
  }

  @NonNull
  public static FragmentShowOrderLiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout parameters for, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowOrderLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater create layout parameters suited to
    // parent without attaching, which leaves the attach step below under this method's control.
    View root = inflater.inflate(R.layout.fragment_show_order_lite, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView runs on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowOrderLiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, the ID is stored in id, so when a break leaves this block id still names
    // the view that was not found. The checks run in field order and stop at the first miss.
    // Example: if btn_pdf is absent, appBarView5 and btnPaid are found, id ends as R.id.btn_pdf,
    // and the message below names that entry.
    missingId: {
      id = R.id.appBarView5;
      AppBarView appBarView5 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView5 == null) {
        break missingId;
      }

      id = R.id.btn_paid;
      AVButton btnPaid = ViewBindings.findChildViewById(rootView, id);
      if (btnPaid == null) {
        break missingId;
      }

      id = R.id.btn_pdf;
      AVProgressButton btnPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPdf == null) {
        break missingId;
      }

      id = R.id.btn_pro;
      AVButton btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      AVButton btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      AVButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_insurance;
      LinearLayout layoutInsurance = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsurance == null) {
        break missingId;
      }

      id = R.id.layout_insurances_content;
      LinearLayout layoutInsurancesContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsurancesContent == null) {
        break missingId;
      }

      id = R.id.layout_paid;
      LinearLayout layoutPaid = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaid == null) {
        break missingId;
      }

      id = R.id.layout_pj;
      LinearLayout layoutPj = ViewBindings.findChildViewById(rootView, id);
      if (layoutPj == null) {
        break missingId;
      }

      id = R.id.layout_pj_content;
      LinearLayout layoutPjContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPjContent == null) {
        break missingId;
      }

      id = R.id.layout_total;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView8;
      NestedScrollView nestedScrollView8 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView8 == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_resume_title;
      TextView tvResumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_pj;
      AVTextView tvTitlePj = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePj == null) {
        break missingId;
      }

      // Reached only if all nineteen lookups returned a view. The cast throws ClassCastException
      // if the view passed in is not a ConstraintLayout, so bind needs the layout's own root and
      // not some other view.
      return new FragmentShowOrderLiteBinding((ConstraintLayout) rootView, appBarView5, btnPaid,
          btnPdf, btnPro, btnRefuse, btnSign, layoutBottom, layoutDetail, layoutInsurance,
          layoutInsurancesContent, layoutPaid, layoutPj, layoutPjContent, layoutTotal, loadingView,
          nestedScrollView8, tvDetailTitle, tvResumeTitle, tvTitlePj);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // can be read. It throws Resources.NotFoundException instead if the ID has no name in those
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null, which keeps the @NonNull
    // promise on bind and on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
