/*
 * Registers InAppResponseAdapter with Gson and checks the three JSON shapes it accepts for
 * EMMAInAppResponse. A quoted number is read as validRedeems. An array is read as coupons with
 * type "coupon". An object is read as a campaign whose type, imageUrl and showOnTop come from its
 * type, image and top fields.
 */
package io.emma.android.net;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.emma.android.model.internal.EMMAInAppResponse;

import org.junit.Test;

public class InAppResponseAdapterTest {
    private final Gson gson = new GsonBuilder().registerTypeAdapter(EMMAInAppResponse.class, new InAppResponseAdapter()).create();

    @Test
    public void inAppAnswerIsARedeemCountACouponListOrACampaign() {
        // The count arrives as the JSON string "3" and still yields the Integer 3.
        assertEquals(Integer.valueOf(3), gson.fromJson("\"3\"", EMMAInAppResponse.class).validRedeems);

        EMMAInAppResponse coupons = gson.fromJson("[{\"ID\":5,\"TITLE\":\"Check-up\",\"MAX_REDEEM\":2,\"BEGIN\":\"2026-01-02 03:04:05\"}]", EMMAInAppResponse.class);
        assertEquals("coupon", coupons.type);
        assertEquals(Integer.valueOf(5), coupons.coupons.get(0).getCampaignID());
        assertEquals("Check-up", coupons.coupons.get(0).getTitle());
        assertEquals(2, coupons.coupons.get(0).getMaxRedeem());

        EMMAInAppResponse banner = gson.fromJson("{\"type\":\"banner\",\"id\":9,\"image\":\"i.png\",\"top\":true}", EMMAInAppResponse.class);
        assertEquals("banner", banner.type);
        assertEquals("i.png", banner.imageUrl);
        assertEquals(true, banner.showOnTop);
    }
}
