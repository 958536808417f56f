/*
 * Deserializes the in-app part of a response, which can arrive in one of three shapes: a bare
 * number becomes a valid redeem count, an array becomes a coupon list typed "coupon", and an
 * object is parsed field by field.
 */
package io.emma.android.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.emma.android.model.EMMACoupon;
import io.emma.android.model.internal.EMMAInAppResponse;
import io.emma.android.utils.EMMAUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

class InAppResponseAdapter implements JsonDeserializer<EMMAInAppResponse> {

    @Override
    public EMMAInAppResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Removing every double quote lets a quoted number count as numeric, so both 5 and "5"
        // give validRedeems 5.
        String jsonString = json.toString().replace("\"", "");
        // A separate Gson without this adapter, so the object fallback below parses normally
        // instead of calling back into this method.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

        if (EMMAUtils.isNumeric(jsonString)) {
            EMMAInAppResponse inAppResponse = new EMMAInAppResponse();
            inAppResponse.validRedeems = Integer.valueOf(jsonString);
            return inAppResponse;
        } else if (json instanceof JsonArray) {
            JsonArray jsonArray = (JsonArray) json;
            Iterator<JsonElement> iterator = jsonArray.iterator();
            ArrayList<EMMACoupon> emmaCoupons = new ArrayList<>();

            while (iterator.hasNext()) {
                JsonElement anotherArray = iterator.next();
                EMMACoupon coupon = gson.fromJson(anotherArray, EMMACoupon.class);
                emmaCoupons.add(coupon);
            }

            EMMAInAppResponse inAppResponse = new EMMAInAppResponse();
            inAppResponse.coupons = emmaCoupons;
            inAppResponse.type = "coupon";

            return inAppResponse;
        }

        return gson.fromJson(json, EMMAInAppResponse.class);
    }

    public InAppResponseAdapter() {}
}
