/* Stand-in for vivo's union SDK: the order that is handed to pay or payNow. */
package com.vivo.unionsdk.open;

public class VivoPayInfo {

    public final String orderAmount;
    public final String vivoOrder;

    public VivoPayInfo(String title, String desc, String orderAmount, String vivoSignature,
                       String appId, String vivoOrder, String extInfo) {
        this.orderAmount = orderAmount;
        this.vivoOrder = vivoOrder;
    }
}
