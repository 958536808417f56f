/*
 * Declares the consultation calls as RxJava Singles: creating a patient and fetching one by id,
 * and fetching, updating and saving a user. Only updateUser takes a bearer token alongside the
 * user entity.
 */
package app.consultation;

import io.reactivex.Single;

import com.telretra.app.domain.model.norrorex.common.BaseNorroRexEntity;
import com.telretra.app.domain.model.norrorex.create.ReqPatientsEntity;
import com.telretra.app.domain.model.norrorex.getpatient.PatientEntity;
import com.telretra.app.domain.model.meetingdoctors.common.BaseMDEntity;
import com.telretra.app.domain.model.meetingdoctors.user.UserMDEntity;

public interface NorroRexRepository {

    Single<BaseNorroRexEntity> createPatient(ReqPatientsEntity patient);

    Single<UserMDEntity> getUser(String mdToken);

    Single<PatientEntity> getPatient(String patientId);

    Single<BaseMDEntity> updateUser(String bearerToken, UserMDEntity userMD);

    Single<BaseMDEntity> saveUser(UserMDEntity userMD);

}
