/*
 * Supplies the two pages of a delivery point picker shown in a ViewPager: a map page at position 0
 * and a list page at position 1. Each page fragment is built on demand from the same constructor
 * values, so both pages show the same delivery points, origin and selection behaviour. Page titles
 * come from string resources through the held context.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.checkout

import android.content.Context
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointDataSourceType
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointSelectionAction
import hu.brarodor.android.loginetwebshop.enumeration.origin.DeliveryPointsOrigin
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryPointListFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryPointMapFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.DeliveryPointListFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.DeliveryPointMapFragment

class DeliveryPointPagerAdapter(fragmentManager: FragmentManager,
                                private var context: Context?,
                                private val origin: DeliveryPointsOrigin?,
                                private val deliveryId: String?,
                                private val deliveryPoints: ArrayList<DeliveryPoint>?,
                                private val selectionAction: DeliveryPointSelectionAction,
                                private val dataSourceType: DeliveryPointDataSourceType)
    : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Creates a new fragment on each call, and the pager decides when to call it, so each fragment
     * must get everything it needs from its data object.
     */
    override fun getItem(position: Int): Fragment {

        return when (position) {
            0 -> {
                DeliveryPointMapFragment.newInstance(DeliveryPointMapFragmentData(origin,
                        deliveryId,
                        deliveryPoints,
                        true,
                        selectionAction,
                        dataSourceType))
            }
            // The list page gets deliveryId as methodId and has its time frame selector turned
            // off.
            1 -> {
                DeliveryPointListFragment.newInstance(DeliveryPointListFragmentData(origin,
                        methodId = deliveryId,
                        deliveryPoints = deliveryPoints,
                        isInViewPager =  true,
                        timeFrameSelectorNeeded =  false,
                        selectionAction = selectionAction,
                        deliveryPointDataSourceType =  dataSourceType))
            }
            else -> {
                // Not reached while getCount returns 2. It only makes the when exhaustive.
                Fragment()
            }
        }
    }

    /**
     * Because the super call is skipped, stored fragment states are dropped, and the pages are
     * rebuilt through getItem from the constructor values.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // Saved pager state is deliberately not restored.
    }


    override fun getCount(): Int {
        return 2
    }

    /**
     * Returns null when context is null, and an empty title for any position other than 0 or 1.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> {
                context?.getString(R.string.title_pick_pack_point_map)
            }
            1 -> {
                context?.getString(R.string.title_pick_pack_point_list)
            }
            else -> {
                ""
            }
        }
    }
}
