/*
 * Finds the View bindings with bindingClasses, given ViewAddButtonBinding and a file-name pattern.
 * It then hands them to rootTypeFailures with a lambda that calls each class's one-argument
 * inflate. Only a themed context is needed, not a running activity.
 */
package hu.brarodor.android.loginetwebshop

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewAddButtonBinding
import hu.brarodor.android.loginetwebshop.testutil.bindingClasses
import hu.brarodor.android.loginetwebshop.testutil.rootTypeFailures
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Inflates every View*Binding of penguin/pharmacy/databinding through its own static inflate,
 * under the app theme, and checks that the root is of the binding's root type.
 */
@RunWith(RobolectricTestRunner::class)
class ViewBindingInflateTest {

    @Test
    fun everyViewBindingInflatesWithItsRootType() {
        // Wrapping the application in AppTheme lets theme attributes in the layouts resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val classes = bindingClasses(ViewAddButtonBinding::class.java, Regex("View\\w*Binding\\.class"))
        // The lower bound catches a search that finds few or no classes, which would make the
        // failure check pass vacuously.
        assertTrue("found ${classes.size} binding classes", classes.size >= 133)

        // The one-argument inflate takes no parent, so the parent argument is ignored.
        val failures = rootTypeFailures(classes, context) { cls, inflater, _ ->
            cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
