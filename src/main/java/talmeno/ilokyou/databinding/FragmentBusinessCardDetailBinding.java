/*
 * Binds the fragment_business_card_detail layout, rooted at a LinearLayout, to fields for its app
 * bar, share image, PDF renderer view and progress bar. inflate creates the tree, and bind checks
 * the four children in a fixed order and throws for the first absent one, so a returned binding
 * has all four set.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rajat.pdfviewer.PdfRendererView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentBusinessCardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarView appBarN;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final PdfRendererView newPdfViewer;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Private; only bind calls it, after each lookup has returned non-null.
   */
  private FragmentBusinessCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarView appBarN, @NonNull ImageView btnShare,
      @NonNull PdfRendererView newPdfViewer, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.appBarN = appBarN;
    this.btnShare = btnShare;
    this.newPdfViewer = newPdfViewer;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params fit it. Attaching through the inflater
    // would return parent instead of the root, so addView does the attaching and then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_business_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessCardDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // With btn_share absent, id still holds R.id.btn_share at the break, so the message names it
    // even if new_pdf_viewer or progressbar are also missing.
    missingId: {
      id = R.id.app_bar_n;
      AppBarView appBarN = ViewBindings.findChildViewById(rootView, id);
      if (appBarN == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.new_pdf_viewer;
      PdfRendererView newPdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (newPdfViewer == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root class fails here with
      // ClassCastException instead of the missing-view message.
      return new FragmentBusinessCardDetailBinding((LinearLayout) rootView, appBarN, btnShare,
          newPdfViewer, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
