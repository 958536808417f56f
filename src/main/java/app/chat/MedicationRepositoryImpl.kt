/*
 * Serves medications from the map inside the shared MedicationsState and keeps that map in step
 * with remote calls. Each remote operation goes through safeCall, and its Either result is then
 * mapped. A response with non-null data is converted field by field, with description becoming
 * details, and written to the map. Null data becomes an "empty_body" failure. getMedication reads
 * only the map, so it finds nothing until fetchMedications or createMedication has stored entries.
 */
package app.chat

import app.chat.ApiCallHelper.safeCall
import com.norrorex.chat.data.entities.ExternalMedication
import com.norrorex.chat.domain.entities.Medication

class MedicationRepositoryImpl(
    private val client: MedicationsApiProvider,
    private val cache: MedicationsState,
    private val mapper: PlaceholderStub
) : MedicationRepository {
    override fun getMedication(id: Long): Either<Exception, Medication> {
        // A missing id becomes Left with NoSuchElementException, and no request is made.
        return cache.medications[id]?.let { Either.Right(it) } ?: Either.Left(
            NoSuchElementException("No medication with id $id."),
        )
    }

    override fun fetchMedications(): Either<Exception, List<Medication>> {
        return safeCall(FetchMedicationsCall(client))
            .flatMap {
                if (it.data != null) {
                    val models = it.data.map {
                        Medication(
                            id = it.id,
                            name = it.name,
                            posology = it.posology,
                            details = it.description
                        )
                    }
                    // Clearing before refilling makes the map mirror exactly the latest list, so
                    // entries absent from the response are dropped; if two items share an id, the
                    // later one wins.
                    cache.medications.clear()
                    models.forEach {
                        cache.medications[it.id] = it
                    }
                    Either.Right(models)
                } else {
                    Either.Left(Exception("empty_body"))
                }
            }
    }

    override fun deleteMedication(id: Long): Either<Exception, Unit> {
        // The entry is removed only after the DiseaseFetchAction call succeeds; the removed value
        // is discarded so the result is Unit, even when the id was not cached.
        return safeCall(DiseaseFetchAction(client, id))
            .map {
                with(cache) {
                    medications.remove(id)
                }
            }
    }

    override fun updateMedication(medication: Medication): Either<Exception, Medication> {
        val id = medication.id
        val body = medication.run {
            ExternalMedication(
                id = this.id,
                name = this.name,
                posology = this.posology,
                description = this.details
            )
        }
        return safeCall(UpdateMedicationCall(client, id, body))
            .flatMap {
                if (it.data != null) {
                    // Updates apply only to ids already cached: a reply whose id is not in the map
                    // yields NoSuchElementException naming the requested id, and the map stays
                    // unchanged although the remote call succeeded.
                    if (cache.medications[it.data.id] != null) {
                        val model = Medication(
                            id = it.data.id,
                            name = it.data.name,
                            posology = it.data.posology,
                            details = it.data.description
                        )
                        with(cache) {
                            // also stores the model while the Right stays the returned value, so
                            // caller and cache hold the same instance.
                            Either.Right(model).also {
                                medications[model.id] = model
                            }
                        }
                    } else {
                        Either.Left(NoSuchElementException("No medication with id ${medication.id}."))
                    }
                } else {
                    Either.Left(Exception("empty_body"))
                }
            }
    }

    override fun createMedication(medication: Medication): Either<Exception, Medication> {
        val body = with(medication) {
            ExternalMedication(
                id = id,
                name = name,
                posology = posology,
                description = this.details
            )
        }
        return safeCall(AddMedicationCall(client, body))
            .flatMap {
                if (it.data != null) {
                    // The map is keyed by the id in the response, not the one in the request body.
                    val model = Medication(
                        id = it.data.id,
                        name = it.data.name,
                        posology = it.data.posology,
                        details = it.data.description
                    )
                    with(cache) {
                        Either.Right(model).also {
                            medications[model.id] = model
                        }
                    }
                } else {
                    Either.Left(Exception("empty_body"))
                }
            }
    }
}
