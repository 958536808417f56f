/*
 * Tells ListAdapter how to diff prescriptions: items count as the same only when fully equal, and
 * contents match when their uuids match.
 */
package app.chat

import androidx.recyclerview.widget.DiffUtil
import com.norrorex.chat.domain.entities.Prescription

class PrescriptionDiffCallback : DiffUtil.ItemCallback<Prescription>() {
    override fun areItemsTheSame(oldItem: Prescription, newItem: Prescription): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Prescription, newItem: Prescription): Boolean {
        return oldItem.uuid == newItem.uuid
    }
}
