/*
 * Turns a horizontal ViewPager into a vertical one. Touch coordinates are swapped and rescaled
 * before the base pager sees them, so vertical swipes drive its horizontal paging. A page
 * transformer cancels the horizontal slide and moves pages vertically instead. Both constructors
 * run the same setup, which also turns off overscroll.
 */
package hu.brarodor.android.loginetwebshop.util.viewPager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class VerticalViewPager : ViewPager {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        setPageTransformer(true, VerticalPageTransformer())
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    // Swaps the touch coordinates so vertical swipes are handled as horizontal ones
    private fun swapXY(ev: MotionEvent): MotionEvent {
        val width = width.toFloat()
        val height = height.toFloat()

        // The coordinates are rescaled as well as swapped. On a view 1000 wide and 2000 high, a
        // touch at y=500 becomes x=250, which keeps its relative position along the other axis.
        val newX = ev.y / height * width
        val newY = ev.x / width * height

        // This changes the passed event in place. Swapping twice gives back the original
        // coordinates, which onInterceptTouchEvent relies on.
        ev.setLocation(newX, newY)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        // Restore the original coordinates for the child views
        swapXY(ev)
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The event is not swapped back after the pager has handled it.
        return super.onTouchEvent(swapXY(ev))
    }

    private inner class VerticalPageTransformer : ViewPager.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            when {
                // Pages more than one page away from the current one are hidden.
                position < -1 -> {
                    view.alpha = 0f
                }
                position <= 1 -> {
                    view.alpha = 1f
                    // Cancels the pager's horizontal offset and shifts the page by the same
                    // fraction of its height. For example, position 0.5 moves it half a height
                    // down.
                    view.translationX = view.width * -position
                    view.translationY = position * view.height
                }
                else -> {
                    view.alpha = 0f
                }
            }
        }
    }
}
