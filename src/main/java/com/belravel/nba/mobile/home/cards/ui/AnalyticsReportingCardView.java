/*
 * A bare FrameLayout whose two-argument constructor lets a card's root be inflated from XML
 * layouts.
 */
package com.belravel.nba.mobile.home.cards.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root view of a card.
 */
public class AnalyticsReportingCardView extends FrameLayout
{
    /**
     * Inflation calls this constructor, so removing it would make the layout fail to inflate.
     */
    public AnalyticsReportingCardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
