/*
 * Wraps one add request as a no-argument function; each invoke asks the provider's API for a new
 * Retrofit Call that posts the stored medication.
 */
package app.chat

import retrofit2.Call
import com.norrorex.chat.data.entities.PostMedicationResponse

import com.norrorex.chat.data.entities.ExternalMedication

class AddMedicationCall(
    private val holder: MedicationsApiProvider,
    private val medication: ExternalMedication,
    ) : () -> Call<PostMedicationResponse> {
    override fun invoke(): Call<PostMedicationResponse> {
        return holder.medicationsApi.addMedication(medication)
    }
}
