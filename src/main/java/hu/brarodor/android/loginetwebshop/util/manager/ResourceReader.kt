/*
 * Looks up resources by name string in the given package rather than by a compiled id.
 */
package hu.brarodor.android.loginetwebshop.util.manager

import android.content.res.Resources

object ResourceReader {

    /**
     * getIdentifier yields 0 for an unknown name, so this throws Resources.NotFoundException,
     * while the identifier methods return the 0.
     */
    fun getString(resources: Resources, resourceId: String, packageName: String): String =
         resources.getString(resources.getIdentifier(resourceId,"string", packageName))

    fun getColorIdentifier(resources: Resources, resourceId: String, packageName: String) =
        resources.getIdentifier(resourceId,"color", packageName)

    fun getDrawableIdentifier(resources: Resources, resourceId: String, packageName: String) =
        resources.getIdentifier(resourceId, "drawable", packageName)
}
