/*
 * Shows an order's contact, delivery and payment details as optional rows, where each row appears
 * only when its model value is non-blank. The layout is inflated once at construction and wrapped
 * in a layout helper, and bind reads the helper's nullable view references. Every branch in bind
 * sets visibility explicitly, to either visible or gone, so calling it again with another model
 * leaves no rows from the earlier one. A flag carried across the five rows decides the divider's
 * visibility at the end.
 */
package hu.brarodor.android.loginetwebshop.ui.view.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailPersonalInfosModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.layoutMap.OrderDetailPersonalInfosLayoutImpl
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

class OrderDetailPersonalInfosView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0): BaseView(context, attributeSet, defaultStyle) {
    private val layoutImpl: OrderDetailPersonalInfosLayoutImpl

    init {
        // Inflation runs before the helper is built, so the children are already attached to this
        // view when it is passed in.
        View.inflate(context, R.layout.view_order_detail_personal_infos, this)
        layoutImpl = OrderDetailPersonalInfosLayoutImpl(this)
    }

    fun bind(model: OrderDetailPersonalInfosModel) {
        // Stays true only when all five fields are null or blank, and any row that is shown clears
        // it.
        var isEmpty = true

        // isNullOrBlank treats whitespace-only text as missing, so a name of "  " hides the row
        // rather than showing blank text.
        if (model.userName.isNullOrBlank()) {
            gone(layoutImpl.userNameTextView)
        }
        else {
            isEmpty = false
            visible(layoutImpl.userNameTextView)
            layoutImpl.userNameTextView?.text = model.userName
        }

        if (model.userEmail.isNullOrBlank()) {
            // Icon and text are hidden and shown as a pair, so an icon never appears without its
            // value.
            gone(layoutImpl.emailIconImageView)
            gone(layoutImpl.userEmailTextView)
        }
        else {
            isEmpty = false
            visible(layoutImpl.emailIconImageView)
            visible(layoutImpl.userEmailTextView)
            layoutImpl.userEmailTextView?.text = model.userEmail
        }

        if (model.phoneNumber.isNullOrBlank()) {
            gone(layoutImpl.phoneIconImageView)
            gone(layoutImpl.phoneNumberTextView)
        }
        else {
            isEmpty = false
            visible(layoutImpl.phoneIconImageView)
            visible(layoutImpl.phoneNumberTextView)
            layoutImpl.phoneNumberTextView?.text = model.phoneNumber
        }

        if (model.deliveryAddress.isNullOrBlank()) {
            gone(layoutImpl.deliveryAddressImageView)
            gone(layoutImpl.deliveryAddressTextView)

        }
        else {
            isEmpty = false
            visible(layoutImpl.deliveryAddressImageView)
            visible(layoutImpl.deliveryAddressTextView)
            layoutImpl.deliveryAddressTextView?.text = model.deliveryAddress
        }

        if (model.paymentMethodName.isNullOrBlank()) {
            gone(layoutImpl.paymentIconImageView)
            gone(layoutImpl.paymentMethodNameTextView)
        }
        else {
            isEmpty = false
            visible(layoutImpl.paymentIconImageView)
            visible(layoutImpl.paymentMethodNameTextView)
            layoutImpl.paymentMethodNameTextView?.text = model.paymentMethodName
        }

        // The divider is only shown when at least one info row is visible
        if (isEmpty) {
            gone(layoutImpl.divider)
        }
        else {
            visible(layoutImpl.divider)
        }
    }
}
