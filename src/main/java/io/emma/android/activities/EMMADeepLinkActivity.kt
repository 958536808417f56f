/*
 * Takes a VIEW intent, passes its data URI to EMMALinkController with the application context when
 * the URI is not null, and then closes.
 */
package io.emma.android.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import io.emma.android.controllers.EMMALinkController

/**
 * Activity used internally to handle deep links
 *
 * @hide
 */
class EMMADeepLinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        val action = intent.action

        when (action) {
            Intent.ACTION_VIEW -> {
                treatDeepLink(intent.data)
            }
        }
        // The activity finishes on every path, including actions other than VIEW, so it never
        // stays open after handing the link on.
        finish()
    }

    /**
     * Handles deep links
     */
    private fun treatDeepLink(uri: Uri?) {
        if (uri != null) {
            EMMALinkController.handleLink(applicationContext, uri)
        }
    }
}
