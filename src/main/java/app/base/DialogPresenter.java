/*
 * A view model base specialised to a Clock: the constructor hands the Clock to BaseViewModel, and
 * getRepository returns it cast back to Clock.
 */
package app.base;

import app.presentation.base.BaseViewModel;

import dependencies.AppDependencies;

import app.time.Clock;

public class DialogPresenter extends BaseViewModel {

    public DialogPresenter(AppDependencies appDependencies, Clock repository) {
        super(appDependencies, repository);
    }

    @Override
    public Clock getRepository() {
        return (Clock) repository;
    }
}
