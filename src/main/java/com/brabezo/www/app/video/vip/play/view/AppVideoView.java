/*
 * Plays a video through a fixed chain of checks: network type, front advertisement, trial
 * playback, VIP requirement, paid access, private password, and finally the main playback.
 * loadVideo builds the chain with playConvert, and playNextStep removes and runs its first step.
 * Each step either calls playNextStep itself or shows a prompt whose button later continues or
 * re-runs that step. Requests sent through presenter are shown under waitDialog, and one-shot
 * Runnable fields set just before them are run and cleared by onOpen, onClose and onSourceChanged
 * after vo is refreshed. vo, selectIndex, selectVideo, the single dialog field and
 * mElapsedBeforeTry are shared across steps, callbacks and the inner control view.
 */
package com.brabezo.www.app.video.vip.play.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.jzlibrary.login.Account;
import com.cc.videoplay.controller.VideoPlayController;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.brief.Vod;
import com.brabezo.www.app.video.vip.play.DownloadTrackListDialog;
import com.brabezo.www.app.video.vip.play.SeriesDialogListAdapter;

import core.app.main.ui.video.VideoResult;
import app.video.cache.VideoCache;
import app.vip.dialog.DimensionListener;
import app.vip.dialog.VideoAccessChecker;
import app.vip.dialog.player.ActivityResultHandler;
import app.vip.dialog.player.PlayerCallback;
import app.vip.dialog.player.PlayerStateListener;
import app.navigation.AppRouter;
import app.navigation.LocalSettingManager;
import app.api.ToastUtil;
import app.common.account.AccountManager;
import app.player.core.PlayerApi;
import app.player.aliyun.AliPlayerImpl;
import app.player.aliyun.TrackSelector;
import app.player.aliyun.VidAuthSetup;
import media.player.control.PlayerControl;
import app.gesture.AdvertisementView;
import app.gesture.BaseControlView;
import app.gesture.LongVideoControlView;
import app.gesture.ObservableValue;
import app.gesture.Observer2;
import app.gesture.StatusListener;
import app.gesture.TrackItem;

import info.cc.view.GridSpacingItemDecoration;
import info.cc.view.PromptWaitDialog;

import java.util.ArrayList;
import java.util.List;

import app.time.ImageLoader;
import app.time.KeyboardUtils;
import app.time.Tracker;
import app.picker.dialog.DialogCallback;
import app.picker.dialog.DialogHelper;

/**
 * Stacks a cover image under contentLayout. contentLayout holds either a prompt layout or the
 * VideoPlayController, never both, because showLayout and ensurePlayer both clear it before
 * adding.
 */
public class AppVideoView extends RelativeLayout implements PlayerCallback, PlayerControl {
    public String TAG = "AppVideoView";
    public ImageView coverImage;
    public RelativeLayout contentLayout;
    public PlayerStateListener videoChangeListener;
    /**
     * Holds at most one dialog at a time: every assignment to this field first dismisses the
     * dialog it held, and onDetachedFromWindow dismisses whatever is left.
     */
    public Dialog dialog;
    /**
     * One-shot continuation run and cleared by onSourceChanged, after updateVideoInfo. It is set
     * by the private-password step before presenter.loadVideo.
     */
    public Runnable prepareCallback;
    /**
     * One-shot continuation run and cleared by onOpen, after vo is refreshed. It is set by
     * showPurchaseDialog just before presenter.buyVideo.
     */
    public Runnable vipCallback;
    /**
     * One-shot continuation run and cleared by onClose, after vo is refreshed. It is set by
     * showAndLoad just before presenter.loadPv.
     */
    public Runnable purchaseCallback;
    /**
     * Installed by waitActivityResult and consulted by handleActivityResult. It stays in place
     * until it is replaced or clearCallbacks runs.
     */
    public ActivityResultHandler activityResultListener;
    /**
     * Set only while the series panel is shown. Either the back key or a tap on the panel runs it
     * once and sets it back to null.
     */
    public Runnable backAction;
    /**
     * The steps built by playConvert are consumed from the front and never put back. Steps that
     * must run again hold a self reference to themselves instead of going through the queue.
     */
    public List<Runnable> actionQueue;
    public VideoPresenter presenter;
    public VideoPlayController playController;
    public Video vo;
    public PromptWaitDialog waitDialog;
    /**
     * The last password sent for a private video. It is assigned in the same expression that
     * passes it to presenter.loadVideo, and is later handed to the download dialog.
     */
    public String privateCode;

    /**
     * Stays -1 until onSeek stores a position; callers read it through getNewPv.
     */
    public int newPv = -1;
    /**
     * Decides whether vo has a front advertisement and whether it allows trial viewing.
     */
    public VideoAccessChecker rightsChecker = new VideoAccessChecker();
    /**
     * The series list, filled only the first time updateVideoInfo sees a non-null one. It backs
     * the next-episode action and the series panel.
     */
    public List<Video> selectVideo;
    public DimensionListener selectIndexListener;
    public int selectIndex = 0;
    /**
     * The last trial position reported by the player's position state. The final step seeks to it
     * once and then zeroes it; resetPlayer also zeroes it.
     */
    public long mElapsedBeforeTry = 0;
    /**
     * Created lazily as AliPlayerImpl by getVideoPlaySdk unless one is injected first through
     * setVideoPlaySdk; release destroys it.
     */
    public PlayerApi playSdk;

    /**
     * Adds the cover before contentLayout, so the player and prompt layouts draw on top of the
     * cover.
     */
    public AppVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImage = new ImageView(context);
        coverImage.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // getScale returns 0 here, which selects FIT_CENTER; a subclass returning 1 gets
        // CENTER_CROP, and any other value keeps ImageView's default. The same value is passed to
        // the player as its scale mode.
        switch (getScale()) {
            case 1:
                coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case 0:
                coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
        }
        addView(coverImage);
        contentLayout = new RelativeLayout(context);
        contentLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentLayout);
        presenter = new VideoPresenter(this);
        waitDialog = new PromptWaitDialog(context);
        // Cancelling the wait dialog also cancels the presenter's pending request, so its
        // continuation field is simply never run.
        waitDialog.setCancelListener(new DialogCallback() {
            @Override
            public void onAction() {
                presenter.cancel();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The host Activity forwards its results here. The method returns true only when the listener
     * installed by waitActivityResult consumed the result.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (activityResultListener != null) {
            return activityResultListener.handleActivityResult(requestCode, resultCode, data);
        }
        return false;
    }

    @Override
    public void onError(@NonNull String msg, @Nullable String action) {
        waitDialog.dismiss();
        // Only the action "recharge" gets a confirm dialog whose button opens the recharge screen;
        // null or any other action shows a plain message instead.
        if (TextUtils.equals(action, "recharge")) {
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = DialogHelper.showConfirm(getContext(), msg, "充值", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppRouter.openRecharge(getContext());
                }
            }, null);
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = DialogHelper.showMessage(getContext(), msg);
        }
        Tracker.log(TAG, "---付费失败，msg = " + msg);
    }

    @Override
    public void onSeek(int newPosition) {
        // Only stores the position; nothing in this view seeks to it.
        this.newPv = newPosition;
    }

    @Override
    public void onOpen(@Nullable VideoResult vi) {
        // The video is refreshed before vipCallback runs, so the purchase continuation reads the
        // updated vo.
        updateVideoInfo(vi);
        waitDialog.dismiss();
        if (vipCallback != null) {
            vipCallback.run();
            // The callback is cleared after it runs, so a later onOpen cannot repeat the same
            // continuation.
            vipCallback = null;
        }
    }

    @Override
    public void onClose(@Nullable VideoResult vi) {
        waitDialog.dismiss();
        // The video is refreshed before purchaseCallback runs, so the re-run step sees the
        // refreshed purchase and VIP flags.
        updateVideoInfo(vi);
        if (purchaseCallback != null) {
            purchaseCallback.run();
            purchaseCallback = null;
        }
    }

    @Override
    public void onMessage(@NonNull String message) {
        waitDialog.dismiss();
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = DialogHelper.showMessage(getContext(), message);
        Tracker.log(TAG, "---刷新私密视频播放凭证失败，msg = " + message);
    }

    @Override
    public void onSourceChanged(@Nullable VideoResult vi) {
        // The video is refreshed before prepareCallback runs, because the private step judges the
        // password by whether the refreshed vo carries a VodArr.
        updateVideoInfo(vi);
        waitDialog.dismiss();
        if (prepareCallback != null) {
            prepareCallback.run();
            prepareCallback = null;
        }
    }

    // Takes over the video and series index; the series list is only filled once
    public final void updateVideoInfo(@Nullable VideoResult vi) {
        // A null result clears vo and sets the series index back to 0.
        vo = vi != null ? vi.getVideo() : null;
        selectIndex = vi != null ? vi.getIndex() : 0;
        // Once selectVideo is non-null, later results never replace it, even if they carry another
        // series. A null series leaves the field null, so a later call can still fill it.
        if (selectVideo == null) {
            selectVideo = vo != null ? vo.getSeries() : null;
        }
    }

    /**
     * A fresh queue is built each time, so calling this again drops any steps still pending and
     * starts over at the network check.
     */
    public void loadVideo(@Nullable Video videoMeta) {
        vo = videoMeta;
        Tracker.log(TAG, "初始化....");
        playConvert();
        playNextStep();
    }

    public Video getVideo() {
        return vo;
    }

    /**
     * Replaces everything in contentLayout, including an attached player, with the given layout.
     * If the layout has view_back, its click first offers back to the controller and otherwise
     * finishes the Activity after its transition.
     */
    public final void showLayout(int resLayoutId) {
        contentLayout.removeAllViews();
        inflate(getContext(), resLayoutId, contentLayout);
        View backView = contentLayout.findViewById(R.id.view_back);
        if (backView != null) {
            backView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The controller gets the back press first, here with a null KeyEvent. If it
                    // consumes the press, the Activity stays open.
                    if (playController != null && playController.onKeyUp(KeyEvent.KEYCODE_BACK, null)) {
                        return;
                    }
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finishAfterTransition();
                    }
                }
            });
        }
    }

    /**
     * The listener is installed before the VIP upgrade screen opens. Only request code 3 with
     * RESULT_OK runs nextAction and reports the result as handled; other results fall through as
     * unhandled.
     */
    public final void waitActivityResult(final Runnable nextAction) {
        activityResultListener = new ActivityResultHandler() {
            @Override
            public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
                if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
                    if (nextAction != null) {
                        nextAction.run();
                    }
                    return true;
                }
                return false;
            }
        };
        AppRouter.openUpdateVip(getContext());
    }

    /**
     * Hook for subclasses, read both for the cover scale type and for the player's scale mode.
     */
    public int getScale() {
        return 0;
    }

    /**
     * Shows the wait dialog and stores action for onClose, then asks the presenter to reload the
     * video by id, using 0 when vo is null.
     */
    public final void showAndLoad(final Runnable action) {
        waitDialog.show();
        purchaseCallback = action;
        presenter.loadPv(vo != null ? vo.getVId() : 0);
    }

    /**
     * Confirming the dialog sends buyVideo. onOpen then refreshes vo and runs vipCallback, which
     * reports the change to videoChangeListener before running action.
     */
    public final void showPurchaseDialog(final Runnable action) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = DialogHelper.showConfirm(getContext(), "是否确定购买？", getResources().getString(R.string.confirm), new OnClickListener() {
            @Override
            public void onClick(View v) {
                waitDialog.show();
                vipCallback = new Runnable() {
                    @Override
                    public void run() {
                        Tracker.log(TAG, "---付费成功");
                        sendVideoChange();
                        action.run();
                    }
                };
                Tracker.log(TAG, "---付费中");
                presenter.buyVideo(vo != null ? vo.getVId() : 0);
            }
        }, null);
    }

    /**
     * Seven steps, run in insertion order. The trial step comes before the VIP and paid steps so
     * that isPrompt is already set when their prompts are drawn.
     */
    public final void playConvert() {
        actionQueue = new ArrayList<>();
        actionQueue.add(new Runnable() {
            @Override
            public void run() {
                Tracker.log(TAG, "判断网络");
                // Only an active TYPE_MOBILE network counts as an operator network. No active
                // network, or any other type, goes straight on.
                boolean hasOperatorNetwork = false;
                ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            hasOperatorNetwork = true;
                        }
                    }
                }
                // With mobile data, playback continues only if the saved setting already allows
                // it; otherwise a prompt is shown.
                if (!hasOperatorNetwork
                        || LocalSettingManager.getInstance().getSetting().isNonWiFiNetworkCanPlayerVideo()) {
                    Tracker.log(TAG, "---使用非手机网络或者允许了使用手机网络");
                    playNextStep(); //使用非手机网络或者允许了使用手机网络
                } else {
                    Tracker.log(TAG, "---使用手机网络播放，需要用户确认");
                    //使用手机网络播放，需要用户确认
                    showLayout(R.layout.video_play_operator_network_prompt);
                    // Continuing saves the setting first, so later loads skip this prompt.
                    findViewById(R.id.continueButton).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LocalSettingManager.getInstance().getSetting().setNonWiFiNetworkCanPlayerVideo(true);
                            LocalSettingManager.getInstance().saveSetting(LocalSettingManager.getInstance().getSetting(), null);
                            playNextStep();
                        }
                    });
                }
            }
        });
        actionQueue.add(new Runnable() {
            @Override
            public void run() {
                //播放视频前第一个有广告节点的，播放广告
                Tracker.log(TAG, "判断是否有广告");
                // With no front advertisement the step passes straight on; otherwise the ad plays
                // first.
                if (!rightsChecker.hasFrontArray(vo)) {
                    Tracker.log(TAG, "---无广告");
                    playNextStep(); //视频不存在广告数据
                } else {
                    hideCover();
                    // A new advertisement control view is created for each ad.
                    final AdvertisementView adView = getAdvertisementControlPluginsView();
                    if (adView.getLoadingImageView() != null) {
                        ImageLoader.loadImageSimple(R.drawable.app_loading, adView.getLoadingImageView());
                    }
                    // This is the front advertisement's Vod; the main video's Vod is read later
                    // from getVodArr.
                    Vod vod = vo.getFrontArr();
                    Tracker.log(TAG, "---有广告");
                    // ensurePlayer must come first, so the controller is attached to contentLayout
                    // before a source and controls are set on it.
                    ensurePlayer();
                    PlayerApi videoPlaySdk = getVideoPlaySdk();
                    videoPlaySdk.reset();
                    VidAuthSetup vid = new VidAuthSetup();
                    // When the front Vod is null, a VidAuthSetup with nothing set is applied.
                    if (vod != null) {
                        vid.setVid(vod.getVideoMeta() != null ? String.valueOf(vod.getVideoMeta().getVideoId()) : "");
                        vid.setPlayAuth(vod.getPlayAuth());
                    }
                    videoPlaySdk.applySource(vid);
                    // Any status change the controller reports is treated as the end of the ad and
                    // moves on to the trial step.
                    playController.setOnStatusListener(new StatusListener() {
                        @Override
                        public void onStatusChanged() {
                            Tracker.log(TAG, "---播放广告结束");
                            playNextStep();
                        }
                    });
                    playController.addUiPlugin();
                    playController.setupControls(adView);
                    playController.setVideoPlaySdk(videoPlaySdk);
                    Tracker.log(TAG, "---开始播放广告");
                    playController.startPlayback();
                }
            }
        });
        // Set once the trial playback has started; later prompts then say the trial has ended
        final boolean[] isPrompt = {false};
        actionQueue.add(new Runnable() {
            // Lets login and purchase continuations re-run this trial step after the queue has
            // already dropped it.
            private Runnable self = this;

            @Override
            public void run() {
                Tracker.log(TAG, "判断是否有试看");
                // When trial viewing is allowed, the trial part is played and a prompt is drawn
                // over it; otherwise the step passes on.
                if (rightsChecker.canTryWatch(vo)) {
                    isPrompt[0] = true;
                    Tracker.log(TAG, "---是试看视频");
                    ensurePlayer();
                    VidAuthSetup vid = new VidAuthSetup();
                    vid.setVid(vo.getVodArr().getVideoMeta() != null ? String.valueOf(vo.getVodArr().getVideoMeta().getVideoId()) : "");
                    vid.setPlayAuth(vo.getVodArr().getPlayAuth());
                    PlayerApi videoPlaySdk = getVideoPlaySdk();
                    videoPlaySdk.reset();
                    videoPlaySdk.applySource(vid);
                    playController.addUiPlugin();
                    playController.setupControls(getControlPluginsView());
                    playController.setVideoPlaySdk(videoPlaySdk);
                    // The trial prompt is added to the controller's info layout, not to
                    // contentLayout, so it sits over the playing video.
                    inflate(getContext(), R.layout.video_play_controller_try_prompt, playController.getInfoLayout());
                    Runnable buyAction;
                    // The label defaults to the login text and is replaced only for signed-in
                    // users.
                    String btnText = "登录";
                    //付VIP费用|登录
                    if (vo.getIsVip() == 2) {
                        if (AccountManager.getInstance().getAccount() != null) {
                            btnText = "开通会员";
                            buyAction = new Runnable() {
                                @Override
                                public void run() {
                                    waitActivityResult(new Runnable() {
                                        @Override
                                        public void run() {
                                            showAndLoad(self);
                                        }
                                    });
                                }
                            };
                        } else {
                            buyAction = new Runnable() {
                                @Override
                                public void run() {
                                    AccountManager.getInstance().login(getContext(), new Runnable() {
                                        @Override
                                        public void run() {
                                            showAndLoad(self);
                                        }
                                    });
                                }
                            };
                        }
                    } else {
                        if (AccountManager.getInstance().getAccount() != null) {
                            // Formats the market price into the button label.
                            btnText = getResources().getString(R.string.video_play_controller_try_prompt_pay, vo.getMarkePrice());
                            buyAction = new Runnable() {
                                @Override
                                public void run() {
                                    showPurchaseDialog(new Runnable() {
                                        @Override
                                        public void run() {
                                            self.run();
                                        }
                                    });
                                }
                            };
                        } else {
                            buyAction = new Runnable() {
                                @Override
                                public void run() {
                                    AccountManager.getInstance().login(getContext(), new Runnable() {
                                        @Override
                                        public void run() {
                                            showAndLoad(self);
                                        }
                                    });
                                }
                            };
                        }
                    }
                    TextView promptText = playController.getInfoLayout().findViewById(R.id.tryPromptTextView);
                    // Shows the trial length from getTryTime in the prompt text.
                    promptText.setText(getResources().getString(R.string.video_play_controller_try_prompt_format, String.valueOf(vo.getTryTime())));
                    TextView openText = playController.getInfoLayout().findViewById(R.id.openTextView);
                    openText.setText(btnText);
                    final Runnable finalBuyAction = buyAction;
                    playController.getInfoLayout().findViewById(R.id.openTextView).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finalBuyAction != null) {
                                finalBuyAction.run();
                            }
                        }
                    });
                    // The listener removes itself before advancing, so a second status change
                    // cannot skip the VIP step as well.
                    playController.setOnStatusListener(new StatusListener() {
                        @Override
                        public void onStatusChanged() {
                            Tracker.log(TAG, "---试看视频结束");
                            if (playController != null) {
                                playController.setOnStatusListener(null);
                            }
                            playNextStep();
                        }
                    });
                    // Records every position update so the main playback can resume where the
                    // trial stopped.
                    videoPlaySdk.getCurrentPositionState().addObserver(new Observer2<Long>() {
                        @Override
                        public void onChanged(ObservableValue<Long> observable, Long value) {
                            mElapsedBeforeTry = value != null ? value : 0;
                            Tracker.log(TAG, "试看进度：" + mElapsedBeforeTry);
                        }
                    });
                    // Publishes the trial length as the duration, getTryTime times 1000; a try
                    // time of 30 gives 30000.
                    videoPlaySdk.getDurationState().notifyObservers(vo.getTryTime() * 1000L);
                    playController.startPlayback();
                    Tracker.log(TAG, "---试看视频开始");
                } else {
                    Tracker.log(TAG, "---非试看视频");
                    playNextStep();
                }
            }
        });
        actionQueue.add(new Runnable() {
            private Runnable self = this;

            @Override
            public void run() {
                Tracker.log(TAG, "判断是否是VIP视频");
                // Only getIsVip equal to 2 marks a VIP video, and only an account grade of 2 lets
                // it through.
                if (vo != null && vo.getIsVip() == 2) {
                    Tracker.log(TAG, "---是VIP视频");
                    Account account = AccountManager.getInstance().getAccount();
                    if (account == null || account.getGrade() != 2) {
                        Tracker.log(TAG, "---用户非VIP，提示开通VIP");
                        showLayout(R.layout.video_play_need_vip_prompt);
                        // When the trial ran first, the prompt text gets the trial-ended prefix in
                        // front of the layout's own text.
                        if (isPrompt[0]) {
                            TextView promptView = findViewById(R.id.promptTextView);
                            promptView.setText("试看结束，" + promptView.getText());
                        }
                        Runnable nextAction;
                        // A signed-in user goes to the upgrade screen. Its OK result reloads the
                        // video and re-runs this step, which checks the account grade again.
                        if (account != null) {
                            nextAction = new Runnable() {
                                @Override
                                public void run() {
                                    waitActivityResult(new Runnable() {
                                        @Override
                                        public void run() {
                                            showAndLoad(self);
                                        }
                                    });
                                }
                            };
                        } else {
                            // A guest logs in first. If the account is already grade 2, the video
                            // is reloaded and the chain moves on directly; otherwise the user is
                            // sent to the upgrade screen.
                            nextAction = new Runnable() {
                                @Override
                                public void run() {
                                    AccountManager.getInstance().login(getContext(), new Runnable() {

                                        @Override
                                        public void run() {
                                            Account account = AccountManager.getInstance().getAccount();
                                            //支付完毕成功，直接执行下一步
                                            if (account != null && account.getGrade() == 2) {
                                                showAndLoad(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        playNextStep();
                                                    }
                                                });
                                            } else {
                                                waitActivityResult(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        showAndLoad(self);
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            };
                        }
                        // The action is chosen when the prompt is drawn, from whether an account
                        // exists at that moment.
                        findViewById(R.id.openVipLayout).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                nextAction.run();
                            }
                        });
                        // Returning here stops the chain until the user acts on the prompt.
                        return;
                    }
                    Tracker.log(TAG, "---用户是VIP");
                } else {
                    Tracker.log(TAG, "---非VIP视频");
                }
                playNextStep();
            }
        });
        actionQueue.add(new Runnable() {
            Runnable self = this;

            @Override
            public void run() {
                Tracker.log(TAG, "判断是否收费观看");
                //需要付费观看的视频
                if (vo != null && vo.getIsCharge() == 2) {
                    Tracker.log(TAG, "---是收费观看");
                    //如果已经购买过了，直接播放
                    if (vo.getIsBuy() != 1 && vo.getExpiryTime() > 0) {
                        Tracker.log(TAG, "---已经付过费了");
                        playNextStep();
                        return;
                    }
                    showLayout(R.layout.video_play_pay_prompt);
                    if (isPrompt[0]) {
                        TextView promptView = findViewById(R.id.promptTextView);
                        promptView.setText("试看结束，" + promptView.getText());
                    }
                    TextView priceView = findViewById(R.id.priceTextView);
                    priceView.setText(getResources().getString(R.string.video_play_pay_format, vo != null ? vo.getMarkePrice() : "0"));
                    // Confirm, then buyVideo, then (in onOpen) the video change is reported, then
                    // showAndLoad reloads, and finally (in onClose) this step re-runs with the
                    // refreshed purchase flags.
                    final Runnable finalPurchaseAction = new Runnable() {
                        @Override
                        public void run() {
                            showPurchaseDialog(new Runnable() {
                                @Override
                                public void run() {
                                    showAndLoad(new Runnable() {
                                        @Override
                                        public void run() {
                                            self.run();
                                        }
                                    });
                                }
                            });
                        }
                    };
                    final Runnable buyAction;
                    if (AccountManager.getInstance().getAccount() != null) {
                        buyAction = new Runnable() {
                            @Override
                            public void run() {
                                finalPurchaseAction.run();
                            }
                        };
                    } else {
                        // A guest logs in and the video is reloaded. If it is still a paid video
                        // with getIsBuy not equal to 1, the change is reported and the chain moves
                        // on; otherwise the purchase flow starts.
                        buyAction = new Runnable() {
                            @Override
                            public void run() {
                                AccountManager.getInstance().login(getContext(), new Runnable() {
                                    @Override
                                    public void run() {
                                        showAndLoad(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (vo != null && vo.getIsCharge() == 2 && vo.getIsBuy() != 1) {
                                                    sendVideoChange();
                                                    playNextStep();
                                                } else {
                                                    finalPurchaseAction.run();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        };
                    }
                    findViewById(R.id.payLayout).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buyAction.run();
                        }
                    });
                    // The chain waits at the pay prompt until the user acts on it.
                    return;
                } else {
                    Tracker.log(TAG, "---非收费观看");
                }
                playNextStep();
            }
        });
        actionQueue.add(new Runnable() {
            Runnable self = this;

            @Override
            public void run() {
                //私密视频
                Tracker.log(TAG, "判断是否私密视频");
                // Only getIsPrivate equal to 2 asks for a password; any other value passes
                // straight on.
                if (vo != null && vo.getIsPrivate() == 2) {
                    Tracker.log(TAG, "---是私密视频");
                    showLayout(R.layout.video_play_private_prompt);
                    final EditText passwordEdit = contentLayout.findViewById(R.id.passwordEditText);
                    findViewById(R.id.continueButton).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            new KeyboardUtils().hideKeyboard(passwordEdit);
                            // Set before the request is sent, so onSourceChanged can run it. A vo
                            // with no VodArr counts as a wrong password: a message is shown and
                            // this step re-runs to redraw the prompt.
                            prepareCallback = new Runnable() {
                                @Override
                                public void run() {
                                    Tracker.log(TAG, "---刷新私密视频播放凭证成功");
                                    if (vo != null && vo.getVodArr() != null) {
                                        sendVideoChange();
                                        playNextStep();
                                    } else {
                                        Tracker.log(TAG, "---私密视频播放凭证为null");
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                        dialog = DialogHelper.showMessage(getContext(), "私密视频密码错误。");
                                        self.run();
                                    }
                                }
                            };
                            waitDialog.show();
                            // The code is stored in privateCode and sent in the same expression,
                            // so the download dialog later gets the same password.
                            presenter.loadVideo(vo != null ? vo.getVId() : 0, privateCode = passwordEdit.getText().toString());
                            Tracker.log(TAG, "---刷新私密视频播放凭证");
                        }
                    });
                } else {
                    Tracker.log(TAG, "---非私密视频");
                    playNextStep();
                }
            }
        });
        // Last step, with nothing queued after it. It plays the main video from vo's VodArr.
        actionQueue.add(new Runnable() {
            Runnable self = this;

            @Override
            public void run() {
                // Releases any ad or trial source and makes sure the controller is attached again,
                // even when the earlier steps left a prompt layout in place.
                ensurePlayer();
                Tracker.log(TAG, "开始播放源视频");
                //免费视频|收费视频已经购买，直接播放
                if (vo != null && vo.getVodArr() != null) {
                    VidAuthSetup vid = new VidAuthSetup();
                    PlayerApi videoPlaySdk = getVideoPlaySdk();
                    videoPlaySdk.reset();
                    Vod vod = vo.getVodArr();
                    vid.setVid(vod.getVideoMeta() != null ? String.valueOf(vod.getVideoMeta().getVideoId()) : "");
                    vid.setPlayAuth(vod.getPlayAuth());
                    videoPlaySdk.applySource(vid);
                    // Returns true here, so plugins are added; a subclass returning false skips
                    // addUiPlugin.
                    if (needsStopBeforePlay()) {
                        playController.addUiPlugin();
                    }
                    playController.setupControls(getControlPluginsView());
                    playController.setVideoPlaySdk(videoPlaySdk);
                    // The default end listener resets the controller only when isReplayAllowed,
                    // which is false here.
                    playController.setOnStatusListener(new StatusListener() {
                        @Override
                        public void onStatusChanged() {
                            if (isReplayAllowed()) {
                                playController.reset();
                            }
                        }
                    });
                    //如果没有登录，可以试看游客时间的视频
                    if (vo.getPreviewTime() > 0 && AccountManager.getInstance().getAccount() == null &&
                            vo.getType() == 2) {
                        playController.setOnStatusListener(new StatusListener() {
                            @Override
                            public void onStatusChanged() {
                                // The listener removes itself first, so the login dialog appears
                                // only once.
                                playController.setOnStatusListener(null);
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                dialog = DialogHelper.showConfirm(getContext(), "游客身份只能观看" + (vo != null ? vo.getPreviewTime() : 0) + "秒，是否登录后再观看？", "登录", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // After login the first Runnable re-runs this step, now
                                        // with an account so the guest branch is skipped. The
                                        // second Runnable finishes the Activity, as does declining
                                        // the dialog.
                                        AccountManager.getInstance().login(getContext(),
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        self.run();
                                                    }
                                                },
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ((Activity) getContext()).finish();
                                                    }
                                                });
                                    }
                                }, new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((Activity) getContext()).finish();
                                    }
                                });
                            }
                        });
                        // A preview time of 60 is published as a duration of 60000.
                        videoPlaySdk.getDurationState().notifyObservers(vo.getPreviewTime() * 1000L);
                        playController.startPlayback();
                    } else {
                        playController.startPlayback();
                        // Resumes where the trial stopped: a trial left at 15000 seeks there right
                        // after start. The value is then zeroed so later plays do not seek again.
                        if (mElapsedBeforeTry > 0) {
                            videoPlaySdk.seekTo(mElapsedBeforeTry);
                            mElapsedBeforeTry = 0;
                        }
                    }
                    // Reported once per main playback start, in both the guest and the normal
                    // branch.
                    reportVideoPlay();
                } else {
                    // With no VodArr nothing is played; the chain ends here.
                    Tracker.log(TAG, "---视频信息有误");
                }
            }
        });
    }

    public int getNewPv() {
        return newPv;
    }

    /**
     * Stops the controller rather than pausing it; nothing happens if no controller was ever
     * created.
     */
    public void pausePlayer() {
        if (playController != null) {
            playController.stop();
        }
    }

    /**
     * Called before the exit transition: stops playback and shows the cover the transition
     * animates back.
     */
    public void onFinish() {
        pausePlayer();
        showCover();
    }

    /**
     * Drops the old presenter's link to this view and replaces it with a new one. It also clears
     * all continuations, releases the controller and empties contentLayout, so ensurePlayer will
     * attach the controller again.
     */
    public void resetPlayer() {
        mElapsedBeforeTry = 0;
        if (presenter != null) {
            presenter.setView(null);
        }
        presenter = new VideoPresenter(this);
        clearCallbacks();
        if (playController != null) {
            playController.release();
        }
        contentLayout.removeAllViews();
    }

    /**
     * Clears the four presenter and activity-result continuations; backAction is left as it is.
     */
    public final void clearCallbacks() {
        purchaseCallback = null;
        activityResultListener = null;
        vipCallback = null;
        prepareCallback = null;
    }

    /**
     * Sends the play count by id, using 0 when vo is null, and caches the video only when it
     * exists.
     */
    public final void reportVideoPlay() {
        presenter.addVideoPv(vo != null ? vo.getVId() : 0);
        if (vo != null) {
            VideoCache.getInstance().addVideo(vo);
        }
    }

    /**
     * Sends the current vo with selectIndex to the listener, if one is set.
     */
    public final void sendVideoChange() {
        if (videoChangeListener != null) {
            videoChangeListener.onPlayerChanged(new VideoResult(vo, selectIndex));
        }
    }

    /**
     * The step is removed before it runs, so a step that calls playNextStep synchronously gets the
     * following step. Once the queue is empty, further calls do nothing. playConvert must have
     * built the queue before this is called.
     */
    public final void playNextStep() {
        if (actionQueue.size() > 0) {
            actionQueue.remove(0).run();
        }
    }

    /**
     * Hook read by the main-video end listener; returning false leaves the controller as it is
     * when playback ends.
     */
    public boolean isReplayAllowed() {
        return false;
    }

    /**
     * Returns a new view on every call, so every ad gets fresh controls.
     */
    public AdvertisementView getAdvertisementControlPluginsView() {
        return new AdvertisementView(getContext());
    }

    /**
     * Returns a new ControlPluginsView on every call; both the trial step and the main step use
     * it.
     */
    public BaseControlView getControlPluginsView() {
        return new ControlPluginsView(getContext());
    }

    /**
     * Cancels pending requests, drops vo, destroys the player SDK and clears the continuations.
     */
    public void release() {
        presenter.cancel();
        vo = null;
        if (playSdk != null) {
            playSdk.destroy();
        }
        clearCallbacks();
        Tracker.log(TAG, "destroy()....");
    }

    /**
     * Read only by the final step, to decide whether addUiPlugin is called before the controls are
     * set up.
     */
    public boolean needsStopBeforePlay() {
        return true;
    }

    /**
     * Back first closes the series panel if it is open and consumes the key. Otherwise the
     * controller may consume it, and only after that does the default handling run.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backAction != null) {
                backAction.run();
                backAction = null;
                return true;
            } else {
                if (playController != null && playController.onKeyUp(keyCode, event)) {
                    return true;
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    public void hideCover() {
        coverImage.setVisibility(GONE);
    }

    /**
     * Creates the controller once and releases it on every call, so the previous source and
     * plugins are dropped. It is re-added only when it has no parent, which clears any prompt
     * layout from contentLayout.
     */
    public final void ensurePlayer() {
        if (playController == null) {
            playController = new VideoPlayController(getContext(), null);
        }
        playController.release();
        if (playController.getParent() == null) {
            contentLayout.removeAllViews();
            contentLayout.addView(playController);
        }
    }

    public void setVideoPlaySdk(PlayerApi playSdk) {
        this.playSdk = playSdk;
    }

    /**
     * Built with the application context, so the player is not tied to the Activity. Scale mode
     * and reset are applied on every call, not only when the player is created.
     */
    private PlayerApi getVideoPlaySdk() {
        if (playSdk == null) {
            playSdk = new AliPlayerImpl(getContext().getApplicationContext());
        }
        playSdk.setScaleMode(getScale());
        playSdk.reset();
        return playSdk;
    }

    public void setOnSelectSeriesListener(DimensionListener listener) {
        this.selectIndexListener = listener;
    }

    public void setOnVideoChangeListener(PlayerStateListener listener) {
        this.videoChangeListener = listener;
    }

    /**
     * Applies only when newSelectIndex is below the list size. With 3 items, index 3 is ignored;
     * index 1 clears the old selector and marks item 1.
     */
    public void setSelectSeriesIndex(int newSelectIndex) {
        if (selectVideo != null && selectVideo.size() > 0 && selectVideo.size() > newSelectIndex) {
            selectVideo.get(selectIndex).setSelector(false);
            selectVideo.get(newSelectIndex).setSelector(true);
            this.selectIndex = newSelectIndex;
        }
    }


    public ImageView getCoverImageView() {
        return coverImage;
    }

    public String getPrivateCode() {
        return privateCode;
    }


    public void resetAndLoad(@Nullable VideoResult vi) {
        updateVideoInfo(vi);
        resetPlayer();
        loadVideo(vo);
    }

    public void showCover() {
        coverImage.setVisibility(VISIBLE);
    }

    public void resumePlayer() {
        if (playController != null) {
            playController.resume();
        }
    }

    /**
     * An inner class, so it reads and writes the outer view's dialog, selectVideo, selectIndex, vo
     * and backAction.
     */
    public class ControlPluginsView extends LongVideoControlView {
        public TrackSelector permissionChecker = new TrackSelector();

        public ControlPluginsView(Context context) {
            super(context);
        }

        @Override
        public void onTrackItemReady(TrackItem item) {
            super.onTrackItemReady(item);
        }

        /**
         * For a target that isSd reports on, a user who is not grade 2 gets a prompt instead.
         * Going ahead opens the upgrade screen and plays the target after an OK result; declining
         * keeps the current target.
         */
        @Override
        public void setDisplayTarget(final Object target) {
            Account account = AccountManager.getInstance().getAccount();
            boolean isVip = account != null && account.getGrade() == 2;
            if (permissionChecker.isSd(target) && !isVip) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = DialogHelper.showConfirm(getContext(), "需要开通VIP才能观看高清，是否开通？", "前往开通", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        waitActivityResult(new Runnable() {
                            @Override
                            public void run() {
                                playItem(target);
                            }
                        });
                    }
                }, null);
                return;
            }
            playItem(target);
        }

        /**
         * Goes straight to the base class, skipping the VIP check in setDisplayTarget.
         */
        public void playItem(Object target) {
            super.setDisplayTarget(target);
        }


        @Override
        public boolean isDownloadVisible() {
            // Shown only when the outer video exists and getIsDownload returns 2.
            return getVideo() != null && getVideo().getIsDownload() == 2;
        }

        @Override
        public boolean isDefinitionVisible() {
            return true;
        }

        @Override
        public boolean isNextVisible() {
            // The next button appears under the same condition as the series button: a non-empty
            // series list.
            return isSelectIndexVisible();
        }

        @Override
        public boolean isSelectIndexVisible() {
            return selectVideo != null && selectVideo.size() > 0;
        }

        @Override
        public void onDownloadClick() {
            // This local dialog hides the outer dialog field, so it is not dismissed when another
            // dialog replaces the field or when the view detaches.
            super.onDownloadClick();
            DownloadTrackListDialog dialog = new DownloadTrackListDialog(getContext());
            dialog.setVideo(getVideo());
            dialog.setPrivateCode(getPrivateCode());
            dialog.show();
        }

        @Override
        public void onNextClick() {
            super.onNextClick();
            // Advances only when another item follows: with 4 items, index 2 moves to 3, while
            // index 3 shows the no-next-episode toast.
            if (selectVideo != null && selectVideo.size() > 0 && selectVideo.size() > selectIndex + 1) {
                selectVideo.get(selectIndex).setSelector(false);
                selectIndex++;
                // Switches vo and the selector marks. Loading the new item is left to
                // selectIndexListener; nothing is loaded here.
                vo = selectVideo.get(selectIndex);
                vo.setSelector(true);
                if (selectIndexListener != null && vo != null) {
                    selectIndexListener.onSeriesSelected(selectIndex, vo.getVId());
                }
            } else {
                ToastUtil.getInstance().show("没有下一集了");
            }
        }

        @Override
        public void onSelectIndexClick() {
            super.onSelectIndexClick();
            // The panel is added to the outer view above contentLayout, and back or a tap on the
            // panel removes it.
            final View container = LayoutInflater.from(getContext()).inflate(R.layout.vip_video_play_series, AppVideoView.this, false);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            container.setLayoutParams(lp);
            backAction = new Runnable() {
                @Override
                public void run() {
                    removeView(container);
                }
            };
            //点击整个视图关闭当前弹出的布局。
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (backAction != null) {
                        backAction.run();
                        backAction = null;
                    }
                }
            });
            addView(container);

            RecyclerView recyclerView = container.findViewById(R.id.recyclerView);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
            recyclerView.setLayoutManager(gridLayoutManager);
            // Converts 8 dp to pixels; at a density of 2 this gives 16 pixels between the 5
            // columns.
            int spacing = (int) (8 * getResources().getDisplayMetrics().density);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(gridLayoutManager.getSpanCount(), spacing, true));
            SeriesDialogListAdapter adapter = new SeriesDialogListAdapter(selectVideo);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter2, View view, int position) {
                    // The old selection is cleared using selectIndex before it is overwritten.
                    Video oldItem = (Video) adapter.getItem(selectIndex);
                    if (oldItem != null) {
                        oldItem.setSelector(false);
                    }
                    if (backAction != null) {
                        backAction.run();
                        backAction = null;
                    }
                    // The index changes even without a listener, but the new item is marked
                    // selected only when a listener and the item both exist.
                    AppVideoView.this.selectIndex = position;
                    Video item = (Video) adapter.getItem(position);
                    if (selectIndexListener != null && item != null) {
                        item.setSelector(true);
                        selectIndexListener.onSeriesSelected(AppVideoView.this.selectIndex, item.getVId());
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }
}
