package hu.brarodor.android.loginetwebshop.util.manager

/**
* This class is used to save the scroll position of the home screen.
* */

object HomeScreenHelper {
   /**
    * Kept in memory only, so it resets to 0 when the process restarts.
    */
   var homeScrollPos = 0
}
