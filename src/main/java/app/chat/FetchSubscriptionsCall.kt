/*
 * Wraps the subscriptions fetch as a function; each invoke returns a new Call whose body is a
 * DataList of Prescription.
 */
package app.chat

import retrofit2.Call
import com.norrorex.chat.data.entities.DataList
import com.norrorex.chat.domain.entities.Prescription

class FetchSubscriptionsCall(private val holder: SubscriptionsApiProvider) : () -> Call<DataList<Prescription>> {
    override fun invoke(): Call<DataList<Prescription>> {
        return holder.subscriptionsApi.fetchSubscriptions()
    }
}
