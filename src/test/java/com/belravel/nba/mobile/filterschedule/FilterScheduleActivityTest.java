/*
 * Robolectric tests of FilterScheduleActivity's list of the calendar feed, built on
 * ListScreenBase, which provides list, activity, row and texts. One test checks each row kind's
 * texts, which rows are enabled, what a tap opens, the game buttons, and that a recycled row drops
 * its old buttons. The other assigns Config.APP_ID to show how each league's rules pick the side
 * order, the divider and the NCAA layout, including the logo that waits for its download.
 */
package com.belravel.nba.mobile.filterschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belravel.nba.mobile.TestSupport;
import com.belravel.nba.mobile.filterschedule.schedule.FilterScheduleActivity;
import com.belravel.nba.mobile.gamestats.schedule.list.ScheduleRow;
import com.belravel.nba.mobile.schedule.ListScreenBase;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class FilterScheduleActivityTest extends ListScreenBase<FilterScheduleActivity>
{
    // calendar.xml rows: 0 "November 2026", 1 g1 final at home, 5 g4 without box score,
    // 7 g5 scheduled at home with two buttons, 9 b1 bye, 11 g7 TBA.
    public FilterScheduleActivityTest()
    {
        // Passes the screen class so the base can start this activity and expose its list.
        super(FilterScheduleActivity.class);
    }

    @Test
    public void listsTheCalendarFeedWithButtonsAndOpensTicketsOnTap()
    {
        // texts joins the given views' texts with "|", so empty texts still hold their place.
        assertEquals("November 2026", texts(row(0), R.id.header_in_page_text));
        View fin = row(1);
        // A final game shows scores in the record views, "@" between the teams, and Final/OT for
        // an overtime result.
        assertEquals("Harbor Hawks|99|@|101|Belravel Bears|Fri, Nov 20|Final/OT", texts(fin, R.id.schedule_item_left_team,
                R.id.schedule_item_left_team_record, R.id.schedule_item_logo_divider, R.id.schedule_item_right_team_record,
                R.id.schedule_item_right_team, R.id.schedule_item_left_time, R.id.schedule_item_right_time));
        // Logos load in the background, so the test waits for the drawable before going on.
        TestSupport.waitUntil(() -> ((ImageView) fin.findViewById(R.id.schedule_item_logo_left)).getDrawable() != null);
        assertEquals("Harbor Hawks|9-9|BNN|Wed, Jan 5|Belravel Bears|12-6", texts(row(7), R.id.schedule_item_left_team,
                R.id.schedule_item_left_team_record, R.id.schedule_item_left_tv, R.id.schedule_item_left_time,
                R.id.schedule_item_right_team, R.id.schedule_item_right_team_record));
        TestSupport.waitUntil(() -> ((ImageView) row(7).findViewById(R.id.schedule_item_logo_left)).getDrawable() != null
                && row(7).findViewById(R.id.schedule_item_logo_right).getVisibility() == View.VISIBLE);
        // A bye row has an empty team text and BYE in the divider.
        assertEquals("|BYE", texts(row(9), R.id.schedule_item_left_team, R.id.schedule_item_logo_divider));

        // Headers, byes and games without a box score are not enabled.
        assertTrue(list.getAdapter().isEnabled(1) && list.getAdapter().isEnabled(7));
        assertFalse(list.getAdapter().isEnabled(0) || list.getAdapter().isEnabled(5) || list.getAdapter().isEnabled(9));

        // The final game g1 is enabled but starts nothing when tapped; the scheduled game g5 opens
        // its tickets, titled BUY.
        list.performItemClick(row(1), 1, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.performItemClick(row(7), 7, 7);
        assertEquals("BUY", shadowOf(activity).getNextStartedActivity().getStringExtra("YinzMenuActivity title param"));

        ViewGroup frame = row(7).findViewById(R.id.game_buttons_frame);
        assertEquals("Tickets", texts(frame.getChildAt(0), R.id.calendar_detail_button));
        View image = frame.getChildAt(1).findViewById(R.id.calendar_detail_image_button);
        assertEquals(View.VISIBLE, image.getVisibility());

        // The image button opens the store link in the web screen.
        image.performClick();
        assertEquals("http://127.0.0.1/store", shadowOf(activity).getNextStartedActivity().getStringExtra("YinzMenuActivity url param"));

        // A row recycled for a game without buttons drops the earlier game's buttons.
        assertEquals(0, ((ViewGroup) list.getAdapter().getView(11, row(7), list).findViewById(R.id.game_buttons_frame)).getChildCount());
    }

    @Test
    public void leagueRulesPickDividerSidesAndLayout()
    {
        int[] ids = {R.id.schedule_item_left_team, R.id.schedule_item_left_team_record, R.id.schedule_item_logo_divider};
        // NRL puts Belravel on the left with a "v" divider, while NBL keeps Harbor Hawks on the
        // left, also with "v".
        Config.APP_ID = "NRL_BEL";
        assertEquals("Belravel Bears|101|v", texts(row(1), ids));
        Config.APP_ID = "NBL_BEL";
        assertEquals("Harbor Hawks|99|v", texts(row(1), ids));

        Config.APP_ID = "NCAA_BEL";
        // NCAA rows use their own layout: opponent, venue, date and a result such as W 101-99/OT;
        // an unscheduled game shows TBA.
        assertEquals("Harbor Hawks|Belravel Arena|Fri, Nov 20|W 101-99/OT", texts(row(1), R.id.ncaa_schedule_item_opponent,
                R.id.ncaa_schedule_item_location, R.id.ncaa_schedule_item_sport, R.id.ncaa_schedule_item_score_time));
        assertEquals("TBA", texts(row(11), R.id.ncaa_schedule_item_score_time));
        assertEquals(0, ((ViewGroup) list.getAdapter().getView(11, row(7), list).findViewById(R.id.game_buttons_frame)).getChildCount());

        // No logo address: no logo; with one, hidden until the download refreshes the rows.
        assertEquals(View.GONE, row(1).findViewById(R.id.ncaa_schedule_item_logo).getVisibility());
        AtomicBoolean refreshed = new AtomicBoolean();
        list.getAdapter().registerDataSetObserver(new DataSetObserver() { public void onChanged() { refreshed.set(true); } });
        ((ScheduleRow) list.getAdapter().getItem(1)).game.opponentLogoUrl = Config.FEED_URL + "logos/har_light.png?" + System.nanoTime();
        // While the logo downloads, the view stays INVISIBLE; the adapter tells its observers when
        // the logo arrives, and the redrawn row then shows it.
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.ncaa_schedule_item_logo).getVisibility());
        TestSupport.waitUntil(refreshed::get);
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.ncaa_schedule_item_logo).getVisibility());
    }
}
