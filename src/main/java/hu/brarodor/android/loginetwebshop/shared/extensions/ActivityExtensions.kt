/*
 * Provides debug helpers for nullable activities: a lifecycle hook whose body does nothing, and a
 * back stack logger that builds a list of fragment entry names and writes it to the debug log.
 */
package hu.brarodor.android.loginetwebshop.shared.extensions

import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import java.util.Arrays

fun Activity?.logLifecycle(vararg additionalParameters: Any?) {
    // Jelenleg nem naplóz
}

fun FragmentActivity?.logBackStack(showMemoryAddress: Boolean = false) {
    this?.let {
        val list = arrayListOf<String>()

        // Entries without a name are skipped; a name keeps only the text after its last dot, so
        // "a.b.HomeFragment" becomes "HomeFragment".
        for (i in 0 until it.supportFragmentManager.backStackEntryCount) {
            it.supportFragmentManager
                .getBackStackEntryAt(i)
                .name
                ?.let { backstace ->
                    list.add(backstace.substring(startIndex = backstace.lastIndexOf('.') + 1))
                }
        }

        // Keeps toString from its last '@', e.g. "MainActivity@1a2b" gives "@1a2b".
        val activityMemoryAddress =
            if (showMemoryAddress)
                "Activity's memory shippingAddress: ${it.toString().substring(startIndex = it.toString().lastIndexOf('@'))}"
            else
                ""

        Log.d(
            "MainActivityBackStack",
            "BackStack: ${Arrays.toString(list.toTypedArray())} $activityMemoryAddress"
        )
    }
}
