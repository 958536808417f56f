package analytics;

import app.analytics.AnalyticsScreen;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.emma.android.EMMA;
import io.emma.android.model.EMMAEventRequest;

/**
 * The app's analytics over EMMA: each login, event and screen is an EMMA event named after it,
 * sent with the signed-in user's code as its custom id.
 */
public class SettingsSource implements AnalyticsTracker {

    private String userCode;
    private String userEmail;

    @Inject
    public SettingsSource() {
    }

    @Override
    public void setUser(String code, String email) {
        userCode = code;
        userEmail = email;
    }

    @Override
    public void trackLogin(String code, String email) {
        setUser(code, email);
        track("login");
    }

    @Override
    public void trackEvent(AnalyticsEvent event) {
        track(event.name().toLowerCase());
    }

    @Override
    public void trackScreen(AnalyticsScreen screen) {
        track("screen_" + screen.name().toLowerCase());
    }

    private void track(String token) {
        EMMAEventRequest request = new EMMAEventRequest(token);
        request.setCustomId(userCode);
        if (userEmail != null) {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("email", userEmail);
            request.setAttributes(attributes);
        }
        EMMA.getInstance().trackEvent(request);
    }
}
