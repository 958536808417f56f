/*
 * A view model base specialised to a Navigator. Its observeWithErrorHandling subscribes a stream
 * through BaseViewModel.subscribeObservable and routes any error to the optional LoginCallback.
 */
package app.base;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

import app.presentation.base.BaseViewModel;

import callbacks.LoginCallback;

import dependencies.AppDependencies;

import app.navigation.Navigator;

public class ErrorHandlingPresenter extends BaseViewModel {

    public LoginCallback listener;

    public ErrorHandlingPresenter(AppDependencies appDependencies, Navigator repository) {
        super(appDependencies, repository);
    }

    /**
     * The throwable is never inspected, so every error leads to the same onError call. With no
     * listener set, the error goes no further.
     */
    private void onTaskError(Throwable throwable) throws Exception {
        if (listener != null) {
            listener.onError();
        }
    }

    public <T> void observeWithErrorHandling(Observable<T> observable, Consumer<T> onNext) {
        subscribeObservable(observable, onNext, throwable -> onTaskError(throwable));
    }

    @Override
    public Navigator getRepository() {
        return (Navigator) repository;
    }
}
