/*
 * Holds the id string of a user-add response.
 */
package com.telretra.app.domain.model.tortavia.responses;

public class DocTVAddUserEntity {

    private final String id;

    public DocTVAddUserEntity(String id) {

        this.id = id;
    }

    public String getId() {
        return id;
    }
}
