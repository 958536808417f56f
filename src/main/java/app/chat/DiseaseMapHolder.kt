package app.chat

import com.norrorex.chat.domain.entities.Disease

/**
 * getDiseases returns the constructor's map itself, not a copy.
 */
class DiseaseMapHolder(map: Map<Long, Disease>) {
    private val diseases: Map<Long, Disease> = map

    fun getDiseases(): Map<Long, Disease> {
        return diseases
    }
}
