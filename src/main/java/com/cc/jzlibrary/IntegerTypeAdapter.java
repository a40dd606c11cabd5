/*
 * Gson adapter that reads an int from either a JSON number or a numeric string and yields 0 for
 * anything else, while writing values back as plain numbers or null.
 */
package com.cc.jzlibrary;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntegerTypeAdapter extends TypeAdapter<Integer> {
    /**
     * Catches any Throwable from parseInt, so "12" gives 12 while null, "", "1.5" or "abc" give 0.
     */
    public static int toInteger(String integerStr) {
        int result = 0;
        try {
            result = Integer.parseInt(integerStr);
        } catch (Throwable e) {
            return result;
        }
        return result;
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        int result = 0;
        JsonToken token = in.peek();
        switch (token) {
            case STRING:
                String str = in.nextString();
                result = toInteger(str);
                break;
            case NUMBER:
                // nextInt still throws for a number it cannot hold as an int, e.g. 1.5 or
                // 3000000000.
                result = in.nextInt();
                break;
            default:
                // skipValue consumes a null, boolean, object or array value so the reader stays
                // aligned, and 0 is returned.
                in.skipValue();
                break;
        }
        return result;
    }


    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if(value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

}
