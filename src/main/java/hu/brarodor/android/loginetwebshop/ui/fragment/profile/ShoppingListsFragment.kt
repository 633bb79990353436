/*
 * Shows the user's shopping lists in a RecyclerView, with an empty-state image and texts when
 * there are none, and a button that opens a dialog for adding a list. onCreateView inflates the
 * binding, and onActivityCreated then runs init, which posts the title bar, sets up the
 * RecyclerView, obtains the ViewModel, registers this fragment as its listener and observes its
 * LiveData. Each LiveData emission toggles the empty-state views and rebuilds the adapter from the
 * ViewModel. An AddUserListEvent asks the ViewModel to add a list, and error callbacks show an
 * info dialog.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.AddUserListEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.AddListDialogModel
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentShoppingListsBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.profile.ShoppingListsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.listener.ShoppingListsFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.ShoppingListsViewModel

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShoppingListsFragment : BaseFragment(), ShoppingListsFragmentListener {
    companion object {
        @JvmStatic
        fun newInstance(): ShoppingListsFragment {
            return ShoppingListsFragment()
        }
    }

    private lateinit var binding: FragmentShoppingListsBinding
    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the RecyclerView.
     */
    private val adapter = ShoppingListsRecyclerViewAdapter()

    /**
     * Assigned in init; onDestroyView reads it, so it relies on init having run first.
     */
    private lateinit var shoppingListsViewModel: ShoppingListsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentShoppingListsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The setup runs here because the binding already exists once onCreateView has returned.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.shoppingListsRecyclerView.removeAdapterAfterDetached()
        // Removes the observer explicitly, because the field-held observer touches the binding,
        // which belongs to the destroyed view.
        shoppingListsViewModel.shoppingListsLiveData.removeObserver(shoppingListsObserver)
    }

    private fun init() {
        bindTitleBar()
        initRecyclerView()

        // Scoped to this fragment, so the same ViewModel instance is returned while the fragment
        // lives, even when its view is recreated.
        shoppingListsViewModel = ViewModelProviders.of(this).get(ShoppingListsViewModel::class.java)
        // Gives the ViewModel a reference to this fragment so it can call listener methods such as
        // onCreateUserListError.
        shoppingListsViewModel.shoppingListsFragmentListener = this
        shoppingListsViewModel.shoppingListsLiveData.reObserve(this, shoppingListsObserver)

        binding.createListButton.setOnClickListener {
            // Uses a safe call on context, so the dialog's name text is null when the fragment has
            // no context.
            val model = AddListDialogModel(context?.getString(R.string.shopping_list_name))
            DialogManager.showAddListDialog(context, model)
        }
    }

    private fun bindTitleBar() {
        val model = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.title_shopping_lists))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener {
                NavigationManager.onBackPressed()
            }
            .build()

        // Posts the title bar model for an EventBus subscriber to bind; its back arrow delegates
        // to NavigationManager.
        EventBus.getDefault().post(BindTitleBarEvent(model))
    }

    private fun initRecyclerView() {
        val recyclerView = binding.shoppingListsRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    /**
     * Both a null and an empty emission show the empty state; for example, an emitted emptyList
     * gives true, making all three views visible.
     */
    private val shoppingListsObserver = Observer<List<UserList>> {
        showEmptyListScreen(it == null || it.isEmpty())
    }

    private fun showEmptyListScreen(showIt: Boolean) {
        if (showIt) {
            binding.emptyListImageView.visible()
            binding.emptyListTextView.visible()
            binding.emptyListInstructionTextView.visible()
        } else {
            binding.emptyListImageView.gone()
            binding.emptyListTextView.gone()
            binding.emptyListInstructionTextView.gone()
        }

        // Runs in both branches, and the rows are rebuilt from the ViewModel rather than from the
        // emitted value.
        reloadData()
    }

    private fun reloadData() {
        // Clearing, refilling and calling notifyDataSetChanged together perform a full refresh of
        // every row.
        adapter.clear()
        adapter.addAll(shoppingListsViewModel.createShoppingListItemModels())
        adapter.notifyDataSetChanged()
    }

    override fun onCreateUserListError(errorMessage: String) {
        // Guards against a callback arriving after the fragment has been detached, when context
        // would be null.
        if (isAdded) {
            DialogManager.showInfoDialog(errorMessage, context)
        }
    }

    @Subscribe
    fun onAddedUserListEvent(event: AddUserListEvent) {
        // The call needs resources, which are only available while the fragment is attached.
        if (isAdded) {
            shoppingListsViewModel.addShoppingList(resources, event.listName)
        }
    }
}
