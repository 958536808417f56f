/*
 * Lists medications through RecordsAdapter by name and posology, and exposes the adapter's items
 * as medications.
 */
package chat

import android.content.Context
import app.chat.RecordsAdapter
import com.norrorex.chat.domain.entities.Medication

class MedicationsAdapter(context: Context) : RecordsAdapter<Medication>(context, { it.name }, { it.posology }) {
    val medications: MutableList<Medication>
        get() = items
}
