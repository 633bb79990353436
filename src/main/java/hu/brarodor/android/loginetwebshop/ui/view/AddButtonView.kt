/*
 * A toggle that shows whether an item is on a shopping list and runs the add or remove click
 * handler taken from an AddButtonModel. bind sets the icons, the label and the visible state, and
 * it wires one click listener that does nothing while isLoading is true. startAddAnim spins the
 * add icon, and startRemoveAnim swaps the added icon for a progress bar. Both of them set
 * isLoading. The EventBus-annotated handlers stop the matching animation and clear isLoading only
 * when the finished event's listId equals the bound id.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils

import androidx.annotation.AttrRes

import hu.brarodor.android.loginetwebshop.event.AddItemToShoppingListFinishedEvent
import hu.brarodor.android.loginetwebshop.event.RemoveItemFromShoppingListFinishedEvent
import hu.brarodor.android.loginetwebshop.model.AddButtonModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewAddButtonBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible

import org.greenrobot.eventbus.Subscribe

class AddButtonView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              @AttrRes defStyle: Int = 0
) :
    BaseView(context, attrs, defStyle) {
    private val binding = ViewAddButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by bind from model.listId and compared against event.listId in both handlers. bind must
     * run before any finish event is handled, because reading an unset lateinit throws.
     */
    private lateinit var id: String
    /**
     * True while an add or remove is pending. Only startAddAnim and startRemoveAnim set it, and
     * only the two stop methods clear it.
     */
    var isLoading = false


    enum class State {
        ADDED,
        NOT_ADDED
    }

    fun bind(model: AddButtonModel) {
        id = model.listId
        binding.addIcon?.setImageResource(model.addIconRes)
        binding.addedIcon?.setImageResource(model.addedIconRes)
        // The progress bar is hidden on every bind. A pending remove shows it again only through
        // startRemoveAnim when model.isLoading is true.
        binding.progressBar?.gone()
        when (model.buttonViewState) {
            State.NOT_ADDED -> {
                binding.addIcon?.visible()
                binding.addedIcon?.gone()
                binding.addItemLabel?.setTextColor(
                    context.resources.getColor(
                        R.color.colorAccent
                    )
                )
                binding.addItemLabel?.text = model.addText
                // Restarts the spinning add icon when the model says an add is still pending,
                // which also sets isLoading so clicks are blocked.
                if (model.isLoading) startAddAnim()
            }
            State.ADDED -> {
                binding.addIcon?.gone()
                binding.addedIcon?.visible()
                binding.addItemLabel?.setTextColor(
                    context.resources.getColor(
                        R.color.colorAccent
                    )
                )
                binding.addItemLabel?.text = model.addedText
                // When a remove is pending, this hides the added icon that was just shown and
                // shows the progress bar in its place.
                if (model.isLoading) startRemoveAnim()
            }
            null -> TODO()
        }
        // One listener is shared by the root and both icons, so a tap on any of them acts the
        // same. It reads model.buttonViewState when the click happens, not when bind runs.
        val listener = OnClickListener {
            if (!isLoading) {
                when (model.buttonViewState) {
                    State.ADDED -> {
                        model.addedOnClickListener?.onClick(it)
                    }
                    State.NOT_ADDED -> {
                        model.addOnClickListener?.onClick(it)
                    }
                    null -> {}
                }
            }
        }
        binding.root?.setOnClickListener(listener)
        binding.addIcon?.setOnClickListener(listener)
        binding.addedIcon?.setOnClickListener(listener)
    }

    fun startAddAnim() {
        isLoading = true
        val animation = AnimationUtils.loadAnimation(context, R.anim.rotation)
        binding.addIcon?.startAnimation(animation)
    }

    private fun stopAddAnim() {
        isLoading = false
        binding.addIcon?.clearAnimation()
    }

    fun startRemoveAnim() {
        isLoading = true
        // stopRemoveAnim only hides the progress bar, so the added icon stays hidden until the
        // next bind sets the icons again.
        binding.addedIcon?.gone()
        binding.progressBar?.visible()
    }

    private fun stopRemoveAnim() {
        isLoading = false
        binding.progressBar?.gone()
    }


    @Subscribe
    fun onAddedToShoppingListEvent(event: AddItemToShoppingListFinishedEvent) {
        // Events for other lists are ignored, so each button stops only its own animation even
        // though every instance receives every event.
        if (event.listId == id) stopAddAnim()
    }

    @Subscribe
    fun onAddedToShoppingListEvent(event: RemoveItemFromShoppingListFinishedEvent) {
        if (event.listId == id) stopRemoveAnim()
    }
}
