/*
 * Wraps one allergy lookup as a zero-argument function that creates a new Retrofit call for the
 * stored id and allergy each time it is invoked.
 */
package app.chat

import retrofit2.Call
import com.norrorex.chat.data.entities.PostAllergyResponse

import com.norrorex.chat.data.entities.ExternalAllergy

class AllergyFetchAction(
    private val repository: AllergiesApiClient,
    private val allergyId: Long,
    private val allergy: ExternalAllergy,
) : () -> Call<PostAllergyResponse> {
    override fun invoke(): Call<PostAllergyResponse> {
        return repository.allergiesApi.getAllergy(allergyId, allergy)
    }
}
