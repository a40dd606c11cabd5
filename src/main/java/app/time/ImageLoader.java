/*
 * Wraps Glide to load images into ImageViews or as bitmaps. The view overloads funnel into
 * loadImageWithPlaceholder, which sizes, caches and decorates the request. loadImageWithListener
 * and loadBitmap build their own requests and report through callbacks.
 */
package app.time;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.res.drawable.DrawableRes;

public class ImageLoader {
    public interface LoadListener {
        void onLoadComplete();
    }

    public static void loadImage(Context context, Object o, ImageView imageView, int maxWidth, int maxHeight) {
        // Keeps caching on and uses the default loading drawable as placeholder.
        loadImageWithOptions(context, o, imageView, maxWidth, maxHeight, false, true);
    }

    public static void loadImageWithOptions(Context context, Object o, ImageView imageView, int maxWidth, int maxHeight, boolean skipCache, boolean animate) {
        loadImageWithPlaceholder(context, o, imageView, maxWidth, maxHeight, skipCache, animate, DrawableRes.app_loading);
    }

    public static void loadImageWithPlaceholder(Context context, Object o, ImageView imageView, int maxWidth, int maxHeight, boolean skipCache, boolean animate, int placeHolderRes) {
        // The application context ties the request to the application lifetime rather than to one
        // screen.
        com.bumptech.glide.DrawableTypeRequest<Object> builder = com.bumptech.glide.Glide.with(context.getApplicationContext()).load(o);
        // Non-positive sizes, such as the -1 and -2 layout constants for match and wrap, leave
        // sizing to Glide.
        if (maxWidth > 0 && maxHeight > 0) {
            builder.override(maxWidth, maxHeight);
        }
        if (skipCache) {
            // Besides disabling both caches, a signature made from the current millisecond time
            // gives each request a fresh key, so the source is fetched again every time.
            builder.skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(System.currentTimeMillis())));
        }
        builder.dontTransform();
        builder.dontAnimate();
        // This flag only decides whether the placeholder, error and fallback drawables are set;
        // animation is always disabled above.
        if (animate) {
            builder.placeholder(placeHolderRes).error(placeHolderRes).fallback(placeHolderRes);
        }
        builder.into(imageView);
    }

    public static void loadImageWithListener(final ImageView imageView, Object o, final LoadListener listener) {
        com.bumptech.glide.DrawableTypeRequest<Object> builder = com.bumptech.glide.Glide.with(imageView.getContext()).load(o);
        builder.into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(imageView) {
            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                super.onResourceReady(resource, transition);
                // The listener is called only on success, after the drawable is set; a failed load
                // never calls it.
                if (listener != null) {
                    listener.onLoadComplete();
                }
            }
        });
    }

    //imageView调用方法
    public static void loadImageSimple(Object o, ImageView imageView) {
        loadImageCached(o, imageView, false);
    }

    //imageView调用方法
    public static void loadImageCached(Object o, ImageView imageView, boolean cached) {
        // Sizes come from layout params, so a view with a fixed 120 by 80 requests that size,
        // while match or wrap give negative values and no override.
        int maxWidth = 0;
        int maxHeight = 0;
        if (imageView.getLayoutParams() != null) {
            maxWidth = imageView.getLayoutParams().width;
            maxHeight = imageView.getLayoutParams().height;
        }
        // cached is passed as the last flag, which turns placeholders on or off; caching itself
        // stays enabled.
        loadImageWithOptions(imageView.getContext().getApplicationContext(), o, imageView, maxWidth, maxHeight, false, cached);
    }

    public static void loadBitmap(Context context, int maxWidth, int maxHeight, Object o, BitmapListener listener) {
        com.bumptech.glide.BitmapTypeRequest<Object> build = com.bumptech.glide.Glide.with(context)
                .load(o)
                .asBitmap();
        // Unlike the view loaders, the size is applied without a positivity check.
        build.override(maxWidth, maxHeight);
        build.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onBitmapLoaded(resource);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                if (listener != null) {
                    // Failure is reported as a null bitmap, so one listener method handles both
                    // outcomes.
                    listener.onBitmapLoaded(null);
                }
            }
        });
    }

    public interface BitmapListener {
        void onBitmapLoaded(@Nullable Bitmap bitmap);
    }
}
