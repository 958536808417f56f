/*
 * Keeps outgoing tracking objects in a process-wide table keyed by id and sends them to the
 * backend in batches. All instances share the table, a cache for objects created before the device
 * has a UUID, and one single-thread scheduler that sends every queueTime seconds; immediate
 * objects also trigger a send at once. A send snapshots the table into one operation and sets
 * SENDING so no second batch starts. The reply removes accepted or server-rejected objects, keeps
 * the rest for retry, routes payloads to rule, in-app, config, attribution or data handlers, and
 * notifies per-object listeners.
 */
package io.emma.android.net;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import androidx.annotation.NonNull;

import io.emma.android.controllers.EMMAConfig;
import io.emma.android.controllers.EMMAController;
import io.emma.android.controllers.EMMALinkController;
import io.emma.android.controllers.EMMAOperationController;
import io.emma.android.interfaces.EMMAOperationStatusInterface;
import io.emma.android.interfaces.EMMARuleHandler;
import io.emma.android.model.EMMAResponse;
import io.emma.android.model.internal.EMMADevice;
import io.emma.android.model.internal.EMMAObservableTransmitObject;
import io.emma.android.model.internal.EMMAOperation;
import io.emma.android.model.internal.EMMAOperationStatusResponse;
import io.emma.android.model.internal.EMMAOperationsResponse;
import io.emma.android.model.internal.EMMARule;
import io.emma.android.model.internal.EMMARuleResponse;
import io.emma.android.model.internal.EMMATransmitObject;
import io.emma.android.utils.EMMALog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

public class EMMAOperationQueue {

    /**
     * Shared by all instances; its single thread runs the periodic send, so timed sends never
     * overlap each other.
     */
    private static ScheduledExecutorService scheduledExecutor;
    /**
     * Handle of the periodic send task; null means none is scheduled, and the next constructor
     * will schedule one.
     */
    private static ScheduledFuture currentOperationTask;
    /**
     * Objects added while the device has no UUID; flushOperationsCache moves them into the table.
     */
    private static List<EMMATransmitObject> operationsCache;
    /**
     * Pending objects keyed by id. An object stays here until a reply removes it, so unanswered
     * objects are resent each round, and a second object with the same id replaces the first.
     */
    private static Map<String, EMMATransmitObject> operationsTable;

    private final EMMAOperationController operationController;
    /**
     * Starts null. Only SENDING blocks a new batch, so after ERROR the next scheduled tick
     * retries.
     */
    private QueueState currentState;
    private EMMADevice device;
    private EMMARuleHandler ruleHandler;
    private EMMAController emmaController;

    /**
     * Handles the data payload for two type/action pairs and ignores all others.
     * user/attribution_info hands its attributionInfo object to the user controller, and
     * stu/resolve opens the returned url as a deeplink; non-object payloads and missing keys are
     * skipped.
     */
    private void notifyDataResponse(JsonElement jsonElement, String type, String action) {

        boolean isInstallAttributionInfo = type.equals("user") && action.equals("attribution_info");

        if (isInstallAttributionInfo) {
            if (jsonElement.isJsonObject()) {
                JsonObject data = jsonElement.getAsJsonObject();
                JsonObject attributionInfo = data.getAsJsonObject("attributionInfo");

                if (attributionInfo != null) {
                    emmaController.getUserController().parseInstallAttributionInfo(attributionInfo);
                }
            }
        } else if (type.equals("stu") && action.equals("resolve")) {
            if (jsonElement.isJsonObject()) {

                JsonObject jsonObject = jsonElement.getAsJsonObject();
                JsonElement url = jsonObject.get("url");

                if (url != null) {
                    String uri = url.getAsString();
                    EMMALinkController linkController = new EMMALinkController(emmaController.getApplicationContext());
                    linkController.processDeeplink(Uri.parse(uri));
                }
            }
        }
    }

    public enum QueueState {
        WAITING, SENDING, ERROR
    }

    /**
     * Each construction sets this instance's device and controllers but reuses the static queue
     * state; the periodic task is scheduled only if none exists, with no initial delay.
     */
    public EMMAOperationQueue(@NonNull EMMAController emmaController) {
        this.device = emmaController.getDevice();
        this.emmaController = emmaController;
        this.operationController = new EMMAOperationController(emmaController);

        if (operationsCache == null) {
            operationsCache = new CopyOnWriteArrayList<>();
        }

        if (operationsTable == null) {
            operationsTable = Collections.synchronizedMap(new HashMap<String, EMMATransmitObject>());
        }

        if (scheduledExecutor == null) {
            scheduledExecutor = Executors.newSingleThreadScheduledExecutor();

            // With no scheduler, a remembered task belongs to a discarded one. cancel(false) lets
            // a running send finish, and clearing the handle makes the block below schedule a new
            // task.
            if (currentOperationTask != null) {
                currentOperationTask.cancel(false);
                currentOperationTask = null;
            }
        }

        if (currentOperationTask == null) {

            long queueTime = EMMAConfig.getInstance(emmaController.getApplicationContext()).getQueueTime();
            // Runs never overlap: a late run delays the next. For example, queueTime 10 runs a
            // send at 0 s, 10 s, 20 s and so on.
            currentOperationTask = scheduledExecutor.scheduleAtFixedRate(processOperationQueue(), 0, queueTime, TimeUnit.SECONDS);
        }
    }

    /**
     * Skips a send while one is in flight, while the device has no UUID, or when the snapshot is
     * empty.
     */
    private boolean canExecuteQueue(EMMAOperation operation) {

        if (currentState == QueueState.SENDING)
            return false;
        if (!device.haveUUID()) {
            return false;
        }

        if (operation.operations.isEmpty()) {
            EMMALog.d("Empty operations");
            return false;
        }

        return true;
    }

    /**
     * Returning to WAITING re-checks for immediate objects queued during the send, so they go out
     * without waiting for the timer; ERROR does not trigger this.
     */
    private void changeQueueState(@NonNull QueueState queueState) {
        this.currentState = queueState;

        if (currentState == QueueState.WAITING && isImmediateObjects()) {
            sendOperations();
        }
    }

    private List<EMMATransmitObject> getAllObjects() {
        EMMATransmitObject[] sendingObjects = getObjectsToSend();
        return Arrays.asList(sendingObjects);
    }

    /**
     * Snapshot of the pending objects at call time, copied under the synchronized map's lock;
     * objects added later belong to the next batch.
     */
    private EMMATransmitObject[] getObjectsToSend() {
        EMMATransmitObject[] sendingObjects = new EMMATransmitObject[operationsTable.values().size()];
        return operationsTable.values().toArray(sendingObjects);
    }

    @NonNull
    private EMMAOperation getOperation() {
        EMMAOperation operation = new EMMAOperation();
        List<EMMATransmitObject> allObjects = getAllObjects();
        operation.setOperations(allObjects);
        return operation;
    }

    private boolean isImmediateObjects() {
        List<EMMATransmitObject> allObjects = getAllObjects();
        for (EMMATransmitObject emmaTransmitObject : allObjects) {
            if (emmaTransmitObject.isImmediateOperation()) {
                return true;
            }
        }
        return false;
    }

    /**
     * && binds tighter than ||, so each of the three checks pairs a present part with its content:
     * an in-app type, a native ad campaign id, or a non-empty native ads list.
     */
    private boolean isInAppResponse(@NonNull EMMAResponse response) {
        if (response.inAppResponse != null && response.inAppResponse.type != null
                || response.nativeAdResponse != null && response.nativeAdResponse.getCampaignId() != null
                || response.nativeAdsResponse != null && !response.nativeAdsResponse.isEmpty()) {
            return true;
        }

        return false;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    private boolean isInstallAttributionResponse(@NonNull EMMAOperationStatusResponse response) {
        // Calls equals on type and action directly, so both must be non-null in the reply.
        return response.type.equals("attribution") && response.action.equals("add");
    }

    @SuppressWarnings("SimplifiableIfStatement")
    private boolean isRuleResponse(@NonNull EMMAResponse response) {
        return response.rule != null && response.rule.type != null;
    }

    /**
     * The listener is told of success with a response before the campaign controller handles the
     * payload.
     */
    private void notifyInAppResponse(String requestId, @NonNull EMMATransmitObject transmitObject, @NonNull EMMAResponse response) {
        onSuccessRequest(transmitObject, true);
        emmaController.getCampaignController().treatInAppResponse(response, requestId);
    }

    private void notifyInstallAttributionResponse() {
        emmaController.getReferrerController().applyInstallAttributionAsSent();
    }

    /**
     * Takes appropriate action based on the type of the response
     *
     * @param transmitObject we send
     * @param operationStatusResponse we get back
     */
    private void notifyResponse(@NonNull EMMATransmitObject transmitObject, @NonNull EMMAOperationStatusResponse operationStatusResponse) {
        EMMAResponse response = operationStatusResponse.response;
        String requestId = operationStatusResponse.id;

        // Checks run in a fixed order and only the first match acts: rule, in-app, config, install
        // attribution, data, then a plain success. Only the rule, in-app and last branches report
        // success to the object's listener.
        if (isRuleResponse(response)) {
            notifyRuleResponse(transmitObject, response.rule);
        } else if (isInAppResponse(response)) {
            notifyInAppResponse(requestId, transmitObject, response);

        } else if (response.config != null) {
            parseConfig(response);

        } else if (isInstallAttributionResponse(operationStatusResponse)) {
            notifyInstallAttributionResponse();
        } else {
            if (response.data != null) {
                notifyDataResponse(response.data, operationStatusResponse.type, operationStatusResponse.action);
            } else {
                onSuccessRequest(transmitObject, false);
            }
        }
    }

    /**
     * Executes appropriate action when a Rule response is received
     *
     * @param transmitObject we sent
     * @param ruleResponse we receive
     */
    private void notifyRuleResponse(EMMATransmitObject transmitObject, EMMARuleResponse ruleResponse) {
        onSuccessRequest(transmitObject, true);

        if (ruleHandler != null) {
            EMMARule rule = EMMARule.createFromResponse(ruleResponse);
            if (rule != null) {
                ruleHandler.onRuleReceived(rule);
            }
        }
    }

    /**
     * Executes callback in case of a failed request
     *
     * @param emmaTransmitObject we sent
     */
    private void onFailedRequest(EMMATransmitObject emmaTransmitObject) {
        // Only observable objects with a listener are notified, and the listener gets the custom
        // id, or the object id when none is set. Listener exceptions are logged instead of
        // propagated.
        try {
            if (emmaTransmitObject instanceof EMMAObservableTransmitObject) {
                EMMAObservableTransmitObject emmaTransmitObject2 = (EMMAObservableTransmitObject) emmaTransmitObject;
                if (emmaTransmitObject2.getRequestListener() != null) {

                    String customId = emmaTransmitObject2.getCustomId();

                    if (customId == null) {
                        customId = emmaTransmitObject2.getId();
                    }
                    emmaTransmitObject2.getRequestListener().onFailed(customId);
                }
            }
        } catch (Exception e) {
            EMMALog.e(e);
        }
    }

    /**
     * Executes callback for each object sent in case of an error response
     *
     * @param operation has sent
     */
    private void onFailedRequests(EMMAOperation operation) {

        if (operation == null) {
            return;
        }

        try {

            // Reports failure for every object in the batch, whatever the cause of the error.
            for (EMMATransmitObject emmaTransmitObject : operation.operations) {

                if (emmaTransmitObject instanceof EMMAObservableTransmitObject) {
                    EMMAObservableTransmitObject emmaTransmitObject2 = (EMMAObservableTransmitObject) emmaTransmitObject;

                    if (emmaTransmitObject2.getRequestListener() != null) {

                        String customId = emmaTransmitObject2.getCustomId();

                        if (customId == null) {
                            customId = emmaTransmitObject2.getId();
                        }

                        emmaTransmitObject2.getRequestListener().onFailed(customId);
                    }
                }
            }
        } catch (Exception e) {
            EMMALog.e(e);
        }
    }

    /**
     * Executes callback for each object sent on a operation
     *
     * @param operation has sent
     */
    private void onStartedRequests(EMMAOperation operation) {

        if (operation == null) {
            return;
        }

        try {

            // Runs before the request goes out, so listeners hear onStarted for each observable
            // object in the batch.
            for (EMMATransmitObject emmaTransmitObject : operation.operations) {

                if (emmaTransmitObject instanceof EMMAObservableTransmitObject) {
                    EMMAObservableTransmitObject emmaTransmitObject2 = (EMMAObservableTransmitObject) emmaTransmitObject;

                    if (emmaTransmitObject2.getRequestListener() != null) {

                        String customId = emmaTransmitObject2.getCustomId();

                        if (customId == null) {
                            customId = emmaTransmitObject2.getId();
                        }

                        emmaTransmitObject2.getRequestListener().onStarted(customId);
                    }
                }
            }
        } catch (Exception e) {
            EMMALog.e(e);
        }
    }

    /**
     * Executes callback when a request is successfully sent
     *
     * @param emmaTransmitObject we sent
     * @param hasResponse we receive
     */
    private void onSuccessRequest(EMMATransmitObject emmaTransmitObject, boolean hasResponse) {
        try {
            if (emmaTransmitObject instanceof EMMAObservableTransmitObject) {
                EMMAObservableTransmitObject emmaTransmitObject2 = (EMMAObservableTransmitObject) emmaTransmitObject;
                if (emmaTransmitObject2.getRequestListener() != null) {

                    String customId = emmaTransmitObject2.getCustomId();

                    if (customId == null) {
                        customId = emmaTransmitObject2.getId();
                    }
                    // hasResponse is true when the reply carried a rule or in-app payload, and
                    // false for a bare acknowledgement.
                    emmaTransmitObject2.getRequestListener().onSuccess(customId, hasResponse);
                }
            }
        } catch (Exception e) {
            EMMALog.e(e);
        }
    }

    private void parseConfig(@NonNull EMMAResponse response) {
        // Only the screen events of the returned config are used here.
        emmaController.getEventController().parseScreenEvents(response.config.events);
    }

    /**
     * Manages error responses differentially
     *
     * If we receive a SSL Handshake error the objects are removed from the queue; in every case the failure is notified
     *
     * @param operation we sent
     * @param throwable we received
     */
    private synchronized void processErrorResponse(EMMAOperation operation, Throwable throwable) {

        // After a TLS handshake failure, the whole batch is removed from the table so it is not
        // resent each round; any other error leaves the objects queued for the next tick. The
        // instanceof test is already false for null.
        if (throwable != null && throwable instanceof SSLHandshakeException && operation != null) {
            for (EMMATransmitObject transmitObject : operation.operations) {
                setObjectTransmitted(transmitObject.getId());
            }
        }

        onFailedRequests(operation);
    }

    private synchronized Runnable processOperationQueue() {

        return new Runnable() {

            @Override
            public void run() {
                // Calls sendOperations on the instance that scheduled the task, under that
                // instance's lock.
                sendOperations();
            }
        };
    }

    /**
     * Handles success responses related with objects sent
     *
     * @param operation we sent
     * @param operationsResponse we receive
     */
    private synchronized void processSuccessResponse(EMMAOperation operation, EMMAOperationsResponse operationsResponse) {

        // With no body or no result list, every object stays in the table and the whole batch is
        // resent on a later tick.
        if (operationsResponse == null || operationsResponse.operations == null) {
            return;
        }

        List<EMMAOperationStatusResponse> responseList = operationsResponse.operations;
        EMMAResponse response;
        EMMATransmitObject emmaTransmitObject;

        for (EMMAOperationStatusResponse operationResult : responseList) {

            // Maps each result back to the sent object by id. For an id not in the batch, the
            // object is null, and the listener helpers skip it because instanceof is false.
            emmaTransmitObject = operation.getResquestById(operationResult.id);

            // Results that are neither ok nor server errors leave the object queued for retry.
            if (operationResult.isTransmittedOk()) {

                setObjectTransmitted(operationResult.id);/*Remove the transmitted object*/

                response = operationResult.response;

                if (response != null) {
                    notifyResponse(emmaTransmitObject, operationResult);
                } else {
                    // Accepted with no response body counts as failed for the listener, though the
                    // object has already been removed.
                    onFailedRequest(emmaTransmitObject);
                }
            } else if (operationResult.isServerError()) {
                onFailedRequest(emmaTransmitObject);
                setObjectTransmitted(operationResult.id);
            }
        }
    }

    /**
     * Removes from the queue the immediate objects that must not be kept on error
     *
     * @param operation we sent
     */
    private synchronized void removeImmediateOperations(@NonNull EMMAOperation operation) {
        // Runs before the request, so immediate objects marked removeOnError are never resent
        // whatever the outcome; they still travel in this in-flight operation.
        for (EMMATransmitObject transmitObject : operation.operations) {
            if (transmitObject.isImmediateOperation() && transmitObject.removeOnError()) {
                setObjectTransmitted(transmitObject.getId());
            }
        }
    }

    /**
     * The lock spans the checks and the switch to SENDING, so two callers cannot both start a
     * batch; the callbacks below move the state on when the reply arrives.
     */
    private synchronized void sendOperations() {
        EMMAOperation operation = getOperation();

        if (!canExecuteQueue(operation)) {
            return;
        }

        // onStarted fires only for batches that passed the checks above.
        onStartedRequests(operation);
        changeQueueState(QueueState.SENDING);
        removeImmediateOperations(operation);

        operationController.execute(operation, new EMMAOperationStatusInterface() {

            @Override
            public void onObjectsFailed(EMMAOperation operation, Throwable throwable) {
                EMMALog.d("Failed to send operation");
                // Setting ERROR first leaves the SENDING state, so the next tick can retry
                // whatever processErrorResponse keeps in the table.
                changeQueueState(QueueState.ERROR);
                processErrorResponse(operation, throwable);
            }

            @Override
            public void onObjectsSent(EMMAOperation operation, EMMAOperationsResponse response) {
                // The table is updated before WAITING is set, so the immediate-object check in
                // changeQueueState sees only objects still pending.
                processSuccessResponse(operation, response);
                changeQueueState(QueueState.WAITING);
            }
        });
    }

    /**
     * An absent id is neither removed nor logged, so repeated removals of the same id do nothing.
     */
    private void setObjectTransmitted(String id) {
        if (operationsTable.containsKey(id)) {
            operationsTable.remove(id);
            EMMALog.d("Transmitted object with id: " + id);
        }
    }

    /**
     * Objects are dropped while tracking is disabled. Otherwise the id is recorded in the campaign
     * controller's requested messages, and the object goes to the table if the device has a UUID,
     * or to the cache if not. An immediate object triggers a send at once, which does nothing
     * while the UUID is missing.
     */
    public synchronized void addObjectToQueue(EMMATransmitObject transmitObject) {
        boolean canAddObjects = !EMMAConfig.getInstance(emmaController.getApplicationContext()).isUserTrackingDisabled();

        if (!canAddObjects) {
            EMMALog.d("Discarded object because user opted out tracking");
            return;
        }

        emmaController.getCampaignController().getRequestedInAppMessages().put(transmitObject.getId(), transmitObject.getId());

        if (device.haveUUID()) {
            operationsTable.put(transmitObject.getId(), transmitObject);
        } else {
            operationsCache.add(transmitObject);
        }

        if (transmitObject.isImmediateOperation()) {
            sendOperations();
        }
    }

    public void flush() {
        sendOperations();
    }

    public void flushOperationsCache() {
        // Stamps each cached object with the current device and re-adds it through
        // addObjectToQueue, so the opt-out and immediate-send rules apply again; the loop walks a
        // snapshot of the copy-on-write list.
        for (EMMATransmitObject emmaTransmitObject : operationsCache) {
            emmaTransmitObject.setDevice(device);
            addObjectToQueue(emmaTransmitObject);
        }

        operationsCache.clear();
    }

    /**
     * Tries one last send, then shuts the scheduler down, which stops its periodic task. It clears
     * both static handles so the next constructor builds a fresh scheduler and task; the table and
     * cache keep their objects.
     */
    public void reset() {
        flush();

        if (scheduledExecutor != null) {
            scheduledExecutor.shutdown();
            scheduledExecutor = null;
        }

        currentOperationTask = null;
    }

    /**
     * Without a handler, rule responses are still reported to listeners, but no rule is built.
     */
    public void setRuleHandler(EMMARuleHandler ruleHandler) {
        this.ruleHandler = ruleHandler;
    }
}
