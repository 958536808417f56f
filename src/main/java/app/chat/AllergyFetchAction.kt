package app.chat

import com.norrorex.chat.data.entities.ExternalAllergy

/**
 * Wraps one allergy request as a plain function so callers can hold it and run it later.
 */
class AllergyFetchAction(
    private val repository: AllergiesApiClient,
    private val allergyId: Long,
    private val allergy: ExternalAllergy,
) : () -> ApiResponse<AllergyDetailsResponse> {
    /**
     * Runs on the caller's thread, and every invoke calls the API again.
     */
    override fun invoke(): ApiResponse<AllergyDetailsResponse> {
        return repository.api.getAllergy(allergyId, allergy)
    }
}
