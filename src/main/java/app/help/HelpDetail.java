/*
 * Gson-mapped help entry keyed by help_id, holding title, content and raw plus formatted add_time
 * and last_time values; only title and content have getters.
 */
package app.help;

import com.google.gson.annotations.SerializedName;

public class HelpDetail {
    @SerializedName("help_id")
    public String helpId;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("add_time")
    public String addTime;

    @SerializedName("add_time_str")
    public String addTimeStr;

    @SerializedName("last_time")
    public String lastTime;

    @SerializedName("last_time_str")
    public String lastTimeStr;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
