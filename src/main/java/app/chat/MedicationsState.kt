/*
 * Holds medications in a mutable map keyed by a Long.
 */
package app.chat

import com.norrorex.chat.domain.entities.Medication

class MedicationsState(val medications: MutableMap<Long, Medication>)
