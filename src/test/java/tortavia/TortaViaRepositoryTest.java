/*
 * Checks Source2, the TortaViaRepository built from DocTvTokenProvider and DocTVUserRepository,
 * against StandInServer. setUp registers an account whose subscription names the Tortavia service
 * with a client id and secret taken from a fresh random UUID. It loads the same JSON into the
 * SubscriptionInfo singleton, whose credentials the token request depends on. The tests then run
 * the user lifecycle from token to removal. They also check that a repeated add and a wrong secret
 * surface as the matching DocTV exceptions.
 */
package tortavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import app.di2.NetworkModule;
import app.errorhandling.ApiErrorHandler;
import app.errors2.DefaultErrorMapper;
import app.mapper.subscription.SubscriptionMapper;
import app.tortavia.AddUserReqMapper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telretra.app.data.network.model.telretra.response.subscription.TelretraLoginSubWSModel;
import com.telretra.app.domain.exceptions.tortavia.DocTVInvalidCreationEntityException;
import com.telretra.app.domain.exceptions.tortavia.DocTVTokenException;
import com.telretra.app.domain.exceptions.tortavia.DocTVUserNotFoundException;
import com.telretra.app.domain.model.subscription.SubscriptionInfo;
import com.telretra.app.domain.model.tortavia.requests.AddUserReqEntity;

import java.util.UUID;

import network.ApiServiceFactory;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import tortavia.mapper.AddUserMapper;
import tortavia.mapper.OtacMapper;
import tortavia.mapper.TokenMapper;
import tortavia.mapper.UserMapper;
import tortavia.token.DocTvTokenProvider;
import tortavia.user.DocTVUserRepository;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TortaViaRepositoryTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own secret, which keeps its
     * account, client id and user codes apart on the shared server.
     */
    private final String secret = UUID.randomUUID().toString();
    private TortaViaRepository repository;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        String subscription = "{\"services\":[\"Tortavia\"],\"configuration\":{\"Tortavia\":{\"clientid\":\"app-"
                + secret + "\",\"secret\":\"" + secret + "\"}}}";
        JsonObject user = new JsonObject();
        user.addProperty("email", secret + "@example.com");
        // The server gets the subscription with the account, and the app side gets the same JSON
        // through SubscriptionMapper into the singleton. Both must hold the same clientid and
        // secret for the token grant to succeed.
        StandInServer.telretra.addAccount("pw", user, JsonParser.parseString(subscription).getAsJsonObject());
        SubscriptionInfo.getInstance().initSubscriptionInfo(
                new SubscriptionMapper().toDomain(new Gson().fromJson(subscription, TelretraLoginSubWSModel.class)));

        Context context = RuntimeEnvironment.getApplication();
        OkHttpClient client = new OkHttpClient();
        ApiServiceFactory services = new ApiServiceFactory(context,
                NetworkModule.provideRetrofitBuilder(client, StandInServer.URL + "/"), client, client, client, client, client);
        repository = new Source2(new DocTvTokenProvider(context, services, new TokenMapper(), new ApiErrorHandler()),
                new DocTVUserRepository(services, new DefaultErrorMapper(), new AddUserReqMapper(),
                        new AddUserMapper(), new UserMapper(), new OtacMapper()));
    }

    @Test
    public void tokenThenUserIsValidatedAddedReadGivenAnOtacAndRemoved() {
        // A non-empty access token shows that the credentials read from SubscriptionInfo were
        // accepted.
        assertFalse(repository.getToken().blockingFirst().getAccessToken().isEmpty());
        // User codes carry the secret, for example "C-" followed by the UUID, so they cannot clash
        // with users made by other tests.
        String code = "C-" + secret;
        AddUserReqEntity user = new AddUserReqEntity(code, "ana@example.com", "Ana", "Ruiz", "600111222");

        repository.createUser(user).blockingAwait();
        // addUser must echo the code as the user's id, and the next calls look the user up by that
        // code.
        assertEquals(code, repository.addUser(user).blockingFirst().getId());
        assertEquals("ana@example.com", repository.getUser(code).blockingFirst().getEmail());
        assertFalse(repository.getOtac(code).blockingFirst().getOtac().isEmpty());
        repository.checkUser(code).blockingAwait();

        // Once checkUser has completed, getUser fails with DocTVUserNotFoundException, so the user
        // made above is gone by then.
        repository.getUser(code).test().assertError(DocTVUserNotFoundException.class);
    }

    @Test
    public void refusedGrantAndRepeatedUserMapToTheirDocTvErrors() {
        // Phone is null here, and the first add still succeeds.
        AddUserReqEntity user = new AddUserReqEntity("D-" + secret, "ana@example.com", "Ana", "Ruiz", null);
        repository.addUser(user).blockingFirst();
        // Adding the same entity a second time must error with DocTVInvalidCreationEntityException
        // instead of returning the user again.
        repository.addUser(user).test().assertError(DocTVInvalidCreationEntityException.class);

        String wrongSecret = "{\"services\":[\"Tortavia\"],\"configuration\":{\"Tortavia\":{\"clientid\":\"app-"
                + secret + "\",\"secret\":\"wrong\"}}}";
        // Reloading the singleton with the secret "wrong" while the server keeps the real one
        // makes the grant fail. Each test's setUp reloads the right subscription before it runs.
        SubscriptionInfo.getInstance().initSubscriptionInfo(
                new SubscriptionMapper().toDomain(new Gson().fromJson(wrongSecret, TelretraLoginSubWSModel.class)));
        repository.getToken().test().assertError(DocTVTokenException.class);
    }
}
