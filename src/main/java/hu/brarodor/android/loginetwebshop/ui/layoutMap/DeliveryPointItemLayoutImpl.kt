/*
 * Holds the seven child views of a delivery-point list row, each found once by id when the object
 * is built so binding code can reuse them. Every field is non-null, so the inflated view must
 * contain all seven ids with matching types or construction throws.
 */
package hu.brarodor.android.loginetwebshop.ui.layoutMap

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView

class DeliveryPointItemLayoutImpl(view: View) {

    val rootConstraintLayout: ConstraintLayout =
            view.findViewById(R.id.rootConstraintLayout)

    val addressNameTextView: CustomTextView =
            view.findViewById(R.id.addressNameTextView)

    val addressTextView: CustomTextView =
            view.findViewById(R.id.addressTextView)

    val addressDescriptionTextView: CustomTextView =
            view.findViewById(R.id.addressDescriptionTextView)

    val pipeIcon: ImageView =
            view.findViewById(R.id.pipeIcon)

    val divider: View =
            view.findViewById(R.id.divider)

    val distanceTextView: CustomTextView =
            view.findViewById(R.id.distanceTextView)

}
