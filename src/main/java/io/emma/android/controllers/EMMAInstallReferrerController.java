/*
 * Captures the install referrer and turns it into attribution data. startInstallReferrerConnection
 * opens a Google or Huawei referrer client on a separate thread, and the client answers through
 * the listener callbacks. A successful read caches the details, stores the referrer's UTM keys and
 * timestamps in the shared kEMMAFilesName preferences, and then asks the user controller to send
 * attribution. getReferrerParamsToRequest later reads those preferences back to build request
 * parameters, and getCurrentReferrerParams parses the cached referrer string on demand.
 * testReferrer feeds a given referrer through the same storage path after a delay.
 */
package io.emma.android.controllers;

import android.content.Context;
import android.content.SharedPreferences;

import params.ReferrerParams;

import androidx.annotation.NonNull;

import io.emma.android.enums.EMMAReferrerType;
import io.emma.android.exceptions.NoReferrerFoundException;
import io.emma.android.interfaces.InstallReferrerStateListenerWrapper;
import io.emma.android.model.internal.InstallReferrerClientWrapper;
import io.emma.android.model.internal.ReferrerDetailsWrapper;
import io.emma.android.utils.EMMALog;
import io.emma.android.utils.EMMAUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class EMMAInstallReferrerController extends EMMABaseController implements InstallReferrerStateListenerWrapper  {

    /**
     * These are the only referrer keys that storeReferrerParams keeps and
     * removePreviousReferrerParams clears; every other key in a referrer string is dropped.
     */
    private static final List<String> EXPECTED_PARAMETERS = Arrays.asList("utm_source", "utm_medium", "utm_term", "utm_content", "utm_campaign");
    /**
     * These are local codes, not returned by any referrer client. They are passed to
     * installReferrerResponseError to tell a failed connection (100) from a failed read of the
     * response (101), and they are only logged.
     */
    private final int INSTALL_REFERRER_CONNECTION_ERROR = 100;
    private final int INSTALL_REFERRER_PROCESS_RESPONSE_ERRORS = 101;

    /**
     * Holds the last details read from the referrer client; it is written and read under the
     * instance lock through setCurrentReferrerOnCache and getCurrentReferrerParams.
     */
    private ReferrerDetailsWrapper currentReferrerDetails;

    private InstallReferrerClientWrapper installReferrerClient;
    private EMMAReferrerType type;

    /**
     * Created once with the controller, this thread opens the client connection off the calling
     * thread; the client then reports back through the listener methods below. An exception from
     * startConnection is handled as a connection error.
     */
    private Thread referrerClientThread = new Thread() {
        @Override
        public void run() {
            try {
                installReferrerClient.startConnection(EMMAInstallReferrerController.this);
            } catch (Exception e) {
                EMMALog.e("Install referrer start connection error", e);
                installReferrerResponseError(INSTALL_REFERRER_CONNECTION_ERROR);
            }
        }
    };

    /**
     * Builds attribution parameters from what storeReferrerParams saved. Returns null for an
     * organic medium, and for an emma medium whose campaign is missing or "-1". For example,
     * stored medium emma, campaign 42 and source x give REFERER_ID=42 and UTM_SOURCE=x plus both
     * timestamps.
     */
    public static ReferrerParams getReferrerParamsToRequest(Context context) {
        ReferrerParams referrer = new ReferrerParams();

        if (isOrganic(context)) {
            return null;
        }

        // The campaign is sent only for the emma medium, under the referrer-id key; the medium
        // itself is never sent.
        if (isCampaignFromEmma(context)) {
            String utmCampaign = getReferrerCampaign(context);
            if (utmCampaign == null || utmCampaign.equals("-1"))
                return null;
            referrer.addString(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.REFERER_ID), utmCampaign);
        }

        String utmTerm = getReferrerTerm(context);
        String utmContent = getReferrerContent(context);
        String utmSource = getReferrerSource(context);

        Long clickTimestamp = getClickTimestemap(context);
        Long beginTimestamp = getInstallBeginTimestamp(context);

        if (utmTerm != null) {
            referrer.addString(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.UTM_TERM), utmTerm);
        }
        if (utmContent != null) {
            referrer.addString(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.UTM_CONTENT), utmContent);
        }
        if (utmSource != null) {
            referrer.addString(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.UTM_SOURCE), utmSource);
        }

        // Both timestamps are always added, as 0 when none were stored.
        referrer.addLong(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.INSTALL_CLICK_TIMESTAMP), clickTimestamp);
        referrer.addLong(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.INSTALL_BEGIN_TIMESTAMP), beginTimestamp);

        return referrer;
    }

    /**
     * A stored medium shows that a referrer was already parsed and saved, since
     * storeReferrerParams writes utm_medium only when the referrer contained it.
     */
    private boolean existsValidReferrerParams() {
        return getReferrerMedium(getMainController().getApplicationContext()) != null;
    }

    /**
     * These readers share the kEMMAFilesName preferences that storeReferrerParams and
     * saveTimestamps write; a missing key reads as 0 or null.
     */
    private static long getClickTimestemap(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE);
        return preferences.getLong("referrer_click_timestamp_seconds", 0L);
    }

    private static long getInstallBeginTimestamp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE);
        return preferences.getLong("install_begin_timestamp_seconds", 0L);
    }

    private static String getReferrerCampaign(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE);
        return preferences.getString("utm_campaign", null);
    }

    private static String getReferrerContent(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE);
        return preferences.getString("utm_content", null);
    }

    private static String getReferrerMedium(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE);
        return preferences.getString("utm_medium", null);
    }

    private static String getReferrerSource(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE);
        return preferences.getString("utm_source", null);
    }

    private static String getReferrerTerm(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE);
        return preferences.getString("utm_term", null);
    }

    private void installReferrerNotifyFinish(boolean stateOk) {
        // Attribution is sent only after a referrer string was read and stored; on any error
        // nothing is sent.
        if (stateOk) {
            getMainController().getUserController().sendAttribution();
        }
    }

    private void installReferrerResponseError(int responseCode) {
        EMMALog.d("Install referrer response error with code " + responseCode);
        installReferrerNotifyFinish(false);
    }

    private void installReferrerSuccessResponse() {
        EMMALog.d("Install referrer success response");
        String installReferrerString = null;
        ReferrerDetailsWrapper response = null;

        try {
            response = installReferrerClient.getInstallReferrer();

            if (response != null) {
                // The details are cached before the referrer string is checked, so they are cached
                // even when the string is null, in which case getCurrentReferrerParams will throw.
                setCurrentReferrerOnCache(response);
                installReferrerString = response.getInstallReferrer();

                if (installReferrerString != null) {
                    EMMALog.d("Install referrer: " + installReferrerString);

                    long installBeginTimestampSeconds = response.getInstallBeginTimestampSeconds();
                    long clickTimestampSeconds = response.getReferrerClickTimestampSeconds();
                    EMMALog.d("Install referrer timestamps: [" + clickTimestampSeconds + "," + installBeginTimestampSeconds + "]");

                    storeReferrerClientParams(getMainController().getApplicationContext(), type, installReferrerString, clickTimestampSeconds, installBeginTimestampSeconds);
                }
            }
            installReferrerNotifyFinish(response != null && installReferrerString != null);
        } catch (IOException e) {
            EMMALog.w("Install referrer error process response: " + e.getMessage());
            installReferrerResponseError(INSTALL_REFERRER_PROCESS_RESPONSE_ERRORS);
        } catch (Exception e) {
            EMMALog.e("Install referrer error process response ", e);
            installReferrerResponseError(INSTALL_REFERRER_PROCESS_RESPONSE_ERRORS);
        } finally {
            // The connection is closed in every case: after success, after a missing referrer, or
            // after an exception.
            installReferrerClient.endConnection();
        }

    }

    private static boolean isCampaignFromEmma(Context context) {
        return "emma".equals(getReferrerMedium(context));
    }

    private boolean isInstallAttributionSent() {
        return getMainController().getDataController().isInstallAttributionSent();
    }

    private static boolean isOrganic(Context context) {
        return "organic".equals(getReferrerMedium(context));
    }

    /**
     * Google is checked first, so a device that has both service stacks with both referrer
     * libraries present uses Google.
     */
    private EMMAReferrerType obtainReferrerType() {
        if (EMMAUtils.checkGooglePlayServices(getMainController().getApplicationContext()) &&
                EMMAUtils.existClass("com.android.installreferrer.api.InstallReferrerClient")) {
            return EMMAReferrerType.GOOGLE;
        } else if (EMMAUtils.checkHuaweiPlayServices(getMainController().getApplicationContext()) &&
                EMMAUtils.existClass("com.huawei.hms.ads.installreferrer.api.InstallReferrerClient")) {
            return EMMAReferrerType.HUAWEI;
        }
        return EMMAReferrerType.NONE;
    }

    /**
     * Splits a referrer query into a map without filtering keys, and returns null only when UTF-8
     * decoding is rejected. For "utm_source=x&flag" the map is {utm_source=x, flag=}.
     */
    private static HashMap<String, String> parseReferrerQueryParameters(String queryParams) {
        String reason = "Referrer unsupported charset exception.";
        try {
            HashMap<String, String> params = new HashMap<>();

            // Because the whole string is decoded before splitting, a percent-encoded & or =
            // inside a value also acts as a separator.
            String[] valuePairs = URLDecoder.decode(queryParams, "UTF-8").split("&"); // cargo y decodifico todas las keys
            for (String valuePair : valuePairs) {
                String[] keyValue = valuePair.split("="); //obtengo los parametros de las keys
                // Only the text between the first and second = is kept, so a=b=c maps a to b; a
                // pair with no value maps to the empty string.
                params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
            return params;
        } catch (UnsupportedEncodingException e) {
            reason = "Referrer unsupported encoding exception.";
        } catch (UnsupportedCharsetException e) {
            // Ignore exception
        }

        EMMALog.d(reason);
        return null;
    }

    /**
     * Putting null for a string key removes it, so all five UTM keys are cleared and both
     * timestamps are reset to 0 on the caller's editor.
     */
    public static void removePreviousReferrerParams(SharedPreferences.Editor editor) {
        for (String key : EXPECTED_PARAMETERS) {
            editor.putString(key, null);
        }

        editor.putLong("referrer_click_timestamp_seconds", 0L);
        editor.putLong("install_begin_timestamp_seconds", 0L);
    }

    /**
     * This method uses its own editor, so these writes are applied separately from those made by
     * storeReferrerParams.
     */
    private static void saveTimestamps(Context context, long clickTimestamp, long beginTimestamp) {
        SharedPreferences preferences = context.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("referrer_click_timestamp_seconds", clickTimestamp);
        editor.putLong("install_begin_timestamp_seconds", beginTimestamp);

        editor.apply();
    }

    public static void storeReferrerClientParams(Context context, @NonNull EMMAReferrerType type, @NonNull String installReferrer, long clickTimestamp, long beginTimestamp) {
        // Every type other than GOOGLE, including NONE, is labelled hms_api. The timestamps are
        // saved even when storeReferrerParams returns early on a decoding failure.
        storeReferrerParams(context, installReferrer, EMMAReferrerType.GOOGLE == type ?
                "google_play_api" :
                "hms_api");
        saveTimestamps(context, clickTimestamp, beginTimestamp);
    }

    /**
     * Clears the previous UTM values and timestamps, then stores the expected keys found in the
     * referrer along with the source label, all in one apply. Nothing changes if the whole string
     * cannot be decoded.
     */
    public static void storeReferrerParams(Context context, @NonNull String referrerParams, @NonNull String source) {
        SharedPreferences preferences = context.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        String reason = "Referrer unsupported charset exception.";

        String referrerParamsDecoded = null;
        try {
            referrerParamsDecoded = URLDecoder.decode(referrerParams, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            reason = "Referrer unsupported encoding exception.";
        } catch (UnsupportedCharsetException e) {
            // Ignore exception
        }

        if (referrerParamsDecoded == null) {
            EMMALog.d(reason);
            return;
        }

        removePreviousReferrerParams(editor);

        String[] valuePairs = referrerParamsDecoded.split("&"); // cargo y decodifico todas las keys
        for (String valuePair : valuePairs) {
            String[] keyValue = valuePair.split("="); //obtengo los parametros de las keys
            String key = keyValue[0];
            // A key without a value stays removed, since the earlier clear already put null for
            // it.
            String value = keyValue.length > 1 ? keyValue[1] : null;
            try {
                // Values are decoded a second time here with the platform default charset. A value
                // that fails to decode is logged and skipped, and the other keys are kept.
                if (EXPECTED_PARAMETERS.contains(key)) {
                    if (value != null)
                        editor.putString(key, URLDecoder.decode(value));
                }
            } catch (Exception e) {
                EMMALog.d("Referrer unsupported format.");
            }
        }
        editor.putString("referrer_source", source);
        editor.apply();
    }

    public EMMAInstallReferrerController(EMMAController mainController) {
        super(mainController);

        // The type is fixed at construction and the client wrapper is built for it; NONE makes
        // startInstallReferrerConnection stop before connecting.
        this.type = obtainReferrerType();
        this.installReferrerClient = new InstallReferrerClientWrapper(getMainController().getApplicationContext(), type);
    }

    public void applyInstallAttributionAsSent() {
        getMainController().getDataController().applyInstallAttributionAsSent();
    }

    /**
     * Throws NoReferrerFoundException when nothing is cached, when the cached string is null, or
     * when it cannot be decoded. Otherwise it returns every parsed key plus both timestamps as
     * decimal strings, so a click time of 1000 becomes "1000".
     */
    public synchronized Map<String, String> getCurrentReferrerParams() throws NoReferrerFoundException {
        if (currentReferrerDetails == null || currentReferrerDetails.getInstallReferrer() == null) {
            throw new NoReferrerFoundException();
        }

        HashMap<String, String> params = parseReferrerQueryParameters(
                currentReferrerDetails.getInstallReferrer());

        if (params == null) {
            throw new NoReferrerFoundException();
        }

        params.put(EMMAKeysController.get(EMMAKeysController.ServerKey.INSTALL_CLICK_TIMESTAMP),
                String.valueOf(currentReferrerDetails.getReferrerClickTimestampSeconds()));
        params.put(EMMAKeysController.get(EMMAKeysController.ServerKey.INSTALL_BEGIN_TIMESTAMP),
                String.valueOf(currentReferrerDetails.getInstallBeginTimestampSeconds()));

        return params;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        EMMALog.d("Install referrer service disconnected");
        // A disconnect is handled as an error carrying the client's disconnect code, so
        // attribution is not sent.
        installReferrerResponseError(installReferrerClient.getDisconnectedCode());
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        EMMALog.d("Install referrer setup finished with code " + responseCode);

        // The success code comes from the wrapper for the chosen client type; any other code ends
        // as an error without attribution.
        if (responseCode == installReferrerClient.getSuccessCode()) {
            // Connection established.
            installReferrerSuccessResponse();
        } else {
            installReferrerResponseError(responseCode);
        }
    }

    public synchronized void setCurrentReferrerOnCache(ReferrerDetailsWrapper currentReferrer) {
        this.currentReferrerDetails = currentReferrer;
    }

    /**
     * Runs its checks in order. It stops if install attribution was already sent, sends
     * attribution at once if a referrer is already stored, and stops with a warning if no client
     * is usable; only then does it start the connection thread.
     */
    public void startInstallReferrerConnection() {
        if (isInstallAttributionSent())
            return;

        if (existsValidReferrerParams()) {
            getMainController().getUserController().sendAttribution();
            return;
        }

        if (type == EMMAReferrerType.NONE) {
            EMMALog.w("There is no compatible install referrer for this device. Check dependencies.");
            return;
        }

        referrerClientThread.start();
    }

    public void testReferrer(@NonNull final String referrer) {
        final Timer timer = new Timer();
        // After 2000 ms, stores the given referrer as if a client had returned it, then sends
        // attribution. The click time is now and the begin time 15 seconds later, so now = 1000
        // gives 1000 and 1015.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EMMALog.d("Processing test referrer " + referrer);
                long now = System.currentTimeMillis() / 1000;
                storeReferrerClientParams(getMainController().getApplicationContext(),
                        type,
                        referrer,
                        now,
                        now + 15L); // Add 15 seconds to clickTimestamp
                getMainController().getUserController().sendAttribution();
                // Cancelling the timer after its single run lets its background thread end.
                timer.cancel();
            }
        }, 2000);
    }
}
