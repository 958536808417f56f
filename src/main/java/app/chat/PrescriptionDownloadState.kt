/*
 * Sealed UI state: either idle, or a request to download one given prescription.
 */
package app.chat

import com.norrorex.chat.domain.entities.Prescription

sealed class PrescriptionDownloadState {
    object Idle : PrescriptionDownloadState()
    data class DownLoadPrescription(val prescription: Prescription) : PrescriptionDownloadState()
}
