package com.belravel.common.android.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fills views found by id under a parent. A missing view is skipped; a null text shows as empty.
 */
public class ViewFormatter
{
    public void formatTextView(View parent, int id, String text)
    {
        formatTextView(parent, id, text, false);
    }

    public void formatTextView(View parent, int id, String text, boolean upper)
    {
        TextView view = parent.findViewById(id);
        if (view == null) return;

        String shown = text == null ? "" : text;
        view.setText(upper ? shown.toUpperCase() : shown);
    }

    public void formatImageView(View parent, int id, Bitmap image)
    {
        ImageView view = parent.findViewById(id);
        if (view == null) return;

        view.setImageBitmap(image);
        view.setVisibility(View.VISIBLE);
    }

    public void setViewVisibility(View parent, int id, int visibility)
    {
        View view = parent.findViewById(id);
        if (view == null) return;

        view.setVisibility(visibility);
    }
}
