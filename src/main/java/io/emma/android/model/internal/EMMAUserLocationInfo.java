package io.emma.android.model.internal;

import android.location.Location;

/**
 * The user's last location; the location itself is not sent to the tracker (the legacy requests
 * carry its coordinates).
 */
public class EMMAUserLocationInfo {
    private final transient Location location;
    private final String city, country, state;

    public EMMAUserLocationInfo(Location location, String city, String country, String state) {
        this.location = location;
        this.city = city;
        this.country = country;
        this.state = state;
    }

    public Location getLocation() {
        return location;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }
}
