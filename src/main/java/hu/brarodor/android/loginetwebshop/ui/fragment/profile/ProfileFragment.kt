/*
 * Shows the signed-in user's profile as a list of models built by ProfileViewModel and keeps the
 * list in sync. init binds the title bar, sets up the RecyclerView, starts a loading indicator if
 * needed and observes userLiveData. Each non-null user rebuilds the whole list, and every emission
 * ends the loading indicator. Pull-to-refresh asks the view model to reload the user, and a sticky
 * UploadImageEvent updates the image and redraws only the header cell. The adapter lives as long
 * as the fragment, while the observer and the RecyclerView's adapter are released in
 * onDestroyView.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.UploadImageEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentProfileBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.ui.adapter.profile.ProfileRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.itemDecoration.ListItemBottomLinesItemDecoration
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.ProfileViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProfileFragment : BaseFragment() {

    lateinit var binding: FragmentProfileBinding

    private lateinit var profileViewModel: ProfileViewModel

    private val adapter = ProfileRecyclerViewAdapter()

    companion object {
        @JvmStatic
        fun newInstance() = ProfileFragment()
    }

    /**
     * A null user leaves the current rows in place. Loading is ended either way, so the indicator
     * started in init cannot stay up.
     */
    private val userObserver = Observer<User> {
        if (it != null) {
            adapter.clear()
            // The rows are rebuilt from the view model, not from the emitted value, and the
            // full-list notify redraws every row.
            adapter.addAll(profileViewModel.createModels(context))
            adapter.notifyDataSetChanged()
        }
        LoadingManager.endLoading(context)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): ConstraintLayout? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.profileRecyclerView.removeAdapterAfterDetached()
        // The observer is removed here because the view is gone while the fragment, and with it
        // the observer's link to the adapter, may live on.
        profileViewModel.userLiveData.removeObserver(userObserver)
    }

    private fun init() {
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        bindTitleBar()
        initProfileRecyclerView()
        // Loading is started only when the view model asks for it, and the observer ends it on the
        // next emission.
        if (profileViewModel.isLoadingNeeded()) {
            LoadingManager.startLoading(context)
        }
        profileViewModel.userLiveData.reObserve(this, userObserver)

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The refresh spinner is stopped on every result, and a non-null result is shown as a
            // dialog.
            profileViewModel.refreshUser {
                binding.swipeRefreshLayout.isRefreshing = false
                if (it != null) {
                    it.showAsDialog(context)
                }
            }
        }
        activity?.currentFocus.hideSoftKeyboard()
    }

    private fun bindTitleBar() {
        val model = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.title_profile))
            .build()

        EventBus.getDefault().post(BindTitleBarEvent(model))
    }

    /**
     * Change animations are turned off, so updateHeaderCell's notifyItemChanged swaps the header
     * row without a cross-fade.
     */
    private fun initProfileRecyclerView() {
        binding.profileRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.profileRecyclerView.adapter = adapter
        context?.let {
            binding.profileRecyclerView.addItemDecoration(ListItemBottomLinesItemDecoration(it))
        }
        (binding.profileRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun updateHeaderCell(imageUri: Uri?) {
        val index = adapter.findHeaderCellPosition()
        // A negative position means there is no header row, for example before the user has
        // loaded. In that case the new image is not shown in the list.
        if (index >= 0) {
            adapter[index] = profileViewModel.createProfileHeaderItemModel(imageUri)
            adapter.notifyItemChanged(index)
        }
    }

    @Subscribe(sticky = true)
    fun onUploadImageEvent(event: UploadImageEvent) {
        // The sticky event is removed first, so the same upload is not delivered again to this or
        // a later subscriber and applied twice.
        EventBus.getDefault().removeStickyEvent(event)
        profileViewModel.updateImage(event.contentResolver, event.uri, event.file)
        // The header is rebuilt from the event's uri right away, without waiting for updateImage
        // to finish with the file.
        updateHeaderCell(event.uri)
    }
}
