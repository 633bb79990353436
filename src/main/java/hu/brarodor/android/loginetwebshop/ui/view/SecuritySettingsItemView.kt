/*
 * Binds one security setting row: an icon, a title string resource and a checkbox whose user
 * changes are passed to the callback given to bind.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.model.itemModel.SecuritySettingsItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewSecuritySettingsItemBinding

class SecuritySettingsItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
                                                         defaultStyle: Int = 0) : BaseView(context, attributeSet, defaultStyle) {
    private lateinit var binding: ViewSecuritySettingsItemBinding
    /**
     * No-op until bind supplies the callback.
     */
    private var checkChanged: (Boolean) -> Unit = {}

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewSecuritySettingsItemBinding.inflate(inflater, this, true)
    }

    fun bind(model: SecuritySettingsItemModel, checkChanged: (Boolean) -> Unit) {
        this.checkChanged = checkChanged
        binding.iconImageView.setImageResource(model.iconRes)
        binding.titleTextView.text = resources.getString(model.titleStringId)

        changeCheckState(model.isActive)
    }

    fun changeCheckState(isActive: Boolean) {
        binding.checkbox.apply {
            // The listener is removed while setting isChecked so a programmatic change, such as
            // the initial bind, does not report back through checkChanged; it is attached again
            // afterwards.
            setOnCheckedChangeListener(null)
            isChecked = isActive
            setOnCheckedChangeListener { checkBox, isChecked -> checkChanged(isChecked) }

        }
    }


}
