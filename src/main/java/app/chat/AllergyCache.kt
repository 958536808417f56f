/*
 * Holds the allergy-by-id map, which the caller supplies and can share.
 */
package app.chat

import com.norrorex.chat.domain.entities.Allergy

class AllergyCache(
    val allergyMap: MutableMap<Long, Allergy>
)
