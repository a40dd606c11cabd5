/*
 * Pager adapter that builds one page per Hot, showing its picture and passing page clicks to the
 * adapter's item click listener.
 */
package app.home.hot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.brabezo.app.R;
import com.brabezo.www.app.my.view.hot.Hot;

import app.pager.ListPagerAdapter;
import app.time.ImageLoader;

public class HotListAdapter extends ListPagerAdapter<Hot> {

    @NonNull
    @Override
    public Object _instantiateItem(@NonNull final ViewGroup container, final int position) {
        // With a null parent, layout attributes on the item layout's root are not applied; the
        // view is added to the container further down.
        final View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.my_hot_list_item, null);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    // The listener is looked up at click time, so one set after the page was built
                    // still fires; it gets the captured position, no parent and an id of -1.
                    getOnItemClickListener().onItemClick(null, itemView, position, -1L);
                }
            }
        });

        ImageView imageView = itemView.findViewById(R.id.imageView);
        // The picture URL doubles as the transition name.
        ViewCompat.setTransitionName(imageView, getItems().get(position).getPic());

        ImageLoader.loadImageCached(getItems().get(position).getPic(), imageView, true);
        container.addView(itemView);

        return itemView;
    }
}
