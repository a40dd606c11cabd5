/*
 * Custom RelativeLayout header that inflates its own layout into itself and shows a default head
 * icon as soon as it is constructed.
 */
package app.home.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.cc.jzlibrary.login.Account;
import com.brabezo.app.R;

import app.time.ImageLoader;

public class UserHeadView extends RelativeLayout {

    public UserHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.my_head_default, this);

        // The cast requires headImageView in that layout to be an ImageView, or it throws.
        ImageLoader.loadImageCached(R.drawable.ic_head_icon_default, (ImageView) this.findViewById(R.id.headImageView), true);
    }

    public void bindAccount(@Nullable Account account) {
    }
}
