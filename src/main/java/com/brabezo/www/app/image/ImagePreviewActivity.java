/*
 * Shows a full-screen, swipeable gallery of the image addresses passed in the launching intent,
 * opening on the requested page. The list comes from the "imageList" extra, and ListAdapter
 * renders each page.
 */
package com.brabezo.www.app.image;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabezo.app.R;
import com.brabezo.www.other.activity.BaseActivity;

import app.time.StatusBarUtils;

import java.util.List;

public class ImagePreviewActivity extends BaseActivity{

    @BindView(R.id.viewPager) public ViewPager2 viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_preview);
        ButterKnife.bind(this);
        new StatusBarUtils().makeStatusBarTransparent(this);

        // The cast is unchecked, so the extra must hold a serializable list of strings.
        List<String> imageList = (List<String>) getIntent().getSerializableExtra("imageList");
        int selectIndex = getIntent().getIntExtra("selectIndex", 0);
        viewPager.setAdapter(new ListAdapter(imageList));
        // Passing false jumps straight to selectIndex, or to 0 when the extra is absent, with no
        // scroll animation.
        viewPager.setCurrentItem(selectIndex, false);
    }

}
