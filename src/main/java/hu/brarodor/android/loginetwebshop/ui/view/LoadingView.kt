/*
 * Shows a loading overlay whose root swallows touches and whose background can be switched between
 * a bitmap, transparency and the main screen color.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewLoadingBinding

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseView(context, attrs, defStyle) {

    private lateinit var binding: ViewLoadingBinding

    init {
        binding = ViewLoadingBinding.inflate(LayoutInflater.from(context), this, true)
        // Returning true consumes every touch on the root, so while the overlay is shown the views
        // beneath it receive no input.
        binding.rootFrameLayout.setOnTouchListener { _, _ ->
            true
        }
    }

    fun setBlurBackground(blurBackground: Bitmap) {
        // Wrapping the bitmap with the view's resources lets the drawable scale it for the screen
        // density. Each of these setters replaces whatever background was set before.
        val bitmapDrawable = BitmapDrawable(this.resources, blurBackground)
        binding.rootFrameLayout.background = bitmapDrawable
    }

    fun setTransparentBackground() {
        context?.let {
            binding.rootFrameLayout.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.transparent
                )
            )
        }
    }

    fun setBasicBackground() {
        context?.let {
            binding.rootFrameLayout.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.colorBackgroundMainScreen
                )
            )
        }
    }
}
