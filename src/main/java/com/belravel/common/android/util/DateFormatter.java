package com.belravel.common.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and formatting for the feeds.
 */
public class DateFormatter
{
    public static final SimpleDateFormat DATE_FORMATTER_MONTH_SHORT_NO_YEAR = new SimpleDateFormat("MMM d", Locale.US);

    // With a zone first, so that a zone is never ignored.
    private static final String[] ISO_8601_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss"
    };

    public static Date parseIso8601(String text) throws ParseException
    {
        if (text == null) throw new ParseException("No date", 0);

        ParseException failure = null;
        for (String pattern : ISO_8601_PATTERNS)
        {
            try
            {
                return new SimpleDateFormat(pattern, Locale.US).parse(text);
            }
            catch (ParseException e)
            {
                failure = e;
            }
        }
        throw failure;
    }

    public static String formatTime(Date date, boolean use24Hour)
    {
        return new SimpleDateFormat(use24Hour ? "HH:mm" : "h:mm a", Locale.US).format(date);
    }

    public static String formatDate(Date date, SimpleDateFormat format)
    {
        return format.format(date);
    }
}
