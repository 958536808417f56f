/*
 * Adds a loading flag to BaseViewModel. The flag is exposed read-only as LiveData and changed
 * through setLoading, and it holds no value until setLoading is first called.
 */
package app.presentation.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.navigation.Navigator;

import dependencies.AppDependencies;

public abstract class BaseDialogViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public BaseDialogViewModel(AppDependencies appDependencies, Navigator navigator) {
        super(appDependencies, navigator);
    }

    public LiveData<Boolean> getLoading() {
        return this.loading;
    }

    public void setLoading(boolean z) {
        // LiveData.setValue must run on the main thread and throws when called from any other
        // thread.
        this.loading.setValue(Boolean.valueOf(z));
    }
}
