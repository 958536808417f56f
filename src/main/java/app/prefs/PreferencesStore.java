/*
 * Declares a small store for the app's default language, login email and code, and subscription
 * info, along with a clear operation. The constants name the preference file and the keys an
 * implementation writes under.
 */
package app.prefs;

import com.telretra.app.domain.model.subscription.SubscriptionInfo;

public interface PreferencesStore {

    String PREFS_NAME = "SharedPreferences";
    public static final String KEY_DEFAULT_LANG = "defaultLang";
    public static final String KEY_CP_LOGIN_EMAIL = "cpLoginEmail";
    public static final String KEY_CP_LOGIN_CODE = "cpLoginCode";
    public static final String KEY_SUBSCRIPTION_INFO = "subscriptionInfo";

    void setCpLoginCode(String cpLoginCode);

    void setDefaultLang(String defaultLang);

    String getCpLoginCode();

    void clear();

    void setSubscriptionInfo(SubscriptionInfo subscriptionInfo);

    void setCpLoginEmail(String cpLoginEmail);

    SubscriptionInfo getSubscriptionInfo();

    String getDefaultLang();

    String getCpLoginEmail();
}
