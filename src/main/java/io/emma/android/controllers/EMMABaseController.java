package io.emma.android.controllers;

/**
 * Base of the module's controllers: each reaches the others through the main controller. One
 * made without it (a data controller made from a context) can only use its own store.
 */
public class EMMABaseController {
    private EMMAController mainController;

    public EMMABaseController() {
    }

    public EMMABaseController(EMMAController mainController) {
        this.mainController = mainController;
    }

    public EMMAController getMainController() {
        return mainController;
    }
}
