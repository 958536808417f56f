package app.base;

import bd.b0_2;

import jd.g_2;

import app.presentation.base.BaseViewModel;

import callbacks.LoginCallback;

import core.AppDependencies;

import app.navigation.Navigator;

public class ErrorHandlingPresenter extends BaseViewModel {

    public LoginCallback listener;

    public ErrorHandlingPresenter(AppDependencies appDependencies, Navigator repository) {
        super(appDependencies, repository);
    }

    /**
     * With no listener set, the error is dropped without any other handling.
     */
    private void onTaskError(Throwable throwable) throws Exception {
        if (listener != null) {
            listener.onError();
        }
    }

    /**
     * Stream errors go only to onTaskError, which forwards them to the listener.
     */
    public <T> void observeWithErrorHandling(b0_2<T> observable, g_2<T> onNext) {
        subscribeObservable(observable, onNext, throwable -> onTaskError(throwable));
    }

    @Override
    public Navigator getRepository() {
        return (Navigator) repository;
    }
}
