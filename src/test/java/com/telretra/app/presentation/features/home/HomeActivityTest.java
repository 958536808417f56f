/*
 * Runs HomeActivity for a signed-in user whose session is already in the preferences, against the
 * test server. start fills SubscriptionInfo with the given services and clears
 * HomeSectionsBuilder.sections. It then saves the subscription and the login e-mail to preferences
 * and waits until the view model reports the login done. The tests move through the pager with
 * shown, read any screen opened over the tabs with overTheTabs, and find started activities with
 * started. They cover the tabs per service, the medical chat and its history, the push token, the
 * video consultation, the drawer and sign-out, back handling and a chat push snackbar.
 */
package com.telretra.app.presentation.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.home.HomeSectionsBuilderTest.key;
import static app.home.HomeSectionsBuilderTest.url;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import app.databinding.MainMenuBindingImpl;
import app.databinding.MenuPanelBinding;
import app.home.HomeSectionsBuilder;
import app.prefs.SharedPreferencesStore;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrorex.chat.presentation.features.chat.ChatActivity;
import com.norrorex.chat.presentation.features.history.MedicalHistoryActivity;
import com.telretra.app.R;
import com.telretra.app.app.service.TelretraAppFirebaseMessaging;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.domain.model.subscription.SubscriptionDataItem;
import com.telretra.app.domain.model.subscription.SubscriptionInfo;
import com.telretra.app.domain.model.telretra.TypeTelretraService;
import com.telretra.app.presentation.features.access.AccessActivity;
import com.telretra.app.presentation.features.common.CommonActivity;
import com.telretra.app.presentation.features.home.medicalchat.HomeMedicalChatFragment;
import com.telretra.app.presentation.features.home.sections.training.HomeTrainingFragmentVM;
import com.telretra.app.presentation.features.home.sections.videochat.HomeVideoConsultationFragment;
import com.telretra.app.presentation.features.home.sections.webview.HomeWebviewFragmentVM;
import com.telretra.app.presentation.features.home.sections.webviewvideo.HomeWebviewVideoFragmentVM;
import com.telretra.app.presentation.features.home.sections.yourdoctoronline.HomeYourDoctorOnlineFragmentVM;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import navigation.NavigationTarget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** A signed-in user whose subscription has every service, on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Set by start, which every test calls before using it.
     */
    HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        JsonObject user = new JsonObject();
        user.addProperty("email", "home@example.com");
        user.addProperty("code", "H-1");
        user.addProperty("gender", "F");
        user.addProperty("birthdate", "02/03/1990");
        // The account's subscription carries only the Tortavia configuration, with its client id
        // and secret.
        StandInServer.telretra.addAccount("pw", user, JsonParser.parseString("{\"configuration\":{\"Tortavia\":"
                + "{\"clientid\":\"Tortavia-client\",\"secret\":\"Tortavia-secret\"}}}").getAsJsonObject());
        // The user has allowed notifications, camera and microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    /** Home opened with a session that the app stored for a subscription with these services. */
    void start(SubscriptionDataItem... services) throws Exception {
        // SubscriptionInfo is a shared singleton, so it is emptied before this test's services are
        // added.
        SubscriptionInfo.getInstance().getServices().clear();
        SubscriptionInfo.getInstance().getServices().addAll(Arrays.asList(services));
        // Set to null so that no sections built by an earlier test remain in the static field.
        HomeSectionsBuilder.sections = null;
        SharedPreferencesStore prefs = new SharedPreferencesStore(RuntimeEnvironment.getApplication());
        prefs.setSubscriptionInfo(SubscriptionInfo.getInstance());
        prefs.setCpLoginEmail("home@example.com");
        activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent(
                RuntimeEnvironment.getApplication())).setup().get();
        // The login state must become TRUE within await's limit, or the test fails here.
        await(() -> Boolean.TRUE.equals(activity.viewModel.getLoginState().getValue()));
    }

    void startWithEveryService() throws Exception {
        // Six services, which the assertions below expect to appear as four tabs.
        start(url("Ecommerce", TypeTelretraService.ECOMMERCE), url("Consejos", TypeTelretraService.WELLNESS_TIPS),
                key("Norrorex", TypeTelretraService.NORROREX), key("Tortavia", TypeTelretraService.TORTAVIA),
                url("Deporte", TypeTelretraService.SPORT), url("Fisioterapia", TypeTelretraService.PHYSIOTHERAPY));
    }

    /**
     * Unlike the waitFor of the other screen tests, this one asserts. After up to 100 rounds of a
     * drain and a 50 ms sleep, about 5 s, it drains once more and fails the test if the condition
     * is still false.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    Fragment shown(int tab) {
        // Passing false turns off the smooth scroll so the page changes at once. The 100 ms of
        // looper time lets the page's fragment be added.
        activity.binding.pager.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Pager fragments are looked up by the tag "f" followed by the position, for example "f2"
        // for tab 2.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
    }

    /**
     * A screen opened over the tabs goes into the activity's fragment container, so null means
     * only the tabs are shown.
     */
    Fragment overTheTabs() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(activity.getFragmentContainerId());
    }

    /**
     * Takes started intents from the application's queue one at a time and discards those for
     * other screens, until one names the given class. It returns null once the queue is empty. An
     * intent taken here is gone from the queue for later calls.
     */
    Intent started(Class<?> screen) {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !screen.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    @Test
    public void oneTabPerServiceEachOpens() throws Exception {
        startWithEveryService();
        // Four tabs for the six services, and tab 0 is titled Health services.
        assertEquals(4, activity.binding.tabs.getTabCount());
        assertEquals("Health services", activity.binding.tabs.getTabAt(0).getText());
        assertTrue(shown(0) instanceof HomeWebviewFragmentVM);
        assertTrue(shown(1) instanceof HomeWebviewFragmentVM);
        assertTrue(shown(2) instanceof HomeYourDoctorOnlineFragmentVM);
        assertTrue(shown(3) instanceof HomeTrainingFragmentVM);
        ((MenuPanelBinding) ((HomeTrainingFragmentVM) shown(3)).getBinding()).leftLayout.performClick();
        assertTrue(overTheTabs() instanceof HomeWebviewFragmentVM);
    }

    @Test
    public void withFewServicesSportIsATabOfItsOwnThatPlaysItsVideos() throws Exception {
        start(key("Norrorex", TypeTelretraService.NORROREX), url("Deporte", TypeTelretraService.SPORT));
        // With these two services there are two tabs, and sport is the second one, a video web
        // view.
        assertEquals(2, activity.binding.tabs.getTabCount());
        HomeWebviewVideoFragmentVM sport = (HomeWebviewVideoFragmentVM) shown(1);
        assertEquals("http://127.0.0.1:47321/telretra/pages/Deporte", shadowOf(sport.binding.webView).getLastLoadedUrl());
        // The sport web view must allow media to play without a user gesture.
        assertFalse(sport.binding.webView.getSettings().getMediaPlaybackRequiresUserGesture());
    }

    HomeMedicalChatFragment openTheChat() throws Exception {
        startWithEveryService();
        ((HomeYourDoctorOnlineFragmentVM) shown(2)).binding.firstRow.performClick();
        return (HomeMedicalChatFragment) overTheTabs();
    }

    @Test
    public void theChatShowsTheServersProfessionalsAndOpensTheRoomOfOne() throws Exception {
        HomeMedicalChatFragment chat = openTheChat();
        // The chat's subscription carries the client id of the Norrorex service.
        assertEquals("Norrorex-client", chat.getSubscription().getClientId());
        // Waits for the professionals list to exist and hold two entries.
        await(() -> chat.getView().findViewById(app.resources.R.id.professional_list) != null
                && ((ListView) chat.getView().findViewById(app.resources.R.id.professional_list)).getCount() == 2);
        ListView list = chat.getView().findViewById(app.resources.R.id.professional_list);
        // getView builds the first row outside the list. Clicking it must start ChatActivity with
        // that professional's hash.
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("pro-1", started(ChatActivity.class).getStringExtra("doctorUserHash"));
    }

    @Test
    public void theSignedInChatShowsTheMedicalHistoryButtonThatOpensTheHistory() throws Exception {
        HomeMedicalChatFragment chat = openTheChat();
        // Waits until the image button is visible before clicking it.
        await(() -> chat.binding.image.getVisibility() == View.VISIBLE);
        chat.binding.image.performClick();
        MedicalHistoryActivity history = Robolectric.buildActivity(MedicalHistoryActivity.class,
                started(MedicalHistoryActivity.class)).setup().get();
        assertEquals(5, ((ListView) history.findViewById(app.resources.R.id.options_list)).getCount());
    }

    @Test
    public void aChatThatCannotSignInShowsNoMedicalHistoryButton() throws Exception {
        // Gives the server's user a blank code before the chat opens. The chat's error state is
        // then expected to be set.
        StandInServer.telretra.user("home@example.com").addProperty("code", " ");
        HomeMedicalChatFragment chat = openTheChat();
        await(() -> chat.viewModel.getErrorState().getValue() != null);
        // With the error set, the history button is GONE while the chat title stays visible.
        assertEquals(View.GONE, chat.binding.image.getVisibility());
        assertEquals(View.VISIBLE, chat.getView().findViewById(R.id.medical_chat_title).getVisibility());
    }

    @Test
    public void theSignedInChatGivesTheChatServerTheDevicesPushToken() throws Exception {
        // This device, with the FCM token that the app's Firebase sign-up stored in the session.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-H");
        // getResult reads the task's result directly, without waiting for it.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        SessionInfo.getInstance().setFcmToken(token);
        openTheChat();
        // The chat server must end up holding this token under the device id.
        await(() -> token.equals(StandInServer.chat.pushTokens.get("device-H")));
    }

    @Test
    public void closingAScreenOverTheTabsGivesBackTheTabsAndTheMenu() throws Exception {
        openTheChat();
        // While a screen is over the tabs, the toolbar shows the back icon.
        assertEquals(View.VISIBLE, activity.binding.toolbarBinding.iconBack.getVisibility());
        // Back closes the screen over the tabs. assertHomeToolbar then checks the home state.
        activity.onBackPressed();
        assertHomeToolbar();
        ((MenuPanelBinding) ((HomeTrainingFragmentVM) shown(3)).getBinding()).leftLayout.performClick();
        assertTrue(overTheTabs() instanceof HomeWebviewFragmentVM);
        activity.onBackPressed();
        assertHomeToolbar();
    }

    /**
     * Checks home with nothing over the tabs: tabs and menu icon shown, back icon gone. It then
     * opens the drawer on the END side with the menu icon, closes it with back, and checks that
     * the pager takes input again and tab 0 shows.
     */
    void assertHomeToolbar() {
        assertNull(overTheTabs());
        assertEquals(View.VISIBLE, activity.binding.tabs.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.toolbarBinding.iconMenu.getVisibility());
        assertEquals(View.GONE, activity.binding.toolbarBinding.iconBack.getVisibility());
        // The back icon is hidden here. The drawer must still open from the menu icon after this
        // click.
        activity.binding.toolbarBinding.iconBack.performClick();
        activity.binding.toolbarBinding.iconMenu.performClick();
        settleDrawer();
        assertTrue(activity.binding.drawer.isDrawerOpen(GravityCompat.END));
        activity.onBackPressed();
        settleDrawer();
        assertFalse(activity.binding.drawer.isDrawerOpen(GravityCompat.END));
        assertTrue(activity.binding.pager.isUserInputEnabled());
        assertTrue(shown(0) instanceof HomeWebviewFragmentVM);
    }

    /** The drawer's slide ends on the frame drawn after it. */
    void settleDrawer() {
        // Advances a second of looper time for the slide. computeScroll then runs the step a drawn
        // frame would, and idle runs whatever that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.binding.drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theVideoConsultationOpensTheDocTvPage() throws Exception {
        startWithEveryService();
        ((HomeYourDoctorOnlineFragmentVM) shown(2)).binding.secondRow.performClick();
        HomeVideoConsultationFragment video = (HomeVideoConsultationFragment) overTheTabs();
        // Waits for the web view to load the DocTV web page with an otac parameter. String.valueOf
        // turns a null URL into "null", so startsWith never sees null.
        await(() -> String.valueOf(shadowOf(video.binding.webView).getLastLoadedUrl())
                .startsWith("http://127.0.0.1:47321/doctv/web?otac="));
    }

    @Test
    public void theDrawerOpensMyAccountAndSignsOutToTheAccessScreen() throws Exception {
        startWithEveryService();
        MainMenuBindingImpl menu = (MainMenuBindingImpl) activity.binding.navHeader;
        // The avatar in the drawer header starts CommonActivity at the MY_ACCOUNT target.
        menu.avatarImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NavigationTarget.MY_ACCOUNT, started(CommonActivity.class).getSerializableExtra(CommonActivity.navigationTag));

        // The first app option puts an action into the view model's state. runPrimaryAction runs
        // it, after which the activity must finish and AccessActivity must start.
        menu.menuAppOptions.firstText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.viewModel.observeState().getValue().runPrimaryAction();
        await(() -> activity.isFinishing());
        assertNotNull(started(AccessActivity.class));
        // After sign-out, the server must hold no session for the user.
        assertTrue(!StandInServer.telretra.hasSession("home@example.com"));
    }

    @Test
    public void aChatPushInFrontShowsItsSnackbarWhoseActionOpensTheChat() throws Exception {
        startWithEveryService();
        TelretraAppFirebaseMessaging service = Robolectric.buildService(TelretraAppFirebaseMessaging.class).create().get();
        // The push's api key is the chat service's client id, the same one checked in the chat
        // test.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").setMessageId("m1").setData(Collections.singletonMap("data",
                "{\"room_id\":7,\"organization\":{\"api_key\":\"Norrorex-client\"},\"professional\":{\"id\":3}}")).build());
        await(() -> activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action) != null);

        activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The snackbar action opens the medical chat over the tabs and moves the pager to tab 2,
        // the your-doctor-online tab.
        await(() -> overTheTabs() instanceof HomeMedicalChatFragment);
        assertEquals(2, activity.binding.pager.getCurrentItem());
    }
}
