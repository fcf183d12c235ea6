/*
 * Binds the video_activity layout, a ConstraintLayout root whose only required child is a
 * YouTubePlayerView from the androidyoutubeplayer library. Both inflate overloads end in bind,
 * which looks up that single id and throws a NullPointerException naming it when it is absent.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import talmeno.ilokyou.R;

public final class VideoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YouTubePlayerView videoFrag;

  private VideoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull YouTubePlayerView videoFrag) {
    this.rootView = rootView;
    this.videoFrag = videoFrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching happens via addView and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.videoFrag;
      YouTubePlayerView videoFrag = ViewBindings.findChildViewById(rootView, id);
      if (videoFrag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new VideoActivityBinding((ConstraintLayout) rootView, videoFrag);
    }
    // Only reached when videoFrag was not found, so id is always R.id.videoFrag here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
