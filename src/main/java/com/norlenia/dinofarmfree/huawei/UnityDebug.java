/*
 * Sends strings from Java to the Unity scene object named by GAME_OBJECT, each argument passed
 * unchanged as the message text. The Unity method names are literal strings, so renaming a Java
 * method changes nothing on the Unity side. The Unity handlers must match these strings exactly,
 * spelling included.
 */
package com.norlenia.dinofarmfree.huawei;

import com.unity3d.player.UnityPlayer;

/**
 * 发给Unity的消息：每个方法调用游戏物体上的同名方法
 * */
public class UnityDebug {

    /**
     * Must equal the name of the scene object that holds the handlers, or the messages reach no
     * method.
     */
    public static final String GAME_OBJECT = "HuaweiSDK";

    public static void Log(String text) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "Log", text);
    }

    public static void SendLog(String text) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "SendLog", text);
    }

    public static void GetAuthHuaweiId(String json) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "GetAuthHuaweiId", json);
    }

    public static void CompleteUserInfo(String json) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "CompleteUserInfo", json);
    }

    public static void GetPrice(String price) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "GetPrice", price);
    }

    public static void ReturnRestore(String productId) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "ReturnRestore", productId);
    }

    public static void PaySccess(String result) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "PaySccess", result);
    }

    public static void ReturnParchaseInfo(String inAppPurchaseData) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "ReturnParchaseInfo", inAppPurchaseData);
    }

    public static void ReturnPurchaseDataSignature(String signature) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "ReturnPurchaseDataSignature", signature);
    }

    //数据和签名用 "|" 分开，签名里没有 "|"
    public static void CheckAndCompletePurchaseInfo(String inAppPurchaseData, String inAppSignature) {
        // Only the signature is free of "|", so the receiver recovers both parts by splitting at
        // the last "|", not the first.
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "CheckAndCompletePurchaseInfo", inAppPurchaseData + "|" + inAppSignature);
    }
}
