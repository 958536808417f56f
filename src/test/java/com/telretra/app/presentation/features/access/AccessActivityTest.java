/*
 * Drives AccessActivity through four entry points: sign-in, sign-up, e-mail verification and
 * forgotten password. It runs against the test server and Firebase auth. setUp gives the server an
 * account with a random e-mail and a Tortavia subscription, and registers the same user on the
 * DocTV side. Each test opens the activity at one fragment by tag and types into that fragment's
 * binding. It then waits with waitFor, which drains the main looper between short sleeps, before
 * reading errors, dialogs, started activities or server state. Expected error texts come from the
 * activity's own getErrorInfo, so the tests follow the app's messages.
 */
package com.telretra.app.presentation.features.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.access.InvalidAgeException;
import com.telretra.app.domain.exceptions.access.InvalidCompanyException;
import com.telretra.app.domain.exceptions.access.InvalidEmailException;
import com.telretra.app.domain.exceptions.access.NotSamePassException;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.presentation.features.access.forgotpass.AccessForgotPassFragmentVM;
import com.telretra.app.presentation.features.access.signin.AccessSignInFragmentVM;
import com.telretra.app.presentation.features.access.signup.AccessSignUpFragmentVM;
import com.telretra.app.presentation.features.access.verifyemail.AccessVerifyEmailFragmentVM;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.databinding.ClearableFieldBinding;
import app.databinding.FormBindingImpl;
import app.databinding.LoginFormBinding;
import app.loading.dialog.LoadingDialog;
import app.prefs.SharedPreferencesStore;
import standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The access screens as a new user meets them, through AccessActivity and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccessActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a new UUID and its account
     * e-mail differs from every other test's.
     */
    private final String email = UUID.randomUUID() + "@example.com";
    private Context context;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.telretra.reset();
        JsonObject user = new JsonObject();
        user.addProperty("code", "U-7");
        user.addProperty("email", email);
        user.addProperty("gender", "F");
        user.addProperty("birthdate", "02/03/1990");
        // A subscription with TortaVia, whose DocTV user the sign-in loads.
        JsonObject subscription = new com.google.gson.Gson().fromJson("{\"services\":[\"Tortavia\"],\"configuration\":"
                + "{\"Tortavia\":{\"clientid\":\"id-1\",\"secret\":\"s-1\",\"externalmangement\":false}}}", JsonObject.class);
        StandInServer.telretra.addAccount("secret1", user, subscription);
        // The DocTV user is keyed by U-7, the code carried by the account's own user object.
        StandInServer.docTv.users.put("U-7", user);
        // Cleared here, so the isDocTVUserLoaded check at the end of the sign-in test shows that
        // the sign-in itself set it.
        SessionInfo.getInstance().setDocTVUserLoaded(false);
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * newIntent takes the tag of the fragment to show first and an optional parameter. The
     * parameter is null except for the verify screen, which gets the e-mail. setup runs the
     * activity to resumed, and idle runs what the fragments posted.
     */
    private ActivityController<AccessActivity> open(String tag, String param) {
        ActivityController<AccessActivity> controller =
                Robolectric.buildActivity(AccessActivity.class, AccessActivity.newIntent(context, tag, param)).setup();
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs up to 100 rounds of a 50 ms sleep followed by a main-looper drain, about 5 s in all. It
     * returns quietly on timeout, so the assertion after each call is what reports a failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /**
     * The fragment currently in the activity's fragment container, which is the access screen
     * being shown.
     */
    private static Fragment shown(AccessActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(activity.getFragmentContainerId());
    }

    /**
     * The text the activity shows for this error, so the expected messages are not written out in
     * the tests.
     */
    private static String message(AccessActivity activity, AppException error) {
        return activity.getErrorInfo(error).message;
    }

    /** Whether a view under root shows this text (the snackbar in the window, the error dialog). */
    private static boolean shows(View root, String text) {
        // A matching TextView counts only if isShown, which needs it and every ancestor visible
        // and attached. For example, an error TextView that is GONE gives false even when its text
        // matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.isShown();
        // Searches depth first through the children. For a view that is not a ViewGroup the loop
        // never runs, and the result is false.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static View dialog(AccessActivity activity) {
        // The decor view of the dialog held by the LoadingDialog. The dialog has its own window,
        // separate from the activity's, so shows must search here.
        return ((LoadingDialog) activity.loadingDialogView).dialog.getWindow().getDecorView();
    }

    @Test
    public void signInWithTheRightPasswordOpensHomeAndOtherwiseShowsTheError() throws Exception {
        AccessActivity activity = open(AccessSignInFragmentVM.TAG, null).get();
        LoginFormBinding form = (LoginFormBinding) ((AccessSignInFragmentVM) shown(activity)).binding3;

        // A password without an e-mail leaves signing in off.
        form.secondInput.setText("secret");
        // setText followed by append leaves the account's password in the field, with the last
        // character typed separately.
        form.secondInput.append("1");
        idle();
        // With the e-mail empty the submit button stays disabled. The keyboard's Done action below
        // still runs the form check and shows the e-mail error.
        assertFalse(form.submitButton.isEnabled());
        form.secondInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(message(activity, InvalidEmailException.getInstance()), form.errorView.getText().toString());
        assertTrue(form.errorView.isShown());

        form.firstInput.setText(email);
        form.secondInput.setText("wrong1");
        form.secondInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The refused sign-in is reported in the loading dialog, which is waited for before its
        // text is searched.
        waitFor(() -> activity.loadingDialogView.isShowing());
        assertTrue(shows(dialog(activity), "Unauthorized."));
        // The failed attempt must leave no session for this e-mail on the server.
        assertFalse(StandInServer.telretra.hasSession(email));

        form.secondInput.setText("secret1");
        form.secondInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Waits until the activity has started another one. getNextStartedActivity then reads it
        // and also removes it from the shadow's queue.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.telretra.app.presentation.features.home.HomeActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(StandInServer.telretra.hasSession(email));
        // A successful sign-in stores the e-mail as the login e-mail in preferences and marks the
        // DocTV user as loaded.
        assertEquals(email, new SharedPreferencesStore(context).getCpLoginEmail());
        assertTrue(SessionInfo.getInstance().isDocTVUserLoaded());
    }

    @Test
    public void signUpCreatesTheAccountAndWaitsForItsVerification() throws Exception {
        AccessActivity activity = open(AccessSignUpFragmentVM.TAG, null).get();
        FormBindingImpl form = (FormBindingImpl) ((AccessSignUpFragmentVM) shown(activity)).binding4;
        // An age too long to be a number is refused like any other wrong age.
        String[] values = {"Ana", "Ruiz", "340000000000", "", "new-" + email, "secret1", "secret2"};
        // Going by the labels asserted below, phoneInput holds the age, addressInput the company,
        // zipInput the password and countryInput its repetition. Each values[i] goes into
        // inputs[i].
        EditText[] inputs = {form.nameInput, form.cityInput, form.phoneInput, form.addressInput, form.emailInput, form.zipInput, form.countryInput};
        // The age 340000000000 is far above int's largest value, 2147483647.
        for (int i = 0; i < inputs.length; i++) inputs[i].setText(values[i]);
        form.submitButton.performClick();
        idle();
        // The company left empty and the repeated password differing: both shown, nothing sent.
        assertEquals(message(activity, InvalidCompanyException.getInstance()), form.addressLabel.getText().toString());
        assertEquals(message(activity, NotSamePassException.getInstance()), form.zipLabel.getText().toString());
        assertEquals(message(activity, InvalidAgeException.getInstance()), form.phoneLabel.getText().toString());
        // The loading dialog is not showing, which agrees with nothing having been sent.
        assertFalse(activity.loadingDialogView.isShowing());

        form.phoneInput.setText("34");
        form.addressInput.setText("ACME");
        // An age of 34, a company, and a repeated password now equal to the first one make the
        // form valid.
        form.countryInput.setText("secret1");
        form.submitButton.performClick();
        idle();
        ((LoadingDialog) activity.loadingDialogView).binding.positiveButton.performClick();
        waitFor(() -> shown(activity) instanceof AccessVerifyEmailFragmentVM);

        AccessVerifyEmailFragmentVM verify = (AccessVerifyEmailFragmentVM) shown(activity);
        assertEquals("new-" + email, verify.binding5.emailView.getText().toString());
        // The last mail in Firebase auth's outbox must be a verifyEmail mail to the new address.
        FirebaseAuth.Mail mail = FirebaseAuth.getInstance().outbox.get(FirebaseAuth.getInstance().outbox.size() - 1);
        assertEquals("verifyEmail " + "new-" + email, mail.kind + " " + mail.email);
        // A chat patient with the new e-mail is expected too. It can arrive after the screen has
        // changed, so it has its own wait.
        waitFor(() -> !StandInServer.chat.patients.isEmpty());
        assertEquals("new-" + email, StandInServer.chat.patients.get(0).get("email").getAsString());
    }

    @Test
    public void verifyEmailGoesOnToSignInOnceTheLinkIsFollowed() throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The user is created and sent a verification mail before the screen opens. The mail's
        // code is then in the outbox while the account is still unverified.
        auth.createUserWithEmailAndPassword(email, "secret1");
        auth.getCurrentUser().sendEmailVerification();
        ActivityController<AccessActivity> controller = open(AccessVerifyEmailFragmentVM.TAG, email);
        AccessVerifyEmailFragmentVM verify = (AccessVerifyEmailFragmentVM) shown(controller.get());
        assertEquals(email, verify.binding5.emailView.getText().toString());
        // After 300 ms and a drain the verify screen is still shown, because the unverified
        // account does not move on.
        Thread.sleep(300);
        idle();
        assertTrue(shown(controller.get()) instanceof AccessVerifyEmailFragmentVM);

        // The user follows the e-mail's link and comes back to the app.
        controller.pause();
        // The action code of the last mail is applied between pause and resume, so coming back to
        // the app is what moves the screen on to sign-in.
        auth.applyActionCode(auth.outbox.get(auth.outbox.size() - 1).code);
        controller.resume();
        waitFor(() -> shown(controller.get()) instanceof AccessSignInFragmentVM);
        assertTrue(shown(controller.get()) instanceof AccessSignInFragmentVM);
    }

    @Test
    public void forgotPasswordSendsTheMailToAKnownAddressOnly() throws Exception {
        AccessActivity activity = open(AccessForgotPassFragmentVM.TAG, null).get();
        ClearableFieldBinding form = (ClearableFieldBinding) ((AccessForgotPassFragmentVM) shown(activity)).binding2;

        // With the field empty, the action button starts out disabled.
        assertFalse(form.actionButton.isEnabled());
        form.inputField.setText("ana@");
        form.actionButton.performClick();
        idle();
        // An e-mail cut short after the @ fails the e-mail rule, and the error is shown in the
        // field's hint view.
        assertEquals(message(activity, InvalidEmailException.getInstance()), form.hintView.getText().toString());
        assertTrue(form.hintView.isShown());

        form.inputField.setText("nobody-" + email);
        form.actionButton.performClick();
        waitFor(() -> activity.loadingDialogView.isShowing());
        // An address the server does not know gives the "Not found." dialog. Its positive button
        // closes the dialog before the next try.
        assertTrue(shows(dialog(activity), "Not found."));
        ((LoadingDialog) activity.loadingDialogView).binding.positiveButton.performClick();

        form.inputField.setText(email);
        form.actionButton.performClick();
        // The expected "sent" text is read from resources. shows then searches the whole activity
        // window for it.
        String sent = activity.getString(com.telretra.app.AppResources.DrawableIds.forgot_pass_sent);
        waitFor(() -> shows(activity.getWindow().getDecorView(), sent));
        assertTrue(shows(activity.getWindow().getDecorView(), sent));
    }
}
