/*
 * Holds one creator and returns what it makes: create returns creator.create() whatever class is
 * requested. The cast is unchecked, so callers must ask only for modelClass. Otherwise the
 * mismatch surfaces only where the result is used.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import creator.ViewModelCreator;

/**
 * A ViewModelProvider factory for one view model class, made by its creator.
 */
public class ViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {

    public final Class<T> modelClass;
    public final ViewModelCreator<T> creator;

    public ViewModelFactory(Class<T> modelClass, ViewModelCreator<T> creator) {
        this.modelClass = modelClass;
        this.creator = creator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V extends ViewModel> V create(Class<V> requested) {
        return (V) creator.create();
    }
}
