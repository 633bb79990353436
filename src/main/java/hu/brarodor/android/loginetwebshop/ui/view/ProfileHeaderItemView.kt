/*
 * Shows a profile header with a name, an email and, for COMPLEX items, a profile picture loaded
 * through Glide. bind hides the name when it is empty and sets the email. For COMPLEX items it
 * shows a spinner and passes the local URI or the remote URL to loadImage. The Glide listener in
 * loadImage then shows the picture and hides the spinner whether the load succeeds or fails. A tap
 * on the picture posts a ShowBottomSheetEvent on the default EventBus, but only when image upload
 * is enabled.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import hu.brarodor.android.loginetwebshop.enumeration.profile.ProfileHeaderItemType
import hu.brarodor.android.loginetwebshop.event.ShowBottomSheetEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileHeaderItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProfileHeaderItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

import org.greenrobot.eventbus.EventBus

class ProfileHeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    /**
     * Read once when the view is built, so a later change to the main configuration does not
     * affect this instance.
     */
    private val isImageUploadEnabled = ConfigurationManager.getMainConfiguration().isImageUploadEnabled
    private lateinit var binding: ViewProfileHeaderItemBinding

    init {
        binding = ViewProfileHeaderItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(model: ProfileHeaderItemModel) {
        // Both branches set visibility, so a later bind with a non-empty name undoes an earlier
        // gone().
        if (model.name.isEmpty()) {
            binding.nameTextView.gone()
        } else {
            binding.nameTextView.visible()
            binding.nameTextView.text = model.name
        }
        binding.emailTextView.text = model.email

        // Any type other than SIMPLE or COMPLEX leaves the picture, spinner and click listener as
        // they were.
        when (model.profileHeaderItemType) {
            ProfileHeaderItemType.SIMPLE -> {
                binding.profilePictureImageView.gone()
            }
            ProfileHeaderItemType.COMPLEX -> {
                // The listener is attached even when upload is disabled; the flag is checked on
                // each tap, so a tap then does nothing.
                binding.profilePictureImageView.setOnClickListener {
                    if (isImageUploadEnabled) {
                        EventBus.getDefault().post(ShowBottomSheetEvent())
                    }
                }

                binding.loadingProgressBar.visible()

                // A local image takes precedence over the remote URL and is loaded without caching
                if (model.imageUri != null) {
                    // The Uri is turned into a string, so both branches hand loadImage the same
                    // kind of model.
                    loadImage(model.imageUri?.toString().orEmpty(), false)
                } else if (model.imageUrl != null) {
                    // With neither a URI nor a URL set, no load starts and the spinner is
                    // hidden directly.
                    loadImage(model.imageUrl.orEmpty(), true)
                } else {
                    binding.profilePictureImageView.visible()
                    binding.loadingProgressBar.gone()
                }
            }
            else -> Unit
        }
    }

    /**
     * Cache flag false skips both the disk and memory caches, so each load reads the source again
     * rather than a cached copy.
     */
    private fun loadImage(image: String, cacheNeeded: Boolean) {
        val requestBuilder = if (cacheNeeded) {
            GlideApp.with(this).load(image)
        } else {
            GlideApp.with(this).load(image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        }

        // On failure Glide shows the ic_login drawable in place of the picture.
        requestBuilder
            .error(R.drawable.ic_login)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    binding.profilePictureImageView.visible()
                    binding.loadingProgressBar.gone()
                    // Returning false lets Glide go on to set the loaded drawable into the target;
                    // the listener only changes visibility.
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    binding.profilePictureImageView.visible()
                    binding.loadingProgressBar.gone()
                    // Returning false here lets Glide apply the error drawable to the image view.
                    return false;
                }
            })
            .into(binding.profilePictureImageView)
    }
}
