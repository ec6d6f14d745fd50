/*
 * Holds typed references to the views of the video_player_activity_ima_preroll layout. The inflate
 * overloads load the layout and call bind. bind treats the root itself as the ad container and
 * looks up four required descendants in order. The first one it cannot find causes an exception
 * naming its resource id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.nba.mobile.video.ima.ImaVideoView;
import com.belravel.nba.mobileapp.R;

public final class VideoPlayerActivityImaPrerollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, so getRoot and this field always return the identical
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final ProgressSpinner videoActivitySpinner;

  @NonNull
  public final RelativeLayout videoActivitySpinnerFrame;

  @NonNull
  public final ImaVideoView videoPlayerVideo;

  @NonNull
  public final FrameLayout videoPlayerVideoContainer;

  private VideoPlayerActivityImaPrerollBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull ProgressSpinner videoActivitySpinner,
      @NonNull RelativeLayout videoActivitySpinnerFrame, @NonNull ImaVideoView videoPlayerVideo,
      @NonNull FrameLayout videoPlayerVideoContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.videoActivitySpinner = videoActivitySpinner;
    this.videoActivitySpinnerFrame = videoActivitySpinnerFrame;
    this.videoPlayerVideo = videoPlayerVideo;
    this.videoPlayerVideoContainer = videoPlayerVideoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerActivityImaPrerollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerActivityImaPrerollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; a non-null parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.video_player_activity_ima_preroll, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerActivityImaPrerollBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The ad container is not looked up: the root is cast to RelativeLayout, so it can never be
      // reported missing, but the cast throws ClassCastException if the root has another type.
      RelativeLayout adContainer = (RelativeLayout) rootView;

      // findChildViewById searches only below rootView, so these four ids must belong to
      // descendants, not to the root.
      id = R.id.video_activity_spinner;
      ProgressSpinner videoActivitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (videoActivitySpinner == null) {
        break missingId;
      }

      id = R.id.video_activity_spinner_frame;
      RelativeLayout videoActivitySpinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoActivitySpinnerFrame == null) {
        break missingId;
      }

      id = R.id.video_player_video;
      ImaVideoView videoPlayerVideo = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerVideo == null) {
        break missingId;
      }

      id = R.id.video_player_video_container;
      FrameLayout videoPlayerVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerVideoContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is passed twice, once as rootView
      // and once as adContainer.
      return new VideoPlayerActivityImaPrerollBinding((RelativeLayout) rootView, adContainer,
          videoActivitySpinner, videoActivitySpinnerFrame, videoPlayerVideo,
          videoPlayerVideoContainer);
    }
    // Runs only after a break, when id holds the first missing id, which is turned into its
    // "package:id/name" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
