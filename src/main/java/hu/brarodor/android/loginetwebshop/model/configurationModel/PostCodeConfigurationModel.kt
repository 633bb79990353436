/*
 * Post code input settings: a required maximum length and an input type that defaults to ANYTHING.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel

import hu.brarodor.android.loginetwebshop.enumeration.PostCodeInputType

data class PostCodeConfigurationModel(val maxLength: Int, val inputType: PostCodeInputType = PostCodeInputType.ANYTHING)
