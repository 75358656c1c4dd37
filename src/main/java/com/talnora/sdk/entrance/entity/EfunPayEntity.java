package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.entrance.constant.EfunPayType;

/**
 * Payment request for efunPay. It inherits the role fields and callback, and adds a product id, a
 * pay type, and stone and money amounts. Both amounts are strings that have getters but no setters
 * in this class.
 */
public class EfunPayEntity extends EfunRoleEntity {
    private String productId;
    private EfunPayType payType;
    private String payStone;
    private String payMoney;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public EfunPayType getPayType() {
        return payType;
    }

    public void setPayType(EfunPayType payType) {
        this.payType = payType;
    }

    public String getPayStone() {
        return payStone;
    }

    public String getPayMoney() {
        return payMoney;
    }
}
