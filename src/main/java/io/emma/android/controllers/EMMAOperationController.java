/*
 * Builds the API client lazily on the first execute, from EMMAConfig's URL, user and key, and then
 * reuses it for every later operation. Config values read after that first call are never applied.
 * Each result goes to the callback given with the operation.
 */
package io.emma.android.controllers;

import io.emma.android.interfaces.EMMAOperationStatusInterface;
import io.emma.android.model.internal.EMMAOperation;
import io.emma.android.net.EMMAApiClient;

/**
 * Sends the queue's batches to the tracker, on the web service's host.
 */
public class EMMAOperationController extends EMMABaseController {
    private EMMAApiClient apiClient;

    public EMMAOperationController(EMMAController mainController) {
        super(mainController);
    }

    public void execute(EMMAOperation operation, EMMAOperationStatusInterface callback) {
        if (apiClient == null) {
            EMMAConfig config = EMMAConfig.getInstance(getMainController().getApplicationContext());
            apiClient = new EMMAApiClient(getMainController().getApplicationContext(), config.getAPIUrl(), config.getApiUser(), config.getApiKey());
        }
        apiClient.sendOperation(operation, callback);
    }
}
