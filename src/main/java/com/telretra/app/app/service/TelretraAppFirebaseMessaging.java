/*
 * Handles the app's Firebase Cloud Messaging pushes and token refreshes as an Android messaging
 * service. onCreate initializes Firebase and fills the injected fields from a Dagger component
 * built on the application's module; every handler after it relies on those fields. Each message
 * is first given to EMMA when recognized as an EMMA push, then to the chat and video call
 * handlers. Next, an email request is sent with the stored login email. On success,
 * broadcastNotification parses the data payload, stores the notification, and either broadcasts it
 * to the running app or posts a system notification. A new token goes to EMMA and to the chat
 * registrar.
 */
package com.telretra.app.app.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.reactivex.functions.Action;

import chat.norrorex.ChatService;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telretra.App;
import com.telretra.app.presentation.features.splash.SplashActivity;
import com.norrorex.chat.fcm.NorrorexFirebaseMessagingService;
import com.norrorex.ophiuchus.videocall.fcm.VideoCallFirebaseMessagingService;

import androidx.core.app.NotificationCompat;
import com.telretra.app.data.network.model.notification.NotificationStoreData;
import com.telretra.app.domain.model.telretra.request.TelretraEmailReqEntity;

import app.data.RepositorySource;
import app.di.AppModule;
import app.di.DaggerMessagingInjector;
import app.di.MessagingInjector;

import api.EmailService;

import androidx.annotation.NonNull;

import io.emma.android.enums.EMMAPushType;
import io.emma.android.push.EMMAPushNotificationsManager;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.di2.NotificationModule;

import push.PushNotification;

import org.json.JSONObject;

import app.prefs.PreferencesStore;

import push.ParsedPush;
import push.PushMessageProcessor;

import javax.inject.Inject;

public class TelretraAppFirebaseMessaging extends FirebaseMessagingService {
    public static final String TAG = "TelretraAppFirebaseMessaging";

    /**
     * Parses payloads, builds PushNotification objects and recognizes EMMA pushes. It is null
     * until injectInto runs in onCreate.
     */
    @Inject
    public PushMessageProcessor pushHandler;
    @Inject
    public ChatService tokenRegistrar;
    /**
     * sendEmailThen skips its request entirely while this field or userSession is null.
     */
    @Inject
    public EmailService emailService;
    @Inject
    public PreferencesStore userSession;
    @Inject
    public ExecutorService executor;

    /**
     * Runs the action when present; a null action does nothing. The throws clause lets it serve
     * directly as an RxJava callback body.
     */
    public static void runAction(Action runnable) throws Exception {
        if (runnable != null)
            runnable.run();
    }

    /**
     * Error path of sendEmailThen: runs fallback when runnable is non-null, without looking at the
     * throwable. There onSuccess is always a lambda, so a failed request always runs onError.
     */
    public static void runActionOrFallback(Action runnable, Action fallback, Throwable throwable) throws Exception {
        if (runnable != null)
            fallback.run();
    }

    private void broadcastNotification(RemoteMessage rawMessage) {
        JSONObject rawPush = parseData(rawMessage.getData());
        ParsedPush parsedPush = pushHandler.parse(rawPush);

        // Invalid pushes stop here and are neither stored nor shown.
        if (parsedPush.isValid()) {
            PushNotification pushNotification = pushHandler.buildNotification(parsedPush, rawMessage.getMessageId(), rawPush);
            storeNotification(pushNotification);
            // Sent to the activity in front while at least one activity of the app has been
            // started; otherwise the notification is shown.
            if (hasActiveSession(this)) {
                // The action and the extra key must match what the receiving activity registers
                // for and reads.
                Intent i = new Intent("com.silexdigital.silexdigital.update_notifications");
                i.putExtra("com.silexdigital.silexdigital::PushServiceForeground", pushNotification);
                sendBroadcast(i);
            } else {
                showNotification(pushNotification);
            }
        }
    }

    /** Keeps the push in the notifications list, with the time it came. */
    private void storeNotification(PushNotification push) {
        try {
            // The id is stored as text, so 42 becomes "42". Any failure is only logged and does
            // not stop the broadcast or notification that follows.
            new RepositorySource(((App) getApplication()).appComponent.dataSource()).addNotification(new NotificationStoreData(
                    String.valueOf(push.id), push.title, push.text, System.currentTimeMillis()));
        } catch (Exception e) {
            Log.e(TAG, TAG + ": the notification could not be stored", e);
        }
    }

    /**
     * Opening the notification starts the app at its splash with the push, which leads on to
     * what the push is about.
     */
    public final void showNotification(PushNotification push) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Called for every push; a channel whose id already exists keeps its importance, so
        // repeating the call does not reset it.
        manager.createNotificationChannel(new NotificationChannel(push.channelName, push.channelTitle, NotificationManager.IMPORTANCE_HIGH));
        // push.id serves both as the request code and as the notification id. A later push with
        // the same id therefore replaces the shown notification and, through FLAG_UPDATE_CURRENT,
        // the intent's extras. FLAG_IMMUTABLE is required from Android 12 onward.
        PendingIntent open = PendingIntent.getActivity(this, push.id, SplashActivity.createIntentFromPush(this, push),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(push.id, new NotificationCompat.Builder(this, push.channelName)
                .setSmallIcon(push.iconRes)
                .setContentTitle(push.title)
                .setContentText(push.text)
                .setAutoCancel(true)
                .setContentIntent(open)
                .build());
    }

    public static void logNotLoggedIn() {
        Log.d("onMessageReceived", "Current user is not logged");
    }

    /**
     * The Disposable returned by subscribe is discarded, so the request cannot be cancelled from
     * here.
     */
    @android.annotation.SuppressLint("CheckResult")
    public final void sendEmailThen(Action onSuccess, Action onError) {
        if (emailService != null && userSession != null) {
            // The login email comes from the session preferences.
            TelretraEmailReqEntity emailReq = new TelretraEmailReqEntity(userSession.getCpLoginEmail());
            emailService.sendEmail(emailReq)
                    .subscribe(() -> runAction(onSuccess),
                            throwable -> runActionOrFallback(onSuccess, onError, throwable));
        }
    }

    /**
     * Returns null when "data" is absent or empty, or when JSONObject throws; that null goes
     * on to pushHandler.parse unchanged.
     */
    public final JSONObject parseData(Map<String, String> pushdata) {
        JSONObject pushPayload = null;
        // A "data" key mapped to null still yields null, which the next check covers.
        String data = pushdata.getOrDefault("data", "");
        if (data != null && !data.equals("")) {
            try {
                pushPayload = new JSONObject(data);
            } catch (Exception e) {
                Log.e(TAG, TAG + ": the push data could not be parsed", e);
            }
        }
        return pushPayload;
    }

    /**
     * Each call builds a fresh component, combining the application's AppModule with a
     * NotificationModule built on this service.
     */
    public final MessagingInjector buildComponent() {
        DaggerMessagingInjector.Builder builder = DaggerMessagingInjector.builder();
        AppModule appModule = ((App) getApplication()).appComponent;
        builder.appDependencies = appModule;
        builder.pushService = new NotificationModule(this);
        return builder.build();
    }

    public final void injectInto(MessagingInjector injector) {
        injector.injectMessaging(this);
    }

    /**
     * Zero started activities means no screen of the app is in front, so the push becomes a system
     * notification instead of a broadcast.
     */
    public final boolean hasActiveSession(Context context) {
        App application = (App) context.getApplicationContext();
        return application != null && application.getStartedActivityCount() > 0;
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Log.d(TAG, TAG + ": onMessageReceived() => " + remoteMessage.getMessageId());
        // EMMA handling is in addition to the rest: the same message still passes on to the chat
        // and video call handlers and to the email step.
        if (pushHandler.isEmmaPush(remoteMessage.getData())) {
            EMMAPushNotificationsManager.handleNotification(getApplicationContext(), remoteMessage.getData());
        }
        // The chat module's and the video call module's own pushes reach them through this
        // service, the one that receives the app's FCM messages; each ignores pushes not its own.
        NorrorexFirebaseMessagingService.onMessageReceived(this, remoteMessage);
        VideoCallFirebaseMessagingService.Companion.onMessageReceived(remoteMessage);
        // broadcastNotification runs only after the email request succeeds. A failure only writes
        // a log line, and when emailService or userSession is null neither callback runs.
        sendEmailThen(() -> broadcastNotification(remoteMessage), () -> logNotLoggedIn());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, TAG + ": onCreate()");
        FirebaseApp.initializeApp(this);
        // Injection must finish here, before onMessageReceived or onNewToken, because both read
        // injected fields without null checks.
        injectInto(buildComponent());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.d(TAG, TAG + ": onNewToken()");
        EMMAPushNotificationsManager.refreshToken(getApplicationContext(), token, EMMAPushType.FCM);
        // EMMA is called first, so an exception from it would prevent the registrar call.
        tokenRegistrar.registerPushToken(token);
    }
}
