package app.time;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.res.values.ImageRes;

public class ImageLoader {
    public interface LoadListener {
        void onLoadComplete();
    }

    /**
     * Defaults: caching on, with the ImageRes.app_loading placeholder applied.
     */
    public static void loadImage(Context context, Object o, ImageView imageView, int maxWidth, int maxHeight) {
        loadImageWithOptions(context, o, imageView, maxWidth, maxHeight, false, true);
    }

    public static void loadImageWithOptions(Context context, Object o, ImageView imageView, int maxWidth, int maxHeight, boolean skipCache, boolean animate) {
        loadImageWithPlaceholder(context, o, imageView, maxWidth, maxHeight, skipCache, animate, ImageRes.app_loading);
    }

    public static void loadImageWithPlaceholder(Context context, Object o, ImageView imageView, int maxWidth, int maxHeight, boolean skipCache, boolean animate, int placeHolderRes) {
        c.e.a.c_2 builder = c.e.a.g_2.b(context.getApplicationContext()).a(o);
        // A size is applied only when both values are positive. MATCH_PARENT (-1) or WRAP_CONTENT
        // (-2) from layout params leave it unset.
        if (maxWidth > 0 && maxHeight > 0) {
            builder.a_7(maxWidth, maxHeight);
        }
        if (skipCache) {
            // The signature is built from the current time, so each call gets a key no earlier
            // load used.
            builder.a_13(true).a_11(c.e.a.n.i.b_2.NONE).a_9(new c.e.a.s.b_2(String.valueOf(System.currentTimeMillis())));
        }
        builder.c_5();
        builder.d_4();
        // The placeholder resource is applied only when animate is true.
        if (animate) {
            builder.c_6(placeHolderRes).a_6(placeHolderRes).b_5(placeHolderRes);
        }
        builder.a(imageView);
    }

    public static void loadImageWithListener(final ImageView imageView, Object o, final LoadListener listener) {
        c.e.a.c_2 builder = c.e.a.g_2.b(imageView.getContext()).a(o);
        // listener runs after the superclass handler. It is not called on any error path here.
        builder.b(new c.e.a.r.h.d_2(imageView) {
            @Override
            public void a(c.e.a.n.k.f.b_2 resource, c.e.a.r.g.c_2<? super c.e.a.n.k.f.b_2> transition) {
                super.a(resource, transition);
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
        int maxWidth = 0;
        int maxHeight = 0;
        if (imageView.getLayoutParams() != null) {
            maxWidth = imageView.getLayoutParams().width;
            maxHeight = imageView.getLayoutParams().height;
        }
        loadImageWithOptions(imageView.getContext().getApplicationContext(), o, imageView, maxWidth, maxHeight, false, cached);
    }

    public static void loadBitmap(Context context, int maxWidth, int maxHeight, Object o, BitmapListener listener) {
        c.e.a.b_2 build = c.e.a.g_2.b(context)
                .a(o)
                .i();
        build.a_6(maxWidth, maxHeight);
        // The listener gets the bitmap on success and null on failure.
        build.b(new c.e.a.r.h.g_2<Bitmap>() {
            @Override
            public void a(Bitmap resource, c.e.a.r.g.c_2<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onBitmapLoaded(resource);
                }
            }

            @Override
            public void a(Exception e, Drawable errorDrawable) {
                super.a(e, errorDrawable);
                if (listener != null) {
                    listener.onBitmapLoaded(null);
                }
            }
        });
    }

    public interface BitmapListener {
        void onBitmapLoaded(@Nullable Bitmap bitmap);
    }
}
