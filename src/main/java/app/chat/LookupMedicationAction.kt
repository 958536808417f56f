package app.chat

import retrofit2.Call

/**
 * The Retrofit Call is created each time invoke runs, not at construction.
 */
class LookupMedicationAction(
    private val repository: AllergiesApiClient,
    private val id: Long
) : () -> Call<IdResponse> {
    override fun invoke(): Call<IdResponse> = repository.allergiesApi.deleteAllergy(id = id)
}
