/*
 * The two outcomes of loading medications: OnLoad carries the fetched list, and OnError carries
 * the exception.
 */
package com.norrorex.chat.presentation.features.medications

import com.norrorex.chat.domain.entities.Medication

sealed class MedicationsState{
    data class OnLoad(val medications: List<Medication>) : MedicationsState()
    data class OnError(val exception: Exception) : MedicationsState()
}
