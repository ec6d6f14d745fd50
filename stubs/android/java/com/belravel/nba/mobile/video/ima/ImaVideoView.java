// Stand-in for the IMA video view: the IMA ad preroll is not rebuilt; this is a plain VideoView.
package com.belravel.nba.mobile.video.ima;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class ImaVideoView extends VideoView
{
    public ImaVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
