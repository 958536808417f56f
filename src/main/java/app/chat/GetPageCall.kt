package app.chat

/**
 * The page number goes to the API unchanged, with no range check here.
 */
internal class GetPageCall(
    private val client: RoomsApiClient,
    private val page: Int
) : () -> GetRoomsResp {

    override fun invoke(): GetRoomsResp {
        return client.roomsApi.loadPage(page)
    }

}
