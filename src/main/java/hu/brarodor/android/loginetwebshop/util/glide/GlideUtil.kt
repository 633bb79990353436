package hu.brarodor.android.loginetwebshop.util.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * General utility to manage glide image loading to ImageViews.
 */
object GlideUtil {
    fun loadImage(context: Context, uri: Uri, imageView: ImageView) {
        // lastIndexOf(".") == -1 if no "." is present in the path,
        // so the extension is only taken when the path contains a "."
        val extension = if (uri.path?.contains(".") == true) uri.path!!.substring(uri.path!!.lastIndexOf(".") + 1) else ""

        // The match is case-sensitive, so an "SVG" extension goes to the default loader. A path
        // without a dot has an empty extension.
        if (extension == "svg") {
            GlideApp.with(context)
                .`as`(PictureDrawable::class.java)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(
                    SvgSoftwareLayerSetter()
                )
                .load(uri)
                .into(imageView)

        } else {
            // Any extension other than "svg", or none, uses the default decoding.
            GlideApp.with(context)
                .load(uri)
                .into(imageView)
        }
    }
}
