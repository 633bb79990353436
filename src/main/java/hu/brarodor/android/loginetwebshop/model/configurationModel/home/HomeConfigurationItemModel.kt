/*
 * Holds one entry of a home configuration: a HomeConfigurationType plus optional per-kind settings
 * models, each null unless passed in. Nothing here ties the type to which model is filled, so
 * several or none may be set.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.home

import hu.brarodor.android.loginetwebshop.enumeration.HomeConfigurationType

/**
 * isSessionRequiredForCell is the only var, so it can change after construction, and because it is
 * a constructor property, changing it also changes equals and hashCode.
 */
data class HomeConfigurationItemModel(val homeConfigurationType: HomeConfigurationType,
                                      var isSessionRequiredForCell: Boolean,
                                      val homeCollectionModel: HomeCollectionConfigurationModel? = null,
                                      val homeSmallCollectionModel: HomeSmallCollectionConfigurationModel? = null,
                                      val homeBannerModel: HomeBannerConfigurationModel? = null,
                                      val homeProductCarouselModel: HomeProductCarouselConfigurationModel? = null,
                                      val homeQuickActionsModel: QuickActionsConfigurationModel? = null,
                                      val homeSubscribeModel: HomeSubscribeConfigurationModel? = null,
                                      val carouselModel: CarouselConfigurationModel? = null)
