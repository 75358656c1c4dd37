// Stand-in for the publisher's wallet service: hands a purchase result to the listeners waiting for
// it, each once.
package com.talnora.googlepay.callback;

import com.talnora.googlepay.bean.EfunBaseWalletBean;

import java.util.ArrayList;
import java.util.List;

public class EfunWalletService {
    private static final EfunWalletService INSTANCE = new EfunWalletService();
    private final List<EfunWalletListener> listeners = new ArrayList<EfunWalletListener>();

    public static EfunWalletService getInstance() {
        return INSTANCE;
    }

    public void addWalletListeners(EfunWalletListener listener) {
        listeners.add(listener);
    }

    public void handOn(EfunBaseWalletBean walletBean) {
        List<EfunWalletListener> waiting = new ArrayList<EfunWalletListener>(listeners);
        listeners.clear();
        for (EfunWalletListener listener : waiting) {
            listener.efunWallet(walletBean);
        }
    }
}
