/* Stand-in for vivo's ad SDK: why an ad failed. */
package com.vivo.mobilead.model;

public class VivoAdError {

    private final String msg;

    public VivoAdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return msg;
    }
}
