/*
 * Screen presenter that turns navigation requests into calls on the repository from
 * getRepository() and exposes a loading flag as LiveData.
 */
package post;

import androidx.lifecycle.MutableLiveData;

import com.telretra.app.domain.model.posts.PostEntity;

import java.io.Serializable;

import app.base.ScreenPresenter;
import dependencies.AppDependencies;
import logging.Logger;

import navigation.NavigationTarget;

public class PostViewModel extends ScreenPresenter {


    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();


    public PostViewModel(AppDependencies appDependencies, Logger logger) {
        super(appDependencies, logger);
    }

    public MutableLiveData<Boolean> getLoadingState() { return loadingState;}


    public void navigate(NavigationTarget navigationTarget, Serializable data) {
        // A null target is ignored, and loadingState does not change.
        if (navigationTarget != null) {
            switch (navigationTarget) {
                case MY_ACCOUNT:
                    getRepository().openMyAccount();
                    break;
                case NOTIFICATIONS:
                    getRepository().openNotifications();
                    break;
                case DETAIL_POST:
                    // data must be a PostEntity or the cast throws ClassCastException; null passes
                    // through.
                    getRepository().openPostDetail((PostEntity)data);
                break;
            }
            // For example, MY_ACCOUNT sets true and DETAIL_POST sets false; any other target also
            // sets true, and setValue must run on the main thread.
            loadingState.setValue(navigationTarget != NavigationTarget.DETAIL_POST);
        }
    }
}
