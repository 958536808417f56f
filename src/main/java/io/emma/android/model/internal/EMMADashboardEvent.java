/*
 * Holds a dashboard event's token together with its active and screen flags; Gson reads the screen
 * flag from the JSON field "screen".
 */
package io.emma.android.model.internal;

import com.google.gson.annotations.SerializedName;

/**
 * An event set up on the dashboard; two are equal when their tokens are.
 */
public class EMMADashboardEvent {
    private final String token;
    private boolean active;
    @SerializedName("screen")
    private boolean screenEvent;

    public EMMADashboardEvent(String token) {
        this.token = token;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isScreenEvent() {
        return screenEvent;
    }

    @Override
    public boolean equals(Object other) {
        // An event with a null token equals nothing, not even itself, while hashCode gives it 0.
        return other instanceof EMMADashboardEvent && token != null && token.equals(((EMMADashboardEvent) other).token);
    }

    @Override
    public int hashCode() {
        return token == null ? 0 : token.hashCode();
    }
}
