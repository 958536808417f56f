/*
 * Holds a service's URL and a flag saying whether it opens in a web view.
 */
package com.telretra.app.domain.model.telretra.response.subcription;

public class TelretraLoginSubConfigItemUrlEntity {

    private final Boolean isWebview;
    private final String url;

    /**
     * The constructor takes a primitive boolean, so the boxed field is never null.
     */
    public TelretraLoginSubConfigItemUrlEntity(boolean isWebview, String url) {
        this.isWebview = isWebview;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Boolean getWebview() {
        return isWebview;
    }
}
