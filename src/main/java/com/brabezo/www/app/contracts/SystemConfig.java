package com.brabezo.www.app.contracts;

import c.k.a.v.c_2;

/**
 * Server config payload; only contracts is read by the contracts screen.
 */
public class SystemConfig {

    /**
     * Each field is filled from the JSON key named in its annotation.
     */
    @c_2("contracts")
    private String contracts;

    @c_2("privacy")
    private String privacy;

    @c_2("upgrade")
    private String upgrade;

    @c_2("webAbout")
    private String webAbout;

    @c_2("withdraw")
    private String withdraw;

    public String getContracts() {
        return contracts;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public String getWebAbout() {
        return webAbout;
    }

    public String getWithdraw() {
        return withdraw;
    }
}
