package com.belravel.nba.mobile.gamestats;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The game stats tabs of a game; its content is not part of this code, so it shows the game id.
 */
public class GameStatsTabActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("YinzMenuActivity id param"));
        setContentView(text);
    }
}
