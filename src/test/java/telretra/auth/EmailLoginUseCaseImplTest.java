/*
 * Builds EmailLoginUseCaseImpl on real collaborators whose Retrofit services all point at
 * StandInServer.URL. It checks the error type login reports as stored state grows: no email, then
 * an email, then that email plus a subscription. login's Single must succeed with a
 * TelretraApiException as its value, since blockingGet would throw on an error, and failure()
 * unwraps its type.
 */
package telretra.auth;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import analytics.SettingsSource;
import api.SilexAuthApi;
import app.di2.NetworkModule;
import app.errors2.DefaultErrorMapper;
import app.errorhandling.ApiErrorHandler;
import app.prefs.PreferencesStore;
import app.prefs.SharedPreferencesStore;
import app.tortavia.AddUserReqMapper;

import com.telretra.app.domain.exceptions.silexapi.TelretraApiException;
import com.telretra.app.domain.exceptions.silexapi.TypeTelretraApiException;
import com.telretra.app.domain.model.subscription.SubscriptionInfo;

import email.WriterSource;
import network.ApiServiceFactory;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import tortavia.Source2;
import tortavia.mapper.AddUserMapper;
import tortavia.mapper.OtacMapper;
import tortavia.mapper.TokenMapper;
import tortavia.mapper.UserMapper;
import tortavia.token.DocTvTokenProvider;
import tortavia.user.DocTVUserRepository;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmailLoginUseCaseImplTest {

    private PreferencesStore prefs;
    private EmailLoginUseCase useCase;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // One OkHttpClient fills every client slot of ApiServiceFactory. The base URL gets a
        // trailing slash because Retrofit rejects base URLs that do not end in "/".
        OkHttpClient client = new OkHttpClient();
        ApiServiceFactory services = new ApiServiceFactory(context,
                NetworkModule.provideRetrofitBuilder(client, StandInServer.URL + "/"), client, client, client, client, client);
        prefs = new SharedPreferencesStore(context);
        // The same token provider, user repository and mappers make up Source2 as in
        // TortaViaRepositoryTest, with WriterSource on the SilexAuthApi service.
        useCase = new EmailLoginUseCaseImpl(new SettingsSource(), prefs,
                new Source2(new DocTvTokenProvider(context, services, new TokenMapper(), new ApiErrorHandler()),
                        new DocTVUserRepository(services, new DefaultErrorMapper(), new AddUserReqMapper(),
                                new AddUserMapper(), new UserMapper(), new OtacMapper())),
                new WriterSource(services.getService(SilexAuthApi.class)));
    }

    private TypeTelretraApiException failure() {
        // login always gets null, so only the prefs set between calls differ from one call to the
        // next.
        return ((TelretraApiException) useCase.login(null).blockingGet()).getTypeException();
    }

    @Test
    public void noEmailIsNotFoundAndNoSubscriptionOrUnknownUserFailTheExpectation() {
        assertEquals(TypeTelretraApiException.NOT_FOUND, failure());

        // Once an email is stored, the failure turns from NOT_FOUND to EXPECTATION_FAILED.
        prefs.setCpLoginEmail("nobody@example.com");
        assertEquals(TypeTelretraApiException.EXPECTATION_FAILED, failure());

        // SubscriptionInfo is a process-wide singleton, so this stores whatever state it holds in
        // this run, and the result must still be EXPECTATION_FAILED.
        prefs.setSubscriptionInfo(SubscriptionInfo.getInstance());
        assertEquals(TypeTelretraApiException.EXPECTATION_FAILED, failure());
    }
}
