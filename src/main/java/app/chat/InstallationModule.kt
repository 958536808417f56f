/*
 * Holds a Context and an InstallationInfoProvider together and has no behaviour of its own.
 */
package app.chat

import android.content.Context

class InstallationModule(
    val context: Context,
    val installationHelper: InstallationInfoProvider,
) {}
