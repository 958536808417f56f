/*
 * Gives VideoCallActivity typed access to views of its layout by id. Each property calls
 * findViewById on every read and caches nothing. Its !! throws NullPointerException when the id is
 * absent from the current content view, so none of these may be read before setContentView.
 */
package com.norrorex.ophiuchus.videocall.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.norrorex.ophiuchus.videocall.R

// The views of mediquovc_activity_call that VideoCallActivity uses by id.

internal val VideoCallActivity.subscriber_container: ViewGroup get() = findViewById<ViewGroup>(R.id.subscriber_container)!!
/**
 * Every read searches the view tree again, so code that touches a view several times in a row can
 * keep it in a local.
 */
internal val VideoCallActivity.publisher_container: ViewGroup get() = findViewById<ViewGroup>(R.id.publisher_container)!!
/**
 * The declared type is cast on access, so a layout view of another class under this id would throw
 * ClassCastException when read.
 */
internal val VideoCallActivity.subscriber_blurred: ImageView get() = findViewById<ImageView>(R.id.subscriber_blurred)!!
internal val VideoCallActivity.publisher_blurred: ImageView get() = findViewById<ImageView>(R.id.publisher_blurred)!!
internal val VideoCallActivity.top_gradient: View get() = findViewById<View>(R.id.top_gradient)!!
internal val VideoCallActivity.contact_icon_bg: View get() = findViewById<View>(R.id.contact_icon_bg)!!
internal val VideoCallActivity.contact_initial: TextView get() = findViewById<TextView>(R.id.contact_initial)!!
internal val VideoCallActivity.contact_avatar: ImageView get() = findViewById<ImageView>(R.id.contact_avatar)!!
internal val VideoCallActivity.contact_name: TextView get() = findViewById<TextView>(R.id.contact_name)!!
internal val VideoCallActivity.contact_name_vc: TextView get() = findViewById<TextView>(R.id.contact_name_vc)!!
internal val VideoCallActivity.call_state: TextView get() = findViewById<TextView>(R.id.call_state)!!
/**
 * Only this view is typed Chronometer, giving access to start and setBase; form_chronometer and
 * eval_chronometer are plain TextViews whose text must be set directly.
 */
internal val VideoCallActivity.chronometer: Chronometer get() = findViewById<Chronometer>(R.id.chronometer)!!
/**
 * The action buttons are typed MaterialButton, while their text_ companions are plain Views, so
 * only the View API is available on those without a cast.
 */
internal val VideoCallActivity.btn_pickup_action: MaterialButton get() = findViewById<MaterialButton>(R.id.btn_pickup_action)!!
internal val VideoCallActivity.text_pickup_action: View get() = findViewById<View>(R.id.text_pickup_action)!!
internal val VideoCallActivity.btn_hangup_action: MaterialButton get() = findViewById<MaterialButton>(R.id.btn_hangup_action)!!
internal val VideoCallActivity.text_hangup_action: View get() = findViewById<View>(R.id.text_hangup_action)!!
internal val VideoCallActivity.btn_mic_action: MaterialButton get() = findViewById<MaterialButton>(R.id.btn_mic_action)!!
internal val VideoCallActivity.btn_speaker_action: MaterialButton get() = findViewById<MaterialButton>(R.id.btn_speaker_action)!!
internal val VideoCallActivity.btn_video_action: MaterialButton get() = findViewById<MaterialButton>(R.id.btn_video_action)!!
internal val VideoCallActivity.btn_micvideo_action: MaterialButton get() = findViewById<MaterialButton>(R.id.btn_micvideo_action)!!
internal val VideoCallActivity.btn_sendvideo_action: MaterialButton get() = findViewById<MaterialButton>(R.id.btn_sendvideo_action)!!
internal val VideoCallActivity.btn_flipcamera_action: MaterialButton get() = findViewById<MaterialButton>(R.id.btn_flipcamera_action)!!
/**
 * These toast_ entries are ordinary layout views found by id, not android Toast objects, so
 * showing or hiding them is a visibility change.
 */
internal val VideoCallActivity.toast_mic_off: View get() = findViewById<View>(R.id.toast_mic_off)!!
internal val VideoCallActivity.toast_speaker_on: View get() = findViewById<View>(R.id.toast_speaker_on)!!
internal val VideoCallActivity.toast_subscriber_off: View get() = findViewById<View>(R.id.toast_subscriber_off)!!
internal val VideoCallActivity.toast_ic_mic: View get() = findViewById<View>(R.id.toast_ic_mic)!!
internal val VideoCallActivity.toast_ic_camera: View get() = findViewById<View>(R.id.toast_ic_camera)!!
internal val VideoCallActivity.toast_message: TextView get() = findViewById<TextView>(R.id.toast_message)!!
/**
 * The form_ and eval_ prefixes group these views by name only. findViewById searches the whole
 * activity, not inside content_create_form or content_evaluate_call, so every id must be unique in
 * the layout or the first match is returned.
 */
internal val VideoCallActivity.content_create_form: View get() = findViewById<View>(R.id.content_create_form)!!
internal val VideoCallActivity.form_bg: View get() = findViewById<View>(R.id.form_bg)!!
internal val VideoCallActivity.form_contact_initial: TextView get() = findViewById<TextView>(R.id.form_contact_initial)!!
internal val VideoCallActivity.form_contact_name: TextView get() = findViewById<TextView>(R.id.form_contact_name)!!
internal val VideoCallActivity.form_contact_avatar: ImageView get() = findViewById<ImageView>(R.id.form_contact_avatar)!!
internal val VideoCallActivity.form_chronometer: TextView get() = findViewById<TextView>(R.id.form_chronometer)!!
internal val VideoCallActivity.btn_make_form: View get() = findViewById<View>(R.id.btn_make_form)!!
internal val VideoCallActivity.btn_leave: View get() = findViewById<View>(R.id.btn_leave)!!
internal val VideoCallActivity.content_evaluate_call: View get() = findViewById<View>(R.id.content_evaluate_call)!!
internal val VideoCallActivity.eval_bg: View get() = findViewById<View>(R.id.eval_bg)!!
internal val VideoCallActivity.eval_contact_initial: TextView get() = findViewById<TextView>(R.id.eval_contact_initial)!!
internal val VideoCallActivity.eval_contact_name: TextView get() = findViewById<TextView>(R.id.eval_contact_name)!!
internal val VideoCallActivity.eval_contact_avatar: ImageView get() = findViewById<ImageView>(R.id.eval_contact_avatar)!!
internal val VideoCallActivity.eval_chronometer: TextView get() = findViewById<TextView>(R.id.eval_chronometer)!!
internal val VideoCallActivity.eval_question: TextView get() = findViewById<TextView>(R.id.eval_question)!!
/**
 * These three are typed as plain View, which is enough for setOnClickListener and visibility.
 */
internal val VideoCallActivity.btn_good: View get() = findViewById<View>(R.id.btn_good)!!
internal val VideoCallActivity.btn_bad: View get() = findViewById<View>(R.id.btn_bad)!!
internal val VideoCallActivity.close_eval: View get() = findViewById<View>(R.id.close_eval)!!
