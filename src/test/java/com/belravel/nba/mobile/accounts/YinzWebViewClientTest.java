/*
 * Checks how YinzWebViewClient adds a third-party id from a profile to a page load under
 * Robolectric, and how the enum lookups and query encoding behind it behave. Each load builds a
 * fresh WebView and client and asks the client to load PATH with an id type, a passing method and
 * the key "uid". The WebView shadow then reports which URL and extra headers were sent. Other
 * tests check the case-insensitive lookups of both enums and ConnectionFactory.addQueryParameters
 * on its own.
 */
package com.belravel.nba.mobile.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.nba.mobile.accounts.YinzWebViewClient.ThirdPartyIdType;
import com.belravel.nba.mobile.accounts.YinzWebViewClient.ThirdPartyPassingMethod;
import com.belravel.nba.mobile.util.YCProfile;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YinzWebViewClientTest
{
    /**
     * PATH already carries a query, so a passed id has to be joined with "&" rather than "?".
     */
    private static final String PATH = "http://feeds.test/card.html?appId=NBA_BEL";

    /**
     * The YinzID holds a space so the two methods can be told apart: a query parameter encodes it
     * as "+", while a header keeps it as it is.
     */
    private final YCProfile profile = new Gson().fromJson("{\"ids\": {\"YinzID\": \"fan 1001\"}}", YCProfile.class);

    private WebView load(ThirdPartyIdType type, ThirdPartyPassingMethod method, YCProfile profile)
    {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // The client is not kept, because the WebView shadow records both the last loaded URL and
        // the headers sent with it.
        new YinzWebViewClient(null, webView, true).prepareWebViewForThirdPartyPassingAndLoad(PATH, type, method, "uid", profile);
        return webView;
    }

    @Test
    public void fromStringMatchesIgnoringCaseElseNone()
    {
        assertEquals(ThirdPartyIdType.YINZ_ID, ThirdPartyIdType.fromString("yinzid"));
        assertEquals(ThirdPartyIdType.EMAIL, ThirdPartyIdType.fromString("Email"));
        // Unknown names come back as NONE rather than throwing, and null does the same in the next
        // checks.
        assertEquals(ThirdPartyIdType.NONE, ThirdPartyIdType.fromString("Facebook"));
        assertEquals(ThirdPartyIdType.NONE, ThirdPartyIdType.fromString(null));
        assertEquals(ThirdPartyPassingMethod.QUERY_PARAMETER, ThirdPartyPassingMethod.fromString("query"));
        assertEquals(ThirdPartyPassingMethod.HEADER, ThirdPartyPassingMethod.fromString("HEADER"));
        assertEquals(ThirdPartyPassingMethod.NONE, ThirdPartyPassingMethod.fromString("Cookie"));
        assertEquals(ThirdPartyPassingMethod.NONE, ThirdPartyPassingMethod.fromString(null));
    }

    @Test
    public void passesTheIdAsQueryParameterOrHeader()
    {
        WebView query = load(ThirdPartyIdType.YINZ_ID, ThirdPartyPassingMethod.QUERY_PARAMETER, profile);
        // "fan 1001" becomes "fan+1001" in form encoding and is added after the existing appId
        // parameter.
        assertEquals(PATH + "&uid=fan+1001", shadowOf(query).getLastLoadedUrl());

        WebView header = load(ThirdPartyIdType.YINZ_ID, ThirdPartyPassingMethod.HEADER, profile);
        // With HEADER the URL is left as it is, and the id travels only in the extra headers under
        // the key "uid".
        assertEquals(PATH, shadowOf(header).getLastLoadedUrl());
        assertEquals(Collections.singletonMap("uid", "fan 1001"), shadowOf(header).getLastAdditionalHttpHeaders());
    }

    @Test
    public void loadsPlainWithoutProfileIdOrMethod()
    {
        // There are three ways to lose the id: no profile, a profile with no EMAIL id, or the
        // method NONE.
        WebView noProfile = load(ThirdPartyIdType.YINZ_ID, ThirdPartyPassingMethod.HEADER, null);
        WebView noIdOfType = load(ThirdPartyIdType.EMAIL, ThirdPartyPassingMethod.HEADER, profile);
        WebView noMethod = load(ThirdPartyIdType.YINZ_ID, ThirdPartyPassingMethod.NONE, profile);
        for (WebView webView : new WebView[] {noProfile, noIdOfType, noMethod})
        {
            assertEquals(PATH, shadowOf(webView).getLastLoadedUrl());
            // A plain load sends no header map at all (null), not an empty one.
            assertNull(shadowOf(webView).getLastAdditionalHttpHeaders());
        }
    }

    @Test
    public void addQueryParametersEncodesAndJoinsAnExistingQuery()
    {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("q", "a&b=c/é");
        params.put("n", "1");
        // Each character is escaped: "&" as %26, "=" as %3D, "/" as %2F, and é as its UTF-8 bytes
        // %C3%A9. The LinkedHashMap keeps the order q before n.
        assertEquals("http://h/p?q=a%26b%3Dc%2F%C3%A9&n=1", ConnectionFactory.addQueryParameters("http://h/p", params));
        // When the URL already has a query, the new pairs are joined after it with "&".
        assertEquals("http://h/p?x=1&q=a%26b%3Dc%2F%C3%A9&n=1", ConnectionFactory.addQueryParameters("http://h/p?x=1", params));
    }
}
