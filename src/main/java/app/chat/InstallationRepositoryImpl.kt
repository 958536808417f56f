/*
 * Sends the installation, authentication and unregister requests. Each method builds a call object
 * from the ApiClient, runs it through ApiCallHelper.safeCall, and maps a success through a fixed
 * mapper object. A failure passes through unchanged as Left.
 */
package app.chat

import com.norrorex.chat.data.entities.AuthenticateBody
import com.norrorex.chat.data.entities.AuthenticateResponse
import com.norrorex.chat.data.entities.InstallationBody
import okhttp3.ResponseBody

class InstallationRepositoryImpl(
    val client: ApiClient,
) : InstallationRepository {
    /**
     * The response body is discarded, so the caller learns only whether the request succeeded.
     */
    override fun install(body: InstallationBody): Either<Exception, Unit> =
        app.chat.ApiCallHelper
            .safeCall(
                app.chat.RegisterInstallationTask(
                    client,
                    body,
                ),
            ).map(app.chat.InstallationRepositoryImpl.InstallResponseMapper)

    override fun authenticate(body: AuthenticateBody): Either<Exception, AuthenticateResponse> =
        app.chat.ApiCallHelper
            .safeCall(
                app.chat.AuthenticateLambda(
                    client,
                    body,
                ),
            ).map(app.chat.InstallationRepositoryImpl.AuthenticateResponseMapper)

    override fun unregister(): Either<Exception, Unit> =
        app.chat.ApiCallHelper
            .safeCall(
                app.chat.AuthRepositoryCallLambda(client),
            ).map(app.chat.InstallationRepositoryImpl.UnregisterResponseMapper)

    /**
     * Identity mapping: the parsed AuthenticateResponse reaches the caller unchanged.
     */
    object AuthenticateResponseMapper : (AuthenticateResponse) -> AuthenticateResponse {
        override fun invoke(response: AuthenticateResponse): AuthenticateResponse = response
    }

    /**
     * These are stateless singletons reused on every call; install and unregister both turn any
     * body into Unit.
     */
    object InstallResponseMapper : (ResponseBody) -> Unit {
        override fun invoke(responseBody: ResponseBody) = Unit
    }

    object UnregisterResponseMapper : (ResponseBody) -> Unit {
        override fun invoke(responseBody: ResponseBody) = Unit
    }
}
