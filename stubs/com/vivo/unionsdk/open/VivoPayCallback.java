/* Stand-in for vivo's union SDK: the payment's answer. */
package com.vivo.unionsdk.open;

public interface VivoPayCallback {

    void onVivoPayResult(String vivoOrder, boolean isSuccess, String msg);
}
