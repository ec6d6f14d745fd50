package com.belravel.nba.mobile.calendar.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.gamestats.scores.ScoresTeam;

/**
 * The games of the calendar feed, keyed by their day.
 */
public class GameCalendarData extends CalendarData<ScheduleGameStats>
{
    public ScoresTeam team;
    public String scheduleDownloadUrl;

    public GameCalendarData(Node node)
    {
        team = new ScoresTeam(node.getChildWithName("Team"));
        scheduleDownloadUrl = node.getTextForChild("ScheduleDownloadUrl");

        for (Node section : node.getChildrenWithName("Section"))
        {
            for (Node gameNode : section.getChildrenWithName("Game"))
            {
                ScheduleGameStats game = new ScheduleGameStats(gameNode);
                // Byes and games without a readable date have no day on the calendar.
                if (game.type != ScheduleGameStats.Type.BYE && game.date_cal != null)
                {
                    put(new Event.EventDate(game.date_cal), game);
                }
            }
        }
    }
}
