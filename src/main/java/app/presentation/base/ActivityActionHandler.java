/*
 * Callback that receives a raw push JSON payload to act on.
 */
package app.presentation.base;

import org.json.JSONObject;

public interface ActivityActionHandler {
    void handle(JSONObject rawPushPayload);
}
