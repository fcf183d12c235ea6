/*
 * Binds the views of the messaging_select_pdf_viewer_fragment layout to typed, final fields so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up twelve child IDs in a fixed order and passes them, with the
 * root, to the private constructor. If any ID is not found, bind throws instead of returning a
 * partly filled binding, so every public field is non-null once an instance exists.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.rajat.pdfviewer.PdfRendererView;

import talmeno.ilokyou.R;

public final class MessagingSelectPdfViewerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancelUpload;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final EditText edtMessagePdf;

  @NonNull
  public final ConstraintLayout layoutBottomBar;

  @NonNull
  public final ConstraintLayout layoutTopBar;

  @NonNull
  public final ConstraintLayout layoutUpload;

  @NonNull
  public final PdfRendererView pdfViewer;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView tvPdfInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself only stores references and checks nothing.
   */
  private MessagingSelectPdfViewerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancelUpload, @NonNull ImageView btnClose, @NonNull ImageView btnSend,
      @NonNull ConstraintLayout constraintLayout3, @NonNull EditText edtMessagePdf,
      @NonNull ConstraintLayout layoutBottomBar, @NonNull ConstraintLayout layoutTopBar,
      @NonNull ConstraintLayout layoutUpload, @NonNull PdfRendererView pdfViewer,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView tvPdfInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancelUpload = btnCancelUpload;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.constraintLayout3 = constraintLayout3;
    this.edtMessagePdf = edtMessagePdf;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutTopBar = layoutTopBar;
    this.layoutUpload = layoutUpload;
    this.pdfViewer = pdfViewer;
    this.progressBar = progressBar;
    this.tvPdfInfo = tvPdfInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind, the view a caller adds to a screen; the fields above are
    // all descendants of it.
    return rootView;
  }

  @NonNull
  public static MessagingSelectPdfViewerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's XML
    // layout attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagingSelectPdfViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root;
    // attachment is false here so the returned View is the layout root, not the parent.
    View root = inflater.inflate(R.layout.messaging_select_pdf_viewer_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagingSelectPdfViewerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that the first missing view can be reported.
    int id;
    // Any break leaves this labeled block with id still holding the failed lookup's ID; only a
    // pass in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.btn_cancel_upload;
      // The generic lookup casts to the declared type, so a view with this ID but of another class
      // throws ClassCastException here instead of taking the missing-ID path.
      TextView btnCancelUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUpload == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.edt_message_pdf;
      EditText edtMessagePdf = ViewBindings.findChildViewById(rootView, id);
      if (edtMessagePdf == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      ConstraintLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      ConstraintLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.layout_upload;
      ConstraintLayout layoutUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpload == null) {
        break missingId;
      }

      id = R.id.pdf_viewer;
      PdfRendererView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_pdf_info;
      TextView tvPdfInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView is where a root that is not a ConstraintLayout fails, and it happens
      // only after all twelve children were found.
      return new MessagingSelectPdfViewerFragmentBinding((ConstraintLayout) rootView,
          btnCancelUpload, btnClose, btnSend, constraintLayout3, edtMessagePdf, layoutBottomBar,
          layoutTopBar, layoutUpload, pdfViewer, progressBar, tvPdfInfo, tvTitle);
    }
    // Turns the numeric ID into its readable resource name for the message; if the ID is unknown
    // to these resources, this call throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
