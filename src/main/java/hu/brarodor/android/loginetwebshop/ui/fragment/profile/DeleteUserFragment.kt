/*
 * Lets the user delete their profile in two rounds: a button tap asks the view model for the
 * deletion status, and a DeleteProfileEvent carrying a password sends the actual delete request.
 * Both rounds start the delete button's animation when the request starts and end it in the
 * callback. Each callback treats a null result as success and shows any other value in an info
 * dialog. The binding is created in onCreateView, and the view model in init, which runs from
 * onActivityCreated, so both exist before any click or event is handled.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.DeleteProfileEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentDeleteUserBinding
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.DeleteUserViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DeleteUserFragment : BaseFragment() {

    lateinit var binding: FragmentDeleteUserBinding

    private lateinit var viewModel: DeleteUserViewModel

    companion object {
        @JvmStatic
        fun newInstance() = DeleteUserFragment()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): ConstraintLayout? {
        binding = FragmentDeleteUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    private fun init() {
        bindTitleBar()
        // The view model is obtained after the title bar is posted but before the button listener
        // is set, because the listener uses it.
        viewModel = ViewModelProviders.of(this).get(DeleteUserViewModel::class.java)
        initDeleteButton()
    }

    private fun bindTitleBar() {
        val model = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION).titleText(getString(R.string.delete_user))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener(View.OnClickListener {
                NavigationManager.onBackPressed()
            }).build()

        EventBus.getDefault().post(BindTitleBarEvent(model))
    }

    private fun initDeleteButton() {
        binding.deleteButton.setOnClickListener {
            binding.deleteButton?.startAnimation()
            viewModel.getProfileDeleteStatus {
                // The callback can arrive after the fragment has been detached. In that case
                // nothing is done, so neither the button nor the context is touched.
                if (isAdded) {
                    binding.deleteButton?.endAnimation()
                    if (it == null) {
                        // A null status leads on to the delete-profile dialog. A non-null value is
                        // shown to the user instead, and the flow stops there.
                        DialogManager.showDeleteProfileDialog(context)
                    } else {
                        DialogManager.showInfoDialog(it, context)
                    }
                }
            }
        }
    }

    @Subscribe
    fun onDeleteProfileEvent(event: DeleteProfileEvent) {
        binding.deleteButton?.startAnimation()
        // The password is taken from the event as it is and passed straight to the request.
        viewModel.deleteProfileRequest(event.password) {
            if (isAdded) {
                binding.deleteButton?.endAnimation()
                if (it == null) {
                    // On success, the main tabs are flagged for clearing before the switch to the
                    // profile tab. The two calls keep this order.
                    NavigationManager.needToClearAllMainTabs()
                    NavigationManager.changeProfileMainTab()
                } else {
                    DialogManager.showInfoDialog(it, context)
                }
            }
        }
    }
}
