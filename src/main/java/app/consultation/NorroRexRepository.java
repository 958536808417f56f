package app.consultation;

import bd.k0_2;

import com.telretra.app.domain.model.norrorex.common.BaseNorroRexEntity;
import com.telretra.app.domain.model.norrorex.create.ReqPatientsEntity;
import com.telretra.app.domain.model.norrorex.getpatient.PatientEntity;
import com.telretra.app.domain.model.meetingdoctors.common.BaseMDEntity;
import com.telretra.app.domain.model.meetingdoctors.user.UserMDEntity;

public interface NorroRexRepository {

    k0_2<BaseNorroRexEntity> createPatient(ReqPatientsEntity patient);

    k0_2<UserMDEntity> getUser(String mdToken);

    k0_2<PatientEntity> getPatient(String patientId);

    /**
     * updateUser takes a bearer token and getUser an md token, while saveUser takes no token at
     * all.
     */
    k0_2<BaseMDEntity> updateUser(String bearerToken, UserMDEntity userMD);

    k0_2<BaseMDEntity> saveUser(UserMDEntity userMD);

}
