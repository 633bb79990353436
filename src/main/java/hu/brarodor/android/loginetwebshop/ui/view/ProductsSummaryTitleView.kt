/*
 * Inflates the view_products_summary_title layout into this view when it is built. The view has no
 * binding, fields or bind method, so its content comes only from that layout.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

class ProductsSummaryTitleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    init {
        View.inflate(context, R.layout.view_products_summary_title, this)
    }
}
