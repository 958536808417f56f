/*
 * Wraps one allergy-creation request as a function object; each invoke builds a fresh Retrofit
 * call from the owner's allergies API.
 */
package app.chat

import retrofit2.Call
import com.norrorex.chat.data.entities.PostAllergyResponse

import com.norrorex.chat.data.entities.ExternalAllergy

class AllergyCreateAction(
    private val owner: AllergiesApiClient,
    private val allergy: ExternalAllergy
) : () -> Call<PostAllergyResponse> {
    override fun invoke(): Call<PostAllergyResponse> = owner.allergiesApi.createAllergy(allergy)
}
