/*
 * Inflates the loading card layout into itself at construction and has no other behaviour.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

class LoadingCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseView(context, attrs, defStyle) {

    init {
        // The layout is attached directly under this view.
        inflate(context, R.layout.view_loading_card, this)
    }
}
