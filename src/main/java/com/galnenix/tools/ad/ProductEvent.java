/*
 * Product callbacks that pass their data as strings. Each defaults to doing nothing, so
 * implementers override only the ones they need.
 */
package com.galnenix.tools.ad;

public interface ProductEvent {
    // 返回产品信息列表
    default void BackProductInfoList(String data){};

    // 返回已购买产品数据
    default void BackProductPurchaseData(String data){};

    // 返回购买产品的结果
    default void BackBuyProductFinish(String data){};
}
