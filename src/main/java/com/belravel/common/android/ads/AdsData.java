package com.belravel.common.android.ads;

import java.io.Serializable;

/**
 * Ad data of the ad service.
 */
public class AdsData
{
    public static class GameSponsor implements Serializable
    {
        public String id;
        public String image_url;

        public GameSponsor(String id, String image_url)
        {
            this.id = id;
            this.image_url = image_url;
        }
    }
}
