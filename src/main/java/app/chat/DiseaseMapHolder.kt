package app.chat

import com.norrorex.chat.domain.entities.Disease

/**
 * diseases is the constructor's map itself, not a copy.
 */
class DiseaseMapHolder(map: MutableMap<Long, Disease>) {
    val diseases: MutableMap<Long, Disease> = map
}
