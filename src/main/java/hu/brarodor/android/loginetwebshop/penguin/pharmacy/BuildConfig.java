package hu.brarodor.android.loginetwebshop.penguin.pharmacy;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "hu.brarodor.android.loginetwebshop.penguin.pharmacy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "penguinPharmacy";
  public static final int VERSION_CODE = 210010042;
  public static final String VERSION_NAME = "1.0.42";
}
