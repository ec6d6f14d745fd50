package com.belravel.nba.mobile.gamestats.schedule.list;

import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.gamestats.scores.ScoresTeam;

/**
 * One row of the game-stats schedule list: a section header, a played game or a coming game.
 */
public class ScheduleRow
{
    public enum Type
    {
        SECTION,
        GAME_FINAL,
        GAME_SCHEDULED
    }

    public static class Section
    {
        public String heading;
    }

    public Type type;
    public Section section;
    public ScheduleGameStats game;
    public ScoresTeam team;
}
