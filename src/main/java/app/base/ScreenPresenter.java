/*
 * A view model base specialised to a Logger: the constructor passes it to BaseViewModel, and
 * getRepository returns it cast back to Logger.
 */
package app.base;

import app.presentation.base.BaseViewModel;

import dependencies.AppDependencies;

import logging.Logger;

public class ScreenPresenter extends BaseViewModel {

    public ScreenPresenter(AppDependencies appDependencies, Logger repository) {
        super(appDependencies, repository);
    }

    @Override
    public Logger getRepository() {
        return (Logger) repository;
    }
}
