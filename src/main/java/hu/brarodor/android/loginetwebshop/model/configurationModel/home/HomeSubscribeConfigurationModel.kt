/*
 * Subscribe entry settings: a title icon String and three flags, all required because none has a
 * default.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.home

data class HomeSubscribeConfigurationModel(val titleIcon: String,
                                           val isTermsAndConditionsAvailable: Boolean,
                                           val isDividerVisible: Boolean,
                                           val isEmailEditable: Boolean)
