package com.belravel.common.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The screen's title bar: the Activity's action bar, with the title and a custom view on the right.
 */
public class TitleBar
{
    private final Activity activity;

    public TitleBar(Activity activity)
    {
        this.activity = activity;
    }

    public void setCenterTitle(String title)
    {
        activity.setTitle(title);
    }

    /**
     * Shows the view at the right of the action bar. Without an action bar the view is not shown,
     * but the caller's reference to it stays usable.
     */
    public void setRightView(View view)
    {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar == null) return;

        actionBar.setCustomView(view, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE);
    }
}
