package in.garvitec;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "in.garvitec";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "inparrocchia";
  public static final String BUNDLE_ID = "in.garvitec";
  public static final int VERSION_CODE = 4809;
  public static final String VERSION_NAME = "1.2.5";
  public static final boolean USE_ONE_SIGNAL = true;
}
