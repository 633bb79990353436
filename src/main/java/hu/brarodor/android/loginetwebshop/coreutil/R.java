package hu.brarodor.android.loginetwebshop.coreutil;

public final class R {
  private R() {}

  public static final class string {
    public static int location_base_url = 2131821011;

    public static int missing_location = 2131821060;

    private string() {}
  }
}
