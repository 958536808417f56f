package app.presentation.base;

import push.RawPushPayload;

/**
 * Single-method callback that receives a raw push payload.
 */
public interface ActivityActionHandler {
    void handle(RawPushPayload rawPushPayload);
}
