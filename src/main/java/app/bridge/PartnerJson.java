/*
 * Converts Partner objects to and from JSON text with Gson, building a new Gson on each call.
 */
package app.bridge;

import com.google.gson.Gson;

import com.brabezo.www.app.mall.Partner;

public class PartnerJson {
    public Partner fromJson(String jsonStr) {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, Partner.class);
    }

    public String toJson(Partner partner) {
        Gson gson = new Gson();
        return gson.toJson(partner);
    }
}
