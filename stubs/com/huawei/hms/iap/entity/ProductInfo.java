// Stand-in for HMS Core's ProductInfo: a product of the stand-in store, at one price with no discount.
package com.huawei.hms.iap.entity;

public class ProductInfo {

    private final String productId;
    private final int priceType;
    private final String price;
    private final String currency;
    private final String productName;

    public ProductInfo(String productId, int priceType, String price, String currency, String productName) {
        this.productId = productId;
        this.priceType = priceType;
        this.price = price;
        this.currency = currency;
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public int getPriceType() {
        return priceType;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalLocalPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getProductName() {
        return productName;
    }

    public int getStatus() {
        return 0;
    }
}
