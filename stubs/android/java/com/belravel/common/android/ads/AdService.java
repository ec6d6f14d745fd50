// Stand-in for the maker's ad service (not available here): reads the game sponsors from the
// stand-in feed server's sponsors.xml; any failure gives an empty map.
package com.belravel.common.android.ads;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.util.config.Config;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class AdService
{
    /**
     * Game id -> sponsor, from &lt;Sponsor GameId Id Image/&gt; nodes; Image is a path on the feed server.
     */
    public static Observable<Map<String, AdsData.GameSponsor>> getGameSponsorMapObservable(String major, String minor)
    {
        return Observable.fromCallable(() -> {
            Map<String, AdsData.GameSponsor> map = new HashMap<>();
            try
            {
                for (Node sponsor : ConnectionFactory.getNode(Config.FEED_URL + "sponsors.xml").getChildrenWithName("Sponsor"))
                {
                    map.put(sponsor.getAttributeWithName("GameId"),
                            new AdsData.GameSponsor(sponsor.getAttributeWithName("Id"), Config.FEED_URL + sponsor.getAttributeWithName("Image")));
                }
            }
            catch (Exception e)
            {
                map.clear();
            }
            return map;
        });
    }
}
