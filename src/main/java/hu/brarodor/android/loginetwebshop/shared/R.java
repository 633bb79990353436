package hu.brarodor.android.loginetwebshop.shared;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131820622;

        private string() {
        }
    }
}
