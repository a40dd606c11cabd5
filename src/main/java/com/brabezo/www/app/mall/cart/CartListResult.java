/*
 * Reshapes a cart response whose "item" is a JSON object keyed by entry into one whose "item" is
 * an array of those entries. For {"item":{"a":{…},"b":{…}}}, the result is {"item":[{…},{…}]} in
 * key iteration order. A missing "item", an entry that is not an object or invalid JSON yields
 * null.
 */
package com.brabezo.www.app.mall.cart;

import com.cc.jzlibrary.BaseListResult;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

//购物车列表数据
public class CartListResult extends BaseListResult<ShopCart> {


    /**
     * 将 item 对象的各个值转换为 JsonArray，解析失败时返回 null
     */
    @Override
    public String handlerJson(String responseData) {
        String result = null;
        try {
            JSONObject rootObject = new JSONObject(responseData);
            JSONObject itemObject = rootObject.getJSONObject("item");
            JSONArray jsonArray = new JSONArray();
            Iterator<String> iterator = itemObject.keys();
            while (iterator.hasNext()) {
                jsonArray.put(itemObject.getJSONObject(iterator.next()));
            }
            rootObject.put("item", jsonArray);
            result = rootObject.toString();
        } catch (Throwable throwable) {

        }
        return result;
    }
}
