/*
 * Shows prescriptions in a RecyclerView. ListAdapter diffs each submitted list with
 * PrescriptionDiffCallback, and each row inflates item_prescription. Binding fills in the
 * substances, the professional name and the date, then sets a click that hands the prescription to
 * onPrescriptionClicked.
 */
package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import com.norrorex.chat.domain.entities.Prescription
import java.text.SimpleDateFormat
import java.util.Locale

class PrescriptionsAdapter(
    private val onPrescriptionClicked: (Prescription) -> Unit
) :
    ListAdapter<Prescription, RecyclerView.ViewHolder>(PrescriptionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PrescriptionViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item is skipped, and the row keeps whatever it showed before.
        getItem(position)?.let { prescription ->
            with(holder as PrescriptionViewHolder) {
                // Substances are joined with a comma and a space, so A and B show as "A, B"; a
                // null list leaves the text null.
                itemView.findViewById<AppCompatTextView>(ResourceIds.LayoutIds.prescription_active_substances).text =
                    prescription.active_substances?.joinToString()
                itemView.findViewById<AppCompatTextView>(ResourceIds.LayoutIds.prescription_professional).text =
                    prescription.professional?.name
                // The stored ISO date-time string is parsed and shown as two-digit day/month/year;
                // a null prescribed_at makes format throw, and any exception leaves the text null.
                itemView.findViewById<AppCompatTextView>(ResourceIds.LayoutIds.prescription_date).text =
                    try {
                        SimpleDateFormat(
                            "dd/MM/yy",
                            Locale.getDefault()
                        ).format(prescription.prescribed_at?.let {
                            DateFormats.ISO_DATE_TIME.parse(it)
                        })
                    } catch (_: Exception) {
                        null
                    }

                // The listener is set on every bind, so a recycled row calls back with its current
                // prescription.
                bind(prescription)
            }
        }
    }

    inner class PrescriptionViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(ResourceIds.Layouts.item_prescription, parent, false)
        ) {

        fun bind(prescription: Prescription) {
            itemView.setOnClickListener {
                onPrescriptionClicked(prescription)
            }
        }
    }
}
