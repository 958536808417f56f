package app.chat

import com.norrorex.chat.data.entities.ExternalMedication

/**
 * Wraps adding one medication as a no-arg function; callers cast the result.
 */
class AddMedicationCall(
    private val holder: MedicationsApiProvider,
    private val medication: ExternalMedication,
    ) : () -> Any? {
    override fun invoke(): Any? {
        return holder.medicationsApi.addMedication(medication)
    }
}
