/*
 * Holds string constants that name video call events; in this code only CallRequested is passed to
 * VideoCallClient.sendEventBroadcast.
 */
package com.norrorex.ophiuchus.videocall.fcm

object VideocallEvent {
    const val CallRequested = "CallRequested"
    const val SwitchAudio = "SwitchAudio"
    const val SwitchVideo = "SwitchVideo"
    const val SwitchCamera = "SwitchCamera"
    const val HangUp = "HangUp"
    const val PickUp = "PickUp"
    const val Reject = "Reject"
    /**
     * The value differs from the constant's name, and receivers see the value
     * "ContactMissingPermissions".
     */
    const val PatientMissingPermissions = "ContactMissingPermissions"
    const val RequestPermissions = "RequestPermissions"
    const val PermissionsAccepted = "PermissionsAccepted"
    const val MissingPermissions = "MissingPermissions"
    const val CallView = "CallView"
    const val RatingView = "RatingView"
    const val RatingBad = "RatingBad"
    const val RatingGood = "RatingGood"
    const val RatingClose = "RatingClose"
    const val CreateForm = "CreateForm"
}
