/*
 * Gson model of a plan's period: the title VipConfigAdapter shows as the term, plus a day count.
 */
package com.brabezo.www.app.vip.update;

import com.google.gson.annotations.SerializedName;

public class Period {

    @SerializedName("title")
    public String title;
    @SerializedName("day")
    public int day;

    public String getTitle() {
        return title;
    }

    public int getDay() {
        return day;
    }
}
