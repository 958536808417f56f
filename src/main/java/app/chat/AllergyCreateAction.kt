package app.chat

import com.norrorex.chat.data.entities.ExternalAllergy

internal class AllergyCreateAction(
    private val owner: AllergiesApiClient,
    private val allergy: ExternalAllergy
) : () -> Response<Allergy> {
    /**
     * Each call sends a new create request, and nothing here caches the result.
     */
    override fun invoke(): Response<Allergy> = owner.allergiesApi.createAllergy(allergy)
}
