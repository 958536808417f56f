package consultation;

import app.auth.AuthRepository;
import app.presentation.base.BaseViewModel;

import com.telretra.app.presentation.features.access.verifyemail.AccessVerifyEmailFragmentVM;

import java.io.Serializable;

import cache.Cache2;
import dependencies.AppDependencies;

/**
 * AccessActivity's view model: places the access screen the activity was opened for.
 */
public class ConsultationViewModel extends BaseViewModel {
    public final AuthRepository authRepository;

    public ConsultationViewModel(AppDependencies dependencies, Cache2 navigator, AuthRepository authRepository) {
        super(dependencies, navigator);
        this.authRepository = authRepository;
    }

    @Override
    public Cache2 getRepository() {
        return (Cache2) repository;
    }

    /**
     * The tag names the first screen (sign-in when empty); for the verify screen the navigation
     * parameter is the e-mail it waits for.
     */
    public void init(String tag, Serializable navigation) {
        if (AccessVerifyEmailFragmentVM.TAG.equals(tag)) {
            getRepository().showMessage(String.valueOf(navigation));
        } else {
            getRepository().navigate(tag);
        }
    }
}
