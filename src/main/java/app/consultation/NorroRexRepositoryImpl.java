package app.consultation;

import io.reactivex.Single;

import com.telretra.app.domain.model.norrorex.common.BaseNorroRexEntity;
import com.telretra.app.domain.model.norrorex.create.ReqPatientsEntity;
import com.telretra.app.domain.model.norrorex.getpatient.PatientEntity;
import com.telretra.app.domain.model.meetingdoctors.common.BaseMDEntity;
import com.telretra.app.domain.model.meetingdoctors.user.UserMDEntity;

import api.MediQuoApi;

import meetingdoctorsapi.MeetingDoctorsApi;

/**
 * Repository implementation of NorroRexRepository
 */
public class NorroRexRepositoryImpl implements NorroRexRepository {
    /**
     * Patient calls go to norroRexApi and user calls to meetingDoctorsApi. Every method passes its
     * arguments straight through and returns the API result unchanged, with no error mapping or
     * entity conversion, unlike PostRepositoryImpl.
     */
    public final MediQuoApi norroRexApi;
    public final MeetingDoctorsApi meetingDoctorsApi;

    @javax.inject.Inject
    public NorroRexRepositoryImpl(MediQuoApi norroRexApi, MeetingDoctorsApi meetingDoctorsApi) {
        this.norroRexApi = norroRexApi;
        this.meetingDoctorsApi = meetingDoctorsApi;
    }

    @Override
    public Single<BaseNorroRexEntity> createPatient(ReqPatientsEntity patient) {
        return norroRexApi.createPatient(patient);
    }

    @Override
    public Single<UserMDEntity> getUser(String mdToken) {
        return meetingDoctorsApi.getUser(mdToken);
    }

    @Override
    public Single<PatientEntity> getPatient(String patientId) {
        return norroRexApi.getPatient(patientId);
    }

    @Override
    public Single<BaseMDEntity> updateUser(String bearerToken, UserMDEntity userMD) {
        return meetingDoctorsApi.updateUser(bearerToken, userMD);
    }

    @Override
    public Single<BaseMDEntity> saveUser(UserMDEntity userMD) {
        return meetingDoctorsApi.saveUser(userMD);
    }
}
