package dependencies;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Work runs on the io threads; results come back on the main thread.
 */
public class AppDependenciesImpl implements AppDependencies {
    private final Scheduler mainThread = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    @Override
    public Scheduler subscribeScheduler() {
        return Schedulers.io();
    }

    @Override
    public Scheduler observeScheduler() {
        return mainThread;
    }
}
