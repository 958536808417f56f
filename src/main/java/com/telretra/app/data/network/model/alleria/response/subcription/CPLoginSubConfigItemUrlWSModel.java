package com.telretra.app.data.network.model.alleria.response.subcription;

import g7.c_2;

public class CPLoginSubConfigItemUrlWSModel {
    @c_2("IsWebview")
    private final Boolean isWebview;
    @c_2("url")
    private final String url;

    /**
     * The parameter is a primitive boolean, so an instance built here never has a null isWebview
     * even though the field is boxed.
     */
    public CPLoginSubConfigItemUrlWSModel(boolean isWebview, String url) {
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
