/*
 * Loads the current session's posts through PostRepository into one LiveData, and publishes any
 * failure as an AppException in a second LiveData. Opening a post delegates to the repository's
 * post-detail navigation. Nothing loads until refresh is called. Each refresh makes a new request
 * keyed by the session code read at that moment.
 */
package healthservices;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.silexapi.TelretraApiException;
import com.telretra.app.domain.exceptions.silexapi.TypeTelretraApiException;
import com.telretra.app.domain.model.posts.PostEntity;
import com.telretra.app.domain.model.session.SessionInfo;

import java.util.List;

import analytics.AnalyticsTracker;
import app.base.DialogPresenter;
import app.posts.PostRepository;
import app.time.Clock;
import dependencies.AppDependencies;

/**
 * View model of the health-services list: the patient's posts from the profile API; a post opens
 * in its detail screen.
 */
public class Interactor extends DialogPresenter {

    public final MutableLiveData<List<PostEntity>> services = new MutableLiveData<>();
    public final MutableLiveData<AppException> errors = new MutableLiveData<>();
    public final AnalyticsTracker analytics;
    public final PostRepository postRepository;

    public Interactor(AppDependencies dependencies, Clock clock, AnalyticsTracker analytics,
                      PostRepository postRepository) {
        super(dependencies, clock);
        this.analytics = analytics;
        this.postRepository = postRepository;
    }

    public void refresh() {
        // Success replaces the whole list and failure goes to the errors stream; the two LiveData
        // are updated independently, so an error leaves the last loaded list in place.
        subscribeSingle(postRepository.fetchPosts(SessionInfo.getInstance().getCode()),
                services::setValue,
                this::onError);
    }

    private void onError(Throwable error) {
        // An error that is already an AppException passes through. Any other throwable, e.g. an
        // IOException, becomes the GENERAL telretra API exception, so observers of errors only
        // ever receive AppException values.
        errors.setValue(error instanceof AppException ? (AppException) error
                : TelretraApiException.getInstance(TypeTelretraApiException.GENERAL));
    }

    public void openPost(PostEntity post) {
        getRepository().openPostDetail(post);
    }

    public LiveData<List<PostEntity>> getServices() {
        return services;
    }

    public LiveData<AppException> getErrors() {
        return errors;
    }
}
