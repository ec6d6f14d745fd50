/*
 * Parses ScheduleGame from XML and checks its fields, text helpers and buttons. The first test
 * reads two games from the sample schedule.xml under New York time; the folder comes from the
 * feeds.dir property, else stubs/feeds. It joins many fields into one string per game. The second
 * test builds small Game nodes inline under UTC to cover the type letter, a timestamp that fails
 * to parse, the home, result and quarter texts, and a button's colours with and without colour
 * children.
 */
package com.belravel.nba.mobile.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData.HeadlineButton;
import com.belravel.nba.mobile.schedule.data.ScheduleGame;
import com.belravel.nba.mobileapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ScheduleGameTest
{
    /**
     * Captured when the test object is built so that restoreZone() can undo the setDefault calls;
     * the default zone is JVM-wide and would otherwise leak into later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restoreZone()
    {
        TimeZone.setDefault(zone);
    }

    private static Node node(String xml) throws Exception
    {
        return Node.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    @Test
    public void parsesTheSampleGames() throws Exception
    {
        // The formatted time and date of s3 (7:30 PM, Sun, Dec 20) are rendered in this zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        Node feed = Node.parse(new FileInputStream(System.getProperty("feeds.dir", "stubs/feeds") + "/schedule.xml"));
        ScheduleGame s1 = new ScheduleGame(feed.getChildrenWithName("Game").get(0));
        assertEquals("FINAL false W 101-99 99 101 Final WBEL Harbor Arena Harbor Hawks HAR 3-2 BUY TICKETS", String.join(" ", s1.type.name(), "" + s1.home,
                s1.result, s1.home_score, s1.away_score, s1.state, s1.radio, s1.venue, s1.opponent.name, s1.opponent.tricode, s1.opponent.record, s1.tickets_label));
        // The three text helpers turn s1's away flag, W result and quarter shorthand into display
        // strings from the app's resources.
        assertEquals("Away game, Win, the 4th", s1.getHomeAwayText(context) + ", " + s1.getWLTText(context) + ", " + s1.getQuarterText(context));

        ScheduleGame s3 = new ScheduleGame(feed.getChildrenWithName("Game").get(2));
        assertEquals("SCHEDULED true s3 BTV 3 Week 3 Regular Season 7:30 PM Sun, Dec 20 true http://tickets.example/s3 Buy", String.join(" ", s3.type.name(),
                "" + s3.home, s3.id, s3.tv, s3.week, s3.weekLabel, s3.scheduleHeader, s3.time_formatted, s3.date_formatted, "" + s3.has_tickets_link,
                s3.tickets_url, s3.tickets_label));
        HeadlineButton text = s3.buttons.get(0), image = s3.buttons.get(1);
        assertEquals("TEXT Preview logos/sum_light.png web", text.type + " " + text.title + " " + text.imageURL + " " + text.ycUrl.getScreen());
        // The image button has no url of its own, so its ycUrl prints as null; Parking comes from
        // the separate secondaryButtons list.
        assertEquals("IMAGE null Parking", image.type + " " + image.ycUrl + " " + s3.secondaryButtons.get(0).title);
        // The card data's clickthrough points to gamestats for the game id s3, next to the sponsor
        // label and image path from the feed.
        assertEquals("yc://gamestats?id=s3 Presented by Coast Bank sponsors/sponsor.png",
                s3.getCardData().getClickthroughURL() + " " + s3.sponsorLabel + " " + s3.sponsorImageUrl);
    }

    @Test
    public void fallbacksTextRulesAndButtonColours() throws Exception
    {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Type letter C gives CURRENT. With a readable timestamp the header is its month and day,
        // Mar 9 here, since the zone is UTC.
        ScheduleGame current = new ScheduleGame(node("<Game Type='C'><Date Timestamp='2027-03-09T20:00:00Z'/></Game>"));
        assertEquals("CURRENT Mar 9", current.type + " " + current.scheduleHeader);
        // An unreadable timestamp: the raw Time and Date attributes, Date also as the header.
        ScheduleGame tba = new ScheduleGame(node("<Game Date='Sat, Jan 2' Time='TBA' ScheduleHeader='Week 9'><Date Timestamp='soon'/></Game>"));
        // The Week 9 ScheduleHeader attribute loses to the Date attribute once the timestamp fails
        // to parse.
        assertEquals("TBA|Sat, Jan 2|Sat, Jan 2", tba.time_formatted + "|" + tba.date_formatted + "|" + tba.scheduleHeader);

        ScheduleGame home = new ScheduleGame(node("<Game Home='true' WLT='L' QuarterShorthand='HT'/>"));
        ScheduleGame tie = new ScheduleGame(node("<Game WLT='T' QuarterShorthand='OT'/>"));
        // A WLT letter other than W, L or T gives empty text, as the trailing space in the
        // expected string shows.
        ScheduleGame other = new ScheduleGame(node("<Game WLT='X'/>"));
        assertEquals("Home game Loss Half time Tie Overtime ", home.getHomeAwayText(context) + " " + home.getWLTText(context) + " "
                + home.getQuarterText(context) + " " + tie.getWLTText(context) + " " + tie.getQuarterText(context) + " " + other.getWLTText(context));

        // Button is an inner class, so it is built through a game instance. The background colour
        // carries a # and the text colour does not; both parse, giving pure red and pure green.
        ScheduleGame.Button coloured = home.new Button(node("<Button><Url>yc://web</Url><BackgroundColor>#FF0000</BackgroundColor>"
                + "<TextColor>00FF00</TextColor></Button>"));
        assertEquals("yc://web", coloured.URL);
        assertEquals(Color.RED, coloured.getButtonBGcolor(context));
        assertEquals(Color.GREEN, coloured.getButtonTextcolor(context));
        // An empty node leaves ycUrl null, and the colour getters fall back to the card background
        // colour and the primary text colour.
        ScheduleGame.Button plain = home.new Button(new Node());
        assertNull(plain.ycUrl);
        assertEquals(ContextCompat.getColor(context, R.color.cards_BG_color), plain.getButtonBGcolor(context));
        assertEquals(ContextCompat.getColor(context, R.color.cards_primary_text_color), plain.getButtonTextcolor(context));
    }
}
