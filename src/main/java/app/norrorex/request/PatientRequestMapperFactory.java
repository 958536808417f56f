/*
 * A Dagger factory for PatientRequestMapper. The mapper needs no dependencies, so one shared
 * factory serves all callers, and get, createMapper and newInstance each return a fresh mapper.
 */
package app.norrorex.request;

import dagger.internal.Factory;

public final class PatientRequestMapperFactory implements Factory<PatientRequestMapper> {
  public PatientRequestMapperFactory() {
  }

  @Override
  public PatientRequestMapper get() {
    return newInstance();
  }

  public PatientRequestMapper createMapper() {
    return newInstance();
  }

  public static PatientRequestMapperFactory create() {
    return SingletonHolder.getInstance();
  }

  public static PatientRequestMapper newInstance() {
    return new PatientRequestMapper();
  }

  /**
   * The holder idiom builds INSTANCE when this class is first initialised, which the JVM does once
   * and thread-safely.
   */
  public static final class SingletonHolder {
    public static final PatientRequestMapperFactory INSTANCE = new PatientRequestMapperFactory();

    public static PatientRequestMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
