/*
 * Checks that MediaActivity.playMediaItem starts MediaActivity through an intent. The started
 * screen takes the item's title and plays its path in the VideoView. It shows the spinner frame
 * until the video reports prepared, then hides it. It logs a page view, under the analytics tag,
 * with the name given to playMediaItem.
 */
package com.belravel.nba.mobile.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MediaActivityTest
{
    @Test
    public void playsTheItemUnderItsTitleWithTheSpinnerUntilPrepared()
    {
        // A bare Activity serves only as the caller: Robolectric records what it starts instead of
        // launching it, so the intent is read back from its shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MediaActivity.playMediaItem(caller, new MediaItem("Highlights", "http://127.0.0.1/video.mp4"), "video vod");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), intent.getComponent().getClassName());

        // The recorded intent is passed to a fresh MediaActivity, so its extras drive the screen
        // as they would after a real launch.
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class, intent).setup().get();
        assertEquals("Highlights", activity.getTitle().toString());
        VideoView videoView = activity.findViewById(R.id.video_player_video);
        ShadowVideoView video = shadowOf(videoView);
        assertEquals("http://127.0.0.1/video.mp4", video.getVideoPath());
        assertTrue(videoView.isPlaying());

        View spinnerFrame = activity.findViewById(R.id.video_activity_spinner_frame);
        assertEquals(View.VISIBLE, spinnerFrame.getVisibility());
        // The shadow never prepares the video by itself. Calling the stored listener by hand, with
        // a null player, stands in for playback becoming ready.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, spinnerFrame.getVisibility());

        assertTrue(ShadowLog.getLogsForTag("analytics").stream().anyMatch(log -> log.msg.equals("page view: video vod")));
    }
}
