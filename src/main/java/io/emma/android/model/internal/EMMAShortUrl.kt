/*
 * Holds a short URL's id and domain, with its parameters as string pairs.
 */
package io.emma.android.model.internal

internal class EMMAShortUrl(
    val id: String,
    val domain: String,
    val params: Map<String, String>
)
