/*
 * Gives the two outcomes AllergiesActivity.render handles: a loaded allergy list, or an exception
 * it ignores.
 */
package com.norrorex.chat.presentation.features.allergies

import com.norrorex.chat.domain.entities.Allergy

sealed class AllergiesState {
    data class OnLoad(val allergies: List<Allergy>) : AllergiesState()
    data class OnError(val exception: Exception) : AllergiesState()
}
