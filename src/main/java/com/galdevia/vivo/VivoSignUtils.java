/*
 * Builds the MD5 signature that the app puts on the order form it sends, and that OrderServer
 * recomputes to check that form and to sign its own answer, so both sides must build the string
 * the same way.
 */
package com.galdevia.vivo;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public final class VivoSignUtils {

    /**
     * 订单签名: 参数按名称排序, 跳过空值和 signature、signMethod, 以 name=value 用 & 连接,
     * 再接上 & 与 app key 的 MD5, 取整串的 MD5 (小写十六进制, UTF-8)
     */
    public static String getVivoSign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts the names in String order, which is case-sensitive with
        // uppercase first, and leaves the caller's map untouched; a null name in params throws
        // here.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            if (value == null || value.length() == 0 || name.equals("signature") || name.equals("signMethod")) {
                continue;
            }
            sb.append(name).append('=').append(value).append('&');
        }
        // The last pair's trailing & separates the key digest. For example, {appId=1,
        // orderTitle=t} with key "key" digests "appId=1&orderTitle=t&" plus md5("key"). With no
        // usable pairs, only md5(key) is digested.
        return md5(sb.append(md5(key)).toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff and %02x keeps leading zeros, so every result is 32 lowercase
                // hex characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Every Java platform must provide MD5 and UTF-8, so this only turns the checked
            // exceptions into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
