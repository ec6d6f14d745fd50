package com.belravel.common.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The loading spinner: an indeterminate ProgressBar.
 */
public class ProgressSpinner extends ProgressBar
{
    public ProgressSpinner(Context context)
    {
        super(context);
        setIndeterminate(true);
    }

    public ProgressSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setIndeterminate(true);
    }

    public ProgressSpinner(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
