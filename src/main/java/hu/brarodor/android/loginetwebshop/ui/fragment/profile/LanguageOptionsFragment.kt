/*
 * Shows a list of languages and relays a row's selection as a ChangeLanguageEvent, without keeping
 * a selection of its own. onCreateView inflates the binding, and onActivityCreated then calls
 * init. init gets the view model, posts the title bar and fills the list from the view model's
 * item models, built with the fragment's resources. The binding must exist before init or
 * onDestroyView reads it, so onCreateView has to run first.
 */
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
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentLanguageOptionsBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.ui.adapter.profile.LanguageOptionsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.LanguageOptionsViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The simple language screen: a list of languages with the current one marked. Tapping another
 * language switches the app to it at once.
 */
class LanguageOptionsFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = LanguageOptionsFragment()
    }

    private lateinit var binding: FragmentLanguageOptionsBinding
    private lateinit var viewModel: LanguageOptionsViewModel
    /**
     * Created once per fragment instance, so it outlives a destroyed and recreated view; init
     * clears it before refilling.
     */
    private val adapter = LanguageOptionsRecyclerViewAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        // The binding is assigned only here; init and onDestroyView both read it and fail if this
        // has not run.
        binding = FragmentLanguageOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // init runs here and not in onCreate, because it reads the binding created in
        // onCreateView.
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field kept across view recreation.
        binding.languageOptionsRecyclerView.removeAdapterAfterDetached()
    }

    private fun init() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so a recreated view
        // gets the same instance.
        viewModel = ViewModelProviders.of(this).get(LanguageOptionsViewModel::class.java)
        bindTitleBar()

        binding.languageOptionsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.languageOptionsRecyclerView.adapter = adapter
        // Clearing first matters when the view is recreated: the kept adapter still holds the old
        // rows, and without this the list would show every language twice.
        adapter.clear()
        adapter.addAll(viewModel.createLanguageOptionItemModels(resources))
        adapter.notifyDataSetChanged()
    }

    private fun bindTitleBar() {
        val model = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.language_options))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener { NavigationManager.onBackPressed() }
            .build()
        // The title bar is drawn by whatever receives BindTitleBarEvent; this fragment holds no
        // title bar view of its own.
        EventBus.getDefault().post(BindTitleBarEvent(model))
    }

    /**
     * Only the rows of languages not in use post this. MainActivity stores the language and
     * recreates itself in it.
     */
    @Subscribe
    fun onLanguageSelectedEvent(event: LanguageSelectedEvent) {
        // The language from the event is passed on unchanged, with no comparison against the
        // current language.
        EventBus.getDefault().post(ChangeLanguageEvent(event.language))
    }
}
