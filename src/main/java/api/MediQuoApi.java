/*
 * Retrofit patient calls, each emitting once through a Single: one creates a patient from a
 * request body, and the other fetches a patient by the id in the path.
 */
package api;

import com.telretra.app.domain.model.norrorex.common.BaseNorroRexEntity;
import com.telretra.app.domain.model.norrorex.create.ReqPatientsEntity;
import com.telretra.app.domain.model.norrorex.getpatient.PatientEntity;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * NorroRex patients.
 */
public interface MediQuoApi {

    /**
     * Creation answers with the shared BaseNorroRexEntity, not a PatientEntity.
     */
    @POST("patients")
    Single<BaseNorroRexEntity> createPatient(@Body ReqPatientsEntity patients);

    @GET("patients/{id}")
    Single<PatientEntity> getPatient(@Path("id") String patientId);
}
