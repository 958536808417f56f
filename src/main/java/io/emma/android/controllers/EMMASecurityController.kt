package io.emma.android.controllers

/**
 * Decides which campaign URLs may be opened. This app's configuration sets no allow-list, so
 * every URL passes.
 */
class EMMASecurityController private constructor() {

    fun urlInWhitelist(url: String?): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        val instance = EMMASecurityController()
    }
}
