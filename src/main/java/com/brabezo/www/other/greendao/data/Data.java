/*
 * Data type whose sole member, getKey, returns null.
 */
package com.brabezo.www.other.greendao.data;

public class Data {
    public String getKey() {
        return null;
    }
}
