/*
 * Supplies one inflated home_hot_list_item page per Hot item, loading the item's picture and
 * forwarding taps to the inherited item-click listener.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import app.home.hot.HotListAdapter;
import app.time.ImageLoader;

import com.brabezo.app.R;
import com.brabezo.www.app.my.view.hot.Hot;

public class HotAdapter extends HotListAdapter {
    @Override
    @NonNull
    public Object _instantiateItem(@NonNull ViewGroup container, int position) {
        // With a null parent the layout root's own layout params are dropped; the container
        // assigns its own when the view is added below.
        final View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.home_hot_list_item, null);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnItemClickListener() != null) {
                    // No parent view is passed; the captured position and the view's id identify
                    // the tapped page.
                    getOnItemClickListener().onItemClick(null, itemView, position, itemView.getId());
                }
            }
        });

        final ImageView imageView = itemView.findViewById(R.id.imageView);
        // The picture URL doubles as the transition name, letting a shared-element transition
        // match this image.
        ViewCompat.setTransitionName(imageView, ((Hot) getItems().get(position)).getPic());
        ImageLoader.loadImageCached(((Hot) getItems().get(position)).getPic(), imageView, true);

        container.addView(itemView);

        return itemView;
    }
}
