package app.chat

/**
 * Wraps the medications fetch as a no-arg function; callers cast the result.
 */
class FetchMedicationsCall(
    private val holder: MedicationsApiProvider,
) : () -> Any? {
    override fun invoke(): Any? {
        return holder.medicationsApi.fetchMedications()
    }
}
