package app.chat

import retrofit2.Call

class DiseaseLoadAction(
    val repository: SubscriptionsApiProvider,
    val key: String,
) : () -> Call<*> {
    /**
     * Creates the call only when invoked, so safeCall decides when it runs.
     */
    override fun invoke(): Call<*> = repository.subscriptionsApi.findProfessional(key)
}
