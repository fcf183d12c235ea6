/*
 * Wraps the chart item layout: an AAChartView, a progress bar and a no-data text view under a
 * ConstraintLayout root. inflate creates the view tree and passes it to bind. bind looks up the
 * three views in order and either constructs the binding or throws NullPointerException with the
 * name of the first missing id.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

import talmeno.ilokyou.R;

/**
 * A view binding class for the layout resource {@code chart_item.xml}.
 */
public final class ChartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Chart view from the AAChartModel library, held here so callers can reach it without their own
   * lookup.
   */
  @NonNull
  public final AAChartView aaChartView;

  @NonNull
  public final ProgressBar layoutProgress;

  @NonNull
  public final TextView tvNoData;

  private ChartItemBinding(@NonNull ConstraintLayout rootView, @NonNull AAChartView aaChartView,
      @NonNull ProgressBar layoutProgress, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.aaChartView = aaChartView;
    this.layoutProgress = layoutProgress;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent without attaching to it; attachToParent controls the addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The views are checked in the order aa_chart_view, layout_progress, tv_no_data; the first
    // null breaks out with id set to that entry.
    missingId: {
      id = R.id.aa_chart_view;
      AAChartView aaChartView = ViewBindings.findChildViewById(rootView, id);
      if (aaChartView == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      ProgressBar layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other view
      // type.
      return new ChartItemBinding((ConstraintLayout) rootView, aaChartView, layoutProgress,
          tvNoData);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
