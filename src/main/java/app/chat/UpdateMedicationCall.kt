/*
 * Wraps one update request as a function; each invoke returns a new Call that sends the stored
 * medication under the stored id.
 */
package app.chat

import retrofit2.Call
import com.norrorex.chat.data.entities.PostMedicationResponse

import com.norrorex.chat.data.entities.ExternalMedication

class UpdateMedicationCall(
    private val holder: MedicationsApiProvider,
    private val id: Long,
    private val medication: ExternalMedication,
    ) : () -> Call<PostMedicationResponse> {
    override fun invoke(): Call<PostMedicationResponse> {
        return holder.medicationsApi.updateMedication(id, medication)
    }
}
