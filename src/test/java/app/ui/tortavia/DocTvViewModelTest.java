/*
 * Tests the two recovery paths of DocTvViewModel.requestOtac against a scripted
 * TortaViaRepository. DocTv records each call it receives as a string and returns queued getOtac
 * answers in order. The repository methods these paths must not use throw AssertionError. setUp
 * seeds SessionInfo with a user whose code is C-1, clears the stored otac and current URL, and
 * runs Rx work on trampoline schedulers. It also grants every permission and ignores screen
 * tracking. Each test queues an error and then a success, and checks the call order, the session
 * state and the view model's LiveData values.
 */
package app.ui.tortavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import analytics.SettingsSource;
import app.analytics.AnalyticsScreen;
import app.appinfo.AndroidAppInfo;
import app.callback.MultiplePermissionsCallback;
import app.callback.PermissionCallback;
import app.permission.Permission2;
import app.permission.PermissionRequester;
import app.permission.PermissionResult;

import com.telretra.app.domain.exceptions.tortavia.DocTVTokenException;
import com.telretra.app.domain.exceptions.tortavia.DocTVUserNotFoundException;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.domain.model.telretra.response.TelretraLoginUserEntity;
import com.telretra.app.domain.model.tortavia.requests.AddUserReqEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVAddUserEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVGetOtacEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVGetTokenEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVUserEntity;

import dependencies.AppDependencies;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tortavia.TortaViaRepository;

/** The DocTV flow's branches: an expired token is renewed, an unknown user is added. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocTvViewModelTest {

    /** DocTV as the view model sees it: the otac answers are given in order. */
    static class DocTv implements TortaViaRepository {
        /**
         * Each getOtac takes the head of this list, so a test queues exactly as many answers as
         * otac calls it expects; one call too many throws IndexOutOfBoundsException.
         */
        final List<Observable<DocTVGetOtacEntity>> otacs = new ArrayList<>();
        final List<String> calls = new ArrayList<>();

        /**
         * Always hands out the token "fresh", which the expired-token test then finds in
         * SessionInfo.
         */
        public Observable<DocTVGetTokenEntity> getToken() {
            calls.add("token");
            return Observable.just(new DocTVGetTokenEntity("fresh"));
        }
        /**
         * Throwing here makes any use of a method outside the expected flow fail the test.
         */
        public Observable<DocTVUserEntity> getUser(String id) { throw new AssertionError(); }
        public Observable<DocTVAddUserEntity> addUser(AddUserReqEntity entity) {
            calls.add("add " + entity.getIdentification() + " " + entity.getEmail());
            return Observable.just(new DocTVAddUserEntity(entity.getIdentification()));
        }
        public Completable createUser(AddUserReqEntity entity) { throw new AssertionError(); }
        public Observable<DocTVGetOtacEntity> getOtac(String id) {
            calls.add("otac " + id);
            return otacs.remove(0);
        }
        public Completable checkUser(String id) { throw new AssertionError(); }
    }

    final DocTv docTv = new DocTv();
    DocTvViewModel viewModel;

    @Before
    public void setUp() {
        // The code "C-1" is the id the recorded getOtac calls carry and the identification addUser
        // sends; the email ends up in the built URL and in the add call.
        SessionInfo.getInstance().setUserInfo(new TelretraLoginUserEntity("C-1", "1234X", "ana@example.com", "Ana", "Ruiz",
                "600111222", null, null, "ent", null));
        // SessionInfo is a singleton shared across tests, so the otac and URL from an earlier test
        // are cleared here.
        SessionInfo.getInstance().setDocTVOtac(null);
        SessionInfo.getInstance().setDocTVCurrentUrl(null);
        AppDependencies now = new AppDependencies() {
            // Trampoline runs each step on the calling thread, so the whole chain has finished
            // when requestOtac returns and the assertions can follow at once.
            public Scheduler subscribeScheduler() { return Schedulers.trampoline(); }
            public Scheduler observeScheduler() { return Schedulers.trampoline(); }
        };
        // Grants every single or multiple permission request at once through the callback.
        PermissionRequester granted = new PermissionRequester() {
            public void requestPermission(Permission2 permission, PermissionCallback callback) { callback.onGranted(); }
            public void requestPermissions(List<Permission2> permissions, MultiplePermissionsCallback callback) {
                callback.onResult(PermissionResult.PERMISSION_GRANTED);
            }
        };
        SettingsSource tracker = new SettingsSource() {
            @Override
            public void trackScreen(AnalyticsScreen screen) {
            }
        };
        viewModel = new DocTvViewModel(now, null, tracker, null, docTv,
                new AndroidAppInfo(RuntimeEnvironment.getApplication()), granted);
    }

    @Test
    public void anExpiredTokenIsRenewedAndTheOtacAskedAgain() {
        // A token error on the first otac answer: the expected flow fetches a token and then asks
        // for the otac again.
        docTv.otacs.add(Observable.error(DocTVTokenException.getInstance()));
        docTv.otacs.add(Observable.just(new DocTVGetOtacEntity("otac-2")));

        viewModel.requestOtac();

        assertEquals(List.of("otac C-1", "token", "otac C-1"), docTv.calls);
        assertEquals("fresh", SessionInfo.getInstance().getDocTvToken());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.telretra.app.R.string.formatted_message,
                "otac-2", "ana@example.com"), viewModel.getUrlData().getValue());
        assertNull(viewModel.getErrorData().getValue());
    }

    @Test
    public void anUnknownUserIsAddedBeforeTheOtac() {
        // A user-not-found error on the first answer: the expected calls show a token fetch, then
        // the user being added, then the otac asked again.
        docTv.otacs.add(Observable.error(DocTVUserNotFoundException.getInstance()));
        docTv.otacs.add(Observable.just(new DocTVGetOtacEntity("otac-3")));

        viewModel.requestOtac();

        assertEquals(List.of("otac C-1", "token", "add C-1 ana@example.com", "otac C-1"), docTv.calls);
        // The otac from the retry is kept in SessionInfo.
        assertEquals("otac-3", SessionInfo.getInstance().getDocTVOtac());
        assertNull(viewModel.getErrorData().getValue());
    }
}
