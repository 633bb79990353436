/*
 * Binds one shopping-list row: it shows the item name and configures an add button whose state,
 * loading flag, labels, icons and two click listeners all come from the item model. Clicks do not
 * change the model; each plays an animation on the button and posts an add or remove event on the
 * default EventBus, identified only by the item's listId.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.event.AddItemToShoppingListEvent
import hu.brarodor.android.loginetwebshop.event.RemoveItemFromShoppingListEvent
import hu.brarodor.android.loginetwebshop.model.AddButtonModel
import hu.brarodor.android.loginetwebshop.model.itemModel.AddItemToShoppingListItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ListItemAddItemToShoppingListBinding
import org.greenrobot.eventbus.EventBus

class AddItemToShoppingListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding = ListItemAddItemToShoppingListBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(itemModel: AddItemToShoppingListItemModel) {
        binding.textViewAddItemToShoppingListName.text = itemModel.name

        // isAdded picks the starting state; for example, isAdded = true gives ADDED even if an
        // animation was running on a reused row.
        val state =
            if (itemModel.isAdded) {
                AddButtonView.State.ADDED
            } else {
                AddButtonView.State.NOT_ADDED
            }

        // The animation starts before the event is posted, so the row reacts at once while
        // whatever subscribes to the event updates the list.
        val addListener = OnClickListener {
            binding.addButton.startAddAnim()
            EventBus.getDefault().post(AddItemToShoppingListEvent(itemModel.listId))
        }
        val removeListener = OnClickListener {
            binding.addButton.startRemoveAnim()
            EventBus.getDefault().post(RemoveItemFromShoppingListEvent(itemModel.listId))
        }

        // Listeners and listId are rebuilt on every bind, so a reused row never keeps a previous
        // item's listId.
        val addButtonModel = AddButtonModel(
            listId = itemModel.listId,
            isLoading = itemModel.isLoading,
            addIconRes = R.drawable.add,
            addText = context.getString(R.string.add),
            addedText = context.getString(R.string.added),
            addedIconRes = R.drawable.pipe,
            buttonViewState = state,
            addOnClickListener = addListener,
            addedOnClickListener = removeListener
        )
        // The button receives both listeners, with labels and icons for both states, in one model.
        binding.addButton.bind(addButtonModel)
    }
}
