/*
 * Base for view models that share an AppDependencies bundle, a NavigationDelegate and one
 * CompositeDisposable. The subscribe helpers run work on the subscribeScheduler, deliver results
 * on the observeScheduler, and add each subscription to that CompositeDisposable. onCleared
 * disposes all of them together. View state flows through one MutableLiveData that each post
 * method overwrites and that observeState exposes read-only.
 */
package app.presentation.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.base2.NavigationDelegate;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import com.telretra.app.presentation.base.BaseActivity;

import dependencies.AppDependencies;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import state.ResultState;
import state.ViewState;

public abstract class BaseViewModel extends ViewModel {
    public static final int MAX_RETRY_COUNT = 3;
    public final AppDependencies dependencies;
    public final CompositeDisposable disposables;
    public final NavigationDelegate repository;
    public final MutableLiveData<ViewState> viewStateLiveData = new MutableLiveData<>();

    public LiveData<ViewState> observeState() {
        return this.viewStateLiveData;
    }

    /**
     * Returns the same mutable instance that observeState exposes, so whoever holds it can set
     * state directly.
     */
    public MutableLiveData<ViewState> getMutableState() {
        return this.viewStateLiveData;
    }

    public void bindActivity(BaseActivity<?, ?> baseActivity) {
        this.repository.attachActivity(baseActivity);
    }

    public BaseViewModel(AppDependencies appDependencies, NavigationDelegate navigationDelegate) {
        this.dependencies = appDependencies;
        this.repository = navigationDelegate;
        this.disposables = new CompositeDisposable();
    }

    public CompositeDisposable getDisposables() {
        return this.disposables;
    }

    public NavigationDelegate getRepository() {
        return this.repository;
    }

    public AppDependencies getDependencies() {
        return this.dependencies;
    }

    public void subscribeCompletable(Completable completable, Action onComplete, Consumer<? super Throwable> onError) {
        // subscribeOn picks where the work runs and observeOn where the callbacks run. Because an
        // onError consumer is always supplied, errors reach it instead of the global RxJava error
        // handler.
        getDisposables().add(completable.subscribeOn(getDependencies().subscribeScheduler()).observeOn(getDependencies().observeScheduler()).subscribe(onComplete, onError));
    }

    public <T> void subscribeObservable(Observable<T> observable, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        getDisposables().add(observable.subscribeOn(getDependencies().subscribeScheduler()).observeOn(getDependencies().observeScheduler()).subscribe(onNext, onError));
    }

    public <T> void subscribeSingle(Single<T> single, Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        getDisposables().add(single.subscribeOn(getDependencies().subscribeScheduler()).observeOn(getDependencies().observeScheduler()).subscribe(onSuccess, onError));
    }

    public void postInitialState() {
        // Each post method uses setValue, so it must be called on the main thread, and each call
        // replaces the previous state.
        this.viewStateLiveData.setValue(ViewState.initial());
    }

    public void postEmptyState() {
        this.viewStateLiveData.setValue(ViewState.empty());
    }

    public void postResultState(ResultState resultState) {
        this.viewStateLiveData.setValue(ViewState.result(resultState));
    }

    @Override
    public void onCleared() {
        // Disposing stops pending callbacks from reaching a cleared view model. A disposed
        // CompositeDisposable also disposes anything added later at once.
        this.disposables.dispose();
        super.onCleared();
    }
}
