/*
 * Builds a calendar Event for one Game node by letting ScheduleGame parse it and copying the
 * parsed values into public fields, plus a few attributes read straight from the node. The parsed
 * date becomes date_cal only when ScheduleGame produced one, and the Media node's Item children
 * become mediaList. GameCalendarData and FilterScheduleActivity construct it.
 */
package com.belravel.nba.mobile.gamestats.schedule.data;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.calendar.data.Event;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.schedule.data.ScheduleGame;

import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * A game of the calendar feed, read from the same Game node as ScheduleGame.
 */
public class ScheduleGameStats extends Event
{
    public enum Type
    {
        SCHEDULED,
        FINAL,
        BYE,
        CURRENT
    }

    public String id;
    public boolean home;
    public Type type;
    public String opponent;
    public String opponentTriCode;
    public String opponentRecord;
    public String opponentLogoUrl;
    public String homeLogoUrl;
    public String result;
    public String awayScore;
    public String homeScore;
    public String gameStateString;
    public String time_formatted;
    public String date_formatted;
    public String broadcasts;
    public String venue;
    public boolean isTBA;
    public String tBAText;
    public ArrayList<BoxScoreData.HeadlineButton> itemButton;
    /**
     * Starts empty and is filled only by the constructor's Media loop.
     */
    public ArrayList<MediaItem> mediaList = new ArrayList<MediaItem>();
    public String tickets_url;
    public String tickets_label;
    public boolean has_tickets_link;
    public boolean disable_boxscore;

    /**
     * Copied from ScheduleGame and exposed only through getCardData.
     */
    private CardData cardData;

    public ScheduleGameStats(Node gameNode)
    {
        ScheduleGame game = new ScheduleGame(gameNode);

        opponent = game.opponent.name;
        opponentTriCode = game.opponent.tricode;
        opponentRecord = game.opponent.record;
        opponentLogoUrl = game.opponent.logo_url;
        homeLogoUrl = gameNode.getAttributeWithName("HomeLogoUrl");
        disable_boxscore = gameNode.getBooleanAttributeWithName("DisableBoxscore");
        // The TBA text is an attribute of the Date child, while isTBA comes from ScheduleGame.
        tBAText = gameNode.getChildWithName("Date").getAttributeWithName("TBAText");

        id = game.id;
        home = game.home;
        // Maps by constant name, so ScheduleGame's type must be named SCHEDULED, FINAL, BYE or
        // CURRENT; any other name makes valueOf throw IllegalArgumentException.
        type = Type.valueOf(game.type.name());
        result = game.result;
        awayScore = game.away_score;
        homeScore = game.home_score;
        gameStateString = game.state;
        time_formatted = game.time_formatted;
        date_formatted = game.date_formatted;
        broadcasts = game.tv;
        venue = game.venue;
        isTBA = game.isTBA;
        itemButton = game.buttons;
        tickets_url = game.tickets_url;
        tickets_label = game.tickets_label;
        has_tickets_link = game.has_tickets_link;
        cardData = game.getCardData();

        // Left null when the date could not be read; GameCalendarData then skips the game.
        if (game.dateObject != null)
        {
            date_cal = new GregorianCalendar();
            date_cal.setTime(game.dateObject);
        }

        // Each Item gives one MediaItem from its Title and Url attributes, in node order.
        for (Node item : gameNode.getChildWithName("Media").getChildrenWithName("Item"))
        {
            mediaList.add(new MediaItem(item.getAttributeWithName("Title"), item.getAttributeWithName("Url")));
        }
    }

    public CardData getCardData()
    {
        return cardData;
    }
}
