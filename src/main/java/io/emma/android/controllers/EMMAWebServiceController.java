/*
 * Sends form-encoded POST requests to the configured API URL on AsyncTask threads, interprets the
 * replies and retries the ones that fail. callURL wraps processCall, which builds an
 * EMMACustomRequest and runs a RequestTask. That task's onPostExecute passes the body to
 * onRemoteCallComplete or onRemoteCallFailed, and these decide through needToRepeat whether
 * addFailRequest queues the request. Failed requests wait in static lists shared by every
 * instance; a Timer started by checkTimerStatus calls restartFailed, and repeatRequest resends
 * each request up to three times before an hourly-limited error report with idws 8. Pending
 * requests are saved to and loaded from the private file pending.plist.
 */
package io.emma.android.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Process;

import io.emma.android.model.internal.EMMADevice;
import io.emma.android.net.EMMACustomRequest;
import io.emma.android.net.EMMAPendingRequest;
import io.emma.android.net.EMMARequestDetails;
import io.emma.android.utils.EMMALog;
import io.emma.android.utils.EMMAUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * General webservice class
 */
public class EMMAWebServiceController extends EMMABaseController {
    /**
     * Last issued request number; getNewIdRequest increments it and persists it as eMMa_idRequest,
     * and loadPendingRequests restores it or resets it to 0.
     */
    private static int idRequest = 0;
    /**
     * Epoch milliseconds of the last error report sent; 0 means not yet known, so sendErrorForWS
     * reads it lazily from the data controller.
     */
    private static long lastTimeError = 0;

    /**
     * Loaded on first use by getPendingRequests and written by savePending; removePendingRequests
     * sets it back to null.
     */
    private static EMMAPendingRequest pendingRequests = null;
    /**
     * Requests being resent in the current restartFailed pass. It is kept apart from the temporal
     * list so that failures queued while the pass runs do not land in the list being looped over.
     */
    private static List<EMMACustomRequest> failedRequests = null;
    /**
     * Requests that failed since the last retry pass; addFailRequest only adds here, and
     * restartFailed moves them into failedRequests.
     */
    private static List<EMMACustomRequest> temporalFailedRequests = null;

    /**
     * Non-null while retries are scheduled; initTimer creates it and checkTimerStatus cancels it
     * once both lists are empty.
     */
    private static Timer timer = null;

    /**
     * Returns whether the response was accepted. The parameter is the webservice id (idws), not
     * the request counter, and it shadows the static field; any id other than 4 is accepted as is,
     * so its request is not repeated.
     */
    private boolean treatDataResponse(JSONObject jsonResponse, int idRequest, Map<String, Object> userInfo) throws JSONException {
        boolean treat = true;
        switch (idRequest){
            // Only the user registration response needs to be parsed
            case 4:
                // A false result from the user controller makes onRemoteCallComplete mark the
                // request for repeating.
                treat = getMainController().getUserController().parseUpdateUserResponse(jsonResponse);
                break;
         }
        return treat;
    }

    public EMMAWebServiceController(EMMAController controller) {
        super(controller);
    }

    /**
     * Requests with idws 8 are error reports. They are never queued, so a failing report can't
     * start another report in a loop. A request already waiting in the temporal list is not queued
     * a second time. Each queued failure also rechecks whether the retry timer is needed.
     */
    private void addFailRequest(Context context, EMMACustomRequest request) {
        if (request.getDetails().idws != 8) {

            if (!getTemporalFailedRequests().contains(request)) {
                getTemporalFailedRequests().add(request);
            }
            // Runs even for a duplicate request, so the timer starts as soon as the first failure
            // arrives.
            checkTimerStatus(context);

            EMMALog.d("Request failed added id: " + request.getDetails().idws + " with count " + (getFailedRequests().size() + getTemporalFailedRequests().size()));
        }
    }

    /**
     * Returns true for an error: code 0, which is also what an unparseable status text becomes, or
     * anything outside 200-299. For example 204 gives false, while 302, 404 and 500 give true.
     */
    private static boolean checkStatus(int httpCode) {
        boolean error = false;
        if (httpCode == 0) {
            return true;
        }
        if (httpCode < 200 || httpCode >= 300) {
            error = true;
        }
        return error;
    }

    /**
     * Created lazily as a synchronized list. removePendingRequests sets the field back to null, so
     * always reach it through this getter.
     */
    private List<EMMACustomRequest> getFailedRequests() {
        if (failedRequests == null) {
            failedRequests = Collections.synchronizedList(new ArrayList<EMMACustomRequest>());
        }
        return failedRequests;
    }

    /**
     * Each new request takes the next number, and the counter is written to shared preferences
     * with apply(), so numbering continues after loadPendingRequests restores it.
     */
    private int getNewIdRequest() {
        idRequest++;
        SharedPreferences.Editor editor = getMainController().getDataController().getSharedPreferences().edit();
        editor.putInt("eMMa_idRequest", idRequest);
        editor.apply();
        return idRequest;
    }

    /**
     * Created lazily in the same way as getFailedRequests, for the same reason.
     */
    private List<EMMACustomRequest> getTemporalFailedRequests() {
        if (temporalFailedRequests == null) {
            temporalFailedRequests = Collections.synchronizedList(new ArrayList<EMMACustomRequest>());
        }
        return temporalFailedRequests;
    }

    /**
     * Deserializes the stored EMMAPendingRequest from pending.plist. Any Throwable, such as a
     * missing file or a class mismatch, deletes the stored state and starts again with an empty
     * object and counter 0. A loaded object that lacks requests or keys is replaced the same way.
     */
    private synchronized EMMAPendingRequest loadPendingRequests(Context context) {
        EMMAPendingRequest retValue;
        try {

            FileInputStream fis = context.openFileInput("pending.plist");
            try {
                ObjectInputStream ois = new ObjectInputStream(fis);
                retValue = (EMMAPendingRequest) ois.readObject();
                ois.close();
            } finally {
                fis.close();
            }
            // The counter is restored only when the file was read successfully.
            idRequest = getMainController().getDataController().getSharedPreferences().getInt("eMMa_idRequest", 0);
        } catch (Throwable e) {
            // This also empties both failed-request lists, because removePendingRequests sets them
            // to null.
            removePendingRequests(context);
            retValue = new EMMAPendingRequest();
            idRequest = 0;
        }

        if (retValue == null || retValue.requests() == null || retValue.keys() == null) {
            retValue = new EMMAPendingRequest();
            idRequest = 0;
        }

        return retValue;
    }

    /**
     * Decides from the response body whether the request must be repeated. responseType 0 expects
     * JSON and responseType 1 expects a bare status number. The outcome is left in needToRepeat
     * and errorType on the request details, which repeatRequest reads later.
     */
    private void onRemoteCallComplete(Context context, EMMACustomRequest request) {
        boolean banned = false;
        boolean jsonError = false;


        switch (request.getDetails().responseType) {
            case 0:
                EMMALog.d("JSON response:" + request.getDetails().response + " forID:" + request.getDetails().idws);
                JSONObject jsonResponse;
                try {
                    jsonResponse = new JSONObject(request.getDetails().response);
                } catch (JSONException e) {
                    // A non-JSON body of exactly "666" for idws 1 or 4 marks the request banned:
                    // it is not repeated and no finish message is logged.
                    if ((request.getDetails().idws == 1 || request.getDetails().idws == 4) && "666".equals(request.getDetails().response)) {
                        banned = true;
                        jsonResponse = null;
                        request.getDetails().needToRepeat = false;
                    } else {
                        jsonResponse = null;
                        jsonError = true;
                    }
                }
                // A JSON object carrying error_eMMa counts as a failure, the same as an
                // unparseable body, and is retried with errorType 1.
                if (!jsonError && jsonResponse != null && !jsonResponse.has("error_eMMa")) {
                    try {
                        boolean treat = treatDataResponse(jsonResponse, request.getDetails().idws, request.getUserInfo());
                        if (treat) {
                            request.getDetails().needToRepeat = false;
                        }
                        else {
                            request.getDetails().needToRepeat = true;
                        }
                    } catch (JSONException e) {
                        EMMALog.e(e);
                    }
                } else if (!banned) {
                    request.getDetails().needToRepeat = true;
                    request.getDetails().errorType = 1;
                }
                break;
            case 1:
                EMMALog.d("Status response:" + request.getDetails().response + " forID:" + request.getDetails().idws);
                // Trimmed because surrounding whitespace or a newline would make parseInt fail and
                // the status fall back to 0.
                request.getDetails().response = request.getDetails().response.trim();
                int val;

                try {
                    val = Integer.parseInt(request.getDetails().response);
                } catch (Exception e) {
                    EMMALog.d("value error " + request.getDetails().response);
                    // checkStatus reports 0 as an error, so an unreadable status goes through the
                    // switch below.
                    val = 0;
                }

                // Example: body "200" passes and leaves needToRepeat untouched; body "500" with
                // idws 3 sets needToRepeat and errorType 500.
                if (checkStatus(val)) {
                    switch (request.getDetails().idws) {
                        // For idws 6 and 13 an error status is final: it is only logged, or the
                        // stored registration id is cleared, and nothing is retried.
                        case 6:
                            EMMALog.d("WARNING: Currency Code not accepted. The Order has been tracked with EUR currency code instead.");
                            request.getDetails().needToRepeat = false;
                            break;
                        case 13:
                            getMainController().getDataController().clearRegistrationId();
                            request.getDetails().needToRepeat = false;
                            break;
                        default:
                            request.getDetails().needToRepeat = true;
                            request.getDetails().errorType = val;
                            break;
                    }


                }
                break;
        }

        // Repeated requests go to the retry queue; banned requests skip both log messages.
        if (request.getDetails().needToRepeat) {
            addFailRequest(getMainController().getApplicationContext(), request);
            EMMALog.d("Request finished with ID:" + request.getDetails().idws + " and FAIL flag");
        } else if (!banned) {
            EMMALog.d("Request finished with ID:" + request.getDetails().idws);
        }

    }


    /**
     * Handles transport failures, whose body is a TIME_OUT marker from RequestTask. An SSL
     * handshake failure is not retried; every other marker is queued with errorType 2.
     */
    private void onRemoteCallFailed(EMMACustomRequest eMMACustomRequest) {

        if (eMMACustomRequest.getDetails().response != null && eMMACustomRequest.getDetails().response.equals("TIME_OUT SSL")) {
            eMMACustomRequest.getDetails().needToRepeat = false;
        } else {
            eMMACustomRequest.getDetails().needToRepeat = true;
        }

        eMMACustomRequest.getDetails().errorType = 2;

        if (eMMACustomRequest.getDetails().needToRepeat) {
            addFailRequest(getMainController().getApplicationContext(), eMMACustomRequest);
        }
        EMMALog.d("Request failed with ID:" + eMMACustomRequest.getDetails().idws);
    }


    /**
     * Builds and dispatches one request unless the user opted out of tracking. Without a UDID the
     * request is not sent but queued, so the retry timer can send it later. The request number is
     * taken even when the request is only queued.
     */
    private void processCall(Context context, Map<String, String> withParams, int responseType, Map<String, Object> userInfo, int idws) {

        if (EMMAConfig.getInstance(context).isUserTrackingDisabled()) {
            EMMALog.d("Discarded request because user opted out tracking");
            return;
        }

        // Fresh calls run at background priority; retries from repeatRequest use the lowest
        // priority.
        EMMACustomRequest eMMACustomRequest = new EMMACustomRequest(
                new EMMARequestDetails(
                        withParams,
                        responseType,
                        idws,
                        getNewIdRequest()
                ),
                userInfo,
                Process.THREAD_PRIORITY_BACKGROUND
        );

        if (!getMainController().getDataController().getUDID().equals("")) {
            new RequestTask(eMMACustomRequest).execute();
        } else {
            addFailRequest(context, eMMACustomRequest);
        }
    }

    /**
     * Allows up to three resends per request, counted in numError on its details. Before each
     * resend the current UDID replaces the value queued earlier, either as a plain parameter or
     * inside the json parameter. After the third resend the request is dropped, and sendErrorForWS
     * is called except when errorType is nonzero and EMMAUtils.isOnline reports a connection.
     */
    private void repeatRequest(Context context, EMMACustomRequest eMMACustomRequest) {
        if (eMMACustomRequest.getDetails().numError < 3) {
            eMMACustomRequest.getDetails().numError++;
            EMMALog.d("Restarting request failed (" + eMMACustomRequest.getDetails().numError + ")");
            if (!getMainController().getDataController().getUDID().equals("")) {

                if (eMMACustomRequest.getDetails().parameters.containsKey(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.UDID))) {
                    eMMACustomRequest.getDetails().parameters.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.UDID), getMainController().getDataController().getUDID());
                } else if (eMMACustomRequest.getDetails().parameters.containsKey("json")) {
                    String jsonParams = (String) eMMACustomRequest.getDetails().parameters.get("json");
                    try {
                        JSONObject updJson = new JSONObject(jsonParams);
                        updJson.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.UDID), getMainController().getDataController().getUDID());
                        eMMACustomRequest.getDetails().parameters.put("json", updJson.toString());
                    } catch (JSONException e) {
                        EMMALog.e(e);
                    }
                }

                // The same details object is reused, so numError and the updated parameters carry
                // into the new task.
                EMMACustomRequest refreshedCustomRequest = new EMMACustomRequest(
                        eMMACustomRequest.getDetails(),
                        eMMACustomRequest.getUserInfo(),
                        Process.THREAD_PRIORITY_LOWEST
                );

                new RequestTask(refreshedCustomRequest).execute();
            } else {
                // There is still no UDID, so the request is requeued; the increment above still
                // counts this as an attempt.
                addFailRequest(context, eMMACustomRequest);
            }
        } else {
            if (eMMACustomRequest.getDetails().errorType != 0) {
                EMMALog.d("Request failed with error:" + eMMACustomRequest.getDetails().errorType);
                if (EMMAUtils.isOnline(context)) {
                    return;
                }
            } else {
                EMMALog.d("Request failed with unspecified error");
            }
            sendErrorForWS(context, eMMACustomRequest.getDetails().idws, eMMACustomRequest.getDetails().errorType);

        }
    }

    /**
     * Reports a final failure as request idws 8 with a pipe-separated error parameter (idws,
     * errorType, date, then the api key followed by the api user), at most once per hour. Example:
     * if the last report was 1,800,000 ms ago, nothing is sent; after more than 3,600,000 ms a
     * report goes out and the time is saved as eMMa_LastTime_Key. Because of the idws != 8 check,
     * and because addFailRequest skips idws 8, a report never reports itself.
     */
    private void sendErrorForWS(Context context, int idws, int errorType) {
        if (lastTimeError == 0) {
            lastTimeError = getMainController().getDataController().getLastTimeError();
        }

        if (((lastTimeError != 0 && (new Date().getTime() - lastTimeError) > 3600000) || lastTimeError == 0) && idws != 8) {
            String errorString = idws + "|" + errorType + "|" + new Date() + "|" + EMMAConfig.getInstance(context).getApiKey() + EMMAConfig.getInstance(context).getApiUser();
            Map<String, String> params = new HashMap<String, String>();
            params.put("error", errorString);
            EMMALog.d("Sending error (ID=8) withParam:" + params);
            callURL(context, params, 1, null, 8);

            lastTimeError = new Date().getTime();
            SharedPreferences.Editor editor = getMainController().getDataController().getSharedPreferences().edit();
            editor.putLong("eMMa_LastTime_Key", lastTimeError);
            editor.apply();
        }

    }


    /**
     * Runs the HTTP POST off the main thread and hands the body back through onPostExecute, which
     * Android calls on the main thread.
     */
    public class RequestTask extends AsyncTask<Void, Void, String> {
        private EMMACustomRequest customRequest;

        public RequestTask(EMMACustomRequest eMMACustomRequest) {
            this.customRequest = eMMACustomRequest;
        }

        @Override
        public String doInBackground(Void... unused) {
            // Applies the priority chosen by processCall or repeatRequest to this worker thread.
            Process.setThreadPriority(customRequest.getPriorityThread());

            String url = EMMAConfig.getInstance(getMainController().getApplicationContext()).getAPIUrl();

            OkHttpClient client = new OkHttpClient();
            String outputStream = "";

            // The operation parameter becomes a path suffix on the API URL and is left out of the
            // form body; null values are left out too.
            if (customRequest.getDetails().parameters.containsKey("operation")) {
                url = url + customRequest.getDetails().parameters.get("operation");
            }

            FormBody.Builder builder = new FormBody.Builder();
            String message = "APICall: " + customRequest.getDetails().parameters.get("operation") + " - ";
            try {

                Iterator iterator = customRequest.getDetails().parameters.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> pairs = (Map.Entry) iterator.next();
                    // Every parameter is logged, including operation.
                    message += pairs.getKey() + ": " + pairs.getValue() + "; ";
                    try {
                        if (!pairs.getKey().equals("operation") && pairs.getValue() != null) {
                            builder.add(pairs.getKey(), pairs.getValue());
                        }
                    } catch (Exception e) {
                        EMMALog.d("Error sending parameter:" + pairs.getKey() + " value:" + pairs.getValue() + " to method " + customRequest.getDetails().parameters.get("operation"));
                    }
                }
            } catch (Exception e) {
                EMMALog.d("Error preparing parametres to call method: " + customRequest.getDetails().parameters.get("operation"));
            }

            EMMALog.d(message);

            try {
                Request request = new Request.Builder()
                        .url(url)
                        .post(builder.build())
                        .build();

                Response response = client.newCall(request).execute();
                // Any HTTP response yields its body, even a non-2xx one; only exceptions produce a
                // TIME_OUT marker.
                outputStream = response.body().string();

            } catch (final UnknownHostException error) {
                outputStream = "TIME_OUT UHE";
                EMMALog.d("UnknownHostException "+error.getMessage());
            } catch (final SocketTimeoutException error) {
                outputStream = "TIME_OUT STE";
                EMMALog.d("SocketTimeoutException "+error.getMessage());
            } catch (final SocketException error) {
                outputStream = "TIME_OUT SE";
                EMMALog.d("SocketException "+error.getMessage());
            } catch (final SSLHandshakeException error) {
                outputStream = "TIME_OUT SSL";
                EMMALog.d("SSLHandshakeException "+error.getMessage());
            } catch (final IOException error) {
                outputStream = "TIME_OUT IOE";
                EMMALog.d("IOException "+error.getMessage());
            } catch (final Exception error) {
                outputStream = "TIME_OUT EX";
                EMMALog.e(error.getMessage());
            }
            return outputStream;
        }


        @Override
        public void onPostExecute(String outputStream) {
            customRequest.getDetails().response = outputStream;
            // Bodies starting with TIME_OUT are transport failures; anything else, even an empty
            // body, is parsed as a server reply.
            if (!outputStream.startsWith("TIME_OUT")) {
                onRemoteCallComplete(getMainController().getApplicationContext(), customRequest);
            } else {
                onRemoteCallFailed(customRequest);
            }
        }


    }


    /**
     * Call to a server
     * @param context Application context
     * @param parameterList Params of the API call
     * @param responseType Expected response type
     * @param userInfo A map including extra information
     * @param idws The method id to be called on webservices
     */
    public void callURL(Context context, Map<String, String> parameterList, int responseType, Map<String, Object> userInfo, int idws) {
        // Exceptions from building or dispatching are logged and swallowed, so callers never see
        // them.
        try {
            processCall(context, parameterList, responseType, userInfo, idws);
        } catch (Exception e) {
            EMMALog.e("Error processing call: " + e.getLocalizedMessage());
        }
    }

    /**
     * Checks if failed requests timer is necessary
     * @param context Application context
     */
    public synchronized void checkTimerStatus(Context context) {
        // Counts both lists: the timer stops once nothing is waiting, and it starts when something
        // is waiting and no timer exists.
        try {
            if ((getFailedRequests().size() + getTemporalFailedRequests().size() == 0) && timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            } else if ((getFailedRequests().size() + getTemporalFailedRequests().size() > 0) && timer == null) {
                initTimer(context);
            }
        } catch (Exception error) {
            EMMALog.e(error);
        }
    }

    /**
     * Returns common keys for all requests
     */
    public Map<String, Object> getBaseRequestMap() {
        // Collects the keys sent with every request. The optional ones (OS build, Android id,
        // carrier, connection type) are added only when non-null, and the customer id only when
        // the stored id is not "Undefined".
        EMMADevice device = getMainController().getDevice();

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.UDID), device.getUUID());
        params.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.UDID_TYPE), device.getUdidType());
        params.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.DEVICE), device.getModel());
        params.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.TIMESTAMP), EMMAUtils.getTimeStamp());


        String[] userMailAndID = getMainController().getDataController().getUserMailAndID();
        if (!userMailAndID[1].equals("Undefined")) {
            String userID = userMailAndID[1];
            params.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.CUSTOMER_ID), userID);
        }

        params.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.APP_VERSION), device.getSoftwareInfo().getAppVersion());
        params.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.SDKBUILD), device.getSoftwareInfo().getSdkBuild());
        params.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.LANGUAGE), device.getSoftwareInfo().getLanguage());

        params.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.OS_VERSION), device.getFirmwareInfo().getOsVersion());
        params.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.TIMEZONE), EMMAUtils.getTimeZone());

        try {
            // A failure to add device info is logged as a warning, and the map is still returned.
            getMainController().getDeviceController().addDeviceInfoKeys(params);
        } catch (Exception e) {
            EMMALog.w("Cannot obtain device location data");
        }

        if (device.getFirmwareInfo().getOsBuild() != null) {
            params.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.OS_BUILD), device.getFirmwareInfo().getOsBuild());
        }

        if (device.getAndroidId() != null) {
            params.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.DEVICE_ID), device.getAndroidId());
        }

        if (device.getConnectionInfo().getCarrier() != null) {
            params.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.CARRIER), device.getConnectionInfo().getCarrier());
        }

        if (device.getConnectionInfo().getConnectionType() != null) {
            params.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.CONNECTION), device.getConnectionInfo().getConnectionType());
        }

        return params;
    }


    /**
     * Runs restartFailed on the Timer's own thread. Exceptions are caught and logged, because an
     * exception escaping a TimerTask would end the Timer's thread and stop the schedule.
     */
    public class TimerClass extends TimerTask {
        private Context context;

        public TimerClass(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            if (context != null) {
                try {
                    restartFailed(context);
                } catch (Exception e) {
                    EMMALog.e("Error sending pending request: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Loads from disk on the first call; later calls return the cached object until
     * removePendingRequests clears it.
     */
    public EMMAPendingRequest getPendingRequests(Context context) {
        if (pendingRequests == null) {
            pendingRequests = loadPendingRequests(context);
        }
        return pendingRequests;
    }

    /**
     * Init failed requests timer
     */
    public void initTimer(Context context) {
        // The first run comes after 300,000 ms (five minutes), then one every 60,000 ms.
        // checkTimerStatus calls this only while timer is null.
        timer = new Timer();
        timer.schedule(new TimerClass(context), 1000 * 60 * 5, 1000 * 60);
    }

    /**
     * Remove pending requests
     * @param context Application context
     */
    public void removePendingRequests(Context context) {
        // Drops the cached object, the file and both failed-request lists; the getters recreate
        // the lists empty.
        pendingRequests = null;
        context.deleteFile("pending.plist");
        failedRequests = null;
        temporalFailedRequests = null;
    }

    /**
     * Restarts failed requests
     * @param context Application context
     */
    public synchronized void restartFailed(Context context) {
        // Moves everything queued since the last pass into failedRequests under the temporal
        // list's lock, so an addFailRequest cannot add an item between the copy and the clear.
        List<EMMACustomRequest> temporal = getTemporalFailedRequests();
        synchronized (temporal) {
            getFailedRequests().addAll(temporal);
            temporal.clear();
        }

        EMMALog.d("Restarting failed:" + getFailedRequests().toString());
        // Resends run asynchronously, so requests that fail again come back through addFailRequest
        // into the temporal list, not into this list, which is cleared right after.
        for (EMMACustomRequest utcheck : getFailedRequests()) {
            repeatRequest(context, utcheck);
        }
        getFailedRequests().clear();
        // Stops the timer if nothing new was queued during this pass.
        checkTimerStatus(context);
    }

    /**
     * Serializes the pending requests to pending.plist in private mode, loading them first if they
     * are not cached yet. File and IO errors are logged; any other exception is ignored.
     */
    public void savePending(Context context) {
        FileOutputStream fos = null;
        try {
            EMMAPendingRequest pending = getPendingRequests(context);
            fos = context.openFileOutput("pending.plist", Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(pending);
            oos.close();
            fos.close();
        } catch (FileNotFoundException e1) {
            EMMALog.e(e1);
        } catch (IOException e2) {
            EMMALog.e(e2);
        } catch (Exception e) {
        }
    }

}
