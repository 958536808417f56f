/*
 * Outcome callback for a sent operation: the parsed response on success, or the throwable on
 * failure.
 */
package io.emma.android.interfaces;

import io.emma.android.model.internal.EMMAOperation;
import io.emma.android.model.internal.EMMAOperationsResponse;

public interface EMMAOperationStatusInterface {
    void onObjectsSent(EMMAOperation operation, EMMAOperationsResponse response);

    void onObjectsFailed(EMMAOperation operation, Throwable throwable);
}
