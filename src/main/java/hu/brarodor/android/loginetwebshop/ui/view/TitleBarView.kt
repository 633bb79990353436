/*
 * Renders a title bar in one of two modes, chosen by TitleBarModel.titleBarType. The navigation
 * mode has an optional left icon, a title, two right icons and right-side text; the search mode is
 * driven through CustomSearchView. Each bind shows the container for the chosen mode and hides the
 * other one. In navigation mode every element and click handler is set or cleared on each call, so
 * a reused view keeps nothing from an earlier model. customSearchView exposes the inflated search
 * view so callers can use it directly.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewTitleBarBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible

class TitleBarView @JvmOverloads constructor(context: Context,
                   attrs: AttributeSet? = null,
                   defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    private val binding = ViewTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(titleBarModel: TitleBarModel) {
        binding.apply {
            when (titleBarModel.titleBarType) {
                TitleBarType.NAVIGATION -> {
                    binding.searchBarContainer?.gone()
                    binding.navigationBarContainer?.visible()

                    // Setup left side icon:
                    if (titleBarModel.leftSideIconRes != 0) {
                        // Reached only for a non-zero resource id. A value of 0 means "no icon"
                        // and hides the whole container in the else branch instead of loading an
                        // invalid id.
                        binding.leftSideIconContainer?.visible()
                        binding.leftSideIconImageView?.setImageResource(titleBarModel.leftSideIconRes)
                    } else {
                        binding.leftSideIconContainer?.gone()
                    }

                    // Setup title:
                    titleBarModel.titleText?.let {
                        binding.titleTextView?.visible()
                        binding.titleTextView?.text = titleBarModel.titleText
                    } ?: run {
                        binding.titleTextView?.gone()
                    }

                    // Setup second right side icon:
                    if (titleBarModel.secondRightSideIconRes != 0) {
                        binding.secondRightSideIconContainer?.visible()
                        // The two right icons are independent. For example, secondRightSideIconRes
                        // = 0 with a non-zero firstRightSideIconRes shows only the first right
                        // icon container.
                        binding.secondRightSideIconImageView?.setImageResource(titleBarModel.secondRightSideIconRes)
                    } else {
                        binding.secondRightSideIconContainer?.gone()
                    }

                    // Setup first right side icon:
                    if (titleBarModel.firstRightSideIconRes != 0) {
                        binding.firstRightSideIconContainer?.visible()
                        binding.firstRightSideIconImageView?.setImageResource(titleBarModel.firstRightSideIconRes)
                    } else {
                        binding.firstRightSideIconContainer?.gone()
                    }

                    // Setup text on right side:
                    titleBarModel.rightSideText?.let {
                        binding.rightSideTextView?.visible()
                        binding.rightSideTextView?.text = titleBarModel.rightSideText
                    } ?: run {
                        binding.rightSideTextView?.gone()
                    }

                    // Setup click listeners (the model's listener is read at click time):
                    titleBarModel.leftSideIconClickListener?.let {
                        // The wrapper reads the model's listener again at click time, so replacing
                        // it on the same model takes effect without a rebind. A null listener
                        // clears the handler so a reused view does not keep the previous model's
                        // action.
                        binding.leftSideIconContainer?.setOnClickListener { view -> titleBarModel.leftSideIconClickListener?.onClick(view) }
                    } ?: run {
                        binding.leftSideIconContainer?.setOnClickListener(null)
                    }

                    titleBarModel.secondRightSideIconClickListener?.let {
                        // Same pattern as the left icon: the handler is set while the model's
                        // listener is non-null and cleared otherwise.
                        binding.secondRightSideIconContainer?.setOnClickListener { view -> titleBarModel.secondRightSideIconClickListener?.onClick(view) }
                    } ?: run {
                        binding.secondRightSideIconContainer?.setOnClickListener(null)
                    }

                    titleBarModel.firstRightSideIconClickListeners?.let {
                        // Same pattern for the first right icon, using the model's
                        // firstRightSideIconClickListeners.
                        binding.firstRightSideIconContainer?.setOnClickListener { view -> titleBarModel.firstRightSideIconClickListeners?.onClick(view) }
                    } ?: run {
                        binding.firstRightSideIconContainer?.setOnClickListener(null)
                    }

                    titleBarModel.rightSideTextClickListeners?.let {
                        // Same pattern for the right-side text, using the model's
                        // rightSideTextClickListeners.
                        binding.rightSideTextView?.setOnClickListener { view -> titleBarModel.rightSideTextClickListeners?.onClick(view) }
                    } ?: run {
                        binding.rightSideTextView?.setOnClickListener(null)
                    }
                }

                TitleBarType.SEARCH -> {
                    binding.searchBarContainer?.visible()
                    binding.navigationBarContainer?.gone()

                    // The field is reset only when the model asks for it; otherwise any text
                    // already in the search view is kept across binds.
                    if (titleBarModel.isResetSearchField) {
                        binding.customSearchView?.resetSearchField()
                    }

                    // Editing is switched on or off on every bind, so the search view's mode
                    // always matches the current model.
                    if (titleBarModel.isPseudoSearch) {
                        // Setup pseudo search:
                        binding.customSearchView?.disableEditing()
                    } else {
                        // Setup real search:
                        binding.customSearchView?.enableEditing()
                    }

                    // With no listener in the model, the container listener is removed, so a
                    // listener from an earlier model does not stay attached.
                    if (titleBarModel.searchContainerClickListener != null) {
                        binding.customSearchView?.addContainerClickListener(titleBarModel.searchContainerClickListener)
                    } else {
                        binding.customSearchView?.removeContainerClickListener()
                    }

                    // When the keyboard is not requested, focus is cleared, so rebinding with
                    // isShowKeyboard false takes focus away from the search field.
                    if (titleBarModel.isShowKeyboard) {
                        binding.customSearchView?.showKeyboard()
                    } else {
                        binding.customSearchView?.clearFocus()
                    }

                    if (titleBarModel.isLogoVisible) {
                        binding.logoImageView?.visible()
                    } else {
                        binding.logoImageView?.gone()
                    }

                    // Icon ids and listeners are assigned as given, 0 and null included, so every
                    // bind overwrites the values left by the previous model.
                    binding.customSearchView?.searchFirstRightSideIconRes = titleBarModel.searchFirstRightSideIconRes
                    binding.customSearchView?.searchSecondRightSideIconRes = titleBarModel.searchSecondRightSideIconRes
                    binding.customSearchView?.searchFirstRightSideIconClickListener = titleBarModel.searchFirstRightSideIconClickListener
                    binding.customSearchView?.searchSecondRightSideIconClickListener = titleBarModel.searchSecondRightSideIconClickListener

                }
                // A null type changes nothing, leaving both containers and their children as the
                // last bind left them.
                null -> {}
            }
        }
    }

    /**
     * Gives back the same search view instance from the binding on each access; the view is
     * created once, when the binding is inflated.
     */
    val customSearchView: CustomSearchView get() {
        return binding.customSearchView
    }
}
