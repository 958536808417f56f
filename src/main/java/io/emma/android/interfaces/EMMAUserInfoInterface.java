package io.emma.android.interfaces;

import org.json.JSONObject;

/**
 * Implemented by an activity that wants the user id and the stored user info.
 */
public interface EMMAUserInfoInterface {
    void OnGetUserID(int id);

    void OnGetUserInfo(JSONObject userInfo);
}
