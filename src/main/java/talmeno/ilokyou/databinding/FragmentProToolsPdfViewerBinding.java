/*
 * Binds the fragment_pro_tools_pdf_viewer layout, whose ConstraintLayout root holds a
 * PdfRendererView from the com.rajat.pdfviewer library. The same root also holds image and text
 * views, nested ConstraintLayouts and a LoadingViewFull. Inflation goes through inflate into bind,
 * which finds all nine children by ID before calling the private constructor. A returned instance
 * therefore always has every reference set, and a layout lacking any of these views makes bind
 * throw.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rajat.pdfviewer.PdfRendererView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentProToolsPdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDownload;

  /**
   * btnOk is typed as TextView, so only the TextView API is available on it through this binding.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView btnPrint;

  /**
   * constraintLayout10 and constraintLayout9 keep the names of their layout IDs; both are
   * required, and bind fails if either is missing.
   */
  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ConstraintLayout layoutTopBar;

  @NonNull
  public final LoadingViewFull loadingView;

  /**
   * Its type comes from an external library, so a view with the new_pdf_viewer ID must be that
   * exact class or a subclass for bind to succeed.
   */
  @NonNull
  public final PdfRendererView newPdfViewer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind once all nine lookups have succeeded.
   */
  private FragmentProToolsPdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDownload, @NonNull TextView btnOk, @NonNull ImageView btnPrint,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout9,
      @NonNull ConstraintLayout layoutTopBar, @NonNull LoadingViewFull loadingView,
      @NonNull PdfRendererView newPdfViewer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnOk = btnOk;
    this.btnPrint = btnPrint;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout9 = constraintLayout9;
    this.layoutTopBar = layoutTopBar;
    this.loadingView = loadingView;
    this.newPdfViewer = newPdfViewer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProToolsPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProToolsPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params. Attachment is done separately by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pro_tools_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProToolsPdfViewerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Checks run from btn_download to tv_title, and id is set before each one. If both btn_print
    // and tv_title are absent, the error names btn_print.
    missingId: {
      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_print;
      ImageView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      ConstraintLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.new_pdf_viewer;
      // If the view with this ID is a different class, the cast throws ClassCastException rather
      // than the missing-view error.
      PdfRendererView newPdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (newPdfViewer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after every child is found; a root of
      // another type fails here.
      return new FragmentProToolsPdfViewerBinding((ConstraintLayout) rootView, btnDownload, btnOk,
          btnPrint, constraintLayout10, constraintLayout9, layoutTopBar, loadingView, newPdfViewer,
          tvTitle);
    }
    // Resolves the failing numeric ID to its package:type/name form, so the message names the view
    // that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
