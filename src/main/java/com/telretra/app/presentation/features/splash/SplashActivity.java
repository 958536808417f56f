/*
 * Splash screen that shows one of four images at random and passes any push notification in its
 * launch intent to the presenter. Both factory methods store the notification under EXTRA_KEY, and
 * getPushEntityFromIntent reads it back as a PushNotification. onCreate caches the binding before
 * showing the image, because showRandomSplashImage writes to it.
 */
package com.telretra.app.presentation.features.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telretra.app.AppResources;
import com.telretra.app.domain.model.pushnotification.EmmaPushNotificationEntity;
import com.telretra.app.presentation.base.BaseActivity;

import java.util.Random;

import app.databinding.ImageItemBinding;

import app.login.presenter.LoginPresenter;

import app.di.ActivityInjector;

import push.PushNotification;

public class SplashActivity extends BaseActivity<ImageItemBinding, LoginPresenter> {

  public ImageItemBinding binding;
  public static final int SPLASH_VARIANT_ONE = 1;
  public static final int SPLASH_VARIANT_FOUR = 4;
  public static final String EXTRA_KEY = "SplashActivity:PushNotificationEntity";

  public static Intent createIntent(Context context, EmmaPushNotificationEntity entity) {
    Intent starter = new Intent(context, SplashActivity.class);
    // This uses the same key as createIntentFromPush, so getPushEntityFromIntent casts whatever is
    // stored here to PushNotification.
    starter.putExtra(EXTRA_KEY, entity);
    return starter;
  }

  public static Intent createIntentFromPush(Context context, PushNotification entity) {
    Intent starter = new Intent(context, SplashActivity.class);
    starter.putExtra(EXTRA_KEY, entity);
    return starter;
  }

  public final PushNotification getPushEntityFromIntent() {
    // Returns null when there is no intent, no extras or nothing under EXTRA_KEY, and the
    // presenter then receives that null.
    if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getSerializable(EXTRA_KEY) != null) {
      return (PushNotification) getIntent().getExtras().getSerializable(EXTRA_KEY);
    }
    return null;
  }

  public final void showRandomSplashImage() {
    Random rand = new Random();
    // nextInt(4) gives 0 to 3, so the result is 1 to 4; for example, 3 selects splash_image_3, and
    // 1 falls through to the default case.
    int randomNumber = rand.nextInt(4) + 1;
    int splashImageResource;

    switch (randomNumber) {
      case 2:
        splashImageResource = AppResources.DimenIds.splash_image_2;
        break;
      case 3:
        splashImageResource = AppResources.DimenIds.splash_image_3;
        break;
      case SPLASH_VARIANT_FOUR:
        splashImageResource = AppResources.DimenIds.splash_image_4;
        break;
      default:
        splashImageResource = AppResources.DimenIds.splash_image_1;
        break;
    }

    binding.imageView.setImageResource(splashImageResource);
  }

  @Override
  public int getBindingVariableId() {
    return 28;
  }

  @Override
  public int getLayoutId() {
    return AppResources.StyleIds.activity_splash;
  }

  @Override
  public void inject(ActivityInjector injector) {
    injector.injectSplash(this);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = getBinding();
    showRandomSplashImage();
    viewModel.attach(getPushEntityFromIntent());
  }
}
