/*
 * Fixed settings for a release build of one product flavor. Being static final literals, they are
 * compile-time constants that the compiler inlines where they are used.
 */
package app.buildconfig;

public final class AppConfig {

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "proBrand";
  public static final String FLAVOR_TIER = "pro";
  public static final String FLAVOR_BRAND = "brand";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "2.1";
}
