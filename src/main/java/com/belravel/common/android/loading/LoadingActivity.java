package com.belravel.common.android.loading;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.TitleBar;
import com.belravel.common.android.ui.ViewFormatter;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.io.IOException;
import java.util.HashMap;

/**
 * A screen that loads one feed. onCreate lays out the views and the title bar, then loads
 * Config.FEED_URL + getLoadingPath() with the id parameter off the main thread; on the main thread
 * the parsed root goes to loadWithNode, then populate runs. A spinner shows while loading; a failed
 * load shows an error popup.
 */
public abstract class LoadingActivity extends Activity implements View.OnClickListener
{
    protected LayoutInflater inflate;
    protected ViewFormatter format;
    protected TitleBar titlebar;
    protected Handler mainHandler;

    private ProgressSpinner spinner;

    protected abstract void populateViews();

    protected abstract int getLoadingPath();

    protected abstract String getLoadingId();

    protected abstract void loadWithNode(Node node);

    protected abstract void populate();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        inflate = LayoutInflater.from(this);
        format = new ViewFormatter();
        mainHandler = new Handler(Looper.getMainLooper());

        populateViews();
        populateTitlebar();

        spinner = new ProgressSpinner(this);
        ((FrameLayout) findViewById(android.R.id.content)).addView(spinner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", getLoadingId());
        final String url = ConnectionFactory.addQueryParameters(Config.FEED_URL + getString(getLoadingPath()), params);

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                load(url);
            }
        }).start();
    }

    private void load(String url)
    {
        try
        {
            final Node node = ConnectionFactory.getNode(url);
            mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    spinner.setVisibility(View.GONE);
                    loadWithNode(node);
                    populate();
                }
            });
        }
        catch (IOException e)
        {
            DLog.e("Loading failed: " + url, e);
            postHideSpinner();
            Popup.popup(this, getString(R.string.generic_error_title), getString(R.string.loading_error_message));
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        int major = getAnalyticsMajorResource();
        if (major != 0)
        {
            DLog.pageView(getString(major), getAnalyticsMinorString());
        }
    }

    protected void populateTitlebar()
    {
        titlebar = new TitleBar(this);
    }

    protected boolean isLandscapeOrientation()
    {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    protected AppCustomizations getAppCustomizations()
    {
        return ((AppCustomizations.Provider) getApplication()).getAppCustomizations();
    }

    public void postShowSpinner()
    {
        postSpinnerVisibility(View.VISIBLE);
    }

    public void postHideSpinner()
    {
        postSpinnerVisibility(View.GONE);
    }

    private void postSpinnerVisibility(final int visibility)
    {
        mainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                spinner.setVisibility(visibility);
            }
        });
    }

    /**
     * Analytics: the page's major resource, 0 for none.
     */
    protected int getAnalyticsMajorResource()
    {
        return 0;
    }

    public String getAnalyticsMinorString()
    {
        return "";
    }

    @Override
    public void onClick(View v)
    {
    }
}
