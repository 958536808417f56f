/*
 * Turns the server's rule reply into an immutable rule object.
 */
package io.emma.android.model.internal;

import com.google.gson.JsonObject;

/**
 * A rule the server sent back for a tracked event.
 */
public class EMMARule {
    private final String type;
    private final JsonObject data;

    private EMMARule(String type, JsonObject data) {
        this.type = type;
        this.data = data;
    }

    public static EMMARule createFromResponse(EMMARuleResponse response) {
        // A null reply or one without a type gives null, so callers get either a typed rule or
        // nothing; data may still be null.
        if (response == null || response.type == null) return null;
        return new EMMARule(response.type, response.data);
    }

    public String getType() {
        return type;
    }

    public JsonObject getData() {
        return data;
    }
}
