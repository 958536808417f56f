/*
 * Holds a user's eid with an optional email and customer id.
 */
package io.emma.android.model.internal

internal class EMMAUser(
    val eid: Int,
    val email: String?,
    val customerId: String?
)
