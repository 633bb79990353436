/*
 * Shows the user's shopping lists so that a product variant can be added to or removed from them,
 * and lets the user create a new list. The fragment reads its parcelable arguments, passes the
 * variant id to a fragment-scoped view model, and observes the view model's shopping lists. Each
 * emission toggles the empty-state views and rebuilds the adapter rows from the view model.
 * Create, add and remove requests arrive as EventBus events and are handed to the view model. The
 * add and remove callbacks post a finished event carrying the same list id and show any returned
 * message in an info dialog.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.os.Parcelable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.AddItemToShoppingListEvent
import hu.brarodor.android.loginetwebshop.event.AddItemToShoppingListFinishedEvent
import hu.brarodor.android.loginetwebshop.event.AddUserListEvent
import hu.brarodor.android.loginetwebshop.event.RemoveItemFromShoppingListEvent
import hu.brarodor.android.loginetwebshop.event.RemoveItemFromShoppingListFinishedEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.AddListDialogModel
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.AddItemToShoppingListFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentAddItemToShoppingListBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.profile.AddItemToShoppingListRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.AddItemToShoppingListViewModel
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddItemToShoppingListFragment : BaseFragment() {

    private lateinit var binding: FragmentAddItemToShoppingListBinding

    private lateinit var addItemToShoppingListViewModel: AddItemToShoppingListViewModel

    private val adapter = AddItemToShoppingListRecyclerViewAdapter()

    /**
     * Stays null when the arguments carry nothing under the key, and then the view model is
     * initialised with a null variant id.
     */
    private var fragmentData: AddItemToShoppingListFragmentData? = null

    /**
     * Only checks whether the emitted list is empty; null counts as empty. The adapter rows are
     * not taken from this list but rebuilt from the view model in reloadData.
     */
    private val shoppingListsObserver = Observer<List<UserList>?> {
        showEmptyListScreen(it.isNullOrEmpty())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentAddItemToShoppingListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    private fun init() {
        bindTitleBar()
        // The key must match the one newInstance writes, otherwise the arguments are never found.
        fragmentData = arguments?.getParcelable("fragment_data_key")
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it is retained
        // across configuration changes of the same fragment.
        addItemToShoppingListViewModel = ViewModelProviders.of(this).get(AddItemToShoppingListViewModel::class.java)
        addItemToShoppingListViewModel.initViewModel(fragmentData?.variantId)
        initRecyclerView()
        // Must come after the view model is assigned and initialised, because the observer calls
        // reloadData, which reads the lateinit view model.
        addItemToShoppingListViewModel.getShoppingListsLiveData().reObserve(this, shoppingListsObserver)
        binding.createListToAddButton.setOnClickListener {
            val addListDialogModel = AddListDialogModel(context?.getString(R.string.shopping_list_name))
            DialogManager.showAddListDialog(context, addListDialogModel)
        }
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(getString(R.string.title_add_item_to_shopping_list))
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener(View.OnClickListener { NavigationManager.onBackPressed() })
                .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initRecyclerView() {
        binding.shoppingListsToAddRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AddItemToShoppingListFragment.adapter
        }
    }

    /**
     * A true argument means there are no lists to show. The data is reloaded in both branches, so
     * an empty result also clears stale rows.
     */
    private fun showEmptyListScreen(list: Boolean) {
        if (list) {
            binding.emptyListImageView.visible()
            binding.emptyListTextView.visible()
            binding.emptyListInstructionTextView.visible()
        } else {
            binding.emptyListImageView.gone()
            binding.emptyListTextView.gone()
            binding.emptyListInstructionTextView.gone()
        }
        reloadData()
    }

    /**
     * Replaces every row and redraws the whole list instead of applying item-level changes.
     */
    private fun reloadData() {
        adapter.clear()
        adapter.addAll(addItemToShoppingListViewModel.createAddItemShoppingListItemModels())
        adapter.notifyDataSetChanged()
    }

    @Subscribe
    fun onAddUserListEvent(addUserListEvent: AddUserListEvent) {
        // Skips the request entirely when the fragment is not attached. A non-null message from
        // the callback is shown as an info dialog, and a null message shows nothing.
        if (isAdded) {
            addItemToShoppingListViewModel.createListToAdd(addUserListEvent.listName) {
               it?.let { message ->
                   DialogManager.showInfoDialog(message, context)
               }
            }
        }
    }

    @Subscribe
    fun onAddedItemToShoppingListEvent(addItemToShoppingListEvent: AddItemToShoppingListEvent) {
        // The view model call runs even when the fragment is detached. The isAdded check inside
        // the callback only suppresses the finished event and the dialog.
        addItemToShoppingListViewModel.addElementToList(addItemToShoppingListEvent.listId) {
            if (isAdded) {
                EventBus.getDefault().post(AddItemToShoppingListFinishedEvent(addItemToShoppingListEvent.listId))
                it?.let { message ->
                    DialogManager.showInfoDialog(message, context)
                }
            }
        }
    }

    @Subscribe
    fun onRemovedItemFromShoppingListEvent(removeItemFromShoppingListEvent: RemoveItemFromShoppingListEvent) {
        // Same flow as adding: the removal always runs, and the finished event with the same list
        // id is posted only while the fragment is still added.
        addItemToShoppingListViewModel.removeElementFromList(removeItemFromShoppingListEvent.listId) {
            if (isAdded) {
                EventBus.getDefault().post(RemoveItemFromShoppingListFinishedEvent(removeItemFromShoppingListEvent.listId))
                it?.let { message ->
                    DialogManager.showInfoDialog(message, context)
                }
            }
        }
    }

    companion object {

        /**
         * The given parcelable is stored under the key that init reads back as fragment data.
         */
        @JvmStatic
        fun newInstance(addItemToShoppingListFragmentData: Parcelable) = AddItemToShoppingListFragment().apply {
            arguments = bundleOf("fragment_data_key" to addItemToShoppingListFragmentData)
        }
    }

}
