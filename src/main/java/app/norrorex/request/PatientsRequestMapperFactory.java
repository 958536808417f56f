package app.norrorex.request;

import dagger.internal.g_2;

import ye.c_2;

public final class PatientsRequestMapperFactory implements g_2<PatientsRequestMapper> {
  public final c_2<PatientRequestMapper> mapperProvider;

  public PatientsRequestMapperFactory(c_2<PatientRequestMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PatientsRequestMapper get() {
    // Asks the provider on every get(), so each mapper gets whatever instance the provider hands
    // out.
    return newInstance(mapperProvider.get());
  }

  public static PatientsRequestMapperFactory create(c_2<PatientRequestMapper> mapperProvider) {
    return new PatientsRequestMapperFactory(mapperProvider);
  }

  public static PatientsRequestMapper newInstance(PatientRequestMapper mapper) {
    return new PatientsRequestMapper(mapper);
  }
}
