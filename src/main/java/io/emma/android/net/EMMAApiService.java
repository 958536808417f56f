/*
 * Declares, for Retrofit, the two POST endpoints of the tracking API: one sends a batch operation,
 * the other a single internal event request.
 */
package io.emma.android.net;

import io.emma.android.model.EMMAResponse;
import io.emma.android.model.internal.EMMAInternalEventRequest;
import io.emma.android.model.internal.EMMAOperation;
import io.emma.android.model.internal.EMMAOperationsResponse;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface EMMAApiService {

    /**
     * The leading '/' makes the path absolute, replacing any path in the client's base URL.
     */
    @POST("/ws/tracker")
    Call<EMMAOperationsResponse> sendOperation(@Body EMMAOperation operation);

    @POST("/ws/trackevent")
    Call<EMMAResponse> trackEvent(@Body EMMAInternalEventRequest emmaInternalEventRequest);
}
