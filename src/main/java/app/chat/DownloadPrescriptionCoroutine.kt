/*
 * Fetches one prescription's data through the view model's repository and, on success, posts an
 * OnDownloaded action that pairs that data with the given prescription.
 */
package app.chat

import com.norrorex.chat.domain.entities.Prescription

class DownloadPrescriptionCoroutine(
    private val viewModel: PrescriptionsViewModel,
    private val prescriptionId: String,
    private val prescription: Prescription
) : () -> Unit {
    override fun invoke() {
        viewModel.prescriptionsRepository.getPrescription(prescriptionId)
            .fold(
                { },
                { prescriptionData ->
                    viewModel.prescriptionsState.postValue(
                        PrescriptionsAction.OnDownloaded(prescriptionData, prescription)
                    )
                }
            )
    }
}
