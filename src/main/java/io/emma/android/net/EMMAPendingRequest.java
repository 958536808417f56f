package io.emma.android.net;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Legacy requests kept on disk ("pending.plist") to be sent later, with their request ids.
 */
public record EMMAPendingRequest(List<EMMACustomRequest> requests, List<Integer> keys) implements Serializable {
    public EMMAPendingRequest() {
        this(new ArrayList<>(), new ArrayList<>());
    }
}
