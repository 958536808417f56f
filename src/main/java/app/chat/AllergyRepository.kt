/*
 * Serves allergies by pairing network calls made through ApiCallHelper.safeCall with the in-memory
 * AllergyCache, converting between ExternalAllergy and Allergy in both directions. Looking up a
 * single allergy reads only the cache, so getAllergies must have filled it first. Create, update
 * and delete change the cache only once their calls succeed. Every result comes back as an Either,
 * with errors on the Left.
 */
package app.chat

import com.norrorex.chat.data.entities.ExternalAllergy
import com.norrorex.chat.domain.entities.Allergy

class AllergyRepository(
    private val apiClient: AllergiesApiClient,
    private val cache: AllergyCache,
    private val mapper: EmptyHolder
) : AllergyApi {

    /**
     * Never touches the network: an id that has not been loaded yet, for example before
     * getAllergies has run, yields a Left holding NoSuchElementException.
     */
    override fun getAllergy(id: Long): Either<Exception, Allergy> {
        return cache.allergyMap[id]?.let {
            Either.Right(it)
        } ?: Either.Left(NoSuchElementException("No allergy with id $id."))
    }

    override fun getAllergies(): Either<Exception, List<Allergy>> {
        return ApiCallHelper.safeCall(ClientTokenSupplier(apiClient)).map { response ->
            val allergies = response.data.map { externalAllergy ->
                Allergy(
                    externalAllergy.id,
                    externalAllergy.name,
                    externalAllergy.severity,
                    externalAllergy.description
                )
            }
            // Clearing before refilling drops entries the server no longer returns, so the cache
            // mirrors the latest list; an empty response leaves the cache empty.
            cache.allergyMap.clear()
            allergies.forEach { allergy -> cache.allergyMap[allergy.id] = allergy }
            allergies
        }
    }

    /**
     * The cached entry is removed only when the call succeeds; on a Left the cache keeps the
     * allergy.
     */
    override fun deleteAllergy(id: Long): Either<Exception, Unit> {
        return ApiCallHelper.safeCall(LookupMedicationAction(apiClient, id)).map {
            cache.allergyMap.remove(id)
            Unit
        }
    }

    /**
     * Sends title and details as the external name and description, then caches the record the
     * server returns under the server's id, which can differ from the id sent.
     */
    override fun createAllergy(allergy: Allergy): Either<Exception, Allergy> {
        val payload = ExternalAllergy(
            allergy.id,
            allergy.title,
            allergy.severity,
            allergy.details
        )
        return ApiCallHelper.safeCall(
            function = AllergyCreateAction(apiClient, payload)
        ).map { response ->
            val allergy = Allergy(
                response.data.id,
                response.data.name,
                response.data.severity,
                response.data.description
            )
            cache.allergyMap[allergy.id] = allergy
            allergy
        }
    }

    /**
     * The request is sent before the cache check, so a Left here can follow a server-side update
     * that already took place; the Left names the requested id, not the id in the response.
     */
    override fun updateAllergy(allergy: Allergy): Either<Exception, Allergy> {
        return ApiCallHelper.safeCall(
            function = AllergyFetchAction(
                apiClient,
                allergy.id,
                ExternalAllergy(
                    allergy.id,
                    allergy.title,
                    allergy.severity,
                    allergy.details
                )
            )
        ).flatMap { response ->
            // The updated allergy is only accepted when it is already cached.
            if (cache.allergyMap[response.data.id] != null) {
                val updatedAllergy = Allergy(
                    response.data.id,
                    response.data.name,
                    response.data.severity,
                    response.data.description
                )
                cache.allergyMap[updatedAllergy.id] = updatedAllergy
                Either.Right(updatedAllergy)
            } else {
                Either.Left(NoSuchElementException("No allergy with id ${allergy.id}."))
            }
        }
    }

}
