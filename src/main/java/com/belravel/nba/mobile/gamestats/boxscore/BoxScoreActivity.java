package com.belravel.nba.mobile.gamestats.boxscore;

import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;

/**
 * The box score of a game; its content is not part of this code, so, like the stats tabs, it
 * shows the game id.
 */
public class BoxScoreActivity extends GameStatsTabActivity
{
}
