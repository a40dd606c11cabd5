/*
 * Loads an image into an ImageView at the size found in the view's layout params, passing the
 * placeholder drawable and the application context to the image loader. The one-argument overload
 * passes dynamic as true.
 */
package app.mall.ui;

import android.widget.ImageView;

import com.brabezo.app.R;

import app.time.ImageLoader;

public class ImageLoadUtils {

    public static void loadImage(Object url, ImageView imageView) {
        loadImage(url, imageView, true);
    }

    public static void loadImage(Object url, ImageView imageView, boolean dynamic) {
        // Width and height stay 0 when the view has no layout params. Otherwise the raw values
        // pass through unchanged, so MATCH_PARENT becomes -1 and WRAP_CONTENT becomes -2; a 200 px
        // width with a WRAP_CONTENT height passes 200 and -2.
        int w = 0, h = 0;

        if (imageView.getLayoutParams() != null) {
            w = imageView.getLayoutParams().width;
            h = imageView.getLayoutParams().height;
        }

        ImageLoader.loadImageWithPlaceholder(imageView.getContext().getApplicationContext(),
                url, imageView, w, h, false, dynamic, R.drawable.ic_image_place);
    }
}
