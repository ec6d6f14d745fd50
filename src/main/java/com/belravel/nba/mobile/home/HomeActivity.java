/*
 * Loads the home feed and shows one ShadowCard per Card node in a vertical RecyclerView.
 * populateViews creates the recycler, loadWithNode fills cards, and populate hands both the cards
 * and this activity, as MiscDataProvider, to CardAdapter; populate needs the recycler from
 * populateViews.
 */
package com.belravel.nba.mobile.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.home.cards.ShadowCard;
import com.belravel.nba.mobile.home.recycler.CardAdapter;
import com.belravel.nba.mobile.home.recycler.MiscDataProvider;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The launcher: the cards feed in a RecyclerView. It is the cards' MiscDataProvider.
 */
public class HomeActivity extends LoadingActivity implements MiscDataProvider
{
    protected RecyclerView recycler;

    /**
     * Appended to by loadWithNode in feed order; the adapter receives this list itself.
     */
    protected final ArrayList<ShadowCard> cards = new ArrayList<>();

    @Override
    protected void populateViews()
    {
        setContentView(R.layout.home_activity);

        recycler = findViewById(R.id.home_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected int getLoadingPath()
    {
        return R.string.LOADING_PATH_HOME;
    }

    @Override
    protected String getLoadingId()
    {
        return "";
    }

    @Override
    protected void loadWithNode(Node data)
    {
        for (Node card : data.getChildrenWithName("Card"))
        {
            cards.add(new ShadowCard(card));
        }
    }

    @Override
    protected void populate()
    {
        recycler.setAdapter(new CardAdapter(cards, this));
    }

    @Override
    public Object getActivityRef()
    {
        return this;
    }

    /**
     * Added as query parameters to every web card's address.
     */
    @Override
    public Map<String, String> getInjectedParameters()
    {
        // A LinkedHashMap keeps insertion order, so appId comes before platform when the
        // parameters are added; a new map is built on each call.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("appId", Config.APP_ID);
        parameters.put("platform", "android");
        return parameters;
    }
}
