/*
 * Implements PreferencesStore on one private SharedPreferences file, storing every value as a
 * string. Plain strings are stored directly and SubscriptionInfo as JSON. Every setter goes
 * through save, and the string getters return an empty string for a key that was never written.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.telretra.app.domain.model.subscription.SubscriptionInfo;
import com.telretra.app.domain.model.subscription.subscriptionitem.BaseSubscriptionItem;
import com.telretra.app.presentation.utils.InterfaceAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Inject;

public class SharedPreferencesStore implements PreferencesStore {

    public SharedPreferences preferences;

    @Inject
    public SharedPreferencesStore(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void setCpLoginCode(String cpLoginCode) {
        save(KEY_CP_LOGIN_CODE, cpLoginCode);
    }

    @Override
    public void setDefaultLang(String defaultLang) {
        save(KEY_DEFAULT_LANG, defaultLang);
    }

    @Override
    public String getCpLoginCode() {
        return preferences.getString(KEY_CP_LOGIN_CODE, "");
    }

    @Override
    public void clear() {
        // The default language key is not removed, so it survives clear while login and
        // subscription data are dropped.
        preferences.edit().remove(KEY_CP_LOGIN_EMAIL).apply();
        preferences.edit().remove(KEY_CP_LOGIN_CODE).apply();
        preferences.edit().remove(KEY_SUBSCRIPTION_INFO).apply();
        preferences.edit().commit();
    }

    @Override
    public void setSubscriptionInfo(SubscriptionInfo subscriptionInfo) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The same adapter is registered for writing and reading, so BaseSubscriptionItem values
        // are serialized and parsed the same way. The two builders must stay in step.
        gsonBuilder.registerTypeAdapter(BaseSubscriptionItem.class, new InterfaceAdapter<BaseSubscriptionItem>());
        Gson gson = gsonBuilder.create();
        String json = gson.toJson(subscriptionInfo);
        save(KEY_SUBSCRIPTION_INFO, json);
    }

    @Override
    public void setCpLoginEmail(String cpLoginEmail) {
        save(KEY_CP_LOGIN_EMAIL, cpLoginEmail);
    }

    @Override
    public SubscriptionInfo getSubscriptionInfo() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(BaseSubscriptionItem.class, new InterfaceAdapter<BaseSubscriptionItem>());
        Gson gson = gsonBuilder.create();
        String json = preferences.getString(KEY_SUBSCRIPTION_INFO, "");
        // Any parse error, such as stored text that no longer fits SubscriptionInfo, is swallowed
        // and gives null, so callers must handle null.
        try {
            return gson.fromJson(json, SubscriptionInfo.class);
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public String getDefaultLang() {
        return preferences.getString(KEY_DEFAULT_LANG, "");
    }

    @Override
    public String getCpLoginEmail() {
        return preferences.getString(KEY_CP_LOGIN_EMAIL, "");
    }

    public final void save(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
        preferences.edit().commit();
    }
}
