package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.ChangeLanguageEvent
import hu.brarodor.android.loginetwebshop.event.LanguageSelectedEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentLanguageChooserBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.ui.adapter.profile.LanguageChooserRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.LanguageChooserViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The improved language screen: languages with their flags, the chosen one highlighted. The
 * proceed button switches the app to the chosen language, once it differs from the stored one.
 */
class LanguageChooserFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = LanguageChooserFragment()
    }

    private lateinit var binding: FragmentLanguageChooserBinding
    private lateinit var viewModel: LanguageChooserViewModel
    private val adapter = LanguageChooserRecyclerViewAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentLanguageChooserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field kept across view recreation.
        binding.recyclerView.removeAdapterAfterDetached()
    }

    private fun init() {
        viewModel = ViewModelProviders.of(this).get(LanguageChooserViewModel::class.java)
        bindTitleBar()

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        reloadData()

        binding.proceedButton.setOnClickListener {
            // The button is disabled while nothing new is chosen; this guards a click that still
            // gets through.
            if (viewModel.isSaveButtonEnabled()) {
                viewModel.selectedLanguageOption?.let {
                    EventBus.getDefault().post(ChangeLanguageEvent(it))
                }
            }
        }
    }

    private fun bindTitleBar() {
        val model = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.language_options))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener { NavigationManager.onBackPressed() }
            .build()
        EventBus.getDefault().post(BindTitleBarEvent(model))
    }

    private fun reloadData() {
        adapter.clear()
        adapter.addAll(viewModel.createItemModels(resources))
        adapter.notifyDataSetChanged()
        binding.proceedButton.isButtonEnabled = viewModel.isSaveButtonEnabled()
    }

    /**
     * Every row posts this when tapped, the chosen one too. The choice is only marked here; the
     * proceed button applies it.
     */
    @Subscribe
    fun onLanguageSelectedEvent(event: LanguageSelectedEvent) {
        if (isAdded) {
            viewModel.selectedLanguageOption = event.language
            reloadData()
        }
    }
}
