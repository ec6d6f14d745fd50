package com.belravel.nba.mobile.gamestats.boxscore;

/**
 * The box score of a game in NCAA apps; its content is not part of this code, so it shows the
 * game id.
 */
public class NCAABoxScoreActivity extends BoxScoreActivity
{
}
