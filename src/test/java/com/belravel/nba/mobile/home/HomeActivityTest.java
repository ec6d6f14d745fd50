/*
 * Starts HomeActivity against the sample feeds and waits until its recycler shows three cards: an
 * HTML card at position 0 and two web cards. Tests then read from WebView shadows what each card
 * loaded, its JavaScript bridge and its backgrounds. They also check that the HTML card keeps its
 * WebView when it is scrolled out and back in. The feed server runs for each test and is stopped
 * afterwards.
 */
package com.belravel.nba.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.TestSupport;
import com.belravel.nba.mobile.accounts.YCNativeWebInterface;
import com.belravel.nba.mobile.home.recycler.HtmlCardViewHolder;
import com.belravel.nba.mobile.home.recycler.WebCardViewHolder;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;
import com.belravel.stubs.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest
{
    private FeedServer server;
    private RecyclerView recycler;

    @Before
    public void startHome() throws Exception
    {
        // The feeds have to run before the activity is built, so that it loads from
        // Config.FEED_URL.
        server = TestSupport.startFeeds();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        recycler = activity.findViewById(R.id.home_recycler);
        // Loaded and laid out (which also runs the cards' pre-draw).
        TestSupport.waitUntil(() -> recycler.getChildCount() == 3);
    }

    @After
    public void stopFeeds()
    {
        server.stop();
    }

    @Test
    public void htmlCardLoadsItsHtmlAndKeepsItsWebViewWhenScrolledOutAndIn()
    {
        HtmlCardViewHolder holder = (HtmlCardViewHolder) recycler.findViewHolderForAdapterPosition(0);
        WebView webView = holder.webView;
        ShadowWebView web = shadowOf(webView);
        assertEquals("http://local", web.getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<h2>Belravel Bears</h2>"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The card's JavaScript can reach the app through the bridge named
        // "YinzNativeApplication".
        assertTrue(web.getJavascriptInterface("YinzNativeApplication") instanceof YCNativeWebInterface);
        // The WebView is transparent, so the card's white rounded background shows through.
        assertEquals(Color.TRANSPARENT, web.getBackgroundColor());
        assertEquals(Color.WHITE, ((GradientDrawable) holder.itemView.getBackground()).getColor().getDefaultColor());
        // Sized from the feed's aspect ratio 3 before drawing.
        assertEquals(holder.itemView.getWidth() / 3, webView.getLayoutParams().height);

        // A window one card high: scrolling the card out pauses its WebView; back in, the same
        // WebView shows without a reload.
        webView.loadDataWithBaseURL(null, "marker", "text/html", "utf-8", null);
        int width = recycler.getWidth();
        // The height of one card is the gap between the tops of the first two children.
        int oneCard = recycler.getChildAt(1).getTop() - recycler.getChildAt(0).getTop();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(oneCard, View.MeasureSpec.EXACTLY));
        // The recycler is laid out again at one card's height, so that scrolling moves cards fully
        // out of view.
        recycler.layout(0, 0, width, oneCard);
        recycler.scrollBy(0, 1000);
        // After the scroll the first child is no longer card 0.
        assertNotEquals(0, recycler.getChildAdapterPosition(recycler.getChildAt(0)));
        // A card scrolled out pauses its WebView.
        assertTrue(web.wasOnPauseCalled());
        recycler.scrollBy(0, -1000);
        HtmlCardViewHolder back = (HtmlCardViewHolder) recycler.findViewHolderForAdapterPosition(0);
        assertSame(webView, back.webView);
        // The same WebView is attached again to the new holder's itemView.
        assertSame(back.itemView, webView.getParent());
        // The marker is still the last load, so the card was not reloaded.
        assertEquals("marker", web.getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void webCardsLoadTheirPathWithInjectedParametersAndPassTheProfileId()
    {
        // The path of a web card gets appId and platform parameters appended.
        String url = Config.FEED_URL + "pages/card.html?appId=" + Config.APP_ID + "&platform=android";

        WebCardViewHolder plain = (WebCardViewHolder) recycler.findViewHolderForAdapterPosition(1);
        assertEquals(url, shadowOf(plain.webView).getLastLoadedUrl());
        assertTrue(shadowOf(plain.webView).getJavascriptInterface("YinzNativeApplication") instanceof YCNativeWebInterface);
        // No style in the feed: transparent background and border.
        assertEquals(Color.TRANSPARENT, ((GradientDrawable) plain.itemView.getBackground()).getColor().getDefaultColor());

        // PassingMethod Query, IDType YinzID, PassingKey yinzId, ProfileRequest {"ids": {"YinzID": "fan-1001"}}.
        WebCardViewHolder passing = (WebCardViewHolder) recycler.findViewHolderForAdapterPosition(2);
        // The query method appends the profile's YinzID under the key yinzId after the added
        // parameters.
        assertEquals(url + "&yinzId=fan-1001", shadowOf(passing.webView).getLastLoadedUrl());
    }
}
