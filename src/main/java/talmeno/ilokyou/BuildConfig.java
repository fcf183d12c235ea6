package talmeno.ilokyou;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "talmeno.ilokyou";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1120;

  public static final String VERSION_NAME = "20.6.3";

  public static final boolean USE_ENV_SWITCH = false;
}
