/*
 * Shows one shopping list row with its name and opens that list's detail screen on tap.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.model.itemModel.ShoppingListItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ListItemShoppingListsBinding
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

class ShoppingListItemView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): BaseView(context, attrs, defStyle) {
    private lateinit var binding: ListItemShoppingListsBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ListItemShoppingListsBinding.inflate(inflater, this, true)
    }

    fun bind(itemModel: ShoppingListItemModel) {
        binding.textViewShoppingListName.text = itemModel.name
        // Each bind replaces the click listener, so a recycled row navigates with the id of the
        // model bound last.
        binding.root.setOnClickListener {
            NavigationManager.navigateToShoppingListDetail(itemModel.id)
        }
    }
}
