package io.emma.android.controllers;

import com.google.gson.JsonObject;

import io.emma.android.model.internal.EMMAUser;
import io.emma.android.model.internal.EMMAUserOperation;
import io.emma.android.utils.EMMALog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import params.ReferrerParams;

/**
 * The user behind the device: who it is, its push token and other extras, and the install
 * attribution.
 */
public class EMMAUserController extends EMMABaseController {

    public EMMAUserController(EMMAController mainController) {
        super(mainController);
    }

    public EMMAUser getUser() {
        EMMADataController dataController = getMainController().getDataController();
        return new EMMAUser(dataController.getInternalID(), dataController.getEmail(), dataController.getCustomerId());
    }

    /**
     * Sends the install referrer values once; an organic install has none to send.
     */
    public void sendAttribution() {
        ReferrerParams params = EMMAInstallReferrerController.getReferrerParamsToRequest(getMainController().getApplicationContext());
        if (params == null) {
            EMMALog.d("Organic install, no attribution to send");
            return;
        }
        getMainController().getOperationQueue().addObjectToQueue(
                new EMMAUserOperation("attribution", "add", getUser(), getMainController().getDevice(), params));
    }

    /**
     * Adds the extras to the stored user info and sends them with the base values (legacy web
     * service, ID=4); the answer gives the user's internal id. The flag is kept for callers.
     */
    public void updateUserWithExtras(HashMap<String, Object> extras, boolean login) {
        try {
            getMainController().getDeviceController().addDataToUserInfo(extras);
        } catch (JSONException e) {
            EMMALog.e(e);
        }
        Map<String, Object> baseParams = getMainController().getWebServiceController().getBaseRequestMap();
        baseParams.putAll(extras);

        EMMAConfig config = EMMAConfig.getInstance(getMainController().getApplicationContext());
        HashMap<String, String> params = new HashMap<>();
        params.put("apiUser", config.getApiUser());
        params.put("apiKey", config.getApiKey());
        params.put("operation", EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.UPDATEUSER));
        params.put("json", new JSONObject(baseParams).toString());
        EMMALog.d("Updating user (ID=4) withParam:" + baseParams);
        getMainController().getWebServiceController().callURL(getMainController().getApplicationContext(), params, 0, extras, 4);
    }

    /**
     * Takes the internal id from the answer to a user update; false (sent again later) without one.
     */
    public boolean parseUpdateUserResponse(JSONObject response) throws JSONException {
        if (!response.has("ID")) return false;
        getMainController().getDataController().saveInternalID(response.getInt("ID"));
        return true;
    }

    public void parseInstallAttributionInfo(JsonObject attributionInfo) {
        getMainController().getDataController().saveInstallAttrCampaign(attributionInfo);
    }
}
