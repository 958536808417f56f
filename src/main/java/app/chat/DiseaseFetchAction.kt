package app.chat

import retrofit2.Call

class DiseaseFetchAction(
    val repository: MedicationsApiProvider,
    val id: Long,
) : () -> Call<*> {
    /**
     * Creates the call only when invoked, so safeCall decides when it runs.
     */
    override fun invoke(): Call<*> = repository.medicationsApi.fetchMedication(id)
}
