/*
 * Hosts the addresses screen, where a ViewPager filled by AddressPagerAdapter is linked to a
 * TabLayout. When the fragment starts, it flattens the shared title bar to zero elevation and
 * binds a navigation title with a back arrow. When the view is destroyed, it raises the elevation
 * again to the large dimension, so other screens see the usual title bar.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.UpdateTitleBarElevationEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentAddressPagerBinding
import hu.brarodor.android.loginetwebshop.ui.adapter.profile.AddressPagerAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

class AddressPagerFragment : BaseFragment() {

    private lateinit var binding: FragmentAddressPagerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        binding = FragmentAddressPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        // Posted before super.onDestroyView while resources are still reachable. It undoes the 0f
        // elevation set in bindTitleBar.
        EventBus.getDefault().post(UpdateTitleBarElevationEvent(resources.getDimension(R.dimen.elevation_large)))
        super.onDestroyView()
    }

    private fun init() {
        bindTitleBar()
        initViewPager()
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(getString(R.string.title_addresses))
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener(View.OnClickListener { NavigationManager.onBackPressed() })
                .build()
        // Sent before the bind event, so the title bar stays flat for as long as this screen is
        // shown.
        EventBus.getDefault().post(UpdateTitleBarElevationEvent(0f))
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initViewPager() {
        // childFragmentManager nests the page fragments within this fragment's lifecycle.
        binding.viewPager.adapter = AddressPagerAdapter(context, childFragmentManager)
        // Runs after the adapter is set because the tabs are built from the adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    companion object {

        @JvmStatic
        fun newInstance() = AddressPagerFragment()
    }

}
