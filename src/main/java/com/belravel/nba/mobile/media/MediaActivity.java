/*
 * Full-screen media player. playMediaItem packs a MediaItem and an analytics key into an Intent,
 * and onCreate reads them back and titles the screen with the item. It then points the player view
 * at the item's url and hides the spinner frame once the media is prepared. onResume reports a
 * page view with the key.
 */
package com.belravel.nba.mobile.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobileapp.databinding.VideoPlayerActivityImaPrerollBinding;

/**
 * Plays one media item full screen, with the spinner shown until the video is prepared.
 */
public class MediaActivity extends Activity
{
    private static final String EXTRA_MEDIA_ITEM = "MediaActivity media item";
    /**
     * Same extra name that WebActivity reads for its analytics major.
     */
    private static final String EXTRA_ANALYTICS_MAJOR = "YinzMenuActivity major res param";

    private String analyticsMajor;

    public static void playMediaItem(Context context, MediaItem item, String analyticsMajor)
    {
        Intent intent = new Intent(context, MediaActivity.class);
        // Read back in onCreate with getSerializableExtra and a cast, so the item must survive
        // serialization.
        intent.putExtra(EXTRA_MEDIA_ITEM, item);
        intent.putExtra(EXTRA_ANALYTICS_MAJOR, analyticsMajor);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final VideoPlayerActivityImaPrerollBinding binding = VideoPlayerActivityImaPrerollBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The item extra is required: launching without it fails at item.title with a
        // NullPointerException.
        MediaItem item = (MediaItem) getIntent().getSerializableExtra(EXTRA_MEDIA_ITEM);
        analyticsMajor = getIntent().getStringExtra(EXTRA_ANALYTICS_MAJOR);
        setTitle(item.title);

        // The spinner frame covers the screen from inflation until this prepared callback hides
        // it.
        binding.videoPlayerVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer)
            {
                binding.videoActivitySpinnerFrame.setVisibility(View.GONE);
            }
        });
        binding.videoPlayerVideo.setVideoPath(item.url);
        binding.videoPlayerVideo.start();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, so coming back to the player reports another page view; the minor
        // part is always null.
        DLog.pageView(analyticsMajor, null);
    }
}
