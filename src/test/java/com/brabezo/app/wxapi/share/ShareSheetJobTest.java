/*
 * Shows each share sheet on a plain Robolectric activity with neither WeChat nor QQ installed,
 * taps a target and reads the toast the tap leaves. tap shows the sheet, clicks the view with the
 * given id, waits until the sheet has closed and returns AppTest's latest toast, so every target
 * must dismiss its sheet. The same sheet object is shown again for each target it taps.
 */
package com.brabezo.app.wxapi.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.Goods;
import com.brabezo.www.app.mall.goods.details.GoodsShareDialog;
import com.brabezo.www.app.video.VideoShareDialog;
import com.brabezo.www.app.video.brief.Video;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.AppTest;

/** The share sheets (vote, short video, goods) with neither WeChat nor QQ installed: error toast, sheet closes. */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetJobTest {

    /**
     * A plain Activity, built fresh for each test, hosts every sheet.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Taps the target on a freshly shown sheet and returns the toast it leaves. */
    private static String tap(BaseShareDialog sheet, int target) {
        sheet.show();
        // The sheet must be showing before the click, or the wait for it to close would pass at
        // once.
        assertTrue(sheet.isShowing());
        View view = sheet.findViewById(target);
        view.performClick();
        AppTest.waitFor("the sheet to close", () -> !sheet.isShowing());
        return AppTest.latestToast();
    }

    @Test
    public void theVoteSheetAnswersEachTargetWithItsErrorAndCloses() {
        AppShareDialog sheet = new AppShareDialog(activity);
        sheet.setShareTitle("Best song");
        sheet.setShareContent("Vote now");
        sheet.setShareTargetUrl("https://www.app.example/vote/1");
        // With an empty image URL, the tap must still end in the error toast.
        sheet.setShareImageUrl("");
        assertEquals("当前设备上未安装微信，请自行安装后再使用该功能！", tap(sheet, R.id.wxFriendLayout));
        assertEquals("当前设备上未安装微信，请自行安装后再使用该功能！", tap(sheet, R.id.wxWeChatMomentsLayout));
        // qqZoneLayout gives the QQ text, while both WeChat targets give the WeChat text.
        assertEquals("当前设备上未安装QQ，请自行安装后再使用该功能！", tap(sheet, R.id.qqZoneLayout));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void theVideoAndGoodsSheetsAnswerTheSameWayAndCancelJustCloses() {
        VideoShareDialog video = new VideoShareDialog(activity);
        // VideoShareDialog gets the activity both through its constructor and through this setter;
        // both are the host here.
        video.setActivity(activity);
        // A Video built from JSON holding only a title and share_url.
        video.setVideo(new Gson().fromJson("{\"title\":\"Clip\",\"share_url\":\"https://www.app.example/v/3\"}", Video.class));
        assertEquals("当前设备上未安装微信，请自行安装后再使用该功能！", tap(video, R.id.wxFriendLayout));
        assertEquals("当前设备上未安装QQ，请自行安装后再使用该功能！", tap(video, R.id.qqZoneLayout));

        Goods goods = new Gson().fromJson("{\"title\":\"Tea\",\"share_url\":\"https://www.app.example/g/5\"}", Goods.class);
        GoodsShareDialog sheet = new GoodsShareDialog(activity, activity, goods);
        assertEquals("当前设备上未安装微信，请自行安装后再使用该功能！", tap(sheet, R.id.wxWeChatMomentsLayout));
        // Waits one pass after the last tap's close before the sheet is shown again.
        AppTest.waitFor("the next frame", () -> true);
        sheet.show();
        // Cancel closes the sheet without a toast, and isShowing is checked right after the click
        // with no wait.
        sheet.findViewById(R.id.cancelTextView).performClick();
        assertFalse(sheet.isShowing());
    }
}
