/*
 * Fetches prescription lists and single prescriptions through safeCall over the subscriptions API
 * client; map transforms only successful results and leaves failures as they came.
 */
package app.chat

import app.chat.ApiCallHelper.safeCall
import com.norrorex.chat.data.entities.PrescriptionData
import com.norrorex.chat.domain.entities.Prescription

class PrescriptionRepositoryImpl(
    private val apiClient: SubscriptionsApiProvider
) : PrescriptionRepository {
    override fun fetchPrescriptions(): Either<Exception, List<Prescription>> {
        return safeCall(FetchSubscriptionsCall(apiClient))
            .map {
                it.data
            }
    }

    override fun getPrescription(uuid: String): Either<Exception, PrescriptionData> {
        // DiseaseLoadAction takes the uuid; its successful result is wrapped in PrescriptionData.
        return safeCall(DiseaseLoadAction(apiClient, uuid))
            .map {
                PrescriptionData(it)
            }
    }
}
