/*
 * Supplies the pages of a ViewPager banner carousel: each page inflates a banner layout, shows its
 * progress bar, and has Glide load the component's image into the banner ImageView, hiding the bar
 * once the load succeeds or fails. Tapping a page hands its component to
 * InteractiveComponentManager. The inflated page view is itself the key returned from
 * instantiateItem, and destroyItem and isViewFromObject both rely on that. An empty list still
 * yields one placeholder page.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import hu.brarodor.android.loginetwebshop.coreinterface.model.InteractiveComponent
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.manager.InteractiveComponentManager

class BannersPagerAdapter(private val context: Context, private val interactiveComponents: ArrayList<InteractiveComponent>) : PagerAdapter() {

    /**
     * Obtained once from the constructor context and reused for every page.
     */
    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view = layoutInflater.inflate(R.layout.view_banner_item, container, false)

        val banner = view.findViewById<ImageView>(R.id.bannerImageView)
        val loadingProgressBar = view.findViewById<ProgressBar>(R.id.loadingProgressBar)
        loadingProgressBar.visible()

        // When the list is non-empty, position is always below its size because getCount then
        // equals the size; the single placeholder page uses no component URL, and the error
        // drawable is the fallback.
        with(GlideApp.with(context)
            .load(
                if (interactiveComponents.isNotEmpty()) interactiveComponents[position].imageUrl else ""
            ).error(
                R.drawable.default_image
            ).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    loadingProgressBar?.gone()
                    // Returning false lets Glide still deliver the error drawable to the target,
                    // so the listener only hides the progress bar.
                    return false
                }
                override fun onResourceReady(
                    resource: Drawable?, model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    loadingProgressBar?.gone()
                    return false
                } }
        )) {
            into(banner)
        }

        // The placeholder page shown for an empty list has no component to handle
        view.setOnClickListener {
            interactiveComponents.getOrNull(position)?.let {
                InteractiveComponentManager.handleInteractiveComponent(it)
            }
        }

        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        // An empty list still reports one page, so the pager shows the placeholder instead of
        // nothing.
        return if (interactiveComponents.isNotEmpty()) interactiveComponents.size else 1
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity comparison works because instantiateItem returns the inflated view as its key.
        return view === obj
    }
}
