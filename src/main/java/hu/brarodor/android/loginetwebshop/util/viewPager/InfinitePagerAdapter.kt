/*
 * Passes the page callbacks, update calls and saved state through to the wrapped adapter, changing
 * only the positions, which are mapped down by modulo.
 */
package hu.brarodor.android.loginetwebshop.util.viewPager

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Wraps an adapter so its pages repeat without end: position p shows the wrapped page
 * p % realCount, e.g. with 3 pages position 7 shows page 1.
 */
class InfinitePagerAdapter(private val adapter: PagerAdapter) : PagerAdapter() {

    /**
     * Read from the wrapped adapter on each access, not cached.
     */
    private val realCount: Int
        get() = adapter.count

    /**
     * With no real pages the count is 0, so the pager asks for no page and the modulo below is not
     * reached with realCount 0.
     */
    override fun getCount(): Int = if (realCount == 0) 0 else Int.MAX_VALUE

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        adapter.instantiateItem(container, position % realCount)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        adapter.destroyItem(container, position % realCount, obj)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = adapter.isViewFromObject(view, obj)

    override fun startUpdate(container: ViewGroup) {
        adapter.startUpdate(container)
    }

    override fun finishUpdate(container: ViewGroup) {
        adapter.finishUpdate(container)
    }

    override fun saveState(): Parcelable? = adapter.saveState()

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        adapter.restoreState(state, loader)
    }
}
