/*
 * Keeps diseases in an in-memory map keyed by id and keeps that map in step with the API. Network
 * calls go through ApiCallHelper.safeCall, and the map changes only after a call succeeds. Lookups
 * by id read only the map, so they find nothing until getAll, a create or an update has filled it.
 * Outgoing diseases are converted to ExternalDisease with their dates written as text, and the
 * mapper turns responses back into Disease.
 */
package app.chat

import app.chat.Either.Left
import app.chat.Either.Right
import com.norrorex.chat.data.entities.ExternalDisease
import com.norrorex.chat.domain.entities.Disease
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class DiseaseRepositoryImpl(
    val client: DiseaseApiProvider,
    val cache: DiseaseMapHolder,
    val mapper: DiseaseMapper,
) : DiseaseRepository {
    /**
     * Reads only the cache: a miss returns a NoSuchElementException and makes no network request.
     */
    override fun findById(id: Long): Either<Exception, Disease> =
        cache.diseases[id]
            ?.let { Right(it) }
            ?: Left(NoSuchElementException("No disease with id $id."))

    /**
     * If the response has no data list, the result is Left("empty_body") and the cache stays as it
     * was. Otherwise the cache is cleared and refilled, so an empty list empties it, and if two
     * diseases share an id the later one is kept.
     */
    override fun getAll(): Either<Exception, List<Disease>> {
        val result = ApiCallHelper.safeCall(GetAllDiseasesCall(client))
        return result.flatMap {
            val diseases: List<Disease> =
                it.data?.map { mapper.toDisease(it) } ?: return@flatMap Left(Exception("empty_body"))
            cache.diseases.clear()
            diseases.forEach { cache.diseases[it.id] = it }
            Right(diseases)
        }
    }

    override fun deleteDisease(id: Long): Either<Exception, Unit> {
        val result = ApiCallHelper.safeCall(GetDiseaseCall(client, id))
        // The cache entry is dropped only on success; removing an id that is not cached changes
        // nothing.
        return result.map {
            cache.diseases.remove(id)
        }
    }

    override fun createDisease(disease: Disease): Either<Exception, Disease> {
        val externalDisease = with(disease) {
            ExternalDisease(
                id = id,
                name = name,
                description = description,
                diagnosis_date =
                    diagnosisDate?.run {
                        try {
                            // Dates are sent as "yyyy-MM-dd HH:mm:ss" in the device's default time
                            // zone; a null date stays null.
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(this)
                        } catch (e: ParseException) {
                            null
                        }
                    },
                resolution_date =
                    resolutionDate?.run {
                        try {
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(this)
                        } catch (e: ParseException) {
                            null
                        }
                    },
            )
        }

        val result = ApiCallHelper.safeCall(AddDiseaseCall(client, externalDisease))
        return result.flatMap {
            // The entry is cached under the id of the mapped response, not the id that was sent.
            val disease = it.data?.let { mapper.toDisease(it) } ?: return@flatMap Left(Exception("empty_body"))
            cache.diseases[disease.id] = disease
            Right(disease)
        }
    }

    override fun updateDisease(disease: Disease): Either<Exception, Disease> {
        val externalDisease = with(disease) {
            ExternalDisease(
                id = disease.id,
                name = name,
                description = description,
                diagnosis_date =
                    diagnosisDate?.run {
                        try {
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(this)
                        } catch (e: ParseException) {
                            null
                        }
                    },
                resolution_date =
                    resolutionDate?.run {
                        try {
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(this)
                        } catch (e: ParseException) {
                            null
                        }
                    },
            )
        }

        val result =
            ApiCallHelper.safeCall(
                UpdateDiseaseCall(client, disease.id, externalDisease),
            )

        return result.flatMap {
            // If the response carries a disease whose id is not cached, the request has still been
            // made, but the cache is not changed and the error names the requested id rather than
            // the returned one.
            val data = it.data ?: return@flatMap Left(Exception("empty_body"))
            // Only diseases already present in the cache are accepted as updated
            (
                data
                    .takeIf { cache.diseases[it.id] != null }
                    ?.let { mapper.toDisease(it) }
                    ?: return@flatMap Left(NoSuchElementException("No disease with id ${disease.id}."))
            )
                .let {
                    cache.diseases[it.id] = it
                    Right(it)
                }
        }
    }
}
