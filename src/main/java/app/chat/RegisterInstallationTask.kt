package app.chat

import com.norrorex.chat.data.entities.InstallationBody

class RegisterInstallationTask(
    private val repository: AuthRepository,
    private val body: InstallationBody
) : () -> Any? {


    /**
     * Returns whatever registerInstallation returns, unchanged and typed only as Any.
     */
    override fun invoke(): Any {
        return repository.setUpApi.registerInstallation(body)
    }
}
