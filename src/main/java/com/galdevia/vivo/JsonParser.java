/*
 * Reads one field of a parsed order-server answer as text, giving an empty string when there is no
 * answer object or no such field.
 */
package com.galdevia.vivo;

import org.json.JSONObject;

public final class JsonParser {

    /**
     * 取字段的字符串值; json 为 null (应答不是 JSON) 或没有该字段时返回 ""
     */
    public static String getString(JSONObject json, String name) {
        return json == null ? "" : json.optString(name);
    }
}
