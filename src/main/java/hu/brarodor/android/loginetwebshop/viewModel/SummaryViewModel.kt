/*
 * Builds the rows of a price summary, each holding a label, a formatted price and a highlight
 * type, with the summary view configuration deciding which rows appear. createSummaryModels picks
 * a cart, takes the currency from it and appends rows in a fixed order: cart prices, redemption
 * fee, shipping, extra fees, total and loyalty points. Each add helper builds its own list, which
 * stays empty when its config flag is off or its data is null.
 */
package hu.brarodor.android.loginetwebshop.viewModel

import android.content.Context

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyPoint
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.enumeration.SummaryViewHighlightType
import hu.brarodor.android.loginetwebshop.model.itemModel.SummaryItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.formatAccordingLocale
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

class SummaryViewModel : ViewModel() {

    /**
     * Read once when the ViewModel is created, and all the add helpers share it.
     */
    private val config = ConfigurationManager.getSummaryViewConfigurationModel()

    fun createSummaryModels(context: Context, order: Order?, loyaltyPoints : ArrayList<LoyaltyPoint>?, cart: Cart?): ArrayList<SummaryItemModel> {
        val models = ArrayList<SummaryItemModel>()

        // The order's cart wins, and the cart parameter is used only when the order or its cart is
        // null. Order-based rows still need a non-null order; for example, a null order with a
        // given cart yields only cart price rows and possibly loyalty rows.
        val chosenCart = order?.cart ?: cart

        // An empty currency results when there is no cart or no full price, so every price is then
        // followed only by a space.
        val currency: String = chosenCart?.fullPrice?.currency ?: ""

        models.addAll(addNettAndGrossCartPrices(context, chosenCart, currency))
        models.addAll(addRedemptionFee(context, order, currency))
        models.addAll(addShippingPrice(context, order, currency))
        models.addAll(addExtraFees(order, currency))
        models.addAll(addTotalPrice(context, order, currency))
        models.addAll(addLoyaltyPoints(loyaltyPoints, currency))

        return models
    }

    private fun addNettAndGrossCartPrices(context: Context, cart: Cart?, currency: String): ArrayList<SummaryItemModel> {
        val models = ArrayList<SummaryItemModel>()

        // There are three outcomes. Both flags give separate net and gross rows. Gross only gives
        // a single product_s row holding the gross price. Net only, neither flag or a null cart
        // gives no rows.
        if (config.isCartGrossPriceNeeded && config.isCartNettPriceNeeded && cart != null){
            models.add(createSummaryItemModel(context.resources.getString(R.string.net_product_prices), formattedPriceString(cart.fullPrice?.nett, currency)))
            models.add(createSummaryItemModel(context.resources.getString(R.string.gross_product_prices), formattedPriceString(cart.fullPrice?.gross, currency)))
        } else if (config.isCartGrossPriceNeeded && !config.isCartNettPriceNeeded && cart != null){
            models.add(createSummaryItemModel(context.resources.getString(R.string.product_s), formattedPriceString(cart.fullPrice?.gross, currency)))
        }
        return models
    }

    private fun addExtraFees(order: Order?, currency: String): ArrayList<SummaryItemModel> {
        val models = ArrayList<SummaryItemModel>()
        // A null order or null fee list yields no rows. Otherwise each fee becomes one row with
        // its own title and gross price.
        order?.calculatedExtraFees?.let {
            if (config.isExtraFeesNeeded) {
                for (fee in it) {
                    models.add(createSummaryItemModel(fee.title, formattedPriceString(fee.price.gross, currency)))
                }
            }
        }
        return models
    }

    private fun addShippingPrice(context: Context, order: Order?, currency: String): ArrayList<SummaryItemModel> {
        val models = ArrayList<SummaryItemModel>()
        if (config.isShippingPriceNeeded) {
            // A row needs both a selected delivery method and its price, and the label depends on
            // the method's setup.
            order?.selectedDeliveryMethod?.let { delivery ->
                delivery.price?.let {
                    models.add(createSummaryItemModel(determineShippingPriceLabel(context, delivery.setup), formattedPriceString(it.gross, currency)))
                }
            }
        }
        return models
    }

    private fun addTotalPrice(context: Context, order: Order?, currency: String): ArrayList<SummaryItemModel> {
        val models = ArrayList<SummaryItemModel>()
        order?.let {
            val orderTotalPrice = it.price
            // This row alone is highlighted as TOTAL_PRICE so the view can set it apart.
            if (config.isOrderTotalPriceNeeded && orderTotalPrice != null) {
                models.add(createSummaryItemModel(context.resources.getString(R.string.total_price), formattedPriceString(orderTotalPrice.gross, currency), SummaryViewHighlightType.TOTAL_PRICE))
            }
        }
        return models
    }

    private fun addRedemptionFee(context: Context, order: Order?, currency: String): ArrayList<SummaryItemModel> {
        val models = ArrayList<SummaryItemModel>()
        // let runs even when order is null, with it then null, so the null check inside covers
        // both a missing order and a missing fee.
        order?.redemptionFee.let {
            if (config.isOrderRedemptionFeeNeeded && it != null) {
                models.add(createSummaryItemModel(context.resources.getString(R.string.redemption_fee),
                    formattedPriceString(it.gross, currency), SummaryViewHighlightType.NONE))
            }
        }
        return models
    }

    private fun addLoyaltyPoints(loyaltyPoints: ArrayList<LoyaltyPoint>?, currency: String): ArrayList<SummaryItemModel> {
        val models = ArrayList<SummaryItemModel>()
        if (config.isLoyaltyPointsEnabled){
            // Every loyalty row gets BOLD_COLORED.
            var type = SummaryViewHighlightType.BOLD_COLORED
            var model: SummaryItemModel
            loyaltyPoints?.let{it ->
                    for (point in it){
                        // amount takes priority over points, and a point with both at zero is
                        // skipped. For example, amount 0 and points 150 gives a row showing 150 as
                        // a price with the currency. A missing description becomes an empty label.
                        if (point.amount != 0){
                            model = createSummaryItemModel(point.description ?: "", formattedPriceString(point.amount.toDouble(), currency), type)
                            models.add(model)
                        } else if (point.points != 0){
                            model = createSummaryItemModel(point.description ?: "", formattedPriceString(point.points.toDouble(), currency), type)
                            models.add(model)
                        }
                    }
            }
        }
        return models
    }



    /**
     * Rows built without an explicit type default to NONE.
     */
    private fun createSummaryItemModel(name: String, value: String, type: SummaryViewHighlightType = SummaryViewHighlightType.NONE): SummaryItemModel {
        return SummaryItemModel(name, value, type)
    }



    /**
     * Gives the number as formatted by formatAccordingLocale, then a space, then the currency. A
     * null value comes out as the text null followed by the currency.
     */
    private fun formattedPriceString(doubleValue: Double?, currency: String): String {
        return "${doubleValue?.formatAccordingLocale()} $currency"
    }


    /**
     * pickAddress and pickFromManyAddresses get the packing price label, while any other setup,
     * including null, gets the shipping price label.
     */
    private fun determineShippingPriceLabel(context:Context, deliveryMethodSetup: DeliveryMethodSetup?) : String {
        return  when (deliveryMethodSetup){
            DeliveryMethodSetup.pickAddress, DeliveryMethodSetup.pickFromManyAddresses -> { context.resources.getString(R.string.summary_packing_price) }
            else -> {context.resources.getString(R.string.summary_shipping_price)}
        }
    }





}
