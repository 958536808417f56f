/*
 * A Dagger factory that builds a new PatientsRequestMapper on every get, taking a
 * PatientRequestMapper from the provider each time. Whether that inner mapper is shared depends on
 * the provider.
 */
package app.norrorex.request;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientsRequestMapperFactory implements Factory<PatientsRequestMapper> {
  public final Provider<PatientRequestMapper> mapperProvider;

  public PatientsRequestMapperFactory(Provider<PatientRequestMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PatientsRequestMapper get() {
    return newInstance(mapperProvider.get());
  }

  public static PatientsRequestMapperFactory create(Provider<PatientRequestMapper> mapperProvider) {
    return new PatientsRequestMapperFactory(mapperProvider);
  }

  public static PatientsRequestMapper newInstance(PatientRequestMapper mapper) {
    return new PatientsRequestMapper(mapper);
  }
}
