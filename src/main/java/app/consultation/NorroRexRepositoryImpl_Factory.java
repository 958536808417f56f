/*
 * Dagger factory that supplies NorroRexRepositoryImpl from a MediQuoApi provider and a
 * MeetingDoctorsApi provider, either through a provider-backed instance or the static newInstance.
 */
package app.consultation;

import dagger.internal.Factory;

import api.MediQuoApi;

import meetingdoctorsapi.MeetingDoctorsApi;

import javax.inject.Provider;

/**
 * Each get() call reads both providers again and returns a new NorroRexRepositoryImpl; nothing is
 * cached here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NorroRexRepositoryImpl_Factory implements Factory<NorroRexRepositoryImpl> {
  public final Provider<MediQuoApi> norroRexApiProvider;

  public final Provider<MeetingDoctorsApi> meetingDoctorsApiProvider;

  public NorroRexRepositoryImpl_Factory(Provider<MediQuoApi> norroRexApiProvider,
      Provider<MeetingDoctorsApi> meetingDoctorsApiProvider) {
    this.norroRexApiProvider = norroRexApiProvider;
    this.meetingDoctorsApiProvider = meetingDoctorsApiProvider;
  }

  @Override
  public NorroRexRepositoryImpl get() {
    return newInstance(norroRexApiProvider.get(), meetingDoctorsApiProvider.get());
  }

  // Only stores the two providers; neither is resolved until get() runs.
  public static NorroRexRepositoryImpl_Factory create(
      Provider<MediQuoApi> norroRexApiProvider, Provider<MeetingDoctorsApi> meetingDoctorsApiProvider) {
    return new NorroRexRepositoryImpl_Factory(norroRexApiProvider, meetingDoctorsApiProvider);
  }

  // Bypasses the providers and passes ready instances straight to the constructor; get() also
  // builds its result through here.
  public static NorroRexRepositoryImpl newInstance(MediQuoApi norroRexApi,
      MeetingDoctorsApi meetingDoctorsApi) {
    return new NorroRexRepositoryImpl(norroRexApi, meetingDoctorsApi);
  }
}
