package dependencies;

import io.reactivex.Scheduler;

/**
 * The schedulers every view model runs its work with: subscribe on one, observe on the other.
 */
public interface AppDependencies {
    Scheduler subscribeScheduler();

    Scheduler observeScheduler();
}
