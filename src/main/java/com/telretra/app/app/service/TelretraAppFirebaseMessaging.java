package com.telretra.app.app.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import bc.h_2;

import chat.norrorex.ChatService;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telretra.App;
import com.telretra.app.domain.model.telretra.request.TelretraEmailReqEntity;

import app.di.AppModule;
import app.di.DaggerMessagingInjector;
import app.di.MessagingInjector;

import api.EmailService;

import i.o0_2;

import io.emma.android.enums.EMMAPushType;
import io.emma.android.push.EMMAPushNotificationsManager;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.di2.NotificationModule;

import notification.PushNotification;

import payload.RawPushPayload;

import app.prefs.PreferencesStore;

import push.ParsedPush;
import push.PushMessageProcessor;

import ye.a_2;

public class TelretraAppFirebaseMessaging extends FirebaseMessagingService {
    public static final String TAG = "TelretraAppFirebaseMessaging";

    @a_2
    public PushMessageProcessor pushHandler;
    @a_2
    public ChatService tokenRegistrar;
    @a_2
    public EmailService emailService;
    @a_2
    public PreferencesStore userSession;
    @a_2
    public ExecutorService executor;

    /**
     * A null action is skipped silently.
     */
    public static void runAction(h_2 runnable) throws Exception {
        if (runnable != null)
            runnable.a();
    }

    public static void runActionOrFallback(h_2 runnable, h_2 fallback, Throwable throwable) throws Exception {
        if (runnable != null)
            fallback.a();
    }

    private void broadcastNotification(RemoteMessage rawMessage) {
        RawPushPayload rawPush = parseData(rawMessage.getData());
        ParsedPush parsedPush = pushHandler.parse(rawPush);

        if (parsedPush.isValid()) {
            PushNotification pushNotification = pushHandler.buildNotification(parsedPush, rawMessage.getMessageId(), rawPush);
            // Sent only while at least one activity of the app has been started; otherwise the
            // built notification is dropped.
            if (hasActiveSession(this)) {
                Intent i = new Intent("com.silexdigital.silexdigital.update_notifications");
                i.putExtra("com.silexdigital.silexdigital::PushServiceForeground", pushNotification);
                sendBroadcast(i);
            }
        }
    }

    public static void logNotLoggedIn() {
        Log.d("onMessageReceived", "Current user is not logged");
    }

    /**
     * When emailService or userSession is null, neither callback runs, so the push is neither
     * broadcast nor logged.
     */
    @c.a_2("CheckResult")
    public final void sendEmailThen(h_2 onSuccess, h_2 onError) {
        if (emailService != null && userSession != null) {
            TelretraEmailReqEntity emailReq = new TelretraEmailReqEntity(userSession.getCpLoginEmail());
            // broadcastNotification runs only after this request succeeds; on failure the second
            // handler runs onError instead.
            emailService.sendEmail(emailReq)
                    .I0(() -> runAction(onSuccess),
                            throwable -> runActionOrFallback(onSuccess, onError, throwable));
        }
    }

    /**
     * Returns null when "data" is absent or empty, or when RawPushPayload throws; that null goes
     * on to pushHandler.parse unchanged.
     */
    public final RawPushPayload parseData(Map<String, String> pushdata) {
        RawPushPayload pushPayload = null;
        String data = pushdata.getOrDefault("data", "");
        if (data != null && !data.equals("")) {
            try {
                pushPayload = new RawPushPayload(data);
            } catch (Exception e) {

            }
        }
        return pushPayload;
    }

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

    public final boolean hasActiveSession(Context context) {
        App application = (App) context.getApplicationContext();
        return application != null && application.getStartedActivityCount() > 0;
    }

    @Override
    public void onMessageReceived(@o0_2 RemoteMessage remoteMessage) {
        Log.d(TAG, TAG + ": onMessageReceived() => " + remoteMessage.getMessageId());
        // EMMA pushes are handed to EMMA but still continue into the email and broadcast path
        // below.
        if (pushHandler.isEmmaPush(remoteMessage.getData())) {
            EMMAPushNotificationsManager.handleNotification(getApplicationContext(), remoteMessage.getData());
        }
        sendEmailThen(() -> broadcastNotification(remoteMessage), () -> logNotLoggedIn());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, TAG + ": onCreate()");
        FirebaseApp.initializeApp(this);
        // Must run before any message or token callback, since those read pushHandler and
        // tokenRegistrar without a null check.
        injectInto(buildComponent());
    }

    @Override
    public void onNewToken(@o0_2 String token) {
        super.onNewToken(token);
        Log.d(TAG, TAG + ": onNewToken()");
        // The token goes to both EMMA and tokenRegistrar; each keeps its own registration.
        EMMAPushNotificationsManager.refreshToken(getApplicationContext(), token, EMMAPushType.FCM);
        tokenRegistrar.registerToken(token);
    }
}
