/*
 * Names the product ID whose price InitProductData sends back through GetPrice.
 */
package com.norlenia.dinofarmfree.huawei;

public class CipherUtil {

    //游戏唯一的商品
    public static final String Product_PayId = "dinofarm_full_version";
}
