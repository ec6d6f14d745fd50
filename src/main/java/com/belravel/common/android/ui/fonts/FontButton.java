package com.belravel.common.android.ui.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's Button, with the theme's font.
 */
public class FontButton extends Button
{
    public FontButton(Context context)
    {
        super(context);
    }

    public FontButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FontButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
