/*
 * A single authorized call, named loadPage, that reads a room by its integer id into RoomData.
 */
package api

import com.norrorex.chat.data.entities.RoomData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface RoomsApi {
    /** The room's status. */
    @Headers("Authorization: Bearer")
    @GET("rooms/{id}/status")
    fun loadPage(@Path("id") roomId: Int): Call<RoomData>
}
