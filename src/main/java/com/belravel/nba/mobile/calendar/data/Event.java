package com.belravel.nba.mobile.calendar.data;

import java.util.GregorianCalendar;

/**
 * Something that happens at a time and is shown on the calendar.
 */
public class Event
{
    public GregorianCalendar date_cal;

    /**
     * The day of an event, the key of a CalendarData map.
     */
    public static class EventDate
    {
        public final int year, month, day;

        public EventDate(GregorianCalendar date)
        {
            year = date.get(GregorianCalendar.YEAR);
            month = date.get(GregorianCalendar.MONTH);
            day = date.get(GregorianCalendar.DAY_OF_MONTH);
        }

        @Override
        public boolean equals(Object o)
        {
            if (!(o instanceof EventDate)) return false;
            EventDate other = (EventDate) o;
            return year == other.year && month == other.month && day == other.day;
        }

        @Override
        public int hashCode()
        {
            return (year * 12 + month) * 31 + day;
        }
    }
}
