package com.belravel.common.android.ui.calendar;

import java.util.GregorianCalendar;

/**
 * Hears of each change of the month that a CalendarView shows.
 */
public interface OnCalendarChangeListener
{
    void onMonthChanged(CalendarView view, GregorianCalendar newDate);
}
