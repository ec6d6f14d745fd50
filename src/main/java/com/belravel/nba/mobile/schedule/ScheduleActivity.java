/*
 * Schedule screen built on the LoadingActivity flow. getLoadingPath and getLoadingId name the feed
 * to fetch, and loadWithNode turns the returned Node into a Team and a flat list of ScheduleRow.
 * populate hands both to a ScheduleListAdapter and relies on the list view that populateViews set
 * up. Row taps go through onItemClick to the adapter's onClick, and onDestroy releases the
 * adapter's subscriptions.
 */
package com.belravel.nba.mobile.schedule;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.schedule.data.ScheduleGame;
import com.belravel.nba.mobile.schedule.data.Team;
import com.belravel.nba.mobile.schedule.list.ScheduleListAdapter;
import com.belravel.nba.mobile.schedule.list.ScheduleRow;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

/**
 * The schedule feed's games and byes, with their sponsors.
 */
public class ScheduleActivity extends LoadingActivity implements AdapterView.OnItemClickListener
{
    protected ListView list;
    protected ScheduleListAdapter adapter;
    /**
     * Only appended to. List positions index straight into it, which onItemClick relies on.
     */
    protected ArrayList<ScheduleRow> rows = new ArrayList<>();
    protected Team team;

    @Override
    protected void populateViews()
    {
        setContentView(R.layout.schedule_list_activity);
        list = findViewById(R.id.schedule_list);
        list.setOnItemClickListener(this);
    }

    @Override
    protected void populateTitlebar()
    {
        super.populateTitlebar();
        titlebar.setCenterTitle(getString(R.string.schedule_title));
    }

    @Override
    protected int getLoadingPath()
    {
        return R.string.LOADING_PATH_SCHEDULE;
    }

    @Override
    protected String getLoadingId()
    {
        String id = getIntent().getStringExtra("YinzMenuActivity id param");
        return id == null ? "" : id;
    }

    @Override
    protected void loadWithNode(Node node)
    {
        // A feed without a Team child still yields a Team, because getChildWithName returns an
        // empty node; each field is then "".
        team = new Team(node.getChildWithName("Team"));

        // A header row starts whenever the games' schedule header changes.
        String heading = null;
        for (Node gameNode : node.getChildrenWithName("Game"))
        {
            ScheduleGame game = new ScheduleGame(gameNode);
            // heading starts null, so the first game always opens a section. Only the previous
            // header is compared: headers A, A, B, A give SECTION A, GAME, GAME, SECTION B, GAME,
            // SECTION A, GAME.
            if (!game.scheduleHeader.equals(heading))
            {
                heading = game.scheduleHeader;
                ScheduleRow section = new ScheduleRow();
                section.type = ScheduleRow.Type.SECTION;
                section.section = new ScheduleRow.Section();
                section.section.heading = heading;
                rows.add(section);
            }
            ScheduleRow row = new ScheduleRow();
            // Every game type other than BYE becomes a GAME row; sponsor is left null here.
            row.type = game.type == ScheduleGame.Type.BYE ? ScheduleRow.Type.BYE : ScheduleRow.Type.GAME;
            row.game = game;
            rows.add(row);
        }
    }

    @Override
    protected void populate()
    {
        // The adapter gets the same rows list, so its positions match onItemClick's.
        adapter = new ScheduleListAdapter(this, rows, mainHandler, getString(getAnalyticsMajorResource()));
        adapter.setTeam(team);
        list.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The adapter's onClick reads the row from the tag.
        view.setTag(rows.get(position));
        // The tag has to be set before this call, since onClick takes its row from the view.
        adapter.onClick(view);
    }

    @Override
    protected void onDestroy()
    {
        // adapter is still null if the screen is destroyed before populate has run.
        if (adapter != null)
        {
            adapter.removeSubscriptions();
        }
        super.onDestroy();
    }

    @Override
    protected int getAnalyticsMajorResource()
    {
        return R.string.analytics_res_major_schedule;
    }
}
