/*
 * Groups the product-compare settings; none has a default, so every caller must supply all four.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel

import hu.brarodor.android.loginetwebshop.enumeration.CompareType
import hu.brarodor.android.loginetwebshop.enumeration.CompareViewTargetScreenType

import java.util.ArrayList

/**
 * The target-screen list is a mutable ArrayList, so its contents can change after the model is
 * built.
 */
data class CompareConfigurationModel(
    val compareType: CompareType,
    val isProductRecommendationEnabled: Boolean,
    val compareItemLimit: Int,
    val compareViewTargetScreens: ArrayList<CompareViewTargetScreenType>
)
