/*
 * Application subclass that, on creation, registers itself for activity lifecycle callbacks,
 * starts Firebase messaging and an EMMA session with push, then builds the Dagger component. The
 * lifecycle callbacks keep two pieces of shared state: a count of started activities, raised on
 * each start and lowered on each stop but not below zero, and the most recently created
 * BaseActivity, cleared when that activity is destroyed. The chat SDK is not set up here;
 * initNorrorex starts it on request and reports back through the caller's runnables.
 */
package com.telretra;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import util.ThrowingRunnable;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norrorex.chat.NorrorexInitListener;
import com.norrorex.chat.NorrorexSDK;
import com.telretra.app.AppResources;
import com.telretra.app.presentation.base.BaseActivity;
import com.telretra.app.presentation.features.splash.SplashActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.emma.android.EMMA;
import io.emma.android.model.EMMAPushOptions;

import app.di.AppModule;
import di.DaggerAppModule;

import androidx.core.content.ContextCompat;

public class App extends Application
		implements Application.ActivityLifecycleCallbacks{
	public AppModule appComponent;
	/**
	 * Started-minus-stopped activity count, so it is zero when no activity sits between onStart
	 * and onStop.
	 */
	public int startedActivityCount;
	/**
	 * Most recently created BaseActivity, until it is destroyed. Other activity types leave it
	 * unchanged.
	 */
	public BaseActivity<?,?> currentActivity;

	public BaseActivity getCurrentActivity() {
		return currentActivity;
	}

	public int getStartedActivityCount() {
		return startedActivityCount;
	}

	public final void initEmma(){
		EMMA.Configuration configuration = new EMMA.Configuration.Builder(this)
				.setSessionKey(getString(AppResources.DrawableIds.emma_session_key))
				.setDebugActive(false)
				.build();

		EMMA.getInstance().startSession(configuration);

		EMMAPushOptions pushOpts = new EMMAPushOptions
				.Builder(SplashActivity.class, AppResources.DimenIds.notification_icon) //activity to open when push is received
				.setNotificationColor(ContextCompat.getColor(this, AppResources.StringIds.notification_color))
				.setNotificationChannelId("emma_channel")
				.setNotificationChannelName("emma_channel")
				.build();
		EMMA.getInstance().startPushSystem(pushOpts);
	}

	public final void initFirebase(){
		FirebaseApp.initializeApp(App.this);
		FirebaseMessaging.getInstance().setAutoInitEnabled(true);
	}

	/**
	 * Returns before initialization finishes; success runs from onSuccess and error from
	 * onFailure, and the failure message is not passed on.
	 */
	public void initNorrorex(String key, ThrowingRunnable success, ThrowingRunnable error){
		NorrorexSDK.initialize(this, key, new NorrorexInitListener() {
			@Override
			public void onSuccess() {
				Log.d("HomeActivity", ">>>>>>>> HomeActivity: NORROREX SUCCESS");
				success.run();
			}

			@Override
			public void onFailure(@Nullable String message) {
				Log.e("HomeActivity", ">>>>>>>> HomeActivity: NORROREX ERROR");
				error.run();
			}
		});


	}

	@Override
	public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
		if (activity instanceof BaseActivity) currentActivity = (BaseActivity<?, ?>) activity;
	}

	@Override
	public void onActivityStarted(@NonNull Activity activity) {
		startedActivityCount++;
	}

	@Override
	public void onActivityResumed(@NonNull Activity activity) {

	}

	@Override
	public void onActivityPaused(@NonNull Activity activity) {

	}

	@Override
	public void onActivityStopped(@NonNull Activity activity) {
		// Clamps at zero so an unmatched stop cannot drive the count negative.
		if (startedActivityCount > 0) {
			startedActivityCount--;
		}
	}

	@Override
	public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(@NonNull Activity activity) {
		// Clears only when the destroyed activity is the tracked one, so destroying an older
		// activity leaves a newer reference in place.
		if (activity == currentActivity) currentActivity = null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// No activities started
		startedActivityCount = 0;
		// Registered before the SDK setup so every activity the app later creates is counted and
		// tracked.
		registerActivityLifecycleCallbacks(this);

		initFirebase();

		initEmma();

		// Built last, so appComponent stays null until Firebase and EMMA setup have returned.
		appComponent = DaggerAppModule.builder()
				.application(this)
				.build();
	}
}
