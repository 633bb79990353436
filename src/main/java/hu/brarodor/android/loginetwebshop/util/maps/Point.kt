package hu.brarodor.android.loginetwebshop.util.maps

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * Marker item for map clustering that carries the ClusterItem title, snippet and position.
 */
class Point(
    override val snippet: String,
    override val title: String,
    override val position: LatLng
) : ClusterItem
