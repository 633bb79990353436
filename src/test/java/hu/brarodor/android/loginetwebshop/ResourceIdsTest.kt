/*
 * Walks each listed R class by reflection: every nested type class except styleable, and every
 * static int field in it. For each field it asks the application's Resources for the type and
 * entry name of that id and compares them with the class and field names. Mismatches, including
 * ids that resolve to nothing, are collected rather than failing at the first one, so a single run
 * reports them all.
 */
package hu.brarodor.android.loginetwebshop

import android.app.Application
import android.content.res.Resources
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/**
 * The committed R classes keep their numeric ids: every id they name must be, in the built
 * resource table, a resource of the same type and name (aapt2 silently drops a pinned name that
 * has no resource, so that would only show here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {

    private val committedRClasses = listOf(
        hu.brarodor.android.loginetwebshop.penguin.pharmacy.R::class.java,
        hu.brarodor.android.loginetwebshop.shopwidgetcollection.R::class.java,
        hu.brarodor.android.loginetwebshop.coreinterface.R::class.java,
        hu.brarodor.android.loginetwebshop.coreutil.R::class.java,
        hu.brarodor.android.loginetwebshop.shared.R::class.java,
        hu.brarodor.android.loginetwebshop.sharedPreferences.R::class.java
    )

    @Test
    fun everyCommittedIdResolvesToAResourceOfItsTypeAndName() {
        // The plain Application from the Config is enough here, because only the merged resource
        // table is read.
        val resources = RuntimeEnvironment.getApplication().resources
        val mismatches = ArrayList<String>()
        var checked = 0
        for (rClass in committedRClasses) {
            for (typeClass in rClass.declaredClasses) {
                val type = typeClass.simpleName
                // styleable holds attribute arrays and index ints, not resource ids, so its fields
                // would only give false mismatches.
                if (type == "styleable") continue
                for (field in typeClass.declaredFields) {
                    if (!Modifier.isStatic(field.modifiers) || field.type != Int::class.javaPrimitiveType) continue
                    val id = field.getInt(null)
                    // A missing id throws NotFoundException. It becomes the text nothing, so it
                    // fails the comparison and is reported like any other mismatch.
                    val found = try {
                        resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id)
                    } catch (e: Resources.NotFoundException) {
                        "nothing"
                    }
                    // For example, R.drawable.icon must resolve to drawable/icon. If its id now
                    // belongs to string/title, the field is reported with its id in hex.
                    if (found != "$type/${field.name}") {
                        mismatches.add("${rClass.name}.$type.${field.name} = 0x${Integer.toHexString(id)} is $found")
                    }
                    checked++
                }
            }
        }
        // Without this guard, a walk that found no fields would pass with an empty mismatch list.
        assertTrue("no R fields were checked", checked > 0)
        assertTrue("${mismatches.size} of $checked ids:\n" + mismatches.joinToString("\n"), mismatches.isEmpty())
    }
}
