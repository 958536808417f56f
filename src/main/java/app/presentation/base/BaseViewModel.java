package app.presentation.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import app.base2.NavigationDelegate;

import bd.b0_2;
import bd.c_2;
import bd.k0_2;

import com.telretra.app.presentation.base.BaseActivity;

import di.AppDependencies;

import gd.b_2;

import jd.a_2;
import jd.g_2;

import state.ResultState;
import state.ViewState;

/**
 * Base for view models. It owns the disposables container and the view state, and all
 * subscriptions share it.
 */
public abstract class BaseViewModel extends ViewModel {
    public static final int MAX_RETRY_COUNT = 3;
    public final AppDependencies dependencies;
    public final b_2 disposables;
    public final NavigationDelegate repository;
    public final c0_2<ViewState> viewStateLiveData = new c0_2<>();

    public LiveData<ViewState> observeState() {
        return this.viewStateLiveData;
    }

    /**
     * Same object as observeState(), exposed with its mutable type.
     */
    public c0_2<ViewState> getMutableState() {
        return this.viewStateLiveData;
    }

    public void bindActivity(BaseActivity<?, ?> baseActivity) {
        // The activity is handed to the navigation delegate held in repository.
        this.repository.setActivity(baseActivity);
    }

    public BaseViewModel(AppDependencies appDependencies, NavigationDelegate navigationDelegate) {
        this.dependencies = appDependencies;
        this.repository = navigationDelegate;
        this.disposables = new b_2();
    }

    public b_2 getDisposables() {
        return this.disposables;
    }

    public NavigationDelegate getRepository() {
        return this.repository;
    }

    public AppDependencies getDependencies() {
        return this.dependencies;
    }

    public void subscribeCompletable(c_2 completable, a_2 onComplete, g_2<? super Throwable> onError) {
        // Subscribes on subscribeScheduler, observes on observeScheduler, and adds the result to
        // disposables so it is released with the view model.
        getDisposables().b(completable.K0(getDependencies().subscribeScheduler()).o0(getDependencies().observeScheduler()).I0(onComplete, onError));
    }

    public <T> void subscribeObservable(b0_2<T> observable, g_2<? super T> onNext, g_2<? super Throwable> onError) {
        getDisposables().b(observable.K5(getDependencies().subscribeScheduler()).c4(getDependencies().observeScheduler()).G5(onNext, onError));
    }

    public <T> void subscribeSingle(k0_2<T> single, g_2<? super T> onSuccess, g_2<? super Throwable> onError) {
        getDisposables().b(single.d1(getDependencies().subscribeScheduler()).I0(getDependencies().observeScheduler()).b1(onSuccess, onError));
    }

    public void postInitialState() {
        this.viewStateLiveData.r(ViewState.initial());
    }

    public void postEmptyState() {
        this.viewStateLiveData.r(ViewState.empty());
    }

    public void postResultState(ResultState resultState) {
        this.viewStateLiveData.r(ViewState.result(resultState));
    }

    @Override
    public void onCleared() {
        this.disposables.e();
        super.onCleared();
    }
}
