/*
 * Handles the server calls made from the video player screen and passes each outcome to a
 * PlayerCallback. addVideoPv records a view and can move playback to a position the server
 * returns. loadPv and loadVideo fetch video data through AppPresenter, and loadVideo does so for a
 * chosen line id. buyVideo sends a purchase and, once it succeeds, fetches the video again so the
 * player can open it. Each callback checks that the view field is not null before using it, so
 * results that arrive after the view is cleared are dropped.
 */
package com.brabezo.www.app.video.vip.play.view;

import core.app.main.ui.video.VideoResult;
import app.vip.dialog.player.PlayerCallback;
import app.navigation.ApiUrls;
import app.api.ApiClient;
import app.time.ResultCallback;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.app.R;
import com.brabezo.www.MyApplication;
import com.brabezo.www.app.video.vip.play.AddVideoPvRequest;
import com.brabezo.www.app.video.vip.play.AddVideoPvResult;
import com.brabezo.www.app.video.vip.play.BuyVideoRequest;
import com.brabezo.www.other.AppPresenter;

public class VideoPresenter extends BasePresenter {

    /**
     * Public and replaceable through setView. Setting it to null silences every callback below,
     * because each one checks for null before calling it.
     */
    public PlayerCallback view;

    public VideoPresenter(PlayerCallback view){
        this.view = view;

        // init() comes from BasePresenter and runs only after view is stored.
        init();
    }

    public void setView(PlayerCallback  value){
        view = value;
    }

    /**
     * 观看视频记录
     * @param videoId 要观看的视频 Id
     */
    public void addVideoPv(int videoId){
        AddVideoPvRequest request = new AddVideoPvRequest();
        request.setvId(videoId);

        // The response is used only when its item list holds at least one entry. The first entry's
        // count goes to onSeek, so a count of 120 seeks to 120. A null or empty list leaves
        // playback where it is.
        sendRequest(ApiUrls.videoPvUrl, request, AddVideoPvResult.class,
                new ApiClient.ResultListener<AddVideoPvResult>() {
                    @Override
                    public void onSuccess(String message, AddVideoPvResult bean) {
                        if(view == null)return;

                        if(bean.getItem() != null && bean.getItem().size() > 0){
                            view.onSeek(bean.getItem().get(0).getCount());
                        }
                    }

                    @Override
                    public boolean onFailure(String message, BaseResult bean) {
                        return true;
                    }
                });
    }

    public void loadPv(int videoId){
        // Unlike buyVideo and loadVideo, this passes the result to onClose without a null check,
        // so the view may receive null.
        AppPresenter.get().loadVideo(videoId, new ResultCallback<VideoResult>() {
            @Override
            public void get(VideoResult data) {
                if(view != null){
                    view.onClose(data);
                }
            }
        });
    }

    public void buyVideo(final int videoId){
        final BuyVideoRequest request = new BuyVideoRequest();
        request.setvId(videoId);

        sendRequest(ApiUrls.videoPayUrl, request, BaseResult.class,
                new ApiClient.ResultListener<BaseResult>() {
                    @Override
                    public void onSuccess(String message, BaseResult bean) {
                        // A successful purchase only confirms payment. The video is fetched again
                        // so the player gets the now-playable data, and a null fetch becomes the
                        // generic net_error message.
                        AppPresenter.get().loadVideo(videoId, new ResultCallback<VideoResult>() {
                            @Override
                            public void get(VideoResult data) {
                                if(view != null){
                                    if(data != null) {
                                        view.onOpen(data);
                                    }else {
                                        view.onError(MyApplication.getInstance().getString(R.string.net_error), null);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onFailure(String message, BaseResult bean) {
                        if(view != null){
                            // Forwards the server's own message and action, so the view can show
                            // them or act on them.
                            view.onError(bean.getMsg(), bean.getAction());
                        }
                        return true;
                    }
                });
    }

    public void loadVideo(int videoId, String videoLineId){
        // Fetches the video for a specific line id. A null result reports net_error through
        // onMessage instead of changing the source.
        AppPresenter.get().loadVideoByCode(videoId, videoLineId, (new ResultCallback<VideoResult>() {

            @Override
            public void get(VideoResult data) {
                if(view != null){
                    if(data != null) {
                        view.onSourceChanged(data);
                    }else {
                        view.onMessage(MyApplication.getInstance().getString(R.string.net_error));
                    }
                }
            }
        }));
    }
}
