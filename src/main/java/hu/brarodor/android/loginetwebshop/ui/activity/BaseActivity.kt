/*
 * Base activity that passes its context through LanguageManager.initLanguage before attaching it
 * and hands the context to RepositoryFactory. It stays registered on the default EventBus from
 * onCreate until onDestroy and holds a BaseViewModel scoped to the activity. It also offers a
 * dialog that opens the Play Store when a new version is available.
 */
package hu.brarodor.android.loginetwebshop.ui.activity

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.event.InitialEvent
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.util.language.LanguageManager
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.BaseViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class BaseActivity : FragmentActivity() {
    lateinit var baseViewModel: BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the default bus refers to the activity
        // only while it exists.
        EventBus.getDefault().register(this);
        // Scoped to this activity, so the same instance survives configuration changes; reading
        // baseViewModel before this line throws because it is lateinit.
        baseViewModel = ViewModelProviders.of(this).get(BaseViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageManager.initLanguage(newBase))
        // Receives newBase itself, not the language-wrapped context.
        RepositoryFactory.updateContext(newBase)
    }

    fun showSoftUpdateDialog() {
        DialogManager.confirmationDialog(this, resources.getString(R.string.new_version_available), resources.getString(R.string.update), resources.getString(R.string.cancel)) {
            NavigationManager.navigateToPlayStore(this@BaseActivity)
        }
    }

    // Empty subscriber so the activity can be registered on the EventBus
    @Subscribe
    fun initialSubscribe(event: InitialEvent) {
    }

    companion object {
        const val ACTIVITY_DATA_KEY = "activity_data_key"
    }


}
