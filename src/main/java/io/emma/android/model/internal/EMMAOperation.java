/*
 * Wraps the list of transmit objects sent together and finds one by the id the server echoes back.
 */
package io.emma.android.model.internal;

import java.util.List;

/**
 * One batch for the tracker.
 */
public class EMMAOperation {
    public List<EMMATransmitObject> operations;

    public void setOperations(List<EMMATransmitObject> operations) {
        this.operations = operations;
    }

    /**
     * Linear search by id; gives null when none matches.
     */
    public EMMATransmitObject getResquestById(String id) {
        for (EMMATransmitObject object : operations) {
            if (object.getId().equals(id)) return object;
        }
        return null;
    }
}
