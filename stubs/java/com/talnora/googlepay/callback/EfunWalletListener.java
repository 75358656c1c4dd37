// Stand-in for the publisher's purchase-result listener.
package com.talnora.googlepay.callback;

import com.talnora.googlepay.bean.EfunBaseWalletBean;

public interface EfunWalletListener {
    void efunWallet(EfunBaseWalletBean walletBean);
}
