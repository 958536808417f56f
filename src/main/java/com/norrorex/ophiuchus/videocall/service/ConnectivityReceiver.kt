/*
 * Tells one shared listener whether the device has a usable network each time a broadcast arrives.
 * The intent is not inspected; the state is read again from ConnectivityManager on every call.
 */
package com.norrorex.ophiuchus.videocall.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

internal class ConnectivityReceiver : BroadcastReceiver() {
    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {
        /**
         * This lives in the companion, so every receiver instance notifies the same single
         * listener. While it is null, broadcasts are ignored.
         */
        var connectivityReceiverListener: ConnectivityReceiverListener? = null

    }

    override fun onReceive(context: Context, intent: Intent?) {
        connectivityReceiverListener?.onNetworkConnectionChanged(isConnectedOrConnecting(context))
    }

    private fun isConnectedOrConnecting(context: Context): Boolean {

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = cm.activeNetwork
        activeNetwork?.let {
            // Only cellular or Wi-Fi transports count. No active network, null capabilities or any
            // other transport, such as ethernet, gives false.
            return cm.getNetworkCapabilities(it)?.let { networkCapabilities ->
                when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    else -> false
                }
            } ?: false
        }
        return false
    }
}
