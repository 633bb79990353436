package hu.brarodor.android.loginetwebshop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ActivityMainBinding
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.databinding.ViewCalendarBinding
import hu.brarodor.android.loginetwebshop.testutil.bindingClasses
import hu.brarodor.android.loginetwebshop.testutil.rootTypeFailures
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Inflates, under the app theme, every binding class of penguin/pharmacy/databinding whose layout
 * is an activity, app widget, content, custom, dialog, fragment, layout_, list item, notification,
 * spinner or time frame button layout, and every binding of shopwidgetcollection/databinding,
 * each through its own static inflate, and checks that the root has the binding's root type.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    private val pharmacyNames = Regex(
        "(Activity|Appwidget|Content|Custom|Dialog|Fragment|Layout|ListItem|Notification|Spinner|TimeFrameButton)\\w*Binding\\.class"
    )

    @Test
    fun everyBindingInflatesWithItsRootType() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()

        val pharmacy = bindingClasses(ActivityMainBinding::class.java, pharmacyNames)
        val widgets = bindingClasses(ViewCalendarBinding::class.java, Regex("\\w+Binding\\.class"))
        assertTrue("found ${pharmacy.size} pharmacy bindings", pharmacy.size >= 115)
        assertTrue("found ${widgets.size} shopwidgetcollection bindings", widgets.size >= 8)

        val failures = rootTypeFailures(pharmacy + widgets, activity) { cls, inflater, parent ->
            cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, false)
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
