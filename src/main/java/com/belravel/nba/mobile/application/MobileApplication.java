/*
 * Sets up app-wide state when the process starts: Config first, then the customizations read from
 * a boolean resource, then Picasso's shared instance. As the lifecycle monitor, its activity
 * callbacks only log, except that a configuration change also refreshes Config's display values.
 */
package com.belravel.nba.mobile.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.loading.AppCustomizations;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

/**
 * The app's Application: sets up Config and Picasso, holds the app's customizations and is the
 * activities' lifecycle monitor.
 */
public class MobileApplication extends Application implements YinzLifecycleCallbacks, AppCustomizations.Provider
{
    /**
     * Null until onCreate runs; getAppCustomizations hands out this same instance afterwards.
     */
    private AppCustomizations appCustomizations;

    @Override
    public void onCreate()
    {
        super.onCreate();
        Config.init(this);
        // The include_schedule_download flag is a resource, so it can differ per build or resource
        // qualifier.
        appCustomizations = new AppCustomizations(getResources().getBoolean(R.bool.include_schedule_download));

        try
        {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        }
        catch (IllegalStateException e)
        {
            // The singleton outlives an Application instance within one process.
            DLog.v("Picasso singleton already set");
        }
    }

    @Override
    public AppCustomizations getAppCustomizations()
    {
        return appCustomizations;
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState)
    {
        DLog.v("lifecycle", "onCreate " + activity.getClass().getSimpleName());
    }

    @Override
    public boolean onBackPressed(Activity activity)
    {
        DLog.v("lifecycle", "onBackPressed " + activity.getClass().getSimpleName());
        // Always false, so the monitor never consumes a back press and the activity goes on with
        // its own handling.
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        DLog.v("lifecycle", "onConfigurationChanged " + newConfig.orientation);
        // Runs after the framework's handler so Config recomputes its display values from the new
        // configuration, for instance after a rotation.
        Config.updateDisplay(this);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {
        DLog.v("lifecycle", "onActivityResult " + activity.getClass().getSimpleName() + " " + requestCode + " " + resultCode);
    }
}
