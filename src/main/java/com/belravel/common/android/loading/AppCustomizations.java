package com.belravel.common.android.loading;

/**
 * Per-app choices read by the shared screens. The Application holds the one instance.
 */
public class AppCustomizations
{
    public interface Provider
    {
        AppCustomizations getAppCustomizations();
    }

    private boolean includeScheduleDownload;

    public AppCustomizations(boolean includeScheduleDownload)
    {
        this.includeScheduleDownload = includeScheduleDownload;
    }

    public boolean includeScheduleDownloadOnCalendarActivity()
    {
        return includeScheduleDownload;
    }

    public void setIncludeScheduleDownloadOnCalendarActivity(boolean includeScheduleDownload)
    {
        this.includeScheduleDownload = includeScheduleDownload;
    }
}
