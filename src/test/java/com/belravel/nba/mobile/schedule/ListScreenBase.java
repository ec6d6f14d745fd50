/*
 * Shared fixture for the schedule list tests. Before each test it starts the sample feed server,
 * builds the subclass's activity and waits until the list has an adapter; after each test it stops
 * the server. Subclasses fetch a row as a fresh adapter view and compare a row's texts as one
 * joined string.
 */
package com.belravel.nba.mobile.schedule;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belravel.nba.mobile.TestSupport;
import com.belravel.nba.mobileapp.R;
import com.belravel.stubs.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/**
 * Starts a schedule list screen against the sample feeds; rows are built through its adapter.
 */
public abstract class ListScreenBase<A extends Activity>
{
    private final Class<A> screen;
    private FeedServer server;
    protected A activity;
    protected ListView list;

    protected ListScreenBase(Class<A> screen)
    {
        this.screen = screen;
    }

    @Before
    public void start() throws Exception
    {
        server = TestSupport.startFeeds();
        activity = Robolectric.buildActivity(screen).setup().get();
        list = activity.findViewById(R.id.schedule_list);
        // Waits so that row() never calls getAdapter() on a list that has no adapter yet.
        TestSupport.waitUntil(() -> list.getAdapter() != null);
    }

    @After
    public void stop()
    {
        server.stop();
    }

    protected View row(int position)
    {
        // A null convertView makes the adapter build a new row on each call, so a test can hold
        // rows from several positions at once.
        return list.getAdapter().getView(position, null, list);
    }

    /** The views' texts joined by "|", "-" for a view that is not visible. */
    protected static String texts(View row, int... ids)
    {
        ArrayList<String> texts = new ArrayList<>();
        for (int id : ids)
        {
            TextView view = row.findViewById(id);
            // For example, texts(row, a, b) with b hidden gives "Bears|-" when a reads Bears.
            texts.add(view.getVisibility() == View.VISIBLE ? view.getText().toString() : "-");
        }
        return String.join("|", texts);
    }
}
