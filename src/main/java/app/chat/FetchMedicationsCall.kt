/*
 * Wraps the medications fetch as a function; each invoke asks for a new Retrofit Call, since one
 * Call executes only once.
 */
package app.chat

import retrofit2.Call
import com.norrorex.chat.data.entities.ExternalMedication
import com.norrorex.chat.data.entities.DataList

class FetchMedicationsCall(
    private val holder: MedicationsApiProvider,
) : () -> Call<DataList<ExternalMedication>> {
    override fun invoke(): Call<DataList<ExternalMedication>> {
        return holder.medicationsApi.fetchMedications()
    }
}
