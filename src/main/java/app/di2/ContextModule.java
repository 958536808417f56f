/*
 * Dagger module that supplies dialog-level bindings: a Context read from the dialog view model it
 * is built with, and a Navigator and a Dispatcher bound to their ActivityNavigator and
 * DispatchRequest implementations.
 */
package app.di2;

import dispatch.DispatchRequest;
import dispatch.Dispatcher;
import app.navigation.ActivityNavigator;
import app.navigation.Navigator;

import android.content.Context;

import com.telretra.app.presentation.base.BaseDialogFragmentVM;

@dagger.Module
public class ContextModule {

  public BaseDialogFragmentVM<?, ?> dialogViewModel;

  public ContextModule(final BaseDialogFragmentVM<?, ?> dialogViewModel) {
    this.dialogViewModel = dialogViewModel;
  }

  @dagger.Provides
  public Context provideContext() {
    // The Context is read on each call, so it follows the current dialogViewModel field; a null
    // view model throws NullPointerException here.
    return dialogViewModel.getContext();
  }

  @dagger.Provides
  public Navigator provideNavigator(ActivityNavigator navigator) {
    return navigator;
  }

  @dagger.Provides
  public Dispatcher provideDispatcher(DispatchRequest request) {
    return request;
  }
}
