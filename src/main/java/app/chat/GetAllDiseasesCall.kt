/*
 * Defers the request for the full disease list, returning the provider's Retrofit call unexecuted
 * when invoked.
 */
package app.chat

import retrofit2.Call
import com.norrorex.chat.data.entities.DataList
import com.norrorex.chat.data.entities.ExternalDisease

class GetAllDiseasesCall(private val provider: DiseaseApiProvider) : () -> Call<DataList<ExternalDisease>> {

    override fun invoke(): Call<DataList<ExternalDisease>> {
        return provider.diseasesApi.getAllDiseases()
    }

}
