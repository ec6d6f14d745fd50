package com.belravel.common.android.ui.calendar;

import java.util.GregorianCalendar;

/**
 * Hears of taps on a CalendarView's days.
 */
public interface OnCalendarClickListener
{
    void onCalendarClick(CalendarView v, GregorianCalendar date);
}
