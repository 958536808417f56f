/*
 * Lists the outcomes of prescription work: a loaded list, a failure, or downloaded data paired
 * with its prescription.
 */
package app.chat

import com.norrorex.chat.data.entities.PrescriptionData
import com.norrorex.chat.domain.entities.Prescription

sealed class PrescriptionsAction {
    data class OnLoad(val prescriptions: List<Prescription>) : PrescriptionsAction()
    data class OnError(val exception: Exception) : PrescriptionsAction()
    data class OnDownloaded(val data: PrescriptionData, val prescription: Prescription) :
        PrescriptionsAction()
}
