/*
 * Robolectric tests that drive CalendarActivity against a local feed server and
 * CalendarProviderStub, checking the month grid, the detail panel under it, the screens and links
 * its buttons open, the calendar subscription with its permission steps, and CalendarData's month
 * and event queries. setUp starts the feeds and registers the stub provider before each test.
 * tearDown stops the server and resets Config.APP_ID, because several tests switch league rules by
 * assigning that static field. The helpers start, cell, text and next read views and started
 * intents. The helpers subscribe, answer and rows step the download flow and read what it wrote.
 */
package com.belravel.nba.mobile.calendar;

import static android.Manifest.permission.GET_ACCOUNTS;
import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.WRITE_CALENDAR;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belravel.common.android.loading.AppCustomizations;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.nba.mobile.TestSupport;
import com.belravel.nba.mobile.calendar.data.CalendarData;
import com.belravel.nba.mobile.calendar.data.Event;
import com.belravel.nba.mobile.calendar.sync.CalendarUpdateSyncReceiver;
import com.belravel.nba.mobile.filterschedule.schedule.FilterScheduleActivity;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.gamestats.boxscore.NCAABoxScoreActivity;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.gamestats.scores.ScoresTeam;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;
import com.belravel.stubs.CalendarProviderStub;
import com.belravel.stubs.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.GregorianCalendar;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest
{
    /**
     * Intent extra keys under which the started screens receive their web address and game id;
     * they are compared as literal strings.
     */
    private static final String URL = "YinzMenuActivity url param", ID = "YinzMenuActivity id param";
    /**
     * Confirmation text that must appear before any subscription starts; both subscribe and the
     * permission test compare the dialog message to it.
     */
    private static final String CONFIRM = "Add the Belravel City Bears Schedule to your calendar?";
    /**
     * Started anew for each test; a test that stops it early makes the feed or the calendar sync
     * fail.
     */
    private FeedServer server;
    private Application app;
    /**
     * Its enabled state and its role as the alarm target show whether calendar updates were
     * scheduled.
     */
    private ComponentName receiver;

    @Before
    public void setUp() throws Exception
    {
        server = TestSupport.startFeeds();
        app = RuntimeEnvironment.getApplication();
        receiver = new ComponentName(app, CalendarUpdateSyncReceiver.class);
        // Calendar queries and inserts from both the activity and rows resolve to this stub under
        // CalendarContract.AUTHORITY.
        Robolectric.setupContentProvider(CalendarProviderStub.class, CalendarContract.AUTHORITY);
    }

    @After
    public void tearDown()
    {
        server.stop();
        // Tests assign Config.APP_ID to switch league rules; without this reset the static would
        // carry into later tests.
        Config.APP_ID = "NBA_BEL";
    }

    private static CalendarActivity start(Intent intent)
    {
        // setup() runs the activity through create, start and resume; detail_frame turns visible
        // only once the feed has loaded and a game is selected, so every test waits for it before
        // reading cells.
        CalendarActivity a = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> a.detail_frame.getVisibility() == VISIBLE);
        return a;
    }

    /** The cell of the game with that id, or of the empty day with that number. */
    private static View cell(CalendarActivity a, String key)
    {
        // Each child of the grid is a week row holding seven day views.
        for (int w = 0; w < a.calendar.getChildCount(); w++)
        {
            for (int d = 0; d < 7; d++)
            {
                View c = ((ViewGroup) a.calendar.getChildAt(w)).getChildAt(d);
                Object tag = c.getTag();
                // A game cell carries its ScheduleGameStats as tag and matches on the game id; any
                // other cell matches on its in-month day number, so key "20" finds the empty cell
                // showing 20.
                if (tag instanceof ScheduleGameStats ? ((ScheduleGameStats) tag).id.equals(key) : key.equals(text(c, R.id.calendar_day_date_in))) return c;
            }
        }
        return null;
    }

    /** The texts of the views with those ids, joined by spaces. */
    private static String text(View parent, int... ids)
    {
        StringBuilder texts = new StringBuilder();
        // The separator depends on the builder's length, so an empty first text adds no leading
        // space before the next one.
        for (int id : ids) texts.append(texts.length() == 0 ? "" : " ").append(((TextView) parent.findViewById(id)).getText());
        return texts.toString();
    }

    private static Intent next(CalendarActivity a, Class<?> screen)
    {
        // Each call consumes one intent from the shadow's queue, so calls must follow the order in
        // which clicks started activities.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void monthOfTheNextGameWithItsCellsAndArrowsWithinTheGameMonths()
    {
        // The opaque green passed as SECONDARY_OPTIONAL is expected later as the away cell's
        // background, while home cells keep cal_primary.
        CalendarActivity a = start(new Intent().putExtra(CalendarActivity.SECONDARY_OPTIONAL, 0xFF00FF00));
        // The screen opens on the month of the next upcoming game in the feed.
        assertEquals("January 2028", a.getTitle().toString());
        View home = cell(a, "g5"), away = cell(a, "g6"), empty = cell(a, "20");
        assertEquals(ContextCompat.getColor(a, R.color.cal_primary), ((ColorDrawable) home.getBackground()).getColor());
        assertEquals("HAR", text(home, R.id.calendar_day_opponent_home));
        // An upcoming home game shows its start time, such as 7:30 PM, in the result slot instead
        // of a score.
        assertTrue(text(home, R.id.calendar_day_result_home).matches("\\d+:\\d\\d [AP]M"));
        assertEquals(0xFF00FF00, ((ColorDrawable) away.getBackground()).getColor());
        assertEquals("@VAL", text(away, R.id.calendar_day_opponent_away));
        assertEquals(VISIBLE, empty.findViewById(R.id.calendar_day_date_in).getVisibility());
        // The empty day hides its opponent view as INVISIBLE rather than GONE, so the cell keeps
        // its size.
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.calendar_day_opponent_home).getVisibility());
        // A past home game built through getDay shows its result as win letter and score.
        assertEquals("W 101-99", text(a.getDay(new GregorianCalendar(2026, 10, 20), true, false, false), R.id.calendar_day_result_home));
        // An away game outside the shown month shows only the outside day number.
        assertEquals(GONE, a.getDay(new GregorianCalendar(2028, 0, 8), false, false, false).findViewById(R.id.calendar_day_date_away).getVisibility());

        // Two forward taps from January reach only February, so the second tap stays put at the
        // last month that has games.
        a.buttonIncrementMonth.performClick();
        a.buttonIncrementMonth.performClick();
        assertEquals("February 2028", a.getTitle().toString());
        // From the earliest game month, the back arrow leaves the month unchanged.
        a.calendar.setMonth(new GregorianCalendar(2026, 10, 1));
        a.buttonDecrementMonth.performClick();
        assertEquals("November 2026", a.getTitle().toString());
    }

    @Test
    public void detailOfTheSelectedGameWithLogosHiddenOnAnEmptyDay()
    {
        // Without a selection, the detail row shows the next game g5 with both records, date and
        // TV channel.
        CalendarActivity a = start(new Intent());
        View row = a.detail_frame.findViewById(R.id.calendar_item_view);
        assertEquals("HARBOR HAWKS 9-9 BELRAVEL BEARS 12-6 Wed, Jan 5 BNN", text(row, R.id.schedule_item_left_team, R.id.schedule_item_left_team_record,
                R.id.schedule_item_right_team, R.id.schedule_item_right_team_record, R.id.schedule_item_left_time, R.id.schedule_item_left_tv));

        // A past game switches the detail to the final layout, which shows scores and the word
        // Final; its logos load in the background, hence the wait.
        a.calendar.selectDay(new GregorianCalendar(2026, 11, 1));
        View fin = a.detail_frame.findViewById(R.id.calendar_item_view_final);
        assertEquals("BELRAVEL BEARS 95 SUMMIT LIONS 104 Final", text(fin, R.id.schedule_item_left_team, R.id.schedule_item_left_team_record,
                R.id.schedule_item_right_team, R.id.schedule_item_right_team_record, R.id.schedule_item_right_time));
        TestSupport.waitUntil(() -> fin.findViewById(R.id.schedule_item_logo_left).getVisibility() == VISIBLE
                && fin.findViewById(R.id.schedule_item_logo_right).getVisibility() == VISIBLE);

        // Tapping a day without a game hides the whole detail panel.
        cell(a, "10").performClick();
        assertEquals(GONE, a.detail_frame.getVisibility());
    }

    @Test
    public void detailTapOpensTheLeaguesStatsScreenOrTheCardLink()
    {
        CalendarActivity a = start(new Intent());
        View row = a.detail_frame.findViewById(R.id.calendar_item_view);
        // Under the default app id, a tap opens the stats tabs for g5 on tab type 0.
        row.performClick();
        Intent stats = next(a, GameStatsTabActivity.class);
        assertEquals("g5", stats.getStringExtra(ID));
        assertEquals(0, stats.getIntExtra("Game stats tab activity extra selected type", -1));
        // Config.APP_ID is read at tap time, so the same row opens the NCAA box score and then the
        // plain box score without restarting the activity.
        Config.APP_ID = "NCAA_BEL";
        row.performClick();
        next(a, NCAABoxScoreActivity.class);
        Config.APP_ID = "NRL_BEL";
        row.performClick();
        next(a, BoxScoreActivity.class);
        // With the NRL app id still set, the logo divider shows "v".
        a.calendar.selectDay(new GregorianCalendar(2028, 0, 5));
        assertEquals("v", text(a.detail_frame, R.id.schedule_item_logo_divider));

        // A final game's card opens its recap link in WebActivity.
        a.calendar.selectDay(new GregorianCalendar(2026, 11, 8));
        a.detail_frame.findViewById(R.id.calendar_item_view_final).performClick();
        assertEquals("http://127.0.0.1/recap/g3", next(a, WebActivity.class).getStringExtra(URL));
    }

    @Test
    public void gameButtonsShowInTheShownRowAndOpenTheirLinkStatsOrTickets()
    {
        CalendarActivity a = start(new Intent());
        ViewGroup frame = a.detail_frame.findViewById(R.id.calendar_item_view).findViewById(R.id.game_buttons_frame);
        // The first button is a text button labelled Tickets; the second one shows only an image.
        assertEquals("Tickets", text(frame.getChildAt(0), R.id.calendar_detail_button));
        assertEquals(VISIBLE, frame.getChildAt(1).findViewById(R.id.calendar_detail_image_button).getVisibility());
        frame.getChildAt(0).performClick();
        Intent tickets = next(a, WebActivity.class);
        // The tickets tap sends the link, the title BUY, and "tickets" and the game id as the
        // major and minor extras, all joined here in one string.
        assertEquals("http://127.0.0.1/tickets/g5 BUY tickets g5", tickets.getStringExtra(URL) + " " + tickets.getStringExtra("YinzMenuActivity title param")
                + " " + tickets.getStringExtra("YinzMenuActivity major res param") + " " + tickets.getStringExtra("YinzMenuActivity minor res param"));
        frame.getChildAt(1).performClick();
        assertEquals("http://127.0.0.1/store", next(a, WebActivity.class).getStringExtra(URL));

        // The away game of the next month has its own tickets link, for g6.
        a.calendar.selectDay(new GregorianCalendar(2028, 0, 8));
        ((ViewGroup) a.detail_frame.findViewById(R.id.game_buttons_frame)).getChildAt(0).performClick();
        assertEquals("http://127.0.0.1/tickets/g6", next(a, WebActivity.class).getStringExtra(URL));

        // A final game still shows its button row, and its first button opens the stats for g2.
        a.calendar.selectDay(new GregorianCalendar(2026, 11, 1));
        ViewGroup finalFrame = a.detail_frame.findViewById(R.id.calendar_item_view_final).findViewById(R.id.game_buttons_frame);
        assertEquals(VISIBLE, finalFrame.getVisibility());
        finalFrame.getChildAt(0).performClick();
        assertEquals("g2", next(a, GameStatsTabActivity.class).getStringExtra(ID));
    }

    @Test
    public void dLeagueWatchButtonPlaysTheMediaListButtonOpensTheListAndLifecycleAndPageViewAreReported()
    {
        // The D-League app id, with the download button turned off through the app's
        // customizations; the application object is cast to AppCustomizations.Provider.
        Config.APP_ID = "NBADL_BEL";
        ((AppCustomizations.Provider) app).getAppCustomizations().setIncludeScheduleDownloadOnCalendarActivity(false);
        ScoresTeam team = new ScoresTeam();
        team.id = "t9";
        // The team id t9 passed as EXTRA_TEAM shows up in the page view log checked below.
        CalendarActivity a = start(new Intent().putExtra(CalendarActivity.EXTRA_TEAM, team));
        View watch = a.detail_frame.findViewById(R.id.watch_button);
        assertEquals("Preview", text(watch, R.id.watch_button_label));
        assertEquals(VISIBLE, watch.findViewById(R.id.watch_button_logo_right).getVisibility());
        watch.performClick();
        next(a, MediaActivity.class);
        // The customization set above hides the download button.
        assertEquals(GONE, a.calDownloadButton.getVisibility());
        a.listViewSwitchButton.performClick();
        next(a, FilterScheduleActivity.class);

        // The lifecycle callbacks are called directly so that their log lines can be checked.
        a.onConfigurationChanged(a.getResources().getConfiguration());
        a.onActivityResult(7, 0, null);
        a.onBackPressed();
        // All log messages are joined with "|", and each expected line is found by substring, so
        // their order does not matter.
        String logs = ShadowLog.getLogs().stream().map(l -> l.msg).collect(Collectors.joining("|"));
        for (String log : new String[]{"page view: calendar / t9", "onCreate CalendarActivity", "onConfigurationChanged", "onActivityResult CalendarActivity 7", "onBackPressed CalendarActivity"})
        {
            assertTrue(log, logs.contains(log));
        }
    }

    private static Event add(CalendarData<Event> data, long offsetDays)
    {
        Event event = new Event();
        event.date_cal = new GregorianCalendar();
        // Offsets are in whole days from now; offsetDays is a long, so the product stays in long,
        // e.g. 2 days gives 2 × 86,400,000 = 172,800,000 ms ahead.
        event.date_cal.setTimeInMillis(System.currentTimeMillis() + offsetDays * 24 * 3600 * 1000L);
        data.put(new Event.EventDate(event.date_cal), event);
        return event;
    }

    @Test
    public void calendarDataMonthRulesAndNextFutureOrLatestEvent()
    {
        CalendarData<Event> data = new CalendarData<>();
        // An empty CalendarData has no next or latest event and no event in the current month.
        assertTrue(data.getNextFutureEvent() == null && data.getLatestEvent() == null && !data.hasEventInCurrentMonth());
        Event past = add(data, -60), now = add(data, 0);
        // An event stamped at the current moment is already past when the query runs, so it does
        // not count as a future event.
        assertTrue(data.hasEventInCurrentMonth() && data.getNextFutureEvent() == null);
        assertSame(now, data.getLatestEvent());
        // Events are added out of date order: the next future event is the nearest one (2 days
        // ahead), and the latest event is the farthest one (90 days ahead).
        Event later = add(data, 90), soon = add(data, 2);
        assertSame(soon, data.getNextFutureEvent());
        assertSame(later, data.getLatestEvent());
        GregorianCalendar thisMonth = new GregorianCalendar();
        // The current month has an event 60 days before it and one 90 days after it, but nothing
        // lies before the earliest event's month or after the latest event's month.
        assertTrue(data.hasEventBeforeMonth(thisMonth) && data.hasEventAfterMonth(thisMonth));
        assertFalse(data.hasEventBeforeMonth(past.date_cal) || data.hasEventAfterMonth(later.date_cal));
    }

    @Test
    public void missingFeedShowsTheErrorPopup()
    {
        // With the server stopped before launch, the feed load fails and the generic error dialog
        // appears.
        server.stop();
        Robolectric.buildActivity(CalendarActivity.class).setup();
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app.getString(R.string.generic_error_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** The number of rows of uri, or with a title the start and location of that event. */
    private String rows(Uri uri, String title)
    {
        // Only the start time and location columns are read; the title filter is applied only when
        // a title is given.
        try (Cursor c = app.getContentResolver().query(uri, new String[]{Events.DTSTART, Events.EVENT_LOCATION},
                title == null ? null : Events.TITLE + " = ?", title == null ? null : new String[]{title}, null))
        {
            // Without a title the result is the row count as text; with one it is "start location"
            // of the first match, or "" if nothing matches. The try block closes the cursor.
            return title == null ? "" + c.getCount() : c.moveToFirst() ? c.getLong(0) + " " + c.getString(1) : "";
        }
    }

    private static String message(AlertDialog dialog)
    {
        return shadowOf(dialog).getMessage().toString();
    }

    /** Taps download, confirms, and returns the popup after the sync (a failure comes too fast to see the button disabled). */
    private AlertDialog subscribe(CalendarActivity a, boolean seeDisabled)
    {
        a.calDownloadButton.performClick();
        // The tap shows the confirmation dialog first; nothing is written before its positive
        // button is clicked.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(CONFIRM, message(confirm));
        confirm.getButton(BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted work, so the button's disabled state can be seen
        // while the sync is still running.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(seeDisabled && a.calDownloadButton.isEnabled());
        // Waits for a new dialog (success or failure) to replace the confirmation; by then the
        // button must be enabled again.
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        assertTrue(a.calDownloadButton.isEnabled());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void subscriptionWritesOneEventPerGameAndSchedulesUpdates() throws Exception
    {
        // Both calendar permissions are granted up front, so the download goes straight to the
        // confirmation dialog.
        shadowOf(app).grantPermissions(READ_CALENDAR, WRITE_CALENDAR);
        CalendarActivity a = start(new Intent());
        AlertDialog done = subscribe(a, true);
        assertEquals(app.getString(R.string.calendar_sub_success_message, "Belravel City Bears Schedule"), message(done));
        // Seven events are written, one per game in the feed.
        assertEquals("7", rows(Events.CONTENT_URI, null));
        // The away game's event starts at the feed's ISO time, in epoch milliseconds, and takes
        // the venue as its location.
        assertEquals(DateFormatter.parseIso8601("2028-01-08T13:00:00-05:00").getTime() + " Valley Center",
                rows(Events.CONTENT_URI, "Belravel Bears at Valley Wolves"));

        // After a successful sync the update receiver is enabled, the sync account syncs
        // automatically, and an alarm is set that targets the receiver.
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
        Account account = new Account(app.getString(R.string.CALENDAR_SYNC_ACCOUNT), app.getString(R.string.CALENDAR_SYNC_ACCOUNT_TYPE));
        assertTrue(ContentResolver.getSyncAutomatically(account, app.getPackageName() + ".provider"));
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(receiver, shadowOf(alarm.operation).getSavedIntent().getComponent());

        // Confirming the success dialog opens the calendar app through a content time URI.
        done.getButton(BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("content://com.android.calendar/time/"));

        // The alarm's update replaces the events in the same calendar
        alarms.fireAlarm(alarm);
        // The update runs off the main thread, so the test waits for its "Calendar update done"
        // log line before counting rows.
        TestSupport.waitUntil(() -> ShadowLog.getLogsForTag("DLog").stream().anyMatch(l -> l.msg.equals("Calendar update done")));
        assertEquals("7", rows(Events.CONTENT_URI, null));
        assertEquals("1", rows(CalendarContract.Calendars.CONTENT_URI, null));
    }

    @Test
    public void scheduleDownloadLinkOpensTheLinkAndSubscribesNothing()
    {
        // The team id "dl" gives a schedule with a download link, so the tap opens the .ics
        // address and shows no subscribe dialog.
        ScoresTeam team = new ScoresTeam();
        team.id = "dl";
        CalendarActivity a = start(new Intent().putExtra(CalendarActivity.EXTRA_TEAM, team));
        a.calDownloadButton.performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1/schedule/bel.ics", view.getAction() + " " + view.getDataString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void failedSyncShowsTheFailurePopupAndLeavesTheReceiverOff()
    {
        shadowOf(app).grantPermissions(READ_CALENDAR, WRITE_CALENDAR);
        CalendarActivity a = start(new Intent());
        // The server is stopped after the screen has loaded, so only the sync fails.
        server.stop();
        assertEquals(app.getString(R.string.calendar_sub_failure_message), message(subscribe(a, false)));
        // A failed sync leaves the receiver in its default state.
        assertEquals(COMPONENT_ENABLED_STATE_DEFAULT, app.getPackageManager().getComponentEnabledSetting(receiver));
    }

    private static String answer(CalendarActivity a, boolean grant)
    {
        // Answers the latest permission request; when granted, the permission is also given to the
        // application so later checks pass.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        if (grant) shadowOf(a.getApplication()).grantPermissions(request.requestedPermissions);
        // Exactly one result is sent, for the first requested permission, and its name is
        // returned.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? PERMISSION_GRANTED : PERMISSION_DENIED});
        return request.requestedPermissions[0];
    }

    @Test
    public void eachPermissionGrantResumesTheFlowAndADenialEndsIt()
    {
        CalendarActivity a = start(new Intent());
        a.calDownloadButton.performClick();
        // The first tap asks for READ_CALENDAR, and each grant moves the flow on to the next
        // request.
        assertEquals(READ_CALENDAR, answer(a, true));
        // The account was added on the first tap; finding it again needs GET_ACCOUNTS
        assertEquals(GET_ACCOUNTS, answer(a, true));
        // Denying WRITE_CALENDAR ends the flow without any dialog.
        assertEquals(WRITE_CALENDAR, answer(a, false));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The last request is still WRITE_CALENDAR, so granting it now resumes the flow up to the
        // confirmation dialog.
        answer(a, true);
        assertEquals(CONFIRM, message(ShadowAlertDialog.getLatestAlertDialog()));
    }
}
