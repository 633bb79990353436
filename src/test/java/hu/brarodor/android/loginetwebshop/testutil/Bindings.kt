package hu.brarodor.android.loginetwebshop.testutil

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import java.io.File
import java.lang.reflect.InvocationTargetException

/** The classes of [anchor]'s package whose class file names match [names], sorted by name. */
fun bindingClasses(anchor: Class<*>, names: Regex): List<Class<*>> {
    val pkg = anchor.`package`!!.name
    val dir = File(anchor.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
    return dir.list()!!.filter { it.matches(names) }.sorted()
        .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
}

/**
 * Inflates each binding class through its own static inflate, with [context]'s inflater, and lists
 * those whose root is not of the binding's root type or whose inflate throws. A <merge> layout's
 * binding takes the parent to attach to; the others are inflated by [inflate].
 */
fun rootTypeFailures(classes: List<Class<*>>, context: Context, inflate: (Class<*>, LayoutInflater, ViewGroup) -> Any?): List<String> {
    val inflater = LayoutInflater.from(context)
    val failures = ArrayList<String>()
    for (cls in classes) {
        try {
            val parent = FrameLayout(context)
            val merge = cls.methods.firstOrNull {
                it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java))
            }
            val binding = (merge?.invoke(null, inflater, parent) ?: inflate(cls, inflater, parent)) as ViewBinding
            val expected = cls.getMethod("getRoot").returnType
            if (binding.root.javaClass != expected) {
                failures += "${cls.simpleName}: root is ${binding.root.javaClass.name}, expected ${expected.name}"
            }
        } catch (e: InvocationTargetException) {
            failures += "${cls.simpleName}: ${e.targetException}"
        }
    }
    return failures
}
