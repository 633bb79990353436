/*
 * Holds references to the children of one order list cell. The constructor searches the given view
 * once per property, and callers then read the cached results to fill in state, id, address, time
 * frame, tracking and payment fields.
 */
package hu.brarodor.android.loginetwebshop.ui.layoutMap

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView

class OrderItemCellLayoutImpl(view: View) {

    /**
     * The search covers the passed view itself as well as its descendants, so this root id may
     * match the view handed in.
     */
    val rootRelativeLayout = view.findViewById<RelativeLayout>(R.id.rootRelativeLayout)
    val constraintLayoutOrderItem = view.findViewById<ConstraintLayout>(R.id.constraintLayoutOrderItem)
    val headerContainer = view.findViewById<ConstraintLayout>(R.id.headerContainer)
    val orderStateIcon = view.findViewById<ImageView>(R.id.orderStateIcon)
    val orderStateLabel = view.findViewById<CustomTextView>(R.id.orderStateLabel)
    val orderId = view.findViewById<CustomTextView>(R.id.orderId)
    val orderIdLabel = view.findViewById<CustomTextView>(R.id.orderIdLabel)
    val orderDetailLabel = view.findViewById<CustomTextView>(R.id.orderDetailLabel)
    val orderDetailSummary = view.findViewById<CustomTextView>(R.id.orderDetailSummary)
    val divider = view.findViewById<View>(R.id.divider)
    val locationIcon = view.findViewById<ImageView>(R.id.locationIcon)
    val deliveryAddress = view.findViewById<CustomTextView>(R.id.deliveryAddress)
    /**
     * The lookup yields null when the inflated layout lacks this id.
     */
    val modifyIcon = view.findViewById<ImageView>(R.id.modifyIcon)
    val timeFrameIcon = view.findViewById<ImageView>(R.id.timeFrameIcon)
    val timeFrameLabel = view.findViewById<CustomTextView>(R.id.timeFrameLabel)
    /**
     * The tracking block is a container of its own, so its icon and text can be shown or hidden
     * together through this single reference.
     */
    val parcelTrackingBlockConstraintLayout = view.findViewById<ConstraintLayout>(R.id.parcelTrackingBlockConstraintLayout)
    val parcelTrackingIconImageView = view.findViewById<ImageView>(R.id.parcelTrackingIconImageView)
    val parcelTrackingTextView = view.findViewById<CustomTextView>(R.id.parcelTrackingTextView)
    val orderDateTextView = view.findViewById<CustomTextView>(R.id.orderDateTextView)
    val paymentMethodNameTextView = view.findViewById<CustomTextView>(R.id.paymentMethodNameTextView)
}
