/*
 * Home-screen item with no fields; as a plain class, its instances compare by identity.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.home

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

class SocialActionsItemModel: BaseItemModel()
