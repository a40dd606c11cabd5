/*
 * Models one video record that Gson reads from and writes to JSON, with each @SerializedName tying
 * a field to its server key, and doubles as a row in a multi-type list adapter through
 * getItemType. Integer flags and counts arrive next to separate display strings (the *_str
 * fields), and nested objects hang off it: episodes as a recursive list of Video, actors, goods, a
 * partner, an account and two Vod blocks. A few fields such as isPlay, isSelector, uploadProgress
 * and itemType carry no annotation and are read and written through their setters alongside the
 * server data. Nothing here validates a field or derives one field from another, so each value is
 * exactly what the JSON or the caller put there.
 */
package com.brabezo.www.app.video.brief;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import com.brabezo.www.app.mall.Goods;
import com.brabezo.www.app.mall.Partner;
import com.brabezo.www.app.video.VideoAccount;
import com.brabezo.www.app.video.vip.play.Actor;
import com.brabezo.www.other.greendao.data.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Extends Data, whose getKey is overridden below, and implements MultiItemEntity so that an
 * adapter from the same library can ask each instance which layout to use.
 */
public class Video extends Data implements Serializable, MultiItemEntity {

    /**
     * Serialization version stamp: Java deserialization rejects a stream whose stored value
     * differs, so changing it makes instances written earlier unreadable.
     */
    public static final long serialVersionUID = 1L;
    public Long id;
    /**
     * Same int type as VideoListRequest.userId, so it can be passed straight into a list filter.
     */
    @SerializedName("user_id")
    public int userId;
    /**
     * category_pid and partner_id are Strings here but ints in VideoListRequest, so moving a value
     * from a Video into a list filter needs Integer.parseInt, which throws on non-numeric text.
     */
    @SerializedName("category_pid")
    public String categoryPid;
    @SerializedName("partner_id")
    public String partnerId;
    @SerializedName("title")
    public String title;
    /**
     * Also unannotated, so the same naming-policy rule applies; as a primitive it reads 0 when the
     * JSON omits it.
     */
    public int pid;
    @SerializedName("videoId")
    public String videoId;
    @SerializedName("content")
    public String content;
    @SerializedName("year")
    public String year;
    @SerializedName("pic")
    public String pic;
    @SerializedName("try_time")
    public int tryTime;
    /**
     * Flag kept as an int exactly as sent under is_private; its text form lives separately in
     * isPrivateStr, and nothing in this class keeps the two in step.
     */
    @SerializedName("is_private")
    public int isPrivate;
    @SerializedName("is_charge")
    public int isCharge;
    @SerializedName("is_vip")
    public int isVip;
    @SerializedName("is_download")
    public int isDownload;
    @SerializedName("is_hot")
    public int isHot;
    @SerializedName("is_recommend")
    public int isRecommend;
    /**
     * Raw long value; addTimeStr below is an independent server field, not formatted from this
     * number.
     */
    @SerializedName("add_time")
    public long addTime;
    @SerializedName("last_buy_time")
    public long lastBuyTime;
    /**
     * The price arrives as text under the key spelled marke_price; the key must match the server
     * exactly, or Gson leaves the field null.
     */
    @SerializedName("marke_price")
    public String markePrice;
    /**
     * Counters as plain ints; nothing here increments them, so they change only through setters or
     * a fresh parse.
     */
    @SerializedName("pv_total")
    public int pvTotal;
    @SerializedName("collect_total")
    public int collectTotal;
    @SerializedName("give_total")
    public int giveTotal;
    @SerializedName("comment_total")
    public int commentTotal;
    /**
     * Read from v_id, the same key VideoViewRequest.vId writes when a single video is requested.
     */
    @SerializedName("v_id")
    public int vId;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("status")
    public int status;
    @SerializedName("is_buy")
    public int isBuy;
    /**
     * type and status are ints here but Strings in VideoListRequest's filters.
     */
    @SerializedName("type")
    public int type;

    /**
     * A primitive long, so an absent expiry_time deserializes as 0 rather than null.
     */
    @SerializedName("expiry_time")
    public long expiryTime;

    /**
     * 扩展
     */
    @SerializedName("category_str")
    public String categoryStr;
    /**
     * Like categoryStr above, these display strings are filled only from JSON or their setters;
     * none is built from its int counterpart in this class.
     */
    @SerializedName("status_str")
    public String statusStr;
    @SerializedName("type_str")
    public String typeStr;
    @SerializedName("is_download_str")
    public String isDownloadStr;
    @SerializedName("is_charge_str")
    public String isChargeStr;
    @SerializedName("is_private_str")
    public String isPrivateStr;
    @SerializedName("is_vip_str")
    public String isVipStr;
    @SerializedName("is_hot_str")
    public String isHotStr;
    @SerializedName("is_recommend_str")
    public String isRecommendStr;
    @SerializedName("add_time_str")
    public String addTimeStr;

    /**
     * 视频实体
     */
    @SerializedName("series_arr")
    public List<Video> series; // 电视剧系列
    /**
     * Actor list from actor_arr; like series above, it stays null when the key is missing, and the
     * long constructor sets neither list.
     */
    @SerializedName("actor_arr")
    public List<Actor> actorArr;

    /**
     * Three plain ints from meta_arr_1, meta_arr_3 and meta_arr_5: each holds a single number, so
     * a JSON array under one of these keys makes Gson throw a JsonSyntaxException.
     */
    @SerializedName("meta_arr_1")
    public int metaArr1;
    @SerializedName("meta_arr_3")
    public int metaArr3;
    @SerializedName("meta_arr_5")
    public int metaArr5;

    /**
     * Goods list left out of the long constructor, so only Gson, setters-free field access or
     * direct assignment fill it.
     */
    @SerializedName("video_goods_arr")
    public List<Goods> videoGoodsArr;

    /**
     * A single Partner object, so Gson expects a JSON object, not an array, under partner_arr; the
     * same holds for user_arr below.
     */
    @SerializedName("partner_arr")
    public Partner partnerArr;
    @SerializedName("user_arr")
    public VideoAccount userArr;
    /**
     * front_arr and vod_arr share the Vod shape (play token, request id, nested VideoMeta);
     * frontArr has a getter but no setter.
     */
    @SerializedName("front_arr")
    public Vod frontArr;
    @SerializedName("vod_arr")
    public Vod vodArr;
    @SerializedName("mark_ico")
    public int markIco;
    @SerializedName("mark_ico_str")
    public String markIcoStr;

    /**
     * Unannotated boolean reached through two accessor pairs, getIsSelector/isSelector and
     * setIsSelector/setSelector, all touching this one field.
     */
    public boolean isSelector;
    /**
     * Float with no server key; nothing clamps it, so its range is whatever callers pass to
     * setUploadProgress or the long constructor.
     */
    public float uploadProgress;
    /**
     * Like isSelector, read by getIsPlay and isPlay and written by setIsPlay and setPlay.
     */
    public boolean isPlay;
    @SerializedName("preview_time")
    public int previewTime;

    /**
     * Returned by getItemType; it defaults to 0 unless set through setItemType or the long
     * constructor, so each item not given a value falls under view type 0.
     */
    public int itemType;

    /**
     * No-arg constructor Gson uses when present; each field starts at its Java default (null, 0 or
     * false).
     */
    public Video() {
    }

    /**
     * Sets every scalar field plus partnerArr and userArr in one call, but leaves series,
     * actorArr, videoGoodsArr, frontArr and vodArr null; with 52 positional parameters of
     * repeating int and String types, swapping two arguments still compiles, so the order must be
     * matched exactly.
     */
    public Video(Long id, int pid, boolean isPlay, int previewTime, float uploadProgress, int markIco, String markIcoStr, boolean isSelector, long expiryTime, int isBuy, String videoId, long lastBuyTime, String shareUrl, String content, int vId, String categoryPid, String partnerId, int userId, String title, String pic, int status, int type, int isDownload, int isCharge, int isPrivate, int isVip, int isHot, int isRecommend, String markePrice, int tryTime, int pvTotal, int commentTotal, int giveTotal, int collectTotal, String year, long addTime, String categoryStr, Partner partnerArr, VideoAccount userArr, String statusStr, String typeStr, String isDownloadStr, String isChargeStr, String isPrivateStr, String isVipStr, String isHotStr, String isRecommendStr, String addTimeStr, int metaArr1, int metaArr3, int metaArr5, int itemType) {
        this.id = id;
        this.pid = pid;
        this.isPlay = isPlay;
        this.previewTime = previewTime;
        this.uploadProgress = uploadProgress;
        this.markIco = markIco;
        this.markIcoStr = markIcoStr;
        this.isSelector = isSelector;
        this.expiryTime = expiryTime;
        this.isBuy = isBuy;
        this.videoId = videoId;
        this.lastBuyTime = lastBuyTime;
        this.shareUrl = shareUrl;
        this.content = content;
        this.vId = vId;
        this.categoryPid = categoryPid;
        this.partnerId = partnerId;
        this.userId = userId;
        this.title = title;
        this.pic = pic;
        this.status = status;
        this.type = type;
        this.isDownload = isDownload;
        this.isCharge = isCharge;
        this.isPrivate = isPrivate;
        this.isVip = isVip;
        this.isHot = isHot;
        this.isRecommend = isRecommend;
        this.markePrice = markePrice;
        this.tryTime = tryTime;
        this.pvTotal = pvTotal;
        this.commentTotal = commentTotal;
        this.giveTotal = giveTotal;
        this.collectTotal = collectTotal;
        this.year = year;
        this.addTime = addTime;
        this.categoryStr = categoryStr;
        this.partnerArr = partnerArr;
        this.userArr = userArr;
        this.statusStr = statusStr;
        this.typeStr = typeStr;
        this.isDownloadStr = isDownloadStr;
        this.isChargeStr = isChargeStr;
        this.isPrivateStr = isPrivateStr;
        this.isVipStr = isVipStr;
        this.isHotStr = isHotStr;
        this.isRecommendStr = isRecommendStr;
        this.addTimeStr = addTimeStr;
        this.metaArr1 = metaArr1;
        this.metaArr3 = metaArr3;
        this.metaArr5 = metaArr5;
        this.itemType = itemType;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this Video.
     */
    public List<Actor> getActorArr() {
        return actorArr;
    }

    public long getAddTime() {
        return this.addTime;
    }

    public String getAddTimeStr() {
        return this.addTimeStr;
    }

    public String getCategoryPid() {
        return this.categoryPid;
    }

    public String getCategoryStr() {
        return this.categoryStr;
    }

    public int getCollectTotal() {
        return this.collectTotal;
    }

    public int getCommentTotal() {
        return this.commentTotal;
    }

    public String getContent() {
        return this.content;
    }

    public long getExpiryTime() {
        return this.expiryTime;
    }

    public Vod getFrontArr() {
        return this.frontArr;
    }

    public int getGiveTotal() {
        return this.giveTotal;
    }

    /**
     * May return null because id is a boxed Long; unboxing it without a check throws
     * NullPointerException.
     */
    public Long getId() {
        return this.id;
    }

    public int getIsBuy() {
        return this.isBuy;
    }

    public int getIsCharge() {
        return this.isCharge;
    }

    public String getIsChargeStr() {
        return this.isChargeStr;
    }

    public int getIsDownload() {
        return this.isDownload;
    }

    public String getIsDownloadStr() {
        return this.isDownloadStr;
    }

    public int getIsHot() {
        return this.isHot;
    }

    public String getIsHotStr() {
        return this.isHotStr;
    }

    /**
     * Same value as isPlay(); both read the one field.
     */
    public boolean getIsPlay() {
        return this.isPlay;
    }

    public int getIsPrivate() {
        return this.isPrivate;
    }

    public String getIsPrivateStr() {
        return this.isPrivateStr;
    }

    public int getIsRecommend() {
        return this.isRecommend;
    }

    public String getIsRecommendStr() {
        return this.isRecommendStr;
    }

    public boolean getIsSelector() {
        return this.isSelector;
    }

    public int getIsVip() {
        return this.isVip;
    }

    public String getIsVipStr() {
        return this.isVipStr;
    }

    /**
     * Called by a multi-item adapter to choose the view type for this row; the value is whatever
     * itemType holds.
     */
    @Override
    public int getItemType() {
        return this.itemType;
    }

    /**
     * Returns null for every instance, whatever the fields hold, so any Data logic that relies on
     * a key gets none from a Video.
     */
    @Override
    public String getKey() {
        return null;
    }

    public long getLastBuyTime() {
        return this.lastBuyTime;
    }

    public int getMarkIco() {
        return this.markIco;
    }

    public String getMarkIcoStr() {
        return this.markIcoStr;
    }

    public String getMarkePrice() {
        return this.markePrice;
    }

    public int getMetaArr1() {
        return metaArr1;
    }

    public int getMetaArr3() {
        return metaArr3;
    }

    public int getMetaArr5() {
        return metaArr5;
    }

    public Partner getPartnerArr() {
        return this.partnerArr;
    }

    public String getPartnerId() {
        return this.partnerId;
    }

    public String getPic() {
        return this.pic;
    }

    public int getPid() {
        return this.pid;
    }

    public int getPreviewTime() {
        return this.previewTime;
    }

    public int getPvTotal() {
        return this.pvTotal;
    }

    /**
     * Episode list as parsed; null when series_arr was absent, so callers need a null check before
     * iterating, and each episode may carry its own nested series.
     */
    public List<Video> getSeries() {
        return this.series;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStatusStr() {
        return this.statusStr;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTryTime() {
        return this.tryTime;
    }

    public int getType() {
        return this.type;
    }

    public String getTypeStr() {
        return this.typeStr;
    }

    public float getUploadProgress() {
        return this.uploadProgress;
    }

    public VideoAccount getUserArr() {
        return this.userArr;
    }

    public int getUserId() {
        return this.userId;
    }

    public int getVId() {
        return this.vId;
    }

    public List<Goods> getVideoGoodsArr() {
        return videoGoodsArr;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public Vod getVodArr() {
        return this.vodArr;
    }

    public String getYear() {
        return this.year;
    }

    public boolean isPlay() {
        return this.isPlay;
    }

    public boolean isSelector() {
        return this.isSelector;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setAddTimeStr(String addTimeStr) {
        this.addTimeStr = addTimeStr;
    }

    public void setCategoryPid(String categoryPid) {
        this.categoryPid = categoryPid;
    }

    public void setCategoryStr(String categoryStr) {
        this.categoryStr = categoryStr;
    }

    public void setCollectTotal(int collectTotal) {
        this.collectTotal = collectTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setGiveTotal(int giveTotal) {
        this.giveTotal = giveTotal;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public void setIsChargeStr(String isChargeStr) {
        this.isChargeStr = isChargeStr;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public void setIsDownloadStr(String isDownloadStr) {
        this.isDownloadStr = isDownloadStr;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setIsHotStr(String isHotStr) {
        this.isHotStr = isHotStr;
    }

    public void setIsPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setIsPrivateStr(String isPrivateStr) {
        this.isPrivateStr = isPrivateStr;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsRecommendStr(String isRecommendStr) {
        this.isRecommendStr = isRecommendStr;
    }

    public void setIsSelector(boolean isSelector) {
        this.isSelector = isSelector;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setIsVipStr(String isVipStr) {
        this.isVipStr = isVipStr;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLastBuyTime(long lastBuyTime) {
        this.lastBuyTime = lastBuyTime;
    }

    public void setMarkIco(int markIco) {
        this.markIco = markIco;
    }

    public void setMarkIcoStr(String markIcoStr) {
        this.markIcoStr = markIcoStr;
    }

    public void setMarkePrice(String markePrice) {
        this.markePrice = markePrice;
    }

    public void setMetaArr1(int metaArr1) {
        this.metaArr1 = metaArr1;
    }

    public void setMetaArr3(int metaArr3) {
        this.metaArr3 = metaArr3;
    }

    public void setMetaArr5(int metaArr5) {
        this.metaArr5 = metaArr5;
    }

    public void setPartnerArr(Partner partnerArr) {
        this.partnerArr = partnerArr;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    /**
     * Alias of setIsPlay, writing the same field.
     */
    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setPreviewTime(int previewTime) {
        this.previewTime = previewTime;
    }

    public void setPvTotal(int pvTotal) {
        this.pvTotal = pvTotal;
    }

    /**
     * Alias of setIsSelector, writing the same field.
     */
    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setSeries(List<Video> series) {
        this.series = series;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTryTime(int tryTime) {
        this.tryTime = tryTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public void setUploadProgress(float uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public void setUserArr(VideoAccount userArr) {
        this.userArr = userArr;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVId(int vId) {
        this.vId = vId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Replaces the whole Vod block; frontArr has no matching setter, so it changes only through
     * the public field or deserialization.
     */
    public void setVodArr(Vod vodArr) {
        this.vodArr = vodArr;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
