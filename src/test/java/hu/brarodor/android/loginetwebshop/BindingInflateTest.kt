package hu.brarodor.android.loginetwebshop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ActivityMainBinding
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.databinding.ViewCalendarBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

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

    private fun bindingClasses(anchor: Class<*>, names: Regex): List<Class<*>> {
        val pkg = anchor.`package`!!.name
        val dir = File(anchor.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        return dir.list()!!.filter { it.matches(names) }.sorted()
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
    }

    @Test
    fun everyBindingInflatesWithItsRootType() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val inflater = LayoutInflater.from(activity)

        val pharmacy = bindingClasses(ActivityMainBinding::class.java, pharmacyNames)
        val widgets = bindingClasses(ViewCalendarBinding::class.java, Regex("\\w+Binding\\.class"))
        assertTrue("found ${pharmacy.size} pharmacy bindings", pharmacy.size >= 115)
        assertTrue("found ${widgets.size} shopwidgetcollection bindings", widgets.size >= 8)

        val failures = ArrayList<String>()
        for (cls in pharmacy + widgets) {
            try {
                val parent = FrameLayout(activity)
                // A <merge> layout's binding takes the parent to attach to.
                val merge = cls.methods.firstOrNull {
                    it.name == "inflate" &&
                        it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java))
                }
                val binding = (merge?.invoke(null, inflater, parent)
                    ?: cls.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    ).invoke(null, inflater, parent, false)) as ViewBinding
                val expected = cls.getMethod("getRoot").returnType
                if (binding.root.javaClass != expected) {
                    failures += "${cls.simpleName}: root is ${binding.root.javaClass.name}, expected ${expected.name}"
                }
            } catch (e: InvocationTargetException) {
                failures += "${cls.simpleName}: ${e.targetException}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
