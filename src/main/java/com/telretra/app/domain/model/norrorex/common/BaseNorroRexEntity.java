/*
 * Holds one message string, set at construction and read back through its getter.
 */
package com.telretra.app.domain.model.norrorex.common;

public class BaseNorroRexEntity {

    private String message;

    public BaseNorroRexEntity(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
