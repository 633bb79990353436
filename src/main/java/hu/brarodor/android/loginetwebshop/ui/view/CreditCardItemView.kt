/*
 * Renders one saved credit card row from a CreditCardItemModel and turns taps into EventBus
 * events. bind fills in the name and the formatted number, decides whether the pipe icon or the
 * delete button shows, and attaches click listeners that carry the given position. The listeners
 * are replaced on every bind, so a reused row always reports its current model and position.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.event.CreditCardDeleteEvent
import hu.brarodor.android.loginetwebshop.event.CreditCardSelectedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.creditCard.CreditCardItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCreditCardItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import org.greenrobot.eventbus.EventBus

class CreditCardItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

  private val binding: ViewCreditCardItemBinding = ViewCreditCardItemBinding.inflate(LayoutInflater.from(context), this, true)

  fun bind(creditCardItemModel: CreditCardItemModel, position: Int) {
    // A null card gives an empty number inside the card_format string and a null name.
    val cardNumber: String = creditCardItemModel.creditCard?.number ?: ""

    with(binding) {
      cardNameTextView?.text = creditCardItemModel.creditCard?.name
      cardNumberTextView?.text = context.getString(R.string.card_format, cardNumber)
      // The pipe shows only for a selected card that is not deletable; a selected card that is
      // deletable shows the delete button instead.
      when {
        creditCardItemModel.isSelected && !creditCardItemModel.isDeletable -> {
          pipeImageView?.visible()
          deleteButton?.gone()
        }
        else -> {
          pipeImageView?.gone()
          if (creditCardItemModel.isDeletable) deleteButton?.visible() else deleteButton?.gone()
        }
      }
      rootConstraintLayout.setOnClickListener {
        // A row tap posts a selection only when isClickEnabled is set, and the event may carry a
        // null card.
        if (creditCardItemModel.isClickEnabled) {
          EventBus.getDefault()
            .post(CreditCardSelectedEvent(position, creditCardItemModel.creditCard))
        }
      }
      // Nothing is posted when the model has no card, because the event needs its cardId.
      deleteButton.setOnClickListener { creditCardItemModel.creditCard?.let { card -> EventBus.getDefault().post(CreditCardDeleteEvent(position, card.cardId)) } }
    }
  }
}
