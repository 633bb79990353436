package hu.brarodor.android.loginetwebshop.util.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

/**
 * The app's Glide module; Glide's annotation processor generates GlideApp from it. It adds SVG
 * loading: an InputStream is decoded into an SVG and transcoded into a PictureDrawable, which is
 * what GlideUtil asks for with as(PictureDrawable.class).
 */
@GlideModule
public final class ShopGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }

    // No Glide modules are declared in the manifest
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
