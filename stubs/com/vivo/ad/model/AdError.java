/* Stand-in for vivo's ad SDK: why no native ad came. */
package com.vivo.ad.model;

public class AdError {

    private final String msg;

    public AdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return msg;
    }
}
