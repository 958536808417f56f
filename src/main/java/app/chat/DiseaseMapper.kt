/*
 * Converts a network disease entity into the domain Disease. It copies id, name and description
 * and parses the two optional date strings the same way.
 */
package app.chat

import com.norrorex.chat.data.entities.ExternalDisease
import com.norrorex.chat.domain.entities.Disease
import java.text.ParseException
import java.text.SimpleDateFormat

object DiseaseMapper {
    @JvmStatic
    fun toDisease(
        externalDisease: ExternalDisease,
    ): Disease {
        return Disease(
            id = externalDisease.id,
            name = externalDisease.name,
            description = externalDisease.description,
            diagnosisDate = externalDisease.diagnosis_date?.let {
                try {
                    // The quoted 'Z' matches a literal Z character, so the text is read in the
                    // device's default time zone.
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(it)
                } catch (e: ParseException) {
                    // Malformed text yields a null date instead of failing the whole mapping, and
                    // a null source string also gives null.
                    null
                }
            },
            resolutionDate = externalDisease.resolution_date?.let {
                try {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(it)
                } catch (e: ParseException) {
                    null
                }
            }
        )
    }
}
