/*
 * Checks the form validation rules and the sign-in service calls without any UI. The first test
 * calls ValidationUtils directly. The second builds EmailService over the app's Retrofit builder
 * and API factory, pointed at the test server. It checks that a reset mail goes only to a known
 * address and that a wrong password is refused as UNAUTHORIZED.
 */
package com.telretra.app.presentation.features.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import api.EmailService;
import api.SilexAuthApi;
import app.di2.NetworkModule;

import com.google.gson.JsonObject;
import com.telretra.app.domain.exceptions.silexapi.TelretraApiException;
import com.telretra.app.domain.exceptions.silexapi.TypeTelretraApiException;
import com.telretra.app.domain.model.telretra.request.TelretraEmailPassReqEntity;
import com.telretra.app.domain.model.telretra.request.TelretraEmailReqEntity;

import email.WriterSource;
import network.ApiServiceFactory;
import okhttp3.OkHttpClient;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import util.ValidationUtils;

/**
 * Config replaces the application class with the plain Application, so the app's own application
 * class is not created for these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccessRulesTest {

    @Test
    public void emailAndNameRulesOfTheForms() {
        assertTrue(ValidationUtils.isValidEmail("ana.ruiz@example.com"));
        assertFalse(ValidationUtils.isValidEmail("ana.ruiz@"));
        assertFalse(ValidationUtils.isValidEmail(null));
        // Accented letters, a hyphen, an apostrophe and spaces count as valid name characters, but
        // a digit does not.
        assertFalse(ValidationUtils.hasInvalidChars("María-José O'Neil"));
        assertTrue(ValidationUtils.hasInvalidChars("Ana2"));
        // A name made of a single space is invalid.
        assertTrue(ValidationUtils.isInvalidName(" "));
    }

    private static TypeTelretraApiException failure(Throwable error) {
        // Unwraps the error's type. Any error that is not a TelretraApiException fails the test
        // with a ClassCastException.
        return ((TelretraApiException) error).getTypeException();
    }

    @Test
    public void resetMailOnlyForKnownAddressesAndWrongPasswordIsRefused() throws Exception {
        StandInServer.start();
        String email = UUID.randomUUID() + "@example.com";
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        StandInServer.telretra.addAccount("secret1", user, new JsonObject());
        Context context = RuntimeEnvironment.getApplication();
        // One OkHttpClient is passed as every client the factory takes.
        OkHttpClient client = new OkHttpClient();
        EmailService service = new WriterSource(new ApiServiceFactory(context,
                NetworkModule.provideRetrofitBuilder(client, StandInServer.URL + "/"), client, client, client, client, client)
                .getService(SilexAuthApi.class));

        // blockingAwait returns without error for the registered address.
        service.sendEmail(new TelretraEmailReqEntity(email)).blockingAwait();
        assertEquals(TypeTelretraApiException.NOT_FOUND,
                failure(service.sendEmail(new TelretraEmailReqEntity("nobody-" + email)).blockingGet()));
        assertEquals(TypeTelretraApiException.UNAUTHORIZED,
                failure(service.login(new TelretraEmailPassReqEntity(email, "wrong")).test().errors().get(0)));
    }
}
