package app.bridge;

import c.k.a.e_2;

import com.brabezo.www.app.mall.Partner;

/**
 * Converts a partner to and from text. A new converter is built on every call and none is kept.
 */
public class PartnerJson {
    public Partner fromJson(String jsonStr) {
        e_2 gson = new e_2();
        return gson.a(jsonStr, Partner.class);
    }

    public String toJson(Partner partner) {
        e_2 gson = new e_2();
        return gson.a(partner);
    }
}
