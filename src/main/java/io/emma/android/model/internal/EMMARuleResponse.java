/*
 * Raw rule reply: a type and its JSON payload, either possibly null.
 */
package io.emma.android.model.internal;

import com.google.gson.JsonObject;

public class EMMARuleResponse {
    public String type;
    public JsonObject data;
}
