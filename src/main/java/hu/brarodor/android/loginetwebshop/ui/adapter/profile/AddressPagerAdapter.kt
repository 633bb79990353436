/*
 * Builds a two-page pager for the profile screen: page 0 lists delivery addresses and page 1
 * billing addresses. Each page is a new AddressesFragment created with origin PROFILE and a false
 * flag. Page titles come from string resources through the nullable context.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.profile

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import hu.brarodor.android.loginetwebshop.enumeration.AddressesFragmentType
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin
import hu.brarodor.android.loginetwebshop.model.fragmentData.AddressesFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.fragment.address.AddressesFragment

class AddressPagerAdapter(
    var context: Context?,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Positions 0 and 1 differ only in the address type they pass. getCount reports 2, so other
     * positions fall to the blank Fragment branch only if the count changes.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> AddressesFragment.newInstance(
                AddressesFragmentData(
                    AddressesOrigin.PROFILE,
                    AddressesFragmentType.DELIVERY,
                    false
                )
            )
            1 -> AddressesFragment.newInstance(
                AddressesFragmentData(
                    AddressesOrigin.PROFILE,
                    AddressesFragmentType.BILLING,
                    false
                )
            )
            else -> Fragment()
        }
    }

    /**
     * If context is null, the safe call returns null for both titles. Positions past 1 get an
     * empty title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context?.getString(R.string.title_shipping_addresses)
            1 -> context?.getString(R.string.title_billing_addresses)
            else -> ""
        }
    }

    override fun getCount(): Int {
        return 2
    }
}
