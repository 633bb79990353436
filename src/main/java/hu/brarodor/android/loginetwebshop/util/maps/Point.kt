/*
 * A map marker item for clustering that returns the title, snippet and position it was built with.
 */
package hu.brarodor.android.loginetwebshop.util.maps

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class Point(
    private val snippet: String,
    private val title: String,
    private val position: LatLng
) : ClusterItem {
    override fun getSnippet() = snippet
    override fun getTitle() = title
    override fun getPosition() = position
}
