package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.model.SubscribeMiniModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewSubscribeMiniBinding

class SubscribeMiniView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseView(context, attrs, defStyleAttr) {

    private val binding: ViewSubscribeMiniBinding =
        ViewSubscribeMiniBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The checkbox state is read straight from the view when asked; bind sets it from the model.
     */
    public fun isChecked() = binding.subscribeCheckBox.isChecked

    fun bind(model: SubscribeMiniModel) {
        binding.subscribeCheckBox.setOnCheckedChangeListener(null)
        binding.subscribeCheckBox.isChecked = model.checked
        // Writes the checked state back to the model, which the checkout reads on submit.
        binding.subscribeCheckBox.setOnCheckedChangeListener { _, isChecked -> model.checked = isChecked }
    }

}
