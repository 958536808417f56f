/*
 * Lists the commands AllergyActivity passes to its view model's onEvent: update or create an
 * allergy, or load or delete one by id.
 */
package com.norrorex.chat.presentation.features.allergy

import com.norrorex.chat.domain.entities.Allergy

sealed class AllergyAction {
    data class PutAllergy(val allergy: Allergy) : AllergyAction()
    data class PostAllergy(val allergy: Allergy) : AllergyAction()
    data class LoadAllergy(val id: Long) : AllergyAction()
    data class DeleteAllergy(val id: Long) : AllergyAction()
}
