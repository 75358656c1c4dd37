// Stand-in for the publisher's purchase result; purchase state 100000 means paid.
package com.talnora.googlepay.bean;

public class EfunBaseWalletBean {
    public static final int PURCHASE_PAID = 100000;
    public static final int PURCHASE_UNPAID = 100001;
    private final int purchaseState;

    public EfunBaseWalletBean(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
