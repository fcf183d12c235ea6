/*
 * Gives typed access to the views of the fragment_reported layout. inflate creates the
 * ConstraintLayout tree and hands it to bind. bind resolves seven child views by id in a fixed
 * order and passes them to the private constructor. Callers either get a binding whose fields are
 * all non-null or a NullPointerException that names the first id not found. A layout edit that
 * drops or renames one of these ids therefore fails at bind time rather than later, when a field
 * is used.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentReportedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is set only through bind, which casts the
   * view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TextView btnSecondaryReport;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvSecondaryReport;

  @NonNull
  public final TextView tvTitleReport;

  private FragmentReportedBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull TextView btnSecondaryReport, @NonNull ImageView imgReport,
      @NonNull LinearLayout linearLayout16, @NonNull TextView textView8,
      @NonNull TextView tvSecondaryReport, @NonNull TextView tvTitleReport) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSecondaryReport = btnSecondaryReport;
    this.imgReport = imgReport;
    this.linearLayout16 = linearLayout16;
    this.textView8 = textView8;
    this.tvSecondaryReport = tvSecondaryReport;
    this.tvTitleReport = tvTitleReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and attachToParent false, so the
    // returned root is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so the root is never added twice; parent is still
    // passed so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_reported, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Each step assigns id before searching, so on an early break id still holds the failing
    // view's id for the message after the block.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_secondary_report;
      TextView btnSecondaryReport = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryReport == null) {
        break missingId;
      }

      id = R.id.img_report;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_secondary_report;
      TextView tvSecondaryReport = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryReport == null) {
        break missingId;
      }

      id = R.id.tv_title_report;
      TextView tvTitleReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReport == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentReportedBinding((ConstraintLayout) rootView, appBar, btnSecondaryReport,
          imgReport, linearLayout16, textView8, tvSecondaryReport, tvTitleReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
