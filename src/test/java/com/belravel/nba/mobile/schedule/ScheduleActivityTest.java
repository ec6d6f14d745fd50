/*
 * Robolectric tests of ScheduleActivity's list, built on ListScreenBase, which provides list,
 * activity, row and texts. One test checks header, final, bye and away rows, the sponsor image
 * that only the sponsored game gets from the sponsors feed, and the tickets tap. It also checks
 * that setItems clears sponsors from rows that did not match. The other covers the row buttons,
 * reuse of a recycled row, and how Config.APP_ID changes the enabled rows and the divider.
 */
package com.belravel.nba.mobile.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belravel.nba.mobile.TestSupport;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingImageView;
import com.belravel.nba.mobile.schedule.list.ScheduleListAdapter;
import com.belravel.nba.mobile.schedule.list.ScheduleRow;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest extends ListScreenBase<ScheduleActivity>
{
    // schedule.xml rows: 0 "Preseason", 1 s1 final away, 2 "Regular Season", 3 s2 bye,
    // 4 s3 scheduled at home with buttons and a sponsor, 5 s4 scheduled away without TV.
    public ScheduleActivityTest()
    {
        // Passes the screen class so the base can start this activity and expose its list.
        super(ScheduleActivity.class);
    }

    @Test
    public void listsTheScheduleWithSponsorsAndOpensTicketsOnTap()
    {
        assertEquals("Preseason", texts(row(0), R.id.header_in_page_text));
        // A final away game shows both scores, a "-" record, its week name and TV channel, and
        // Final on the right.
        assertEquals("Belravel Bears|101|-|Week 1|ESPN|Harbor Hawks|99|Final", texts(row(1), R.id.schedule_item_left_team,
                R.id.schedule_item_left_team_score, R.id.schedule_item_left_team_record, R.id.game_week_name, R.id.schedule_item_left_tv,
                R.id.schedule_item_right_team, R.id.schedule_item_right_team_score, R.id.schedule_item_right_time));
        // A bye row shows its week in place of teams.
        assertEquals("Week 2", texts(row(3), R.id.schedule_item_week));
        // Missing records, scores or TV show as "-" rather than staying blank.
        assertEquals("5-2|-|-|2-3", texts(row(5), R.id.schedule_item_left_team_record, R.id.schedule_item_left_team_score,
                R.id.schedule_item_left_tv, R.id.schedule_item_right_team_record));

        // The sponsors feed names s3 only.
        TestSupport.waitUntil(() -> ((ScheduleRow) list.getAdapter().getItem(4)).sponsor != null);
        AnalyticsReportingImageView sponsor = row(4).findViewById(R.id.schedule_item_sponsor_image);
        TestSupport.waitUntil(() -> sponsor.getVisibility() == View.VISIBLE);
        // The sponsor image reports its analytics as major "schedule" and minor "coast-bank".
        assertEquals("schedule coast-bank", sponsor.major + " " + sponsor.typeMinor);
        assertEquals(View.GONE, row(1).findViewById(R.id.schedule_item_sponsor_image).getVisibility());

        // Tapping the scheduled game opens its tickets link with the title Buy Tickets.
        list.performItemClick(row(4), 4, 4);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("Buy Tickets", web.getStringExtra("YinzMenuActivity title param"));
        assertEquals("http://tickets.example/s3", web.getStringExtra("YinzMenuActivity url param"));

        // New rows that lack a sponsored game take no sponsor from the earlier rows' positions.
        ScheduleListAdapter adapter = (ScheduleListAdapter) list.getAdapter();
        // Setting new items keeps row 1 but clears its sponsor, so a sponsor is never taken over
        // from a position in the old list.
        adapter.setItems(new ArrayList<>(Arrays.asList(adapter.getItem(0), adapter.getItem(1))));
        assertNull(adapter.getItem(1).sponsor);
    }

    @Test
    public void rowButtonsShowAndActAndLeaguesPickEnabledRows()
    {
        ViewGroup frame = row(4).findViewById(R.id.game_buttons_frame);
        // The first button is a text button with an icon and opens the news link; the second shows
        // only an image.
        assertEquals("Preview", texts(frame.getChildAt(0), R.id.calendar_detail_button));
        assertEquals(View.VISIBLE, frame.getChildAt(0).findViewById(R.id.calendar_detail_button_icon).getVisibility());
        assertEquals(View.VISIBLE, frame.getChildAt(1).findViewById(R.id.calendar_detail_image_button).getVisibility());
        frame.getChildAt(0).performClick();
        assertEquals("http://news.example/s3", shadowOf(activity).getNextStartedActivity().getStringExtra("YinzMenuActivity url param"));
        // A row recycled for a game without buttons drops the earlier game's buttons.
        assertEquals(0, ((ViewGroup) list.getAdapter().getView(5, row(4), list).findViewById(R.id.game_buttons_frame)).getChildCount());

        // By default a final game is enabled, while headers and byes are not.
        assertTrue(list.getAdapter().isEnabled(1));
        assertFalse(list.getAdapter().isEnabled(0) || list.getAdapter().isEnabled(3));
        // Under the ARFL app id, neither the final game nor the scheduled game is enabled, and
        // under AFL the divider shows "v".
        Config.APP_ID = "ARFL_BEL";
        assertFalse(list.getAdapter().isEnabled(1) || list.getAdapter().isEnabled(4));
        Config.APP_ID = "AFL_BEL";
        assertEquals("v", texts(row(1), R.id.schedule_item_logo_divider));
    }
}
