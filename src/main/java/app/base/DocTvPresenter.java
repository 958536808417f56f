/*
 * A view model base that holds a Cache2 as its main repository and keeps an AuthRepository beside
 * it. Its observeWithErrorHandling subscribes a stream through BaseViewModel.subscribeObservable
 * with one shared error path. On any error, that path resets the session's DocTV-loaded flag and
 * then tells the optional LoginCallback.
 */
package app.base;

import io.reactivex.Observable;

import com.telretra.app.domain.model.session.SessionInfo;

import io.reactivex.functions.Consumer;

import app.presentation.base.BaseViewModel;

import callbacks.LoginCallback;

import dependencies.AppDependencies;

import cache.Cache2;

import app.auth.AuthRepository;

public class DocTvPresenter extends BaseViewModel {

    public final AuthRepository repository2;

    public LoginCallback listener;

    public DocTvPresenter(AppDependencies appDependencies, Cache2 repository, AuthRepository repository2) {
        super(appDependencies, repository);
        this.repository2 = repository2;
    }

    /**
     * The flag on the shared SessionInfo instance is cleared before the listener is called, so the
     * listener already sees the reset state. A null listener just skips the callback.
     */
    private void onTaskError(Throwable throwable) throws Exception {
        SessionInfo.getInstance().setDocTVUserLoaded(false);
        if (listener != null) listener.onError();
    }

    public <T> void observeWithErrorHandling(Observable<T> observable, Consumer<T> onNext) {
        subscribeObservable(observable, onNext, throwable -> onTaskError(throwable));
    }

    @Override
    public Cache2 getRepository() {
        return (Cache2) repository;
    }
}
