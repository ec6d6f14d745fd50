/*
 * Shows the calendar feed as a flat list: loadWithNode turns each Section into a header row
 * followed by one row per Game, populate binds those rows to ScheduleListAdapter, and clicks and
 * logo downloads go back to the adapter. populateViews must have set list before populate and
 * onItemClick use it, and rows is shared by the adapter and the click handler.
 */
package com.belravel.nba.mobile.filterschedule.schedule;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.gamestats.schedule.list.ScheduleListAdapter;
import com.belravel.nba.mobile.gamestats.schedule.list.ScheduleRow;
import com.belravel.nba.mobile.gamestats.scores.ScoresTeam;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

/**
 * The list form of the calendar: the calendar feed's sections, games and byes.
 */
public class FilterScheduleActivity extends LoadingActivity implements ImageCache.ImageCacheListener, AdapterView.OnItemClickListener
{
    protected ListView list;
    protected ScheduleListAdapter adapter;
    /**
     * Filled in feed order by loadWithNode; the adapter and onItemClick both index into this same
     * list.
     */
    protected ArrayList<ScheduleRow> rows = new ArrayList<>();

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
        return R.string.LOADING_PATH_CALENDAR;
    }

    @Override
    protected String getLoadingId()
    {
        // Without the extra the id is an empty string, never null.
        String id = getIntent().getStringExtra("YinzMenuActivity id param");
        return id == null ? "" : id;
    }

    @Override
    protected void loadWithNode(Node node)
    {
        // The feed's own sections and order; GameCalendarData keeps only the dated games, not byes.
        ScoresTeam team = new ScoresTeam(node.getChildWithName("Team"));
        for (Node sectionNode : node.getChildrenWithName("Section"))
        {
            ScheduleRow section = new ScheduleRow();
            section.type = ScheduleRow.Type.SECTION;
            section.section = new ScheduleRow.Section();
            section.section.heading = sectionNode.getAttributeWithName("Heading");
            rows.add(section);

            for (Node gameNode : sectionNode.getChildrenWithName("Game"))
            {
                // Byes go in as final rows; the adapter blanks them.
                ScheduleRow row = new ScheduleRow();
                row.game = new ScheduleGameStats(gameNode);
                // Only SCHEDULED gives GAME_SCHEDULED; FINAL, BYE and CURRENT games all become
                // GAME_FINAL rows.
                row.type = row.game.type == ScheduleGameStats.Type.SCHEDULED ? ScheduleRow.Type.GAME_SCHEDULED : ScheduleRow.Type.GAME_FINAL;
                // Every game row carries the feed's own team, read once from the Team node.
                row.team = team;
                rows.add(row);
            }
        }
    }

    @Override
    protected void populate()
    {
        // The activity serves as the image listener, so finished logo downloads come back to
        // onImageRetreived.
        adapter = new ScheduleListAdapter(this, rows, mainHandler, this);
        list.setAdapter(adapter);
    }

    @Override
    public void onImageRetreived(String url, Bitmap image, Object tag)
    {
        // The logo is cached now; redrawing the rows shows it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The adapter's onClick reads the game from the tag.
        view.setTag(rows.get(position).game);
        // position indexes rows directly, which holds while the adapter shows one view per row in
        // the order of rows; a section row passes a null game as the tag.
        adapter.onClick(view);
    }

    @Override
    protected int getAnalyticsMajorResource()
    {
        return R.string.analytics_res_major_filter_schedule;
    }
}
