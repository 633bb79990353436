package hu.brarodor.android.loginetwebshop.util

import android.content.Context
import android.widget.Scroller

/**
 * Scroller for a ViewPager that turns every page in the same, slower time, whatever distance the
 * pager asks for. It is set into the pager's mScroller field.
 */
class ViewPagerScroller(context: Context) : Scroller(context) {

    private val scrollDuration = 800

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}
