package app.chat

import com.norrorex.chat.domain.entities.Medication

/**
 * Medications keyed by Long id; a map holds one entry per id.
 */
internal class MedicationsState(val map: Map<Long, Medication>)
