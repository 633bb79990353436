/*
 * Shows a terms-acceptance row: two underlined links that open static content pages, and a
 * checkbox whose state is kept in step with a TermAndConditionsModel. The background colour comes
 * from the termsBackgroundColor XML attribute. It is read once at construction and applied again
 * on every bind. bind copies the model's checked state into the box, then listens for changes that
 * write back to the model and clear its error flag. While the model is in error state the checkbox
 * button carries the error tint until the user toggles it. isAccepted reads the checkbox itself,
 * not the model.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ContentPageId
import hu.brarodor.android.loginetwebshop.enumeration.ContentPageScreenType
import hu.brarodor.android.loginetwebshop.model.TermAndConditionsModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewTermsAndConditionsBinding
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

class TermsAndConditionsView @JvmOverloads constructor(context: Context,
                             attrs: AttributeSet? = null,
                             defaultStyle: Int = 0) : BaseView(context, attrs, defaultStyle) {

    private val binding = ViewTermsAndConditionsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays 0 when the attribute is missing, and setBackgroundColor treats 0 as a fully
     * transparent colour.
     */
    private var bgColor: Int = 0

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TermsAndConditionsView,
            0, 0
        ).apply {

            try {
                bgColor = getColor(R.styleable.TermsAndConditionsView_termsBackgroundColor, 0)
            } finally {
                // Runs in finally so the TypedArray is given back even if reading the colour
                // throws.
                recycle()
            }
        }
    }

    fun bind(model: TermAndConditionsModel) {
        binding.rootConstraintLayout?.setBackgroundColor(bgColor)

        val eulaTextSpan = SpannableString(context.getString(R.string.eula_link))
        // The span covers the whole text, from index 0 to its length, so the entire link label is
        // underlined.
        eulaTextSpan.setSpan(UnderlineSpan(), 0, eulaTextSpan.length, 0);
        binding.eulaTextView?.text = eulaTextSpan
        binding.eulaTextView.setOnClickListener {
            NavigationManager.navigateToContentPage(ContentPageScreenType.staticContent, ContentPageId.eula.toString())
        }
        val privacyTextSpan = SpannableString(context.getString(R.string.privacy_policy_link))
        privacyTextSpan.setSpan(UnderlineSpan(), 0, privacyTextSpan.length, 0);
        binding.ppTextView?.text = privacyTextSpan
        binding.ppTextView.setOnClickListener {
            NavigationManager.navigateToContentPage(ContentPageScreenType.staticContent, ContentPageId.privacy_policy.toString())
        }

        // The listener is removed before isChecked is set. Otherwise, restoring the model's value
        // on a rebind would fire the previous listener and wrongly clear inErrorState.
        binding.acceptCheckBox.setOnCheckedChangeListener(null)
        binding.acceptCheckBox.isChecked = model.isChecked
        // A toggle removes the error tint by clearing both tint mode and tint list, stores the new
        // state and clears the error flag, so the next bind does not apply the tint again.
        binding.acceptCheckBox.setOnCheckedChangeListener { _, isChecked ->

            binding.acceptCheckBox?.setButtonTintMode(null);
            binding.acceptCheckBox?.setButtonTintList(null)
            model.isChecked = isChecked
            model.inErrorState = false
        }

        // Runs after the listener is attached, so the error tint set here stays until the user
        // next toggles the box.
        if (model.inErrorState) {
            context?.let { ctx ->
                binding.acceptCheckBox?.setButtonTintMode(PorterDuff.Mode.SRC_ATOP)
                binding.acceptCheckBox?.setButtonTintList(ContextCompat.getColorStateList(ctx, R.color.colorErrorIcon))
            }
        }
    }

    fun isAccepted(): Boolean {
        return binding.acceptCheckBox?.isChecked ?: false
    }
}
