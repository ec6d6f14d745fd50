/*
 * Robolectric test of CalendarView in which the test class is itself the adapter and both
 * listeners. Every callback appends a line to calls, and the assertions compare that log and the
 * rendered cell texts. setUp wires all three before each test. cell and text index the view as
 * rows of weeks, each a ViewGroup of seven day cells starting on Sunday.
 */
package com.belravel.common.android.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest implements CalendarAdapter, OnCalendarChangeListener, OnCalendarClickListener
{
    /**
     * A fixed pattern and Locale.US make logged dates compare as plain strings on any machine.
     */
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final ArrayList<String> calls = new ArrayList<String>();
    private CalendarView calendar;

    @Before
    public void setUp()
    {
        calendar = new CalendarView(RuntimeEnvironment.getApplication(), null);
        calendar.setCalendarAdapter(this);
        calendar.setOnCalendarChangeListener(this);
        calendar.setOnCalendarClickListener(this);
    }

    // Cells show "date in|out [selected]"; the 15th has no cell.
    @Override
    public View getDay(GregorianCalendar date, boolean inMonth, boolean selected, boolean eventToday)
    {
        // Returning null checks that the calendar tolerates a missing cell.
        if (date.get(GregorianCalendar.DAY_OF_MONTH) == 15) return null;
        TextView cell = new TextView(RuntimeEnvironment.getApplication());
        cell.setText(day.format(date.getTime()) + (inMonth ? " in" : " out") + (selected ? " selected" : ""));
        return cell;
    }

    @Override
    public void selectDay(GregorianCalendar date)
    {
        calls.add("select " + day.format(date.getTime()));
    }

    @Override
    public void onMonthChanged(CalendarView view, GregorianCalendar newDate)
    {
        calls.add("month " + day.format(newDate.getTime()));
    }

    @Override
    public void onCalendarClick(CalendarView v, GregorianCalendar date)
    {
        calls.add("click " + day.format(date.getTime()));
    }

    private View cell(int week, int weekday)
    {
        return ((ViewGroup) calendar.getChildAt(week)).getChildAt(weekday);
    }

    private String text(int week, int weekday)
    {
        View cell = cell(week, weekday);
        // Anything that is not a TextView, including a missing child, reads as null.
        return cell instanceof TextView ? ((TextView) cell).getText().toString() : null;
    }

    @Test
    public void gridHasWholeWeeksFromSunday()
    {
        // Any day of January selects that month; the grid is laid out from the 1st.
        calendar.setMonth(new GregorianCalendar(2027, 0, 20));
        // January 2027: Friday the 1st to Sunday the 31st, six weeks
        assertEquals(6, calendar.getChildCount());
        assertEquals(7, ((ViewGroup) calendar.getChildAt(5)).getChildCount());
        assertEquals("2026-12-27 out", text(0, 0));
        assertEquals("2027-01-01 in", text(0, 5));
        // Week 2, column 5 is Friday January 15, for which getDay returned null.
        assertNull(text(2, 5));
        // January 31 is a Sunday, so the sixth row runs from January 31 to February 6, and
        // February 6 closes the grid.
        assertEquals("2027-02-06 out", text(5, 6));
        // Normalised to the 1st, even though the month was set from the 20th.
        assertEquals("2027-01-01", day.format(calendar.getCurrentMonth().getTime()));

        // February 2026 starts on a Sunday and fills four weeks exactly
        calendar.setMonth(new GregorianCalendar(2026, 1, 1));
        // The same view shrinks from six rows to four when the month changes.
        assertEquals(4, calendar.getChildCount());
        assertEquals("2026-02-01 in", text(0, 0));
        assertEquals("2026-02-28 in", text(3, 6));
    }

    @Test
    public void everyShownMonthIsReportedOnce()
    {
        GregorianCalendar today = new GregorianCalendar();
        // The view starts on the current month, so the expected first entry is built from today's
        // date when the test runs.
        String thisMonth = day.format(new GregorianCalendar(today.get(GregorianCalendar.YEAR), today.get(GregorianCalendar.MONTH), 1).getTime());

        // The listener is set after construction, yet the current month appears exactly once; the
        // second invalidateDays adds nothing.
        calendar.invalidateDays();
        calendar.invalidateDays();
        calendar.setMonth(new GregorianCalendar(2040, 11, 24));
        // December 2 is in the month already shown, so nothing is logged: changes are reported per
        // month, not per day.
        calendar.setMonth(new GregorianCalendar(2040, 11, 2));
        calendar.incrementMonth();
        // Returning to December logs it again; only a repeat of the month just shown is dropped.
        calendar.decrementMonth();

        assertEquals("[month " + thisMonth + ", month 2040-12-01, month 2041-01-01, month 2040-12-01]", calls.toString());
    }

    @Test
    public void selectionShowsItsMonthAndTapsSelectToo()
    {
        calendar.setMonth(new GregorianCalendar(2026, 11, 1));
        // Clears the report from the setMonth above, so the log starts empty.
        calls.clear();

        // Selecting a day two months ahead first moves the view to February 2027 and logs that,
        // then calls selectDay.
        calendar.selectDay(new GregorianCalendar(2027, 1, 10));
        assertEquals("[month 2027-02-01, select 2027-02-10]", calls.toString());
        // February 1 2027 is a Monday, so the 10th, a Wednesday, sits in week 1, column 3.
        assertEquals("2027-02-10 in selected", text(1, 3));

        calls.clear();
        // The first cell of February's grid is Sunday January 31, outside the month. Tapping it
        // runs selectDay before the click listener, and the view stays on February.
        cell(0, 0).performClick();
        assertEquals("[select 2027-01-31, click 2027-01-31]", calls.toString());
        assertEquals("2027-01-31 out selected", text(0, 0));
        // Only one day is marked: the earlier selection loses its mark on redraw.
        assertEquals("2027-02-10 in", text(1, 3));
    }
}
