/*
 * Shows a form for adding a credit card by name and number, validating both fields on save and
 * posting the result on the default EventBus instead of returning it. Nothing is wired until bind
 * is called: it attaches the save and decline buttons, the keyboard Done action and the caller's
 * focus listener. Pressing Done in the number field runs the same click handler as the save
 * button, so both paths validate and post identically.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CreditCardClientData
import hu.brarodor.android.loginetwebshop.event.CreditCardAddedEvent
import hu.brarodor.android.loginetwebshop.event.DontWantToSaveCreditCardEvent
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewAddCreditCardBinding
import org.greenrobot.eventbus.EventBus

class AddCreditCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    private val binding = ViewAddCreditCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The one focus listener passed in is shared by both text fields, so the caller must tell them
     * apart by the View it receives.
     */
    fun bind(onFocusChangeListener: OnFocusChangeListener) {

        binding.saveCreditCardButton.setOnClickListener {

            val cardName = binding.cardNameTextInputEditText?.text.toString()

            if (cardName.isEmpty()) {
                binding.cardNameTextInputLayout?.error = resources.getString(R.string.card_name_error)
            } else {
                binding.cardNameTextInputLayout?.error = null
            }

            val cardNumber = binding.cardNumberTextInputEditText?.text.toString()

            // Each field is checked and its error set or cleared on its own, so one tap can show
            // errors on both fields at once.
            if (cardNumber.isEmpty() || cardNumber.length != CARD_NUMBER_LENGTH) {
                binding.cardNumberTextInputLayout?.error = resources.getString(R.string.card_number_error)
            } else {
                binding.cardNumberTextInputLayout?.error = null
            }

            // The same two checks are repeated here, and an event is posted only when both pass;
            // failing input only updates the error hints.
            if (cardName.isNotEmpty() && cardNumber.isNotEmpty() && cardNumber.length == CARD_NUMBER_LENGTH) {
                val creditCardClientData =
                    CreditCardClientData(
                        cardId = "",
                        name = cardName,
                        number = cardNumber,
                        deleteUrl = ""
                    )
                EventBus.getDefault().post(CreditCardAddedEvent(creditCardClientData))
            }
        }

        binding.dontWantToSaveCreditCardButton.setOnClickListener {
            EventBus.getDefault().post(DontWantToSaveCreditCardEvent())
        }

        // Returning true for Done consumes the action; any other action returns false and keeps
        // the keyboard's default handling.
        binding.cardNumberTextInputEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    binding.saveCreditCardButton?.callOnClick()
                    true
                }
                else -> false
            }
        }

        binding.cardNameTextInputEditText?.setOnFocusChangeListener(onFocusChangeListener)

        binding.cardNumberTextInputEditText?.setOnFocusChangeListener(onFocusChangeListener)
    }

    companion object {
        /**
         * Exactly this many characters are accepted: "1234" passes, while "123" or "12345" sets
         * the number error.
         */
        private const val CARD_NUMBER_LENGTH = 4
    }
}
