package com.norrorex.ophiuchus.videocall.datasource

/**
 * Body of the reject request: this device's microphone and camera permission state.
 */
internal data class Permission(val permissions: Permissions)

internal data class Permissions(val audio: Boolean?, val video: Boolean?)
