package image.picker.listener;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * Hears the images picked through PickerLauncher, in the order they were chosen.
 */
public interface ResultListener {
    void onResult(List<ImageItem> items);
}
