/*
 * startVerification makes one check. It reloads the profile through repository2.fetchProfile, and
 * on success it reads the verified state from the SessionInfo singleton. An account that is still
 * unverified leaves the screen as it is, so each further check needs another call. Failures go to
 * errorState, which the screen observes through getErrorState.
 */
package verifyemail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth.AuthRepository;
import app.base.DocTvPresenter;

import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.common.ErrorException;
import com.telretra.app.domain.model.auth.ResultAuth;
import com.telretra.app.domain.model.auth.UserAuth;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.presentation.features.access.signin.AccessSignInFragmentVM;

import cache.Cache2;
import dependencies.AppDependencies;

/**
 * Waits for the new account's e-mail to be verified: each check reloads the account, and once it
 * is verified the user goes on to sign in.
 */
public class VerifyEmailViewModel extends DocTvPresenter {

    public final MutableLiveData<AppException> errorState = new MutableLiveData<>();

    public VerifyEmailViewModel(AppDependencies dependencies, Cache2 navigator, AuthRepository authRepository) {
        super(dependencies, navigator, authRepository);
    }

    public LiveData<AppException> getErrorState() {
        return errorState;
    }

    public void startVerification() {
        subscribeObservable(repository2.fetchProfile(), this::onProfileReloaded,
                throwable -> errorState.setValue(throwable instanceof AppException
                        ? (AppException) throwable : ErrorException.getInstance()));
    }

    private void onProfileReloaded(ResultAuth result) {
        // Only VERIFIED navigates to sign-in; any other state does nothing.
        if (SessionInfo.getInstance().isEmailVerified() == UserAuth.TypeStateEmailVerified.VERIFIED) {
            getRepository().navigate(AccessSignInFragmentVM.TAG);
        }
    }
}
