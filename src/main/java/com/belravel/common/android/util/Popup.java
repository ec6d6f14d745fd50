package com.belravel.common.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Alert dialogs. Both methods show through runOnUiThread, so they may be called from any thread.
 */
public class Popup
{
    public static void actionPopup(final Activity activity, final String title, final String message,
                                   final Runnable action, final String actionLabel,
                                   final Runnable cancel, final String cancelLabel)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(actionLabel, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                if (action != null) action.run();
                            }
                        })
                        .setNegativeButton(cancelLabel, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                if (cancel != null) cancel.run();
                            }
                        })
                        .show();
            }
        });
    }

    public static void popup(final Activity activity, final String title, final String message)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }
}
