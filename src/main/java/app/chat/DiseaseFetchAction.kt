/*
 * Function object that builds a new fetchMedication call for the stored id each time it is
 * invoked, in the form ApiCallHelper.safeCall accepts.
 */
package app.chat

import okhttp3.ResponseBody

import retrofit2.Call

class DiseaseFetchAction(
    val repository: MedicationsApiProvider,
    val id: Long,
) : () -> Call<ResponseBody> {
    override fun invoke(): Call<ResponseBody> = repository.medicationsApi.fetchMedication(id)
}
