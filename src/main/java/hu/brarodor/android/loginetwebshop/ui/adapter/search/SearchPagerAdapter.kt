/*
 * Supplies a two-page pager with the trending and recent search fragments and their tab titles.
 * FragmentStatePagerAdapter asks getItem for a page's fragment, getPageTitle for its label and
 * getCount for the number of positions, so the positions in both when blocks must stay in step
 * with getCount.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.search

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.fragment.search.RecentSearchFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.search.TrendingNowFragment

class SearchPagerAdapter(
    var context: Context?,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> TrendingNowFragment.newInstance()
            1 -> RecentSearchFragment.newInstance()
            else -> Fragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            // Titles come from string resources through the nullable context, so with no context
            // the title is null.
            0 -> context?.getString(R.string.title_trending)
            1 -> context?.getString(R.string.title_recent)
            else -> ""
        }
    }

    override fun getCount() = 2
}
