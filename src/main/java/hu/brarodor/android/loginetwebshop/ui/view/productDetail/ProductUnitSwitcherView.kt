/*
 * Shows a two-option switch between counting a product by piece (Unit.db) and by weight (Unit.kg),
 * and highlights the active option by swapping radio-button backgrounds. bind reads the unit from
 * the item model, while changeState writes the chosen unit back into that same model, so the view
 * and the model share one current unit. A tap on the inactive option first updates the model, then
 * posts a UnitChangedEvent on the default EventBus, and last calls the optional controller.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.event.productDetail.UnitChangedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductUnitSwitcherItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductUnitSwitcherBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.ui.view.controller.UnitSwitcherController

import org.greenrobot.eventbus.EventBus

class ProductUnitSwitcherView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseView(
    context, attrs, defStyle
) {

    enum class UnitSwitcherViewType {
        QUANTITY, WEIGHT, NONE
    }

    private lateinit var binding: ViewProductUnitSwitcherBinding
    /**
     * Kept after bind so that changeState can write the chosen unit back; before bind it is null,
     * and changeState then only updates the highlight.
     */
    private var model: ProductUnitSwitcherItemModel? = null
    private var controller: UnitSwitcherController? = null
    /**
     * Tracks which option is highlighted; the click listeners compare against it, so tapping the
     * option that is already active does nothing.
     */
    private var unitSwitcherViewType = UnitSwitcherViewType.QUANTITY

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewProductUnitSwitcherBinding.inflate(inflater, this, true)
        binding.quantityTextView?.visible()
        binding.weightTextView?.visible()

        initOnclickListeners()
        unitSwitcherViewType = UnitSwitcherViewType.QUANTITY
        // Runs before any bind, so model is still null here and this only draws the quantity
        // option as selected by default.
        changeState(unitSwitcherViewType)
    }

    fun bind(model: ProductUnitSwitcherItemModel) {
        this.model = model
        // The cast only works when the root layout's params are FrameLayout.LayoutParams; any
        // other params type makes this line throw.
        val params = binding.rootConstraintLayout?.layoutParams as FrameLayout.LayoutParams
        params.setMargins(
            resources.getDimension(R.dimen.margin_medium).toInt(),
            resources.getDimension(R.dimen.product_detail_item_top_margin).toInt(),
            resources.getDimension(R.dimen.margin_medium).toInt(),
            0
        )

        binding.rootConstraintLayout?.layoutParams = params
        binding.rootConstraintLayout?.requestLayout()
        // Any other unit leaves the previous type and highlight unchanged, so a freshly created
        // view stays on QUANTITY.
        when (model.unit) {
            Unit.db -> {
                unitSwitcherViewType = UnitSwitcherViewType.QUANTITY
                activateQuantity()
            }
            Unit.kg -> {
                unitSwitcherViewType = UnitSwitcherViewType.WEIGHT
                activateWeight()
            }
            else -> {}
        }
    }

    /**
     * Null or NONE reaches the empty branch and changes nothing, neither the model nor the
     * highlight.
     */
    fun changeState(type: UnitSwitcherViewType?) {

        when (type) {
            UnitSwitcherViewType.QUANTITY -> {
                model?.unit = Unit.db
                unitSwitcherViewType = UnitSwitcherViewType.QUANTITY
                activateQuantity()
            }
            UnitSwitcherViewType.WEIGHT -> {
                model?.unit = Unit.kg
                unitSwitcherViewType = UnitSwitcherViewType.WEIGHT
                activateWeight()
            }
            else -> {}
        }
    }

    /**
     * The filled background marks the active option and the outline marks the inactive one;
     * activateWeight is the mirror image.
     */
    private fun activateQuantity() {
        binding.quantityImageButton?.setBackgroundResource(hu.brarodor.android.loginetwebshop.penguin.pharmacy.R.drawable.radiobutton)
        binding.weightImageButton?.setBackgroundResource(hu.brarodor.android.loginetwebshop.penguin.pharmacy.R.drawable.radiobutton_outline)
    }

    private fun activateWeight() {
        binding.weightImageButton.setBackgroundResource(hu.brarodor.android.loginetwebshop.penguin.pharmacy.R.drawable.radiobutton)
        binding.quantityImageButton.setBackgroundResource(hu.brarodor.android.loginetwebshop.penguin.pharmacy.R.drawable.radiobutton_outline)
    }

    /**
     * Both listeners keep the same order: highlight, set the type, write the unit into the model
     * through changeState, post the event, then notify the controller, so event subscribers
     * already find the new unit in the model.
     */
    private fun initOnclickListeners() {
        binding.quantityContainer.setOnClickListener {
            if (unitSwitcherViewType != UnitSwitcherViewType.QUANTITY) {
                activateQuantity()
                unitSwitcherViewType = UnitSwitcherViewType.QUANTITY
                changeState(unitSwitcherViewType)
                EventBus.getDefault().post(UnitChangedEvent(hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit.db))
                this.controller?.measurementSwitcher(unitSwitcherViewType)
            }
        }

        binding.weightContainer.setOnClickListener {
            if (unitSwitcherViewType != UnitSwitcherViewType.WEIGHT) {
                activateWeight()
                unitSwitcherViewType = UnitSwitcherViewType.WEIGHT
                changeState(unitSwitcherViewType)
                EventBus.getDefault().post(UnitChangedEvent(hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit.kg))
                this.controller?.measurementSwitcher(unitSwitcherViewType)
            }
        }
    }

    /**
     * Optional; without a controller, taps still update the model and post the event.
     */
    fun setController(controller: UnitSwitcherController) {
        this.controller = controller
    }
}
