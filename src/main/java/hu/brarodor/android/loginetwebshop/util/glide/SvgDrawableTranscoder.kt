/*
 * Converts a decoded SVG into a PictureDrawable for Glide. The SVG is rendered once into a
 * Picture, that Picture is wrapped in a drawable, and the drawable is returned as a simple
 * resource; the options argument is not consulted.
 */
package hu.brarodor.android.loginetwebshop.util.glide

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

/**
 * Glide SVG transcoder
 */
class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
        val svg = toTranscode.get()
        // The Picture records the SVG's drawing commands, and the PictureDrawable replays them
        // whenever it is drawn.
        val picture: Picture = svg.renderToPicture()
        val drawable = PictureDrawable(picture)
        return SimpleResource(drawable)
    }
}
