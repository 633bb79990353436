/*
 * Supplies one fragment page per DeliveryMethodPagerItemModel to a pager through
 * FragmentStatePagerAdapter. The page count and titles come straight from the list, and getItem
 * picks the fragment from the item's deliveryMethodSetup, passing a time frame origin and the
 * item's deliveryId.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.checkout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointDataSourceType
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointSelectionAction
import hu.brarodor.android.loginetwebshop.enumeration.origin.DeliveryPointsOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.TimeFrameOrigin
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryPointListFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.PostCodeSelectorFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.DeliveryMethodPagerItemModel
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.DeliveryPointListFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.PostCodeSelectorFragment

class DeliveryMethodSelectorPagerAdapter (fragmentManager: FragmentManager, private val origin: TimeFrameOrigin?,
                                                private val tabItemModels: ArrayList<DeliveryMethodPagerItemModel>):
        FragmentStatePagerAdapter(fragmentManager) {

    /**
     * FragmentStatePagerAdapter calls this when it needs a fragment for a page. A setup that
     * matches no branch below keeps this empty Fragment.
     */
    override fun getItem(position: Int): Fragment {
        var deliveryScreen: Fragment = Fragment()

        // TIME_FRAME_BUTTON is passed on as SHIPPING_METHOD_SELECTOR; every other origin, null
        // included, is passed unchanged.
        val selectorOrigin = if(TimeFrameOrigin.TIME_FRAME_BUTTON == origin) {
            TimeFrameOrigin.SHIPPING_METHOD_SELECTOR
        } else {
            origin
        }

        when(tabItemModels.get(position).deliveryMethodSetup) {
            // Ship-to-address pages ask for a post code rather than list delivery points.
            DeliveryMethodSetup.shipToAddress ->  {
                deliveryScreen = PostCodeSelectorFragment.newInstance(PostCodeSelectorFragmentData(selectorOrigin, tabItemModels.get(position).deliveryId))
            }
            DeliveryMethodSetup.pickAddress -> {
                // pickAddress and pickFromManyAddresses build the same list data, so both show the
                // delivery points list for choosing a checkout point.
                deliveryScreen = DeliveryPointListFragment.newInstance(DeliveryPointListFragmentData(DeliveryPointsOrigin.DELIVERY_METHOD_SELECTOR_PAGER, selectorOrigin, tabItemModels.get(position).deliveryId, null, true, true, DeliveryPointSelectionAction.SELECT_POINT_FOR_CHECKOUT, DeliveryPointDataSourceType.DELIVERY_POINTS))
            }
            DeliveryMethodSetup.pickFromManyAddresses -> {
                deliveryScreen = DeliveryPointListFragment.newInstance(DeliveryPointListFragmentData(DeliveryPointsOrigin.DELIVERY_METHOD_SELECTOR_PAGER, selectorOrigin, tabItemModels.get(position).deliveryId, null, true, true, DeliveryPointSelectionAction.SELECT_POINT_FOR_CHECKOUT, DeliveryPointDataSourceType.DELIVERY_POINTS))
            }
            else -> {}
        }
        return deliveryScreen
    }

    override fun getCount(): Int {
        // The count must match the list so that getItem and getPageTitle only get positions inside
        // it.
        return tabItemModels.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabItemModels.get(position).pageTitle
    }
}
