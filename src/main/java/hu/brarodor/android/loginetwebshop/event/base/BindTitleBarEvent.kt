/*
 * Wraps a single TitleBarModel; equality and hashing follow the wrapped model's own equals.
 */
package hu.brarodor.android.loginetwebshop.event.base

import hu.brarodor.android.loginetwebshop.model.TitleBarModel

data class BindTitleBarEvent(val titleBarModel: TitleBarModel)
