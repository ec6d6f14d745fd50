package com.belravel.nba.mobile.application;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Lifecycle monitor that activities forward their calls to, through the Application.
 */
public interface YinzLifecycleCallbacks
{
    void onCreate(Activity activity, Bundle savedInstanceState);

    /**
     * Returns true when the monitor consumed the back press.
     */
    boolean onBackPressed(Activity activity);

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
