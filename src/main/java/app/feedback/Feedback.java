/*
 * Gson-mapped record of one feedback submission and its reply, each field bound to a snake_case
 * JSON key by @SerializedName; only the display fields (content, pictures, reply, formatted times
 * and submitting account) have getters.
 */
package app.feedback;

import com.cc.jzlibrary.login.Account;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Feedback {
    @SerializedName("feedback_id")
    public String feedbackId;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("content")
    public String content;

    /**
     * Gson leaves this list null when the pics key is absent, so callers of getPics must allow for
     * null.
     */
    @SerializedName("pics")
    public List<String> pics;

    /**
     * is_reply and its _str companion are both kept as Strings, so no numeric parsing happens
     * here.
     */
    @SerializedName("is_reply")
    public String isReply;

    @SerializedName("is_reply_str")
    public String isReplyStr;

    @SerializedName("reply")
    public String reply;

    @SerializedName("reply_user_id")
    public String replyUserId;

    @SerializedName("reply_time")
    public String replyTime;

    @SerializedName("reply_time_str")
    public String replyTimeStr;

    @SerializedName("add_time")
    public String addTime;

    @SerializedName("add_time_str")
    public String addTimeStr;

    @SerializedName("user_arr")
    public Account userArr;

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public String getContent() {
        return content;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyTimeStr() {
        return replyTimeStr;
    }

    public Account getUserArr() {
        return userArr;
    }
}
