/*
 * Lists the outcomes AllergyActivity.render handles: closed or error leaves the screen, and OnLoad
 * shows the allergy read-only.
 */
package com.norrorex.chat.presentation.features.allergy

import com.norrorex.chat.domain.entities.Allergy

sealed class AllergyState {
    object AllergyClosed : AllergyState()
    data class OnLoad(val allergy: Allergy) : AllergyState()
    data class OnError(val exception: Exception) : AllergyState()

}
