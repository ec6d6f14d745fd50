package com.belravel.common.android.ui.calendar;

import android.view.View;

import java.util.GregorianCalendar;

/**
 * Supplies the CalendarView's day cells and hears of selected days.
 */
public interface CalendarAdapter
{
    /**
     * @return the cell for that day, or null for an empty cell
     */
    View getDay(GregorianCalendar date, boolean inMonth, boolean selected, boolean eventToday);

    void selectDay(GregorianCalendar date);
}
