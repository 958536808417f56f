/*
 * Maps integer status ids to ACTIVE (2) or INACTIVE (0).
 */
package com.telretra.app.domain.model.meetingdoctors.user;

public enum  TypeUserMDStatus {

    ACTIVE(2),
    INACTIVE(0);

    private final int id;

    TypeUserMDStatus(final int id) {
        this.id = id;
    }

    public static TypeUserMDStatus getValueFromId(final int id) {

        // Any id other than 2 falls to INACTIVE; for example, 1 gives INACTIVE.
        if (id == ACTIVE.getId()) {
            return ACTIVE;
        }

        return INACTIVE;
    }

    public int getId() {
        return this.id;
    }
}
