/*
 * Displays one collection entry: bind starts a Glide load of the entry's image into the image view
 * and hides the progress bar once the load finishes. It shows the description only when there is
 * text. A click hands the entry to InteractiveComponentManager. Every bind call starts a new image
 * request and replaces the click listener, so a reused view always reflects and dispatches the
 * last item bound.
 */
package hu.brarodor.android.loginetwebshop.ui.view.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import hu.brarodor.android.loginetwebshop.coreinterface.model.InteractiveComponent
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ListItemCollectionViewBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.manager.InteractiveComponentManager

/**
 * View class for represent a single Collection Item
 */
class CollectionItemView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defaultStyle: Int = 0
):
  BaseView(context, attributeSet, defaultStyle) {

  /** View binding instance for this View */
  private lateinit var binding: ListItemCollectionViewBinding

  /**
   * Inflating with attachToRoot true makes the layout's views children of this view, so nothing
   * else has to add them.
   */
  init {
    binding = ListItemCollectionViewBinding.inflate(
      LayoutInflater.from(context),
      this,
      true
    )
  }

  /**
   * Method to bind data to the view
   * @param interactiveComponent Item to display in View
   */
  fun bind(interactiveComponent: InteractiveComponent) {

    // If the load fails, Glide puts R.drawable.default_image into the image view in place of the
    // remote image.
    GlideApp.with(this)
      .load(interactiveComponent.imageUrl)
      .error(R.drawable.default_image)
      .listener(object : RequestListener<Drawable>{
        // Returning false leaves failure handling to Glide, so the error drawable is still applied
        // to the target.
        override fun onLoadFailed(e: GlideException?,
                                  model: Any?,
                                  target: Target<Drawable>?,
                                  isFirstResource: Boolean
        ): Boolean {
          binding.imageProgressBar.gone()
          return false
        }

        override fun onResourceReady(resource: Drawable?,
                                     model: Any?,
                                     target: Target<Drawable>?,
                                     dataSource: DataSource?,
                                     isFirstResource: Boolean
        ): Boolean {
          // Returning false lets Glide set the loaded drawable on the image view itself.
          binding.imageProgressBar.gone()
          return false
        }
      }).into(binding.collectionImageView)

    // The safe call gives a Boolean?, so comparing with true sends both a null and an empty
    // description to the else branch, which hides the text view.
    if(interactiveComponent.description?.isNotEmpty() == true) {
      binding.descriptionTextView.visible()
      binding.descriptionTextView.text = interactiveComponent.description
    } else {
      binding.descriptionTextView.gone()
    }

    // The lambda captures this bind's component, so a recycled view dispatches the current item
    // and not an earlier one.
    setOnClickListener {
      InteractiveComponentManager.handleInteractiveComponent(interactiveComponent)
    }

  }

}
