package post;

import androidx.lifecycle.c0_2;

import com.telretra.app.domain.model.posts.PostEntity;

import java.io.Serializable;

import app.base.ScreenPresenter;
import dependencies.AppDependencies;
import logging.Logger;

import navigation.NavigationTarget;

public class PostViewModel extends ScreenPresenter {


    public final c0_2<Boolean> loadingState = new c0_2<>();


    public PostViewModel(AppDependencies appDependencies, Logger logger) {
        super(appDependencies, logger);
    }

    public c0_2<Boolean> getLoadingState() { return loadingState;}


    public void navigate(NavigationTarget navigationTarget, Serializable data) {
        if (navigationTarget != null) {
            switch (navigationTarget) {
                case MY_ACCOUNT:
                    getNavigator().openMyAccount();
                    break;
                case NOTIFICATIONS:
                    getNavigator().openNotifications();
                    break;
                case DETAIL_POST:
                    // For DETAIL_POST, data must be a PostEntity or null, otherwise the cast
                    // throws ClassCastException.
                    getNavigator().openPostDetail((PostEntity)data);
                break;
            }
            // Any non-null target, including ones without a case, sets true here. Only DETAIL_POST
            // sets false. A null target changes nothing.
            loadingState.r(navigationTarget != NavigationTarget.DETAIL_POST);
        }
    }
}
