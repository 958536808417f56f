package io.emma.android.activities

import android.app.Activity
import io.emma.android.EMMA
import io.emma.android.interfaces.EMMAInAppMessageInterface
import io.emma.android.model.EMMACampaign
import io.emma.android.model.EMMAEventRequest

/**
 * Base class with some common functionalities between in-app communication activities
 *
 * @hide
 */
open class CommunicationActivity : Activity() {

    /**
     * Static helpers shared by the in-app activities. They keep no activity state, so they are
     * called without an instance.
     */
    companion object {

        /**
         * Send a click event to the server
         *
         * @param communicationId It's the communication type id
         * @param campaignId It's the campaign ID
         */
        @JvmStatic
        fun sendClick(communicationId: Int, campaignId: String) {
            sendInAppAutoEvent("e_click", communicationId, campaignId)
        }

        /**
         * Send an impression event to the server
         *
         * @param communicationId It's the communication type id
         * @param campaignId It's the campaign ID
         */
        @JvmStatic
        fun sendImpression(communicationId: Int, campaignId: String) {
            sendInAppAutoEvent("e_impression", communicationId, campaignId)
        }

        /**
         * Build the event attributes and track them as an automatic event
         *
         * @param type type of in-app
         * @param communicationId It's the communication type id
         * @param campaignID It's the campaign ID
         */
        @JvmStatic
        private fun sendInAppAutoEvent(type: String?, communicationId: Int, campaignID: String?) {
            // Every in-app auto event carries the same three attributes. For example, sendClick(2,
            // "15") tracks "emma_auto_event" with type "e_click", communication id "2" and
            // campaign id "15".
            val attributes = HashMap<String, Any?>()
            attributes["e_inapp_type"] = type
            attributes["e_inapp_communication_id"] = communicationId.toString()
            attributes["e_inapp_campaign_id"] = campaignID
            val eventRequest = EMMAEventRequest("emma_auto_event")
            eventRequest.setAttributes(attributes)

            EMMA.getInstance().trackEvent(eventRequest)
        }

        /**
         * Iterates the listeners and notify about close event
         *
         * @param campaign the campaign that triggered the event
         */
        @JvmStatic
        fun invokeCloseListener(campaign: EMMACampaign) {
            // The listener collection and its entries may be null. A null collection skips
            // notification, and null entries are skipped so the remaining listeners are still
            // called.
            val inAppListeners = EMMA.getInstance().inAppListeners
            if (inAppListeners != null) {
                for (inAppMessageInterface in inAppListeners) {
                    if (inAppMessageInterface != null) {
                        inAppMessageInterface.onClose(campaign)
                    }
                }
            }
        }

        /**
         * Iterates the listeners and notify about hide event
         *
         * @param campaign the campaign that triggered the event
         */
        @JvmStatic
        fun invokeHideListeners(campaign: EMMACampaign) {
            // Same null handling as invokeCloseListener, calling onHide.
            val inAppListeners = EMMA.getInstance().inAppListeners
            if (inAppListeners != null) {
                for (inAppMessageInterface in inAppListeners) {
                    if (inAppMessageInterface != null) {
                        inAppMessageInterface.onHide(campaign)
                    }
                }

            }
        }

        /**
         * Iterates the listeners and notify about shown event
         *
         * @param campaign the campaign that triggered the event
         */
        @JvmStatic
        fun invokeShownListeners(campaign: EMMACampaign) {
            // Same null handling as invokeCloseListener, calling onShown.
            val inAppListeners = EMMA.getInstance().inAppListeners
            if (inAppListeners != null) {
                for (inAppMessageInterface in inAppListeners) {
                    if (inAppMessageInterface != null) {
                        inAppMessageInterface.onShown(campaign)
                    }
                }
            }
        }
    }
}
