/*
 * Holds one message string, set at construction and read back through its getter.
 */
package com.telretra.app.domain.model.meetingdoctors.common;

public class BaseMDEntity {

    private String message;

    public BaseMDEntity(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
