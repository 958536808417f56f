/*
 * Read-only id and name of an install attribution source.
 */
package io.emma.android.model;

public class EMMAInstallAttributionSource {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
