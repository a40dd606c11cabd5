package image.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.Serializable;

import image.picker.listener.ResultListener;
import com.lzy.imagepicker.loader.ImageLoader;

public class PickerLauncher implements Serializable {

    /**
     * Not serialised, so after deserialisation this is null until the next start call.
     */
    public transient ResultListener listener;
    public static PickerLauncher instance;

    /**
     * configure runs only when the shared launcher is first created.
     */
    public static PickerLauncher getInstance() {
        if (instance == null) {
            instance = new PickerLauncher();
            instance.configure();
        }

        return instance;
    }

    /**
     * Sets defaults on the shared ImagePicker. startWithOptions overwrites the select limit and
     * crop setting and sets multi mode on every launch, so only the other values here persist
     * across launches.
     */
    public void configure() {
        ImagePicker.getInstance().setImageLoader(new ImageLoader() {

            @Override
            public void displayImage(Activity activity, Uri uri, ImageView imageView, int width, int height) {
                // The activity argument is unused; the view's own context loads the image at the
                // requested width and height. Previews below load the same way.
                app.time.ImageLoader.loadImage(imageView.getContext(), uri, imageView, width, height);
            }

            @Override
            public void displayImagePreview(Activity activity, Uri uri, ImageView imageView, int width, int height) {
                app.time.ImageLoader.loadImage(imageView.getContext(), uri, imageView, width, height);
            }
        });

        ImagePicker.getInstance().setShowCamera(true);
        ImagePicker.getInstance().setCrop(true);
        ImagePicker.getInstance().setSaveRectangle(true);
        ImagePicker.getInstance().setSelectLimit(1);
        ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
        ImagePicker.getInstance().setFocusWidth(800);
        ImagePicker.getInstance().setFocusHeight(800);

        ImagePicker.getInstance().setOutPutX(1000);
        ImagePicker.getInstance().setOutPutY(1000);
    }


    /**
     * Launch image gallery without cropping.
     *
     * @param activity    activity that receives the result
     * @param code        request code passed to startActivityForResult
     * @param showCamera  whether to pass the take-picture flag
     * @param selectLimit maximum number of images to select
     * @param listener    listener kept for the result
     */
    public void start(Activity activity, int code, boolean showCamera, int selectLimit, ResultListener listener) {
        startWithOptions(activity, code, showCamera, selectLimit, false, listener);
    }

    /**
     * Launch image gallery.
     *
     * @param activity    activity that receives the result
     * @param code        request code passed to startActivityForResult
     * @param showCamera  whether to pass the take-picture flag
     * @param selectLimit maximum number of images to select
     * @param withCrop    crop the picked image; multi-select is off when cropping
     * @param listener    listener kept for the result
     */
    public void startWithOptions(Activity activity, int code, boolean showCamera, int selectLimit, boolean withCrop, ResultListener listener) {
        // Replaces any listener kept from an earlier launch.
        this.listener = listener;
        ImagePicker.getInstance().setSelectLimit(selectLimit);
        // Multi mode is on exactly when cropping is off.
        ImagePicker.getInstance().setMultiMode(!withCrop);
        ImagePicker.getInstance().setCrop(withCrop);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        // The TAKE extra is added only when showCamera is true. setShowCamera stays true from
        // configure either way.
        if (showCamera)
            intent.putExtra("TAKE", true);
        else
            intent = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(intent, code);
    }
}
