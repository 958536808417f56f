/*
 * Checks ad ball campaigns and holds at most one ad ball view at a time. treatAdBallResponse
 * checks both the campaign URL and the image URL against the security controller's whitelist, then
 * calls the campaign's checkTimes and passes the campaign to the main controller's showCampaign.
 * show closes any current view before building a new one on the current activity.
 */
package io.emma.android.controllers

import io.emma.android.messaging.EMMAAdBallView
import io.emma.android.model.EMMAAdBallCampaign
import io.emma.android.utils.EMMALog
import io.emma.android.utils.EMMAUtils

/**
 * The EMMAAdBallController is the class responsible of receiving an adBall and showing it when is needed.
 */
class EMMAAdBallController(
    emmaController: EMMAController?
) : EMMABaseController(emmaController) {
    /**
     * Current view, or null when none is showing; show and closeAdBall are the only writers.
     */
    private var adBall: EMMAAdBallView? = null

    fun closeAdBall() {
        if (adBall != null) {
            adBall!!.close()
        }
        // Cleared even when no view existed, so a repeated close does nothing.
        adBall = null
    }

    fun show(adBallCampaign: EMMAAdBallCampaign) {
        // Closing first means that when the activity check below fails, the old ad ball is still
        // gone.
        closeAdBall()
        val currentContext = mainController.currentActivity
        if (!EMMAUtils.isValidActivityAtRuntime(currentContext)) {
            EMMALog.d("The adball will not be shown in a null context or in activity finished or destroyed")
            return
        }
        adBall = EMMAAdBallView(mainController, adBallCampaign)
        adBall!!.show()
    }

    fun treatAdBallResponse(adBallCampaign: EMMAAdBallCampaign) {
        if (!EMMASecurityController.instance.urlInWhitelist(adBallCampaign.campaignUrl)) {
            EMMALog.d("URL of adBall is not whitelisted: " + adBallCampaign.campaignUrl)
            return
        }
        if (!EMMASecurityController.instance.urlInWhitelist(adBallCampaign.imageURL)) {
            EMMALog.d("URL of adBall image is not whitelisted: " + adBallCampaign.imageURL)
            return
        }
        val applicationContext = mainController.applicationContext
        // Only a true result from checkTimes lets the campaign reach showCampaign.
        if (adBallCampaign.checkTimes(applicationContext, true)) {
            mainController.showCampaign(adBallCampaign)
        }
    }

    /**
     * Horizontal (LEFT, RIGHT) and vertical (TOP, CENTER, BOTTOM) positions reuse the same
     * numbers, so a value's axis is known only from where it is used.
     */
    companion object {
        //Available screen locations for AdBalls
        const val SCREEN_LOCATION_LEFT = 0
        const val SCREEN_LOCATION_RIGHT = 1
        const val SCREEN_LOCATION_TOP = 0
        const val SCREEN_LOCATION_CENTER = 1
        const val SCREEN_LOCATION_BOTTOM = 2
    }
}
