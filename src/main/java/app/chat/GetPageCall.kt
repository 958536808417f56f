/*
 * Builds, on invoke, the rooms API call that loads the given page number through RoomsApiClient.
 */
package app.chat

import retrofit2.Call
import com.norrorex.chat.data.entities.RoomData

class GetPageCall(
    private val client: RoomsApiClient,
    private val page: Int
) : () -> Call<RoomData> {

    override fun invoke(): Call<RoomData> {
        return client.roomsApi.loadPage(page)
    }

}
