/*
 * Shows a popup list with a record entry and an upload entry under the given view. Choosing one
 * creates a new VideoPicker that records or picks a video and reports back through a
 * RecordCallback or UploadCallback bound to the activity.
 */
package app.video;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;

import java.util.Arrays;

import media.picker.VideoPicker;
import widget.popup.PopupListMenu;

public class VideoUploadMenu {

    public void showUploadMenu(final Activity activity, View displayView) {
        new PopupListMenu()
                .show(Arrays.asList(activity.getString(R.string.record_video), activity.getString(R.string.upload_video)), displayView, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Positions follow the order of the list passed to show, so 0 is record
                        // and 1 is upload; any other position does nothing.
                        switch (position) {
                            case 0:
                                new VideoPicker().recordVideo(activity, new RecordCallback(VideoUploadMenu.this, activity));
                                break;

                            case 1:
                                new VideoPicker().pickVideo(activity, new UploadCallback(VideoUploadMenu.this, activity));
                                break;

                            default:
                                break;
                        }
                    }
                });
    }
}
