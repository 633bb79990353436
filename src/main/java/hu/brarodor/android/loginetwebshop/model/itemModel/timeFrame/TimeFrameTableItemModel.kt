/*
 * Bundles a scrollable table's data as one BaseItemModel entry: header cells for its vertical and
 * horizontal lists, and content cells grouped into lists under string keys.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.timeFrame

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.scrollableTable.model.ScrollableTableContentCellItemModel
import hu.brarodor.android.loginetwebshop.scrollableTable.model.ScrollableTableHeaderCellItemModel

import java.util.ArrayList

data class TimeFrameTableItemModel(
    val verticalRecyclerViewModel: ArrayList<ScrollableTableHeaderCellItemModel>,
    val horizontalRecyclerViewModel: ArrayList<ScrollableTableHeaderCellItemModel>,
    val contentRecyclerViewModel: Map<String, ArrayList<ScrollableTableContentCellItemModel>>
) : BaseItemModel()
