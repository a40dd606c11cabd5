/*
 * Opens the image preview through its route with two picture URLs and start index 1. It checks
 * that the pager has two pages and starts on the second, and that the second page's progress view
 * goes away once its picture loads from the server's file URL.
 */
package com.brabezo.www.app.image;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brabezo.app.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.navigation.AppRouter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.MyScreens;
import testsupport.OrderScreens;

/** Image preview (ImagePreviewActivity, from the after-sale details): the pictures, opened at the tapped one. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = MyScreens.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePreviewOpensAtTheTappedPictureAndLoadsIt() {
        // The query strings make the two URLs distinct, though both name the same file path.
        String picture = server.getBaseUrl() + "/files/cover.png";
        Activity host = OrderScreens.host();
        AppRouter.openImagePreview(host, 1, new ArrayList<>(Arrays.asList(picture + "?n=1", picture + "?n=2")));
        ImagePreviewActivity preview = OrderScreens.openNext(host, ImagePreviewActivity.class);

        assertEquals(2, preview.viewPager.getAdapter().getItemCount());
        assertEquals(1, preview.viewPager.getCurrentItem());
        // The pager's first child is a RecyclerView, whose row 1 is the second page.
        RecyclerView pages = (RecyclerView) preview.viewPager.getChildAt(0);
        View page = OrderScreens.row(pages, 1);
        // The progress view is hidden once the picture has loaded, so the wait proves the load
        // completed.
        AppTest.waitFor("the picture", () -> page.findViewById(R.id.progress).getVisibility() == View.GONE);
    }
}
