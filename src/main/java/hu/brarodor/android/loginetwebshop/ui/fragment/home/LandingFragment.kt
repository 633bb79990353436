/*
 * Shows a landing screen built from data passed in the fragment arguments. newInstance stores the
 * data under "fragment_data_key", and init reads it back once the activity exists. init then posts
 * a navigation title bar and a zero bottom-navigation elevation over EventBus, sizes the header
 * image to 16:9 of the screen width, loads it with Glide and wires the button to an interactive
 * action. onDestroyView posts the large elevation again, so the flattened bar lasts only while
 * this view exists.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.home

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.UpdateBottomNavigationElevationEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.LandingFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentLandingBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.manager.InteractiveComponentManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import org.greenrobot.eventbus.EventBus

class LandingFragment: BaseFragment() {

    /**
     * Set in onCreateView, which runs before onActivityCreated, so init can use it.
     */
    private lateinit var binding: FragmentLandingBinding
    /**
     * Assigned only when the arguments hold a LandingFragmentData under the key; without it, the
     * first read in init throws.
     */
    private lateinit var fragmentData: LandingFragmentData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the zero elevation that init posts, so later screens get elevation_large again.
        EventBus.getDefault().post(
            UpdateBottomNavigationElevationEvent(
                resources.getDimension(
                    R.dimen.elevation_large
                )
            )
        )
    }

    private fun init() {
        // The key must match the one newInstance writes.
        arguments?.getParcelable<LandingFragmentData>("fragment_data_key")?.let {
            fragmentData = it
        }

        // Flattens the bottom navigation while this screen is shown.
        EventBus.getDefault().post(UpdateBottomNavigationElevationEvent(0.0F))

        bindTitleBar(fragmentData.title)

        binding.productImageProgressBar.visible()
        binding.apply {
            // For a 1080 px wide screen the height becomes 1080 * 9 / 16 = 607 (integer division
            // drops .5); it falls back to 0 when there is no context.
            val params = titleImageView.layoutParams
            params?.let { layoutParams ->
                // 16:9 image height derived from the screen width
                val aspectRatio: Int = context?.resources?.displayMetrics?.let {
                    (it.widthPixels * 9) / 16
                } ?: 0
                layoutParams.height = aspectRatio
            }
            // The request is tied to the fragment, and default_image is shown if loading fails.
            GlideApp.with(this@LandingFragment)
                .load(fragmentData.imageUrl)
                .error(R.drawable.default_image)
                .listener(object : RequestListener<Drawable?> {
                    // Returning false lets Glide still apply the error drawable; only the spinner
                    // is hidden here.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        productImageProgressBar.gone()
                        return false
                    }

                    // Returning false lets Glide put the drawable into titleImageView after the
                    // view is made visible.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        titleImageView.visible()
                        productImageProgressBar.gone()
                        return false
                    }
                })
                .into(titleImageView)
            // The description is rendered as Markdown.
            descriptionContentTextView.setMarkdownText(fragmentData.description)
            actionButton.labelText = fragmentData.buttonTitle
            actionButton.setOnClickListener {
                // Only the action is passed; the other three arguments are null.
                InteractiveComponentManager.handleInteractiveAction(
                    fragmentData.action,
                    null,
                    null,
                    null
                )
            }
        }
    }

    /**
     * A null title becomes an empty string, and the back arrow calls
     * NavigationManager.onBackPressed.
     */
    private fun bindTitleBar(title: String?) {
        val data = TitleBarModel.TitleBarBuilder(
            TitleBarType.NAVIGATION
        )
            .titleText(title.orEmpty())
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener { NavigationManager.onBackPressed() }
            .build()

        EventBus.getDefault().post(BindTitleBarEvent(data))
    }

    companion object {

        /**
         * Lets Java callers use LandingFragment.newInstance without the Companion qualifier.
         */
        @JvmStatic
        fun newInstance(data: Parcelable) = LandingFragment().apply {
            arguments = bundleOf(
                "fragment_data_key" to data
            )
        }
    }
}
