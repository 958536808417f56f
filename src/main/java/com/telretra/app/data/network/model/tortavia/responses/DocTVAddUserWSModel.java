package com.telretra.app.data.network.model.tortavia.responses;

import g7.c_2;

public class DocTVAddUserWSModel {

    /**
     * The id is a String here, unlike the Long id in CPLoginUserWSModel.
     */
    @c_2("id")
    private String id;

    public String getId() {
        return id;
    }
}
