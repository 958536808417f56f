/*
 * Wraps the client-token request as a function object; every invoke returns a new Retrofit call
 * from the owner's allergies API.
 */
package app.chat

import retrofit2.Call
import com.norrorex.chat.data.entities.DataList
import com.norrorex.chat.data.entities.ExternalAllergy

class ClientTokenSupplier(
    private val owner: AllergiesApiClient
) : () -> Call<DataList<ExternalAllergy>> {
    override fun invoke(): Call<DataList<ExternalAllergy>> = owner.allergiesApi.getClientToken()
}
