package com.belravel.nba.mobile.home.cards.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belravel.common.android.util.DLog;

/**
 * An ImageView that reports a sponsor impression when a game sponsor image is shown (attached and
 * visible): once per sponsor, so a recycled row that shows a new sponsor reports again.
 */
public class AnalyticsReportingImageView extends ImageView
{
    public boolean isGameSponsorImage;
    public String major;
    public String typeMinor;

    private String reportedMinor;

    public AnalyticsReportingImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible)
    {
        super.onVisibilityAggregated(isVisible);

        if (isVisible && isGameSponsorImage && !TextUtils.equals(typeMinor, reportedMinor))
        {
            reportedMinor = typeMinor;
            DLog.v("analytics", "sponsor impression: " + major + " / " + typeMinor);
        }
    }
}
