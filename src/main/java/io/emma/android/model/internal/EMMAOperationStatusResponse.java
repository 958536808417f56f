package io.emma.android.model.internal;

import io.emma.android.model.EMMAResponse;

/**
 * The server's answer for one transmit object: its id, what it was, an HTTP-style status and
 * the response.
 */
public class EMMAOperationStatusResponse {
    public String id, type, action;
    public int status;
    public EMMAResponse response;

    public boolean isTransmittedOk() {
        return status >= 200 && status < 300;
    }

    public boolean isServerError() {
        return status >= 500;
    }
}
