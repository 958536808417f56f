/*
 * Checks how the EMMA SDK shows in-app campaigns that the server in StandInServer hands out with a
 * session: a banner, a start view in a web activity, and an ad ball. It also checks how deep links
 * and short links reopen the app. Each in-app test puts a single campaign on the server through
 * campaign, starts a session through EmmaTesting and opens a Screen so the SDK has an activity to
 * draw on. It then waits with EmmaTesting.await for the asynchronous outcome. Listener records the
 * campaigns the SDK reports as shown or closed, which is how the tests learn which campaign id
 * reached the screen.
 */
package io.emma.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.emma.android.activities.EMMADeepLinkActivity;
import io.emma.android.activities.EMMAWebViewActivity;
import io.emma.android.controllers.EMMALinkController;
import io.emma.android.interfaces.EMMAInAppMessageInterface;
import io.emma.android.messaging.EMMAAdBallView;
import io.emma.android.model.EMMACampaign;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EMMAInAppTest {

    /** An app screen with a layout. */
    public static class Screen extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Gives the activity a content view that campaign views can be added to; the ad ball
            // test reads the last child of that view.
            setContentView(new FrameLayout(this));
        }
    }

    @Test
    public void bannerServedWithTheSessionIsShownAndItsImpressionSent() throws Exception {
        // campaign runs before add and clears the list, so this banner is the only campaign
        // served.
        StandInServer.emma.campaigns.add(campaign("{\"type\":\"banner\",\"id\":41,\"url\":\"https://promo.example/banner\",\"image\":\"http://127.0.0.1:47321/emma/banner.png\",\"top\":true}"));
        List<EMMACampaign> shown = new ArrayList<>();
        EMMA emma = EmmaTesting.startSession(RuntimeEnvironment.getApplication());
        // Added before the screen opens, because the assertions need the onShown call for campaign
        // 41 to land in shown.
        emma.getInAppListeners().add(new Listener(shown));
        Activity screen = Robolectric.buildActivity(Screen.class).setup().get();

        // The test waits for both the banner view, found by its SDK id, and the onShown call,
        // since either may happen first.
        EmmaTesting.await(() -> screen.findViewById(R.id.emma_banner_id) != null && !shown.isEmpty());
        assertEquals(Integer.valueOf(41), shown.get(0).getCampaignID());
        // The impression counts as sent once the server holds an emma_auto_event whose
        // e_inapp_campaign_id attribute is 41 as a string.
        EmmaTesting.await(() -> StandInServer.emma.events.stream().anyMatch(e -> e.get("token").getAsString().equals("emma_auto_event")
                && e.getAsJsonObject("attributes").get("e_inapp_campaign_id").getAsString().equals("41")));
    }

    @Test
    public void startViewServedWithTheSessionOpensTheWebViewThatCloses() throws Exception {
        StandInServer.emma.campaigns.add(campaign("{\"type\":\"startview\",\"id\":42,\"url\":\"https://promo.example/start\",\"canClose\":true}"));
        EmmaTesting.startSession(RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.buildActivity(Screen.class).setup().get();

        // The start view is not drawn on the screen; instead the screen starts another activity,
        // and the test waits until that start has been recorded.
        EmmaTesting.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent startView = shadowOf(screen).getNextStartedActivity();
        assertEquals(EMMAWebViewActivity.class.getName(), startView.getComponent().getClassName());
        // The intent carries the whole campaign as a serializable extra under campaign, with
        // can_close taken from canClose in the served JSON.
        assertEquals("https://promo.example/start", ((EMMACampaign) startView.getSerializableExtra("campaign")).getCampaignUrl());
        assertTrue(startView.getBooleanExtra("can_close", false));

        List<EMMACampaign> closed = new ArrayList<>();
        // The listener is registered on the singleton only now, so it records close events from
        // the web activity; its shown list is never read.
        EMMA.getInstance().getInAppListeners().add(new Listener(new ArrayList<>(), closed));
        // Building the activity from the captured intent replays the start the SDK asked for, so
        // the web view must load the campaign URL from the extra.
        EMMAWebViewActivity webActivity = Robolectric.buildActivity(EMMAWebViewActivity.class, startView).setup().get();
        WebView web = webActivity.findViewById(R.id.emma_webview);
        assertEquals("https://promo.example/start", shadowOf(web).getLastLoadedUrl());
        // A single click must both finish the activity and report onClose with campaign 42.
        webActivity.findViewById(R.id.close_button).performClick();
        assertTrue(webActivity.isFinishing());
        assertEquals(Integer.valueOf(42), closed.get(0).getCampaignID());
    }

    @Test
    public void adBallServedWithTheSessionIsAddedToTheScreen() throws Exception {
        StandInServer.emma.campaigns.add(campaign("{\"type\":\"adball\",\"id\":43,\"url\":\"https://promo.example/ball\",\"image\":\"http://127.0.0.1:47321/emma/ball.png\",\"horizontal\":1,\"vertical\":2}"));
        List<EMMACampaign> shown = new ArrayList<>();
        EMMA emma = EmmaTesting.startSession(RuntimeEnvironment.getApplication());
        emma.getInAppListeners().add(new Listener(shown));
        Activity screen = Robolectric.buildActivity(Screen.class).setup().get();

        // Only the onShown call is awaited; by then the ball view is expected to be in the layout.
        EmmaTesting.await(() -> !shown.isEmpty());
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Being the last child means the ball was added on top of the screen's own FrameLayout.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof EMMAAdBallView);
        assertEquals(Integer.valueOf(43), shown.get(0).getCampaignID());
    }

    @Test
    public void deepLinksAndShortLinksOpenTheAppAtTheLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName launcher = new ComponentName(app, Screen.class);
        // Registering Screen with a MAIN and LAUNCHER filter gives getLaunchIntentForPackage a
        // component to resolve, and the deep link activity is expected to open that component.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
        EmmaTesting.startSession(app);

        // Only create is run: the deep link activity must start the launcher activity at once and
        // pass the link on as the intent data.
        Robolectric.buildActivity(EMMADeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("telretra://offer/7"))).create();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), opened.getComponent());
        assertEquals("telretra://offer/7", opened.getDataString());

        // Short links are resolved through the server: the path segment abc maps to a second deep
        // link, and the query string on the link does not stop the lookup.
        StandInServer.emma.shortLinks.put("abc", "telretra://offer/8");
        EMMALinkController.handleLink(app, Uri.parse("https://go.example/abc?utm_source=mail"));
        // Unlike the deep link above, this resolution is asynchronous, so the test waits for the
        // started activity.
        EmmaTesting.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("telretra://offer/8", shadowOf(app).getNextStartedActivity().getDataString());
    }

    /**
     * Clears the served campaigns before parsing, so the caller's add leaves this JSON as the only
     * campaign; a malformed string throws from JsonParser.
     */
    private static JsonObject campaign(String json) {
        StandInServer.emma.campaigns.clear();
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /**
     * Collects the campaigns the SDK reports; onHide records nothing because no test checks it.
     */
    private static final class Listener implements EMMAInAppMessageInterface {
        private final List<EMMACampaign> shown, closed;

        /**
         * For tests that only watch onShown; close events go to a list that nothing reads.
         */
        Listener(List<EMMACampaign> shown) {
            this(shown, new ArrayList<>());
        }

        Listener(List<EMMACampaign> shown, List<EMMACampaign> closed) {
            this.shown = shown;
            this.closed = closed;
        }

        @Override
        public void onShown(EMMACampaign campaign) {
            shown.add(campaign);
        }

        @Override
        public void onHide(EMMACampaign campaign) {
        }

        @Override
        public void onClose(EMMACampaign campaign) {
            closed.add(campaign);
        }
    }
}
