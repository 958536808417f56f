/*
 * Runs a single audio or video call on an OpenTok session: it shows the calling or ringing screen,
 * gets camera and microphone permission, connects the session, publishes the local stream and
 * subscribes to the first remote stream it receives. The flow goes onCreate, then initViews, then
 * launchCall or launchVideoCall. Those call initializeSession once permissions are granted and the
 * user is the caller or has picked up. After that, onConnected creates the publisher and
 * onStreamReceived creates the subscriber and starts the timer. The session, publisher, subscriber
 * and ring player are shared by the callbacks, the button listeners and the lifecycle methods, and
 * isCallIncoming decides whether the ring sound may change. Teardown goes through
 * session.disconnect, onDisconnected or onStreamDropped and showCallEnded. The view model's
 * callEnded then opens a rating or form screen, and disconnectSession runs again from onPause,
 * when finishing, and from onDestroy.
 */
package com.norrorex.ophiuchus.videocall.ui

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import com.norrorex.ophiuchus.videocall.R
import com.norrorex.ophiuchus.videocall.VideoCallClient
import com.norrorex.ophiuchus.videocall.datasource.repositories.Repository
import com.norrorex.ophiuchus.videocall.di.Injector
import com.norrorex.ophiuchus.videocall.service.ConnectivityReceiver
import com.norrorex.ophiuchus.videocall.service.IncomingCallNotificationService
import com.norrorex.ophiuchus.videocall.viewmodels.VideoCallViewModel
import com.opentok.android.AudioDeviceManager
import com.opentok.android.BaseAudioDevice
import com.opentok.android.BaseVideoRenderer
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Acts as its own listener for session, publisher, subscriber and connectivity events, so every
 * callback below runs on this activity's state.
 */
class VideoCallActivity : AppCompatActivity(), Session.SessionListener, PublisherKit.PublisherListener,
    SubscriberKit.SubscriberListener, ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Becomes true in onIncomingCallAlert and false once the call is started or picked up. While
     * it is true, ring-sound changes are allowed and the back key is ignored.
     */
    private var isCallIncoming = false
    /**
     * The second condition, next to isCallIncoming, under which setIncomingCallSoundState and
     * onResume act on the ring player.
     */
    private var isVideoCallRequested = false
    /**
     * The proximity sensor, its manager and its listener are built in initProximitySensor,
     * registered in onResume and unregistered in onPause.
     */
    private var mProximitySensor: Sensor? = null
    private var mSensorManager: SensorManager? = null
    private var mProximityDetector: SensorEventListener? = null
    /**
     * Points at a raw sound resource and is built in onCreate. onResume uses it for the caller's
     * player in place of the incoming ring.
     */
    private var preCallSound: Uri? = null

    private lateinit var viewModel: VideoCallViewModel
    /**
     * Rebuilt on every onResume and set to loop. setIncomingCallSoundState stops and releases it,
     * so a paused player is not reused.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Stays null until initializeSession runs, so every disconnect and teardown path uses a
     * null-safe call and does nothing before a session exists.
     */
    private var session: Session? = null
    /**
     * Set in initializePublisher and nulled by each teardown path, so a second teardown skips the
     * publisher.
     */
    private var publisher: Publisher? = null
    /**
     * Holds the one remote stream shown. onStreamReceived subscribes only while this is null, and
     * the teardown paths null it again.
     */
    private var subscriber: Subscriber? = null
    /**
     * Kept so the send-video toggle can hide or show the local preview surface without going
     * through the publisher.
     */
    private var publisherView: GLSurfaceView? = null

    /**
     * Both local receivers are created in setUpBroadcastReceivers during onCreate, which has to
     * come before onResume registers them or the lateinit access would fail.
     */
    private lateinit var rejectedCallBroadcastReceiver: BroadcastReceiver
    private lateinit var requestedCallBroadcastReceiver: BroadcastReceiver
    /**
     * Registered globally in onCreate and unregistered in onDestroy. It is separate from the local
     * receivers, which follow onResume and onPause.
     */
    private val connectivityReceiver = ConnectivityReceiver()
    /**
     * A proximity wake lock created in initProximitySensor. It is held only while the sensor
     * reports something near, and onPause releases it.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Session callback, fired once the asynchronous connect started in initializeSession succeeds.
     * The publisher is created here because publishing needs a connected session.
     */
    override fun onConnected(session: Session) {
        Log.d(TAG, "onConnected: Connected to session: " + session.sessionId)
        Repository.sessionConnected = true
        initializePublisher()

        // A callee's session is opened only after a pick-up, either through the pick_up extra or
        // the pick-up button. Connecting therefore starts the call right away. A caller instead
        // waits for the remote stream in onStreamReceived.
        if (!isCaller) {
            onCallStarted()
            viewModel.onCallAccepted()
            viewModel.pickUpCall()
        }

        // For an audio-only call this routes sound to the handset as soon as the session is up.
        muteSpeaker()
    }

    /**
     * Destroys the streams and clears their references and views; disconnectSession handles
     * any remaining destruction. Reports the hang-up and shows the ended state.
     */
    override fun onDisconnected(session: Session) {
        Log.i(TAG, "onDisconnected: Disconnected from session: " + session.sessionId)
        Repository.sessionConnected = false
        publisher?.let {
            it.destroy()
            publisher = null
            publisher_container.removeAllViews()
        }

        subscriber?.let {
            it.destroy()
            subscriber = null
            subscriber_container.removeAllViews()
        }

        // Runs for every disconnect, including one started by the hang-up button, so the view
        // model hears of the hang-up from this single place.
        viewModel.hangUpCall()
        showCallEnded()
    }

    /**
     * Publisher errors are only logged, and the call screen does not change.
     */
    override fun onError(kit: PublisherKit?, opentokError: OpentokError) {
        Log.e(TAG, "onError: " + opentokError.errorDomain + " : " + opentokError.errorCode + " - " + opentokError.message)
    }

    /**
     * The subscriber connect and disconnect callbacks only log the stream id. Call state is driven
     * by the session's stream callbacks.
     */
    override fun onConnected(subscriberKit: SubscriberKit) {
        Log.i(TAG, "onConnected: Subscriber connected. Stream: " + subscriberKit.stream.streamId)
    }

    override fun onDisconnected(subscriberKit: SubscriberKit) {
        Log.i(TAG, "onDisconnected: Subscriber disconnected. Stream: " + subscriberKit.stream.streamId)
    }

    /**
     * Session errors are logged with the session id and change no state, so a failed connect
     * leaves the ringing screen as it is.
     */
    override fun onError(session: Session, opentokError: OpentokError) {
        Log.e(
            TAG, "onError: " + opentokError.errorDomain + " : " + opentokError.errorCode + " - " +
                    opentokError.message + " in session: " + session.sessionId
        )
    }

    override fun onError(kit: SubscriberKit?, opentokError: OpentokError) {
        Log.e(TAG, "onError: " + opentokError.errorDomain + " : " + opentokError.errorCode + " - " + opentokError.message)
    }

    /**
     * Returns true only if both CAMERA and RECORD_AUDIO are granted. Audio-only calls also use
     * this check, so they ask for the camera too.
     */
    private fun areAudioAndVideoPermissionsGranted() =
        ContextCompat.checkSelfPermission(
            this@VideoCallActivity,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this@VideoCallActivity,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED

    /**
     * Fills the ringing header with the contact's first letter, name and avatar. A null contact or
     * name sets those texts to null, and the avatar loads only if one is present.
     */
    private fun bindContact() {
        viewModel.contact.let {
            contact_initial.text = it?.name?.substring(0, 1)
            contact_name.text = it?.name
            contact_name_vc.text = it?.name
            it?.avatar?.let { avatar ->
                Glide.with(this)
                    .load(avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(contact_avatar)
            }
        }
    }

    /**
     * isTaskRoot is read before finishAndRemoveTask. When this activity was the root, finishing it
     * would leave the user with nothing, so it starts the view model's return intent or the app's
     * launcher intent. When it was not the root, nothing is started.
     */
    private fun closeFlow() {
        val launch = isTaskRoot
        finishAndRemoveTask()
        if (launch) {
            if (viewModel.returnIntent != null) {
                // Assigning the flags replaces any flags the return intent carried with
                // REORDER_TO_FRONT alone, so an existing instance of that screen is brought
                // forward.
                viewModel.returnIntent!!.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(viewModel.returnIntent)
            } else {
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                startActivity(launchIntent)
            }
        }
    }

    /**
     * Tears down in a fixed order: remove the view, unsubscribe or unpublish, destroy, clear the
     * field, and finally disconnect the session. It does nothing if there is no session. Because
     * the fields are cleared, a later call from onDestroy after onPause skips the stream teardown.
     */
    private fun disconnectSession() {
        Log.d(TAG, "disconnectSession()")
        session?.let {
            subscriber?.let {
                subscriber_container.removeView(it.view)
                session?.unsubscribe(it)
                it.destroy()
                subscriber = null
                Log.d(TAG, "disconnectSession() - subscriber ended")
            }

            publisher?.let {
                publisher_container.removeView(it.view)
                session?.unpublish(it)
                it.destroy()
                publisher = null
                Log.d(TAG, "disconnectSession() - publisher ended")
            }

            it.disconnect()
        }
    }

    /**
     * Starts IncomingCallNotificationService with the action dismiss_notifications. It is called
     * once, from onCreate, when the call screen opens.
     */
    private fun dismissServiceNotifications() {
        val intent = Intent(this, IncomingCallNotificationService::class.java)
        intent.action = "dismiss_notifications"
        startService(intent)
    }

    /**
     * Runs when callEnded turns true and picks one of two post-call screens, chosen by the if
     * expression's value. A caller outside a professional room gets content_create_form. Everyone
     * else gets content_evaluate_call. For example, isCaller true with isProfessionalRoom true
     * gives the rating screen. The ringing header is hidden first so the two screens do not
     * overlap.
     */
    private fun evaluateCall() {
        contact_icon_bg.visibility = View.GONE
        contact_initial.visibility = View.GONE
        contact_avatar.visibility = View.GONE
        contact_name.visibility = View.GONE
        call_state.visibility = View.GONE

        val parentContainer = if (isCaller && !isProfessionalRoom) {
            viewModel.contact.let {
                form_contact_initial.text = it?.name?.substring(0, 1)
                form_contact_name.text = it?.name
                it?.avatar?.let { avatar ->
                    Glide.with(this)
                        .load(avatar)
                        .apply(RequestOptions.circleCropTransform())
                        .into(form_contact_avatar)
                }
            }

            // The form's background appears only for video calls, and the rating screen does the
            // same at eval_bg.
            form_bg.visibility = if (viewModel.isVideoCall) View.VISIBLE else View.GONE

            // Leaving the form finishes the activity without sending any event.
            btn_leave.setOnClickListener {
                finish()
                content_create_form.visibility = View.GONE
            }

            // The CreateForm event carries lastCallId and the professional hash, unlike
            // trackEvent, which sends incomingCall.call.uuid.
            btn_make_form.setOnClickListener {
                VideoCallClient.sendEventBroadcast(
                   event =  "CreateForm",
                   source =   viewModel.incomingCall?.call?.type,
                   callId =   viewModel.lastCallId,
                    professionalHash=viewModel.incomingCall?.professional?.hash
                )
                finish()
                content_create_form.visibility = View.GONE
            }

            // Copies the timer text once, so the screen shows the duration at the moment the call
            // ended and does not tick on.
            form_chronometer.text = chronometer.text
            R.id.content_create_form
        } else {
            // The rating screen reports that it was shown before its content is bound.
            trackEvent("RatingView")
            viewModel.contact.let {
                eval_contact_initial.text = it?.name?.substring(0, 1)
                eval_contact_name.text = it?.name
                it?.avatar?.let { avatar ->
                    Glide.with(this)
                        .load(avatar)
                        .apply(RequestOptions.circleCropTransform())
                        .into(eval_contact_avatar)
                }
            }

            eval_bg.visibility = if (viewModel.isVideoCall) View.VISIBLE else View.GONE

            eval_question.text = getString(
                if (viewModel.isVideoCall) R.string.dialog_eval_videocall_question
                else R.string.dialog_eval_call_question
            )

            close_eval.setOnClickListener {
                finish()
                content_evaluate_call.visibility = View.GONE
            }
            // Each rating button sends its own event and then finishes, which goes through the
            // overridden finish and closeFlow.
            btn_good.setOnClickListener {
                trackEvent("RatingGood")
                finish()
                content_evaluate_call.visibility = View.GONE
            }

            btn_bad.setOnClickListener {
                trackEvent("RatingBad")
                finish()
                content_evaluate_call.visibility = View.GONE
            }

            close_eval.setOnClickListener {
                trackEvent("RatingClose")
                finish()
                content_evaluate_call.visibility = View.GONE
            }

            eval_chronometer.text = chronometer.text
            R.id.content_evaluate_call
        }

        // The non-null assertion depends on the layout holding both container ids returned above.
        findViewById<View>(parentContainer)!!.visibility = View.VISIBLE
    }

    /**
     * Animates alpha from 1 to 0 over 1500 ms, then hides the view.
     */
    private fun fadeOutToast(view: View) {
        val fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        fadeOut.duration = 1500
        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The view is hidden when the animation ends so it stops taking touches. The
                // animation starts from alpha 1, so a toast faded earlier becomes opaque again
                // when it is shown next time.
                view.visibility = View.GONE
            }
        })
        fadeOut.start()
    }

    /**
     * Hides the audio-call mic and speaker buttons. showCallActions is the matching show.
     */
    private fun hideCallActions() {
        Log.d(TAG, "hideCallActions()")
        btn_mic_action.visibility = View.GONE
        btn_speaker_action.visibility = View.GONE
    }

    /**
     * Hides the large ringing header, made up of the gradient, icon, initial, avatar, name and
     * state. showCallContact brings it back, except for the state text.
     */
    private fun hideCallContact() {
        Log.d(TAG, "hideCallContact()")
        top_gradient.visibility = View.GONE
        contact_icon_bg.visibility = View.GONE
        contact_initial.visibility = View.GONE
        contact_avatar.visibility = View.GONE
        contact_name.visibility = View.GONE
        call_state.visibility = View.GONE
    }

    /**
     * Turns the ringing layout into the in-call layout. For a callee it removes the pick-up button
     * and labels, zeroes the hang-up button's start margin so it sits alone, and swaps in the
     * hang-up icon, as initViews already did for a caller.
     */
    private fun hideIncomingCall() {
        Log.d(TAG, "hideIncomingCall()")

        if (!isCaller) {
            btn_pickup_action.visibility = View.GONE
            text_pickup_action.visibility = View.GONE
            text_hangup_action.visibility = View.GONE

            val params = btn_hangup_action.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = 0
            btn_hangup_action.layoutParams = params
            btn_hangup_action.icon = ContextCompat.getDrawable(this, R.drawable.mediquovc_ic_hang_up)
        }

        // INVISIBLE rather than GONE keeps the state text's space, so the views constrained to it
        // do not move.
        call_state.visibility = View.INVISIBLE

        subscriber_blurred.visibility = View.GONE
        // A video call swaps the large header for the name-only overlay and reveals both video
        // containers. An audio call keeps the header.
        if (viewModel.isVideoCall) {
            hideCallContact()
            showVideocallContact()
            subscriber_container.visibility = View.VISIBLE
            publisher_container.visibility = View.VISIBLE
        }
    }

    private fun hideVideocallActions() {
        Log.d(TAG, "hideVideocallActions()")
        btn_micvideo_action.visibility = View.GONE
        btn_sendvideo_action.visibility = View.GONE
        btn_flipcamera_action.visibility = View.GONE
    }

    /**
     * A PROXIMITY_SCREEN_OFF_WAKE_LOCK turns the screen off while it is held, so holding or
     * releasing it follows the sensor's near or far reports. The listener is only built here and
     * is attached in onResume.
     */
    private fun initProximitySensor() {
        Log.d(TAG, "initProximitySensor")
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager?
        wakeLock = powerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "VideoCallActivity:WakelockTag")
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        mProximitySensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        // Turns the screen off while the phone is held near the ear
        mProximityDetector = ProximitySensorDetector(mProximitySensor?.maximumRange) { isNear ->
            if (isNear) {
                // Wake locks are reference-counted by default, so checking isHeld keeps repeated
                // near readings from stacking acquires that a single release could not undo.
                if (wakeLock?.isHeld == false) {
                    wakeLock?.acquire()
                }
            } else if (wakeLock?.isHeld == true) {
                // Releases only a lock that is held, because releasing an unheld wake lock throws.
                wakeLock?.release()
            }
        }
    }

    /**
     * Adjusts the layout for a caller, who never sees a pick-up button, then enters the audio or
     * video launch path. callInProgress stays true until the overridden finish resets it.
     */
    private fun initViews() {
        if (isCaller) {
            Log.d(TAG, "onCreate() - caller specific UI settings")
            btn_pickup_action.visibility = View.GONE
            text_pickup_action.visibility = View.GONE
            text_hangup_action.visibility = View.GONE

            val params = btn_hangup_action.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = 0
            btn_hangup_action.layoutParams = params

            btn_hangup_action.icon = ContextCompat.getDrawable(this, R.drawable.mediquovc_ic_hang_up)
        }

        if (viewModel.isVideoCall) {
            launchVideoCall()
        } else {
            launchCall()
        }
        VideoCallClient.callInProgress = true
    }

    /**
     * Called from onConnected. It builds the publisher, fills its view with the video, and adds
     * the GLSurfaceView to publisher_container before publishing.
     */
    private fun initializePublisher() {
        val builder = Publisher.Builder(this@VideoCallActivity)
        builder.build().let {
            it.setPublisherListener(this)
            it.renderer.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL)
            (it.view as GLSurfaceView).apply {
                publisherView = this
                publisher_container.addView(this)
                // Puts the local preview surface on top of the window, so the remote video's
                // surface cannot cover it.
                setZOrderOnTop(true)
            }

            session?.publish(it)
            // publishVideo is set after publishing from the call type, so an audio call sends no
            // video.
            it.publishVideo = viewModel.isVideoCall
            Log.d(TAG, "onCallStarted() - publisher created")
            publisher = it
        }
    }

    /**
     * Builds the session and sets its listener before connect, so onConnected or onError cannot
     * fire without a listener. The property listener reacts only to the stream whose id equals
     * viewModel.publisherStreamId. onStreamReceived passes each received stream id to
     * viewModel.onPublisherStreamStarted.
     */
    private fun initializeSession(sessionId: String?, token: String?) {
        Log.d(TAG, "initializeSession() - session = $sessionId")
        val session = Session.Builder(this, "YOUR_OPENTOK_API_KEY", sessionId).build()
        session.setSessionListener(this)
        // connect returns at once, and success or failure arrives later through onConnected or
        // onError.
        session.connect(token)
        session.setStreamPropertiesListener(object : Session.StreamPropertiesListener {
            override fun onStreamHasAudioChanged(session: Session?, stream: Stream?, hasAudio: Boolean) {
                stream?.streamId?.let {
                    if (it == viewModel.publisherStreamId) {
                        viewModel.publisherStreamId?.let {
                            refreshSubscriberToast(stream)
                        }
                    }
                }
            }

            override fun onStreamHasVideoChanged(session: Session?, stream: Stream?, hasVideo: Boolean) {
                stream?.streamId?.let {
                    if (it == viewModel.publisherStreamId) {
                        viewModel.publisherStreamId?.let {
                            // When that stream stops sending video, the blurred placeholder covers
                            // the empty video area. When video returns, the placeholder is hidden
                            // again.
                            subscriber_blurred.visibility = if (hasVideo) View.GONE else View.VISIBLE
                            refreshSubscriberToast(stream)
                        }
                    }
                }
            }

            override fun onStreamVideoDimensionsChanged(
                session: Session?,
                stream: Stream?,
                width: Int,
                height: Int
            ) {
            }

            override fun onStreamVideoTypeChanged(
                session: Session?,
                stream: Stream?,
                videoType: Stream.StreamVideoType?
            ) {
            }
        })
        // The local val shadows the field, and the field is set only after connect has been
        // called.
        this.session = session
    }


    /**
     * Read at the moment of rejecting, so rejectCall reports which permissions this device holds
     * right then.
     */
    private fun isAudioPermissionGranted() =
        ContextCompat.checkSelfPermission(
            this@VideoCallActivity,
            Manifest.permission.RECORD_AUDIO
        ) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * A missing incoming call, or missing data in it, is treated as the callee side.
     */
    private val isCaller get() = viewModel.incomingCall?.isCaller ?: false

    /**
     * Defaults to false in the same way, which makes a caller with no data go to the create-form
     * screen in evaluateCall.
     */
    private val isProfessionalRoom get() = viewModel.incomingCall?.isProfessionalRoom ?: false

    private fun isVideoPermissionGranted() =
        ContextCompat.checkSelfPermission(
            this@VideoCallActivity,
            Manifest.permission.CAMERA
        ) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * The audio-call entry point. It starts the ring through onIncomingCallAlert on both sides; a
     * caller's player holds preCallSound instead of the ring. If permissions are missing it only
     * asks for them, and onRequestPermissionsResult opens the session for a caller. A callee
     * without the pick_up extra waits for the pick-up button.
     */
    private fun launchCall() {
        Log.d(TAG, "launchCall()")
        call_state.text = getString(
            if (isCaller) R.string.making_a_call
            else R.string.receiving_a_call
        )

        bindContact()

        call_state.visibility = View.VISIBLE

        onIncomingCallAlert()

        if (!areAudioAndVideoPermissionsGranted()) {
            Log.d(TAG, "launchCall() - request microphone permission")
            requestCameraAndMicroPermissions()
        } else if (isCaller || intent?.extras?.getBoolean("pick_up") == true) {
            viewModel.incomingCall?.let {
                Log.d(TAG, "launchCall() - init OpenTok Session")
                initializeSession(it.call?.session_id, it.call?.token)
            }
        }
    }


    /**
     * Same flow as launchCall, but it also shows the blurred placeholder and the video icon on the
     * pick-up button. In the when, the permission check comes first, so a caller missing
     * permissions does not open a session here.
     */
    private fun launchVideoCall() {
        Log.d(TAG, "launchVideoCall()")
        subscriber_blurred.visibility = View.VISIBLE
        call_state.text = getString(
            if (isCaller) R.string.making_a_videocall
            else R.string.receiving_a_videocall
        )

        btn_pickup_action.icon = ContextCompat.getDrawable(this, R.drawable.mediquovc_ic_videocall_40)

        bindContact()

        call_state.visibility = View.VISIBLE

        onIncomingCallAlert()

        when {
            !areAudioAndVideoPermissionsGranted() -> {
                Log.d(TAG, "launchVideoCall() - request both permissions")
                requestCameraAndMicroPermissions()
            }
            isCaller || intent?.extras?.getBoolean("pick_up") == true -> {
                viewModel.incomingCall?.let {
                    Log.d(TAG, "launchVideoCall() - init OpenTok Session")
                    initializeSession(it.call?.session_id, it.call?.token)
                }
            }
        }
    }

    /**
     * Runs on session connect, on the creation of the own stream and on every received stream.
     * Each time, an audio-only call is sent to the handset, while video calls keep the current
     * output.
     */
    private fun muteSpeaker() {
        // Mute speaker
        if (!viewModel.isVideoCall) {
            Log.i(TAG, "onStreamCreated: requested speaker off")
            AudioDeviceManager.getAudioDevice()?.outputMode = BaseAudioDevice.OutputMode.Handset
        }
    }

    /**
     * Shared by the callee's connect and the caller's first remote stream. The sound is stopped
     * before isCallIncoming is cleared, because setIncomingCallSoundState acts only while that
     * flag or isVideoCallRequested is true. In the other order the ring would keep playing.
     */
    private fun onCallStarted() {
        Log.d(TAG, "onCallStarted()")
        hideIncomingCall()
        if (viewModel.isVideoCall) {
            showVideocallActions()
        } else {
            showCallActions()
        }

        setIncomingCallSoundState(IncomingSoundState.STOP)
        isCallIncoming = false
    }

    /**
     * Runs on the UI thread, and the flag check means START is issued once per ringing phase even
     * if both launch paths or a repeat call reach here.
     */
    private fun onIncomingCallAlert() {
        Log.d(TAG, "onIncomingCall()")
        runOnUiThread {
            if (!isCallIncoming) {
                isCallIncoming = true
                setIncomingCallSoundState(IncomingSoundState.START)
            }
        }
    }

    /**
     * Finishes first and then opens this app's details page in system settings. NEW_TASK lets the
     * settings screen start outside this task.
     */
    private fun openSettings() {
        Log.d(TAG, "openSettings()")
        finish()
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", this.packageName, null)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


    /**
     * isChecked means muted, so audio is published as its inverse. The mic-off toast flashes only
     * when muting.
     */
    private fun publishAudio(isChecked: Boolean) {
        publisher?.setPublishAudio(!isChecked)
        if (isChecked) {
            toast_mic_off.visibility = View.VISIBLE
            fadeOutToast(toast_mic_off)
        }
    }

    /**
     * Shows the banner when the remote mic is off, or when the remote camera is off during a video
     * call. The message is picked from the icon visibilities set just above. For example, a video
     * call with audio on and video off shows only the camera icon, so the text is
     * subscriber_camera_off. An audio call with audio off gives subscriber_mic_off.
     */
    private fun refreshSubscriberToast(stream: Stream) {
        if ((stream.hasAudio() && !stream.hasVideo() && viewModel.isVideoCall) || !stream.hasAudio()) {
            toast_ic_mic.visibility = if (stream.hasAudio()) View.GONE else View.VISIBLE
            toast_ic_camera.visibility = if (!stream.hasVideo() && viewModel.isVideoCall) View.VISIBLE else View.GONE

            val message =
                when {
                    toast_ic_mic.visibility == View.VISIBLE && toast_ic_camera.visibility == View.VISIBLE -> R.string.subscriber_mic_camera_off
                    toast_ic_mic.visibility == View.VISIBLE -> R.string.subscriber_mic_off
                    toast_ic_camera.visibility == View.VISIBLE -> R.string.subscriber_camera_off
                    else -> null

                }
            message?.let {
                toast_message.text = getString(it)
            }
            toast_subscriber_off.visibility = View.VISIBLE
        } else {
            toast_subscriber_off.visibility = View.GONE
        }
    }

    /**
     * Asks for both permissions under PERMISSION_REQUEST_CODE, and onRequestPermissionsResult
     * handles the answer without checking the code.
     */
    private fun requestCameraAndMicroPermissions() {
        Log.d(TAG, "requestCameraAndMicroPermissions()")
        trackEvent("RequestPermissions")
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Used by the retry dialog when CAMERA was not in the last result. Since the two-permission
     * request always includes CAMERA, this path follows an earlier microphone-only request.
     */
    private fun requestMicroPermission() {
        Log.d(TAG, "requestMicroPermission()")
        trackEvent("RequestPermissions")
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Runs after the switch-to-video dialog is accepted. It shows the waiting dialog, hides the
     * ringing header, and puts the own blurred avatar behind it if one exists.
     */
    private fun requestVideocall() {
        showRequestVideocallDialog()

        hideCallContact()

        viewModel.ownAvatar?.let {
            showBlurredImage(subscriber_blurred, it)
        }
    }


    /**
     * RESUME acts like START, and PAUSE acts like STOP, which stops and also releases the player.
     * A paused ring therefore cannot restart until onResume builds a new player. Nothing is
     * released if the player is not playing, and any exception from the player is printed and
     * swallowed.
     */
    private fun setIncomingCallSoundState(state: IncomingSoundState) {
        Log.d(TAG, "setIncomingCallSoundState(state=$state)")
        try {
            if (isCallIncoming || isVideoCallRequested) {
                when (state) {
                    IncomingSoundState.START, IncomingSoundState.RESUME -> mediaPlayer?.start()
                    IncomingSoundState.PAUSE, IncomingSoundState.STOP -> {
                        if (mediaPlayer?.isPlaying == true) {
                            mediaPlayer?.stop()
                            mediaPlayer?.release()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setUpBroadcastReceivers() {
        requestedCallBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
            }
        }
        // The extras tell whether the other side has audio and video permission. For a video call
        // where the caller is not yet in the call and video is false, a permission dialog is
        // shown. A callee always gets onCallRejected. Any other caller gets onCallRejected when in
        // the call or when audio is not false. For example, a caller's audio call with audio false
        // and no call yet shows the dialog.
        rejectedCallBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Log.d(TAG, "rejected call push received")
                // With a null intent both values are null, so video == false fails and audio !=
                // false passes, and such a push is treated as a plain rejection.
                val audio = intent?.getBooleanExtra("audio", false)
                val video = intent?.getBooleanExtra("video", false)

                if (viewModel.isVideoCall && isCaller && !viewModel.isInCall && video == false) {
                    showRejectPermissionDialog()
                } else if (!isCaller) {
                    onCallRejected()
                } else {
                    if (viewModel.isInCall || audio != false) {
                        onCallRejected()
                    } else {
                        showRejectPermissionDialog()
                    }
                }
            }
        }
    }

    /**
     * The mic and send-video toggles treat checked as off. The listeners fire on every state
     * change, including the ones made in code.
     */
    private fun setUpButtonsListeners() {
        btn_mic_action.addOnCheckedChangeListener { button, isChecked ->
            publishAudio(isChecked)
            trackEvent("SwitchAudio")
        }

        btn_micvideo_action.addOnCheckedChangeListener { button, isChecked ->
            publishAudio(isChecked)
            trackEvent("SwitchAudio")
        }

        // Only the checked state opens the dialog. Both ways out of the dialog uncheck the button,
        // and that second change does nothing here.
        btn_video_action.addOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                switchToVideoCallDialog()
            }
        }

        // Checked stops sending video and shows the own blurred avatar in place of the preview. If
        // there is no avatar, the preview stays visible. Unchecking restores the preview.
        btn_sendvideo_action.addOnCheckedChangeListener { button, isChecked ->

            publisher?.setPublishVideo(!isChecked)

            if (isChecked) {
                viewModel.ownAvatar?.let {
                    showBlurredImage(publisher_blurred, it)
                    publisherView?.visibility = View.INVISIBLE
                }
            } else {
                publisher_blurred.visibility = View.GONE
                publisherView?.visibility = View.VISIBLE
            }
            trackEvent("SwitchVideo")
        }

        // Every toggle cycles the camera, whatever the checked state.
        btn_flipcamera_action.addOnCheckedChangeListener { _, _ ->
            publisher?.cycleCamera()
            trackEvent("SwitchCamera")
        }

        // Checked routes output to the speakerphone and unchecked to the handset. The toast shows
        // only when switching to the speaker.
        btn_speaker_action.addOnCheckedChangeListener { button, isChecked ->
            AudioDeviceManager.getAudioDevice()?.outputMode =
                if (isChecked) BaseAudioDevice.OutputMode.SpeakerPhone else BaseAudioDevice.OutputMode.Handset
            if (isChecked) {
                toast_speaker_on.visibility = View.VISIBLE
                fadeOutToast(toast_speaker_on)
            }
        }

        // A callee's pick-up flow. The sound is stopped before isCallIncoming is cleared, for the
        // same ordering reason as in onCallStarted, and the session is opened here only for a
        // callee, since a caller's session already exists.
        btn_pickup_action.setOnClickListener {
            Log.d(TAG, "btn_pickup_action pressed")
            viewModel.onCallAccepted()

            hideIncomingCall()

            if (viewModel.isVideoCall) {
                showVideocallActions()
            } else {
                showCallActions()
                // In an audio call any existing publisher is told to stop sending video.
                publisher?.setPublishVideo(false)
            }

            setIncomingCallSoundState(IncomingSoundState.STOP)
            isCallIncoming = false
            if (!isCaller) {
                viewModel.incomingCall?.let {
                    initializeSession(it.call?.session_id, it.call?.token)
                }
            }
            trackEvent("PickUp", "call view")
        }

        // Both branches disconnect first. A connected call is hung up (onDisconnected reports it);
        // otherwise the call is rejected and this device's current permission state is reported.
        btn_hangup_action.setOnClickListener {
            Log.d(TAG, "btn_hangup_action pressed")
            if (viewModel.isInCall) {
                Log.d(TAG, "btn_hangup_action hangUpCall()")
                session?.disconnect()
                trackEvent("HangUp")
            } else {
                session?.disconnect()
                Log.d(TAG, "btn_hangup_action rejectCall(audio=${isAudioPermissionGranted()}, video=${isVideoPermissionGranted()})")
                viewModel.rejectCall(isAudioPermissionGranted(), isVideoPermissionGranted())
                trackEvent("Reject", "call view")
            }
            showCallEnded()
        }
    }

    /**
     * Glide loads and blurs the avatar asynchronously with BlurTransformation(25, 3), while the
     * view is made visible at once, so the image appears once it has loaded.
     */
    private fun showBlurredImage(imageView: ImageView, avatar: String) {
        Glide.with(this).load(avatar)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
            .into(imageView)

        imageView.visibility = View.VISIBLE
    }

    private fun showCallActions() {
        Log.d(TAG, "showCallActions()")
        btn_mic_action.visibility = View.VISIBLE
        btn_speaker_action.visibility = View.VISIBLE
    }

    /**
     * Brings the ringing header back after a cancelled video request and drops the blurred
     * background shown for the request.
     */
    private fun showCallContact() {
        Log.d(TAG, "showCallContact()")
        top_gradient.visibility = View.VISIBLE
        contact_icon_bg.visibility = View.VISIBLE
        contact_initial.visibility = View.VISIBLE
        contact_avatar.visibility = View.VISIBLE
        contact_name.visibility = View.VISIBLE
        subscriber_blurred.visibility = View.GONE
    }

    /**
     * Stops the sound, labels the call as ended and hides every control, the local preview and the
     * timer. It does not finish the activity; the post-call screen from evaluateCall handles that.
     */
    private fun showCallEnded() {
        setIncomingCallSoundState(IncomingSoundState.STOP)
        Log.d(TAG, "showCallEnded()")
        call_state.text = getString(R.string.ended_call)
        call_state.visibility = View.VISIBLE
        hideCallActions()
        hideVideocallActions()
        publisher_container.visibility = View.GONE
        chronometer.visibility = View.GONE
        btn_hangup_action.visibility = View.GONE
        text_hangup_action.visibility = View.GONE
        btn_pickup_action.visibility = View.GONE
        text_pickup_action.visibility = View.GONE
    }

    private fun showVideocallActions() {
        Log.d(TAG, "showVideocallActions()")
        btn_micvideo_action.visibility = View.VISIBLE
        btn_sendvideo_action.visibility = View.VISIBLE
        btn_flipcamera_action.visibility = View.VISIBLE
    }

    private fun showVideocallContact() {
        Log.d(TAG, "showVideocallContact()")
        contact_name_vc.visibility = View.VISIBLE
    }

    /**
     * Setting base to the current elapsed time makes the timer count from zero. Every received
     * stream calls this, so a new stream restarts the count.
     */
    private fun startChronometer() {
        Log.d(TAG, "startChronometer()")
        chronometer.visibility = View.VISIBLE
        chronometer.base = SystemClock.elapsedRealtime()
        chronometer.start()
    }

    /**
     * Every event carries the call type and the incoming call's uuid, and the optional label goes
     * in as locationScreen.
     */
    private fun trackEvent(event: String, eventLabel: String? = null) {
        VideoCallClient.sendEventBroadcast(
            event = event,
            source = viewModel.incomingCall?.call?.type,
            callId = viewModel.incomingCall?.call?.uuid,
            locationScreen = eventLabel
        )
    }

    /**
     * Tells the view model, then closeFlow ends the task through finishAndRemoveTask and may
     * relaunch the app, and callInProgress is reset last.
     */
    override fun finish() {
        Log.d(TAG, "finish()")
        viewModel.onActivityFinished()
        closeFlow()
        VideoCallClient.callInProgress = false
    }

    /**
     * Back is ignored while finishing, while ringing or while in a call. Otherwise the default
     * back runs and closeFlow decides whether to relaunch.
     */
    override fun onBackPressed() {
        Log.d(TAG, "onBackPressed()")
        if (!isFinishing && !isCallIncoming) {
            if (!viewModel.isInCall) {
                super.onBackPressed()
                closeFlow()
            }
        }
    }

    @SuppressLint("ServiceCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate()")

        viewModel = Injector.getVideoCallViewModel(this)
        activity = this

        // A resource URI for the caller's pre-call sound, used when onResume builds the caller's
        // player.
        preCallSound = Uri.parse("android.resource://$packageName/${R.raw.mediquovc_tut_tut}")

        // From API 27 the activity's own lock-screen methods and a keyguard dismiss request are
        // used. Older versions use the window flags in their place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)

            val km: KeyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            km.requestDismissKeyguard(this, null)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        supportActionBar?.hide()
        setContentView(R.layout.mediquovc_activity_call)

        // Keeps the screen on for the whole call on both API paths.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The layout must be set before these steps, because they read the views. Receivers and
        // the sensor listener are built here so that onResume can register them.
        dismissServiceNotifications()
        initViews()
        setUpButtonsListeners()
        setUpBroadcastReceivers()
        initProximitySensor()

        viewModel.apply {
            // A true callEnded opens the post-call screen, and a true callRejected finishes right
            // away.
            callEnded.observe(this@VideoCallActivity) {
                if (it) {
                    Log.d(TAG, "on call ended delayed activity finish")
                    evaluateCall()
                }
            }
            callRejected.observe(this@VideoCallActivity) {
                if (it) {
                    finish()
                }
            }
        }

        // CONNECTIVITY_ACTION is delivered to the receiver, and it reports back through the static
        // listener that onResume points at this activity.
        registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    /**
     * Releases the streams, session and ring player if onPause did not, and drops the static
     * reference.
     */
    override fun onDestroy() {
        disconnectSession()
        unregisterReceiver(connectivityReceiver)
        mediaPlayer?.release()
        activity = null
        super.onDestroy()
    }

    /**
     * Shows a long toast for each connectivity change the receiver reports, on loss and on return.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        Toast.makeText(
            this,
            if (isConnected) R.string.connection_back else R.string.connection_lost,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Stopping the sound here releases the player, and onResume builds a new one. The sensor is
     * detached and the wake lock dropped so the screen is not kept off in the background. When
     * finishing, the session is torn down now instead of waiting for onDestroy.
     */
    override fun onPause() {
        Log.d(TAG, "onPause()")
        setIncomingCallSoundState(IncomingSoundState.PAUSE)
        super.onPause()

        mSensorManager?.unregisterListener(mProximityDetector)
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(requestedCallBroadcastReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(rejectedCallBroadcastReceiver)

        if (this.isFinishing) {
            disconnectSession()
        }
    }

    /**
     * A single granted permission counts as success. For example, CAMERA granted with RECORD_AUDIO
     * denied still starts a caller's session. When none are granted, the settings dialog appears
     * if every denial has no rationale to show, and the retry dialog otherwise. An empty result
     * zips to an empty list, which passes all, so it gets the settings dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        Log.d(TAG, "onRequestPermissionsResult(permissions=$permissions), grantResults=$grantResults")
        val shouldRetry = grantResults.any { it == PackageManager.PERMISSION_GRANTED }
        if (shouldRetry) {
            trackEvent("PermissionsAccepted")
        } else {
            val isDenyWithNeverAskAgain = permissions.zip(grantResults.toList())
                .all { it.second == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(this, it.first) }
            if (isDenyWithNeverAskAgain) {
                showOpenSettingsDialog(permissions)
            } else {
                showRetryPermissionsDialog(permissions)
            }
        }

        // After a grant, only a caller opens the session here. A callee still has to pick up.
        if (shouldRetry) {
            if (isCaller) {
                viewModel.incomingCall?.let {
                    initializeSession(it.call?.session_id, it.call?.token)
                }
            } else {
                viewModel.isInCall
            }
        }
    }

    /**
     * A new player is created on every resume after releasing the previous one. A caller's
     * player uses preCallSound, so callers hear that sound instead of the incoming
     * ring.
     */
    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()

        // Lets the OpenTok session resume its media after the pause.
        session?.onResume()

        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(this, incomingCallSound)
        if (isCaller) {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(this, preCallSound)
        }
        mSensorManager?.registerListener(
            mProximityDetector, mProximitySensor,
            SensorManager.SENSOR_DELAY_FASTEST
        )
        // Looping is set after the player has been picked, so it applies to whichever sound the
        // caller or callee ends up with.
        mediaPlayer?.isLooping = true

        // Restarts the freshly built player only while the call is still ringing or a video
        // request is pending.
        if (isCallIncoming || isVideoCallRequested) {
            setIncomingCallSoundState(IncomingSoundState.RESUME)
        }

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                requestedCallBroadcastReceiver,
                IntentFilter(getString(R.string.mediquovc_broadcast_on_call_requested))
            )
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                rejectedCallBroadcastReceiver,
                IntentFilter(getString(R.string.mediquovc_broadcast_on_call_rejected))
            )
        // Points the receiver's static listener at this instance so onNetworkConnectionChanged
        // receives the changes.
        ConnectivityReceiver.connectivityReceiverListener = this

        trackEvent("CallView")
    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
        // Stopping the sound when leaving the foreground means a hidden call screen does not keep
        // ringing.
        setIncomingCallSoundState(IncomingSoundState.STOP)
    }

    override fun onStreamCreated(publisherKit: PublisherKit, stream: Stream) {
        Log.i(TAG, "onStreamCreated: Publisher Stream Created. Own stream " + stream.streamId)
        // Own stream is live, so the handset routing for audio calls is applied again.
        muteSpeaker()
    }

    /**
     * Own stream ended: it drops the remote subscriber and reports a hang-up, but only if a
     * subscriber exists. Unlike onStreamDropped, it does not switch to the ended screen.
     */
    override fun onStreamDestroyed(publisherKit: PublisherKit, stream: Stream) {
        Log.i(TAG, "onStreamDestroyed: Publisher Stream Destroyed. Own stream " + stream.streamId)

        subscriber?.let {
            session?.unsubscribe(it)
            it.destroy()
            subscriber = null
            subscriber_container.removeAllViews()
            viewModel.hangUpCall()
        }
    }

    /**
     * The remote stream went away. If a subscriber exists, it is torn down, the hang-up is
     * reported and the ended state is shown. With no subscriber nothing happens.
     */
    override fun onStreamDropped(session: Session, stream: Stream) {
        Log.i(TAG, "onStreamDropped: Stream Dropped: " + stream.streamId + " in session: " + session.sessionId)

        subscriber?.let {
            session.unsubscribe(it)
            it.destroy()
            subscriber = null
            subscriber_container.removeAllViews()
            viewModel.hangUpCall()
            showCallEnded()
        }
    }

    /**
     * Every received stream is passed to the view model, applies audio routing and restarts the
     * timer. Only the first one, while subscriber is null, gets subscribed. A caller moves to the
     * in-call layout here, because the other side sending a stream means they answered.
     */
    override fun onStreamReceived(session: Session, stream: Stream) {
        Log.i(TAG, "onStreamReceived: New Stream Received " + stream.streamId + " in session: " + session.sessionId)
        viewModel.onPublisherStreamStarted(stream.streamId)
        muteSpeaker()
        startChronometer()

        if (subscriber == null) {
            // The local val shadows the field, which is set only after the subscriber has been
            // subscribed and added to the view.
            val subscriber = Subscriber.Builder(this@VideoCallActivity, stream).build()
            subscriber.renderer
                .setStyle(
                    BaseVideoRenderer.STYLE_VIDEO_SCALE,
                    BaseVideoRenderer.STYLE_VIDEO_FILL
                )
            subscriber.setSubscriberListener(this)
            session.subscribe(subscriber)
            subscriber_container.addView(subscriber.view)
            this.subscriber = subscriber
            Log.d(TAG, "onStreamReceived() - subscriber created")
        }

        if (isCaller) {
            Log.d(TAG, "onStreamReceived() - caller requests onCallStarted()")
            onCallStarted()
            viewModel.onCallAccepted()
        }
    }

    /**
     * Shown when every denial is permanent. Permissions that include CAMERA get the video wording;
     * otherwise the audio wording is used and the video icon is hidden. Both buttons disconnect
     * and reject with the current permission state. Accept also opens settings, which finishes
     * this activity, and decline shows the ended state only when not in a call.
     */
    private fun showOpenSettingsDialog(permissions: Array<out String>) {
        Log.d(TAG, "showOpenSettingsDialog(permissions=$permissions)")

        val alertDialog: AlertDialog =
            AlertDialog.Builder(this@VideoCallActivity)
                .setView(layoutInflater.inflate(R.layout.dialog_rejected_permissions, null))
                .setCancelable(false)
                .create()

        // An AlertDialog installs its content on show, so it is shown before findViewById looks up
        // the inflated views.
        alertDialog.show()

        trackEvent("MissingPermissions")
        val isCameraToRequest = permissions.contains(Manifest.permission.CAMERA)
        if (!isCameraToRequest) {
            alertDialog.findViewById<AppCompatImageView>(R.id.video_status_bg)?.visibility = View.GONE
        }

        alertDialog.findViewById<AppCompatTextView>(R.id.title)?.text =
            getString(
                if (isCameraToRequest) R.string.dialog_required_videocall_permissions_title
                else R.string.dialog_required_call_permissions_title
            )
        alertDialog.findViewById<AppCompatTextView>(R.id.message)?.text =
            getString(
                if (isCameraToRequest) R.string.dialog_required_video_permissions_open_settings_message
                else R.string.dialog_required_audio_permission_open_settings_message
            )

        alertDialog.findViewById<MaterialButton>(R.id.btn_accept)?.text =
            getString(R.string.dialog_required_permissions_open_settings_action)
        alertDialog.findViewById<MaterialButton>(R.id.btn_accept)?.setOnClickListener {
            this.session?.disconnect()
            viewModel.rejectCall(isAudioPermissionGranted(), isVideoPermissionGranted())
            showCallEnded()
            openSettings()
        }

        alertDialog.findViewById<MaterialButton>(R.id.btn_decline)?.text =
            getString(
                if (isCameraToRequest) R.string.dialog_required_permissions_close_videocall_action
                else R.string.dialog_required_permissions_close_call_action
            )
        alertDialog.findViewById<MaterialButton>(R.id.btn_decline)?.setOnClickListener {
            this.session?.disconnect()
            viewModel.rejectCall(isAudioPermissionGranted(), isVideoPermissionGranted())
            if (!viewModel.isInCall) {
                showCallEnded()
            }
        }

        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Tells a caller that the other side lacks permissions. The title and red icon follow the call
     * type, and the single button dismisses the dialog and runs onCallRejected. Building it with
     * show() lets the views be looked up at once.
     */
    private fun showRejectPermissionDialog() {
        val alertDialog: AlertDialog =
            AlertDialog.Builder(this@VideoCallActivity)
                .setView(layoutInflater.inflate(R.layout.dialog_patient_reject_permissions, null))
                .setCancelable(false)
                .show()

        trackEvent("ContactMissingPermissions")

        if (viewModel.isVideoCall) {
            alertDialog.findViewById<AppCompatTextView>(R.id.dialog_title)!!.text =
                resources?.getString(R.string.dialog_rejected_videocall_permissions_title)
            val videoBackground = alertDialog.findViewById<ImageView>(R.id.permission_status_bg)
            videoBackground!!.setImageResource(R.drawable.mediquovc_ic_videocall_red)
        } else {
            alertDialog.findViewById<AppCompatTextView>(R.id.dialog_title)!!.text =
                resources?.getString(R.string.dialog_rejected_call_permissions_title)
            val audioBackground = alertDialog.findViewById<ImageView>(R.id.permission_status_bg)
            audioBackground!!.setImageResource(R.drawable.mediquovc_ic_pick_up_red)
        }

        alertDialog.findViewById<MaterialButton>(R.id.btn_accept_reject)?.setOnClickListener {
            alertDialog.dismiss()
            onCallRejected()
        }
    }

    /**
     * Leaves the same hidden-controls state as showCallEnded but with rejected text. It then
     * disconnects and finishes after a 1000 ms delay on the main thread, so the text is briefly
     * visible.
     */
    private fun onCallRejected() {
        Log.d(TAG, "onCallRejected()")
        call_state.text = getString(R.string.rejected_call)
        call_state.visibility = View.VISIBLE
        hideCallActions()
        hideVideocallActions()
        publisher_container.visibility = View.GONE
        chronometer.visibility = View.GONE
        btn_hangup_action.visibility = View.GONE
        text_hangup_action.visibility = View.GONE
        btn_pickup_action.visibility = View.GONE
        text_pickup_action.visibility = View.GONE
        Log.d(TAG, "onCallRejected() - request session end")
        session?.disconnect()
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            finish()
        }
    }

    /**
     * The waiting dialog for a video request. Cancel unchecks the video button, which reopens
     * nothing because that listener acts only on checked, and restores the header hidden by
     * requestVideocall.
     */
    private fun showRequestVideocallDialog() {
        val alertDialog: AlertDialog =
            AlertDialog.Builder(this@VideoCallActivity)
                .setView(layoutInflater.inflate(R.layout.dialog_switch_to_videocall, null))
                .setCancelable(false)
                .create()

        alertDialog.show()

        alertDialog.findViewById<MaterialButton>(R.id.btn_cancel)?.setOnClickListener {
            alertDialog.dismiss()
            btn_video_action.isChecked = false

            showCallContact()
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shown when at least one denial can still be asked about. Accept asks again for camera and
     * microphone if CAMERA was in the result, or for the microphone alone otherwise. Decline
     * disconnects and rejects, as in the settings dialog.
     */
    private fun showRetryPermissionsDialog(permissions: Array<out String>) {
        Log.d(TAG, "showRetryPermissionsDialog(permissions=$permissions)")
        val alertDialog: AlertDialog =
            AlertDialog.Builder(this@VideoCallActivity)
                .setView(layoutInflater.inflate(R.layout.dialog_rejected_permissions, null))
                .setCancelable(false)
                .create()

        alertDialog.show()

        val isCameraToRequest = permissions.contains(Manifest.permission.CAMERA)
        if (!isCameraToRequest) {
            alertDialog.findViewById<AppCompatImageView>(R.id.video_status_bg)?.visibility = View.GONE
        }

        alertDialog.findViewById<AppCompatTextView>(R.id.title)?.text =
                getString(
                        if (isCameraToRequest) R.string.dialog_required_videocall_permissions_title
                        else R.string.dialog_required_call_permissions_title
                )
        alertDialog.findViewById<AppCompatTextView>(R.id.message)?.text =
                getString(
                        if (isCameraToRequest) R.string.dialog_required_video_permissions_repeat_message
                        else R.string.dialog_required_audio_permission_repeat_message
                )

        alertDialog.findViewById<MaterialButton>(R.id.btn_accept)?.text =
                getString(R.string.dialog_required_permissions_repeat_action)
        alertDialog.findViewById<MaterialButton>(R.id.btn_accept)?.setOnClickListener {
            if (permissions.contains(Manifest.permission.CAMERA)) {
               requestCameraAndMicroPermissions()
            } else {
                requestMicroPermission()
            }
            alertDialog.dismiss()
        }

        alertDialog.findViewById<MaterialButton>(R.id.btn_decline)?.text =
            getString(
                if (isCameraToRequest) R.string.dialog_required_permissions_close_videocall_action
                else R.string.dialog_required_permissions_close_call_action
            )
        alertDialog.findViewById<MaterialButton>(R.id.btn_decline)?.setOnClickListener {
            this.session?.disconnect()
            viewModel.rejectCall(isAudioPermissionGranted(), isVideoPermissionGranted())
            if (!viewModel.isInCall) {
                showCallEnded()
            }
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * A confirmation opened by checking the video button. Accept starts the request flow, and
     * cancel unchecks the button so it can be checked again.
     */
    private fun switchToVideoCallDialog() {
        val alertDialog: AlertDialog =
            AlertDialog.Builder(this@VideoCallActivity)
                .setCancelable(false)
                .setTitle(getString(R.string.dialog_switch_to_videocall_title))
                .setPositiveButton(getString(R.string.dialog_accept)) { dialog, _ ->
                    requestVideocall()
                    dialog.dismiss()
                }
                .setNegativeButton(getString(R.string.dialog_cancel)) { dialog, _ ->
                    btn_video_action.isChecked = false
                    dialog.dismiss()
                }
                .create()

        alertDialog.show()
    }

    companion object {

        private const val TAG = "VideoCallActivity"

        /**
         * Shared by both permission requests. onRequestPermissionsResult does not compare it.
         */
        private const val PERMISSION_REQUEST_CODE = 1992
        /**
         * Set in onCreate and cleared in onDestroy, so close() reaches only the instance that is
         * currently alive.
         */
        private var activity: AppCompatActivity? = null

        /**
         * Finishes the current call screen through the overridden finish, and does nothing if none
         * is alive.
         */
        fun close() {
            activity?.finish()
        }
    }
}
