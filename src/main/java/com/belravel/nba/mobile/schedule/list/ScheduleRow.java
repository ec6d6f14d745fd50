package com.belravel.nba.mobile.schedule.list;

import com.belravel.common.android.ads.AdsData;
import com.belravel.nba.mobile.schedule.data.ScheduleGame;

/**
 * One row of the schedule list: a section header, a game or a bye week.
 */
public class ScheduleRow
{
    public enum Type
    {
        SECTION,
        GAME,
        BYE
    }

    public static class Section
    {
        public String heading;
    }

    public Type type;
    public Section section;
    public ScheduleGame game;
    public AdsData.GameSponsor sponsor;
}
