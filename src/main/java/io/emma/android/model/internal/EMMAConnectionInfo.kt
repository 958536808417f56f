/*
 * Holds the carrier name and connection type, either of which may be null.
 */
package io.emma.android.model.internal

internal class EMMAConnectionInfo(
    val carrier: String?,
    val connectionType: String?
)
