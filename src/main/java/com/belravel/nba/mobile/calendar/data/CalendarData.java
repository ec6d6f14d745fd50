package com.belravel.nba.mobile.calendar.data;

import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * Events keyed by their day.
 */
public class CalendarData<E extends Event> extends HashMap<Event.EventDate, E>
{
    /**
     * True when an event falls before the first day of the given date's month.
     */
    public boolean hasEventBeforeMonth(GregorianCalendar month)
    {
        int monthIndex = monthIndex(month);
        for (E event : values())
        {
            if (monthIndex(event.date_cal) < monthIndex) return true;
        }
        return false;
    }

    /**
     * True when an event falls after the last day of the given date's month.
     */
    public boolean hasEventAfterMonth(GregorianCalendar month)
    {
        int monthIndex = monthIndex(month);
        for (E event : values())
        {
            if (monthIndex(event.date_cal) > monthIndex) return true;
        }
        return false;
    }

    /**
     * True when an event falls in today's month.
     */
    public boolean hasEventInCurrentMonth()
    {
        int monthIndex = monthIndex(new GregorianCalendar());
        for (E event : values())
        {
            if (monthIndex(event.date_cal) == monthIndex) return true;
        }
        return false;
    }

    /**
     * The earliest event that starts after now, or null.
     */
    public E getNextFutureEvent()
    {
        long now = System.currentTimeMillis();
        E next = null;
        for (E event : values())
        {
            if (event.date_cal.getTimeInMillis() > now
                    && (next == null || event.date_cal.before(next.date_cal)))
            {
                next = event;
            }
        }
        return next;
    }

    /**
     * The event that starts last, or null when there is none.
     */
    public E getLatestEvent()
    {
        E latest = null;
        for (E event : values())
        {
            if (latest == null || event.date_cal.after(latest.date_cal))
            {
                latest = event;
            }
        }
        return latest;
    }

    private static int monthIndex(GregorianCalendar date)
    {
        return date.get(GregorianCalendar.YEAR) * 12 + date.get(GregorianCalendar.MONTH);
    }
}
