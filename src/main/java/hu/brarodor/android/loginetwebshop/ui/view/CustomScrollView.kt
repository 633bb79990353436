/*
 * A ScrollView whose scroll-change and nested-scroll callbacks can be switched off with
 * setEnableScrolling; scrolling starts enabled.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

class CustomScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ScrollView(context, attrs, defStyle) {

  private var enableScrolling = true

  fun setEnableScrolling(enableScrolling: Boolean) {
    this.enableScrolling = enableScrolling
  }

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    // While scrolling is disabled, super is skipped, so ScrollView's own scroll-change handling
    // does not run; touch handling is not overridden here.
    if (enableScrolling) {
      super.onScrollChanged(l, t, oldl, oldt)
    }
  }

  override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
    // Skipping super means offsets that a nested child leaves unconsumed are not scrolled by this
    // view.
    if (enableScrolling) {
      super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
    }
  }
}
