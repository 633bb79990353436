/*
 * Binds one personal-info view tree by looking up each child id once, when the object is built,
 * and exposes every found child as a read-only property for callers to fill.
 */
package hu.brarodor.android.loginetwebshop.ui.layoutMap

import android.view.View
import android.widget.ImageView

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView

class OrderDetailPersonalInfosLayoutImpl(view: View) {
    /**
     * Each lookup searches the passed view and its descendants and yields null if none carries the
     * id; the type argument must match the widget class declared in the layout.
     */
    val userNameTextView = view.findViewById<CustomTextView>(R.id.userNameTextView)
    val emailIconImageView  = view.findViewById<ImageView>(R.id.emailIconImageView)
    val userEmailTextView  = view.findViewById<CustomTextView>(R.id.userEmailTextView)
    val phoneIconImageView = view.findViewById<ImageView>(R.id.phoneIconImageView)
    val phoneNumberTextView  = view.findViewById<CustomTextView>(R.id.phoneNumberTextView)
    val deliveryAddressImageView  = view.findViewById<ImageView>(R.id.deliveryAddressImageView)
    val deliveryAddressTextView  = view.findViewById<CustomTextView>(R.id.deliveryAddressTextView)
    val paymentIconImageView  = view.findViewById<ImageView>(R.id.paymentIconImageView)
    val paymentMethodNameTextView  = view.findViewById<CustomTextView>(R.id.paymentMethodNameTextView)
    val divider = view.findViewById<View>(R.id.divider)
}
