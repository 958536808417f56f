/*
 * Checks three URL helpers of the module under Robolectric, with a plain Application in place of
 * the manifest's: which strings count as web addresses, when two URLs count as equal, and how a
 * URI's query is read into a map.
 */
package io.emma.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EMMAUrlUtilsTest {

    @Test
    public void webAddressesAreHttpOrHttpsOnly() {
        assertTrue(EMMAUrlUtils.isWebAddress("https://promo.example"));
        assertTrue(EMMAUrlUtils.isWebAddress("http://promo.example"));
        assertFalse(EMMAUrlUtils.isWebAddress("telretra://results"));
    }

    @Test
    public void urlsAreEqualIgnoringWwwAndATrailingSlash() {
        // This pair also differs in scheme, so the equality check also treats http and https as
        // the same.
        assertTrue(EMMAUrlUtils.areEqualsUrls("https://www.promo.example/offer/", "http://promo.example/offer"));
        assertFalse(EMMAUrlUtils.areEqualsUrls("https://promo.example/offer", "https://promo.example/other"));
        // A string that does not parse as a URL is not equal to a real one.
        assertFalse(EMMAUrlUtils.areEqualsUrls("not a url", "https://promo.example"));
    }

    @Test
    public void queryParametersAreReadIntoAMap() {
        assertEquals("mail", EMMAUrlUtils.getUrlParams(Uri.parse("https://go.example/a?utm_source=mail&x=1")).get("utm_source"));
        // A URI with no query gives an empty map, not null.
        assertTrue(EMMAUrlUtils.getUrlParams(Uri.parse("https://go.example/a")).isEmpty());
    }
}
