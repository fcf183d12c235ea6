/*
 * Binds the order-received channel list screen, whose ConstraintLayout root holds an app bar view
 * and a RecyclerView. Either inflate overload inflates the layout and delegates to bind. bind
 * finds both views by id and throws NullPointerException naming the first one that is absent.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;

/**
 * A view binding class for the layout resource {@code channel_list_order_received_fragment.xml}.
 */
public final class ChannelListOrderReceivedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  /**
   * This class only holds the list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvListFile;

  private ChannelListOrderReceivedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull RecyclerView rvListFile) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvListFile = rvListFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelListOrderReceivedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelListOrderReceivedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachment depends on attachToParent and the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.channel_list_order_received_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelListOrderReceivedFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // app_bar is checked before rv_list_file, so if both are absent the message names app_bar.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rv_list_file;
      RecyclerView rvListFile = ViewBindings.findChildViewById(rootView, id);
      if (rvListFile == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ChannelListOrderReceivedFragmentBinding((ConstraintLayout) rootView, appBar,
          rvListFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
