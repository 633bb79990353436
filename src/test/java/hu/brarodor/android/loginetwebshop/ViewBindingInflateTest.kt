package hu.brarodor.android.loginetwebshop

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewAddButtonBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Inflates every View*Binding of penguin/pharmacy/databinding through its own static inflate,
 * under the app theme, and checks that the root is of the binding's root type.
 */
@RunWith(RobolectricTestRunner::class)
class ViewBindingInflateTest {

    @Test
    fun everyViewBindingInflatesWithItsRootType() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val pkg = ViewAddButtonBinding::class.java.`package`!!.name
        val dir = File(ViewAddButtonBinding::class.java.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        val classes = dir.list()!!.filter { it.matches(Regex("View\\w*Binding\\.class")) }.sorted()
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
        assertTrue("found ${classes.size} binding classes", classes.size >= 133)

        val failures = ArrayList<String>()
        for (cls in classes) {
            try {
                // A <merge> layout's binding takes the parent to attach to.
                val merge = cls.methods.firstOrNull {
                    it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java))
                }
                val binding = (merge?.invoke(null, inflater, FrameLayout(context))
                    ?: cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)) as ViewBinding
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
