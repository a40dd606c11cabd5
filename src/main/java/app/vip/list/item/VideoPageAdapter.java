/*
 * Pager adapter that builds one page per Video, showing its picture and forwarding taps to the
 * item click listener.
 */
package app.vip.list.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;

import app.pager.ListPagerAdapter;
import app.time.ImageLoader;

public class VideoPageAdapter extends ListPagerAdapter<Video> {
    @NonNull
    @Override
    public Object _instantiateItem(@NonNull ViewGroup container, int position) {
        final View itemView =
                LayoutInflater.from(container.getContext())
                        .inflate(R.layout.vip_video_page_item, null);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the page is built still
                // works; with no listener, taps do nothing.
                if (getOnItemClickListener() != null) {
                    AdapterView.OnItemClickListener listener = getOnItemClickListener();
                    // There is no AdapterView here, so the parent argument is null; the id passed
                    // is the page view's id.
                    listener.onItemClick(
                            null, itemView, position, itemView.getId());
                }
            }
        });
        final ImageView imageView = itemView.findViewById(R.id.imageView);
        // The picture URL is also used as the transition name, so pages with the same picture
        // share a name.
        ViewCompat.setTransitionName(imageView, getItems().get(position).getPic());
        ImageLoader.loadImageCached(getItems().get(position).getPic(), imageView, true);
        container.addView(itemView);
        return itemView;
    }
}
