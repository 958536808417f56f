/*
 * Holds one service's URL and the isWebview flag, both fixed at construction since no setters
 * exist.
 */
package com.telretra.app.domain.model.alleria.response;

public class CPLoginSubConfigItemUrlEntity {

    private boolean isWebview;
    private String url;

    public CPLoginSubConfigItemUrlEntity(boolean isWebview, String url) {
        this.isWebview = isWebview;
        this.url = url;
    }

    public String getUrl() { return url; }
    public boolean isWebview() { return isWebview; }

}
