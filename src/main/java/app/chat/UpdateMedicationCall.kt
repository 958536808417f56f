package app.chat

import com.norrorex.chat.data.entities.ExternalMedication

/**
 * Wraps updating medication id with new data; callers cast the Any? result.
 */
class UpdateMedicationCall(
    private val holder: MedicationsApiProvider,
    private val id: Long,
    private val medication: ExternalMedication,
    ) : () -> Any? {
    override fun invoke(): Any? {
        return holder.medicationsApi.updateMedication(id, medication)
    }
}
