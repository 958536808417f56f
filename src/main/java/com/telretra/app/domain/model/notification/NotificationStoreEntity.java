/*
 * Immutable stored notification with an id, title, body and a boxed date.
 */
package com.telretra.app.domain.model.notification;

public class NotificationStoreEntity {

    /**
     * The id has no getter, so nothing outside this class can read it.
     */
    private final String id;
    private final String title;
    private final String body;
    /**
     * The date is a boxed Long and may be null; unboxing a null throws NullPointerException.
     */
    private final Long date;

    public NotificationStoreEntity(String id, String title, String body, Long date) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public Long getDate() {
        return date;
    }
}
