/*
 * Runs CommonActivity at its navigation targets as a signed-in user: the account screen, the
 * notifications list and a post's detail. setUp gives the test server an account with name,
 * surname and phone, and fills SessionInfo with the same user. The account tests edit the profile
 * form through its generated binding views and check either the server's stored user or the view
 * model's errors and state. The notifications test sends chat pushes through the FCM service and
 * reads the stored list back. The post test checks the web view's URL and how a phone link is
 * handled.
 */
package com.telretra.app.presentation.features.common;

import static app.home.HomeSectionsBuilderTest.key;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.telretra.app.app.service.TelretraAppFirebaseMessaging;
import com.telretra.app.domain.model.posts.PostEntity;
import com.telretra.app.domain.model.posts.PostRenderedEntity;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.domain.model.subscription.SubscriptionInfo;
import com.telretra.app.domain.model.telretra.TypeTelretraService;
import com.telretra.app.presentation.features.common.detailpost.CommonDetailPostFragment;
import com.telretra.app.presentation.features.common.myaccount.CommonMyAccountFragmentVM;
import com.telretra.app.presentation.features.common.notifications.CommonNotificationsFragmentVM;
import com.telretra.app.presentation.views.webviewclient.TypeUrlWebView;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.data.RepositorySource;
import app.databinding.NotificationItemBinding;
import app.databinding.ProfileFormBinding;
import app.databinding.RecyclerRefreshBinding;
import app.prefs.SharedPreferencesStore;
import navigation.NavigationTarget;
import standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonActivityTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.telretra.reset();
        JsonObject user = new JsonObject();
        user.addProperty("email", "ana@example.com");
        user.addProperty("name", "Ana");
        user.addProperty("surname", "Ruiz");
        user.addProperty("phone", "600000000");
        StandInServer.telretra.addAccount("secret1", user, new JsonObject());
        // Calendar.set changes only year, month and day, so the current time of day stays in the
        // birth date.
        java.util.Calendar birth = java.util.Calendar.getInstance();
        birth.set(1990, java.util.Calendar.MARCH, 5);
        // The session of a signed-in user, as the e-mail login fills it.
        SessionInfo.getInstance().setUserInfo(new com.telretra.app.domain.model.telretra.response.TelretraLoginUserEntity("P1", "12345678Z",
                "ana@example.com", "Ana", "Ruiz", "600000000", com.telretra.app.domain.model.telretra.TypeTelretraGender.FEMALE, birth, "ACME", "01/01/2020"));
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * setup runs the activity to resumed, and idle runs what its fragments posted before the test
     * reads the views.
     */
    private CommonActivity open(Intent intent) {
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment shown(CommonActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(activity.getFragmentContainerId());
    }

    /**
     * Up to 100 rounds of a 50 ms sleep and a looper drain, about 5 s in all. It does not fail on
     * timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void myAccountSavesTheEditedProfileOnTheServer() throws Exception {
        CommonActivity activity = open(CommonActivity.createIntent(context, NavigationTarget.MY_ACCOUNT));
        // The header subtitle shows the session user's e-mail.
        assertEquals("ana@example.com", activity.binding.header.subtitleView.getText().toString());
        ProfileFormBinding form = ((CommonMyAccountFragmentVM) shown(activity)).getBinding();

        // mboundView4 is the first-name field and mboundView11 the save control, going by what the
        // test then finds on the server.
        form.mboundView4.setText("Anabel");
        shadowOf(Looper.getMainLooper()).idle();
        form.mboundView11.performClick();
        // Waits until the server's stored name has changed. The surname check after it shows the
        // surname is still the original one.
        waitFor(() -> "Anabel".equals(StandInServer.telretra.user("ana@example.com").get("name").getAsString()));

        assertEquals("Anabel", StandInServer.telretra.user("ana@example.com").get("name").getAsString());
        assertEquals("Ruiz", StandInServer.telretra.user("ana@example.com").get("surname").getAsString());
    }

    @Test
    public void theProfileFormRefusesInvalidFieldsAndShowsTheSaveError() throws Exception {
        CommonActivity activity = open(CommonActivity.createIntent(context, NavigationTarget.MY_ACCOUNT));
        CommonMyAccountFragmentVM fragment = (CommonMyAccountFragmentVM) shown(activity);
        ProfileFormBinding form = fragment.getBinding();
        // The fragment's view model holds the per-field errors and the screen state read below.
        account.profile.AccountProfileViewModel profile = fragment.viewModel;

        // A phone of 4 characters and a name with digits: both errors shown, nothing sent.
        form.mboundView4.setText("Ana3");
        // mboundView7 is the phone field, going by the phone error asserted below.
        form.mboundView7.setText("1234");
        shadowOf(Looper.getMainLooper()).idle();
        form.mboundView11.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(profile.firstNameError.getValue() instanceof com.telretra.app.domain.exceptions.access.InvalidFirstNameException);
        assertTrue(profile.phoneError.getValue() instanceof com.telretra.app.domain.exceptions.access.InvalidPhoneException);
        assertEquals(android.view.View.VISIBLE, form.tvProfileTitle.getVisibility());
        assertEquals(android.view.View.VISIBLE, form.tvWishesTitle.getVisibility());
        // No PUT among the recorded requests shows that the refused form was never sent.
        assertTrue(StandInServer.telretra.requests.stream().noneMatch(r -> r.method.equals("PUT")));

        // Valid values, but the server no longer knows the account: the error reaches the screen.
        StandInServer.telretra.reset();
        form.mboundView4.setText("Anabel");
        form.mboundView7.setText("600111222");
        shadowOf(Looper.getMainLooper()).idle();
        form.mboundView11.performClick();
        // Once the server no longer knows the account, the save turns the view model's state to
        // ERROR, and the loading dialog is showing.
        waitFor(() -> profile.getMutableState().getValue().getStatus() == state.ViewState.Status.ERROR);
        assertEquals(state.ViewState.Status.ERROR, profile.getMutableState().getValue().getStatus());
        assertTrue(activity.loadingDialogView.isShowing());
    }

    /** A chat-message push about the organization with this api key, handed to the app's FCM service. */
    private void chatPush(TelretraAppFirebaseMessaging fcm, String apiKey, int stored) throws Exception {
        // The message id is set to the api key, so each call's message gets its own id.
        fcm.onMessageReceived(new RemoteMessage.Builder("app@fcm").setMessageId(apiKey).setData(Collections.singletonMap("data",
                "{\"room_id\":7,\"organization\":{\"api_key\":\"" + apiKey + "\"},\"professional\":{\"id\":3}}")).build());
        // Reads the stored notifications through RepositorySource from the SharedPreferences file
        // named KEY_NOTIFICATIONS. It waits until the count equals stored: 1 after the first push,
        // 2 after the second.
        waitFor(() -> new RepositorySource(context.getSharedPreferences(RepositorySource.KEY_NOTIFICATIONS, Context.MODE_PRIVATE))
                .getNotifications().blockingGet().size() == stored);
    }

    @Test
    public void notificationsListsTheAppsPushesNewestFirst() throws Exception {
        SharedPreferencesStore prefs = new SharedPreferencesStore(context);
        prefs.setCpLoginEmail("ana@example.com");
        // The subscription is rebuilt with a single NORROREX service made by key("Premium", ...)
        // and then saved to preferences.
        SubscriptionInfo.getInstance().getServices().clear();
        SubscriptionInfo.getInstance().getServices().add(key("Premium", TypeTelretraService.NORROREX));
        prefs.setSubscriptionInfo(SubscriptionInfo.getInstance());
        RecyclerRefreshBinding screen = ((CommonNotificationsFragmentVM) shown(open(
                CommonActivity.createIntent(context, NavigationTarget.NOTIFICATIONS)))).getBinding();
        // Before any push, the empty view shows its text and the list is hidden.
        assertTrue(screen.emptyView.isShown());
        assertEquals("No notifications yet.", screen.emptyView.getText().toString());
        assertFalse(screen.recyclerView.isShown());

        TelretraAppFirebaseMessaging fcm = Robolectric.buildService(TelretraAppFirebaseMessaging.class).create().get();
        chatPush(fcm, "Other-client", 1);
        // Puts a minute of looper time between the two pushes before the newest-first order is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        chatPush(fcm, "Premium-client", 2);

        // The screen is opened again so the list is built from the two stored notifications.
        RecyclerView list = ((CommonNotificationsFragmentVM) shown(open(
                CommonActivity.createIntent(context, NavigationTarget.NOTIFICATIONS)))).getBinding().recyclerView;
        // findViewHolderForAdapterPosition below needs both rows laid out, which this wait checks.
        waitFor(() -> list.isShown() && list.getChildCount() == 2);
        String[] rows = new String[2];
        for (int i = 0; i < 2; i++) {
            // Reads each row's title and body through the binding kept in the adapter's holder.
            NotificationItemBinding row = ((CommonNotificationsFragmentVM.NotificationsAdapter.Holder) list.findViewHolderForAdapterPosition(i)).row;
            rows[i] = row.titleView.getText() + ": " + row.bodyView.getText();
        }
        // Position 0 is the later push, for Premium-client, and position 1 the earlier one, for
        // Other-client, each with its own title.
        assertArrayEquals(new String[] {"Channel medical chat premium: You have a new message.",
                "Medical chat: You have a new message."}, rows);
    }

    @Test
    public void postDetailLoadsThePostPageAndSendsPhoneLinksToTheDialer() throws Exception {
        // addPost returns the post's JSON. Its guid.rendered is the page URL, which the PostEntity
        // then carries.
        String page = StandInServer.telretra.addPost(9, "Vaccines", "All about them")
                .getAsJsonObject("guid").get("rendered").getAsString();
        PostEntity post = new PostEntity(9, null, null, null, new PostRenderedEntity(page));
        CommonActivity activity = open(CommonActivity.createIntentWithParam(context, NavigationTarget.DETAIL_POST, post));
        CommonDetailPostFragment fragment = (CommonDetailPostFragment) shown(activity);

        assertEquals(page, shadowOf(fragment.binding6.webView).getLastLoadedUrl());
        // shouldOverrideUrl must return true for the tel: link, and the activity must start an
        // ACTION_VIEW intent for it.
        assertTrue(fragment.viewModel.shouldOverrideUrl(TypeUrlWebView.PHONE, "tel:+34900000000"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
