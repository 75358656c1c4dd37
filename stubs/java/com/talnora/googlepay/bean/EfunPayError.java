// Stand-in for the publisher's Google-billing error texts.
package com.talnora.googlepay.bean;

public class EfunPayError {
    private String efunGoogleStoreError;
    private String efunGoogleServerError;
    private String efunGoogleBuyFailError;

    public void setEfunGoogleStoreError(String efunGoogleStoreError) {
        this.efunGoogleStoreError = efunGoogleStoreError;
    }

    public void setEfunGoogleServerError(String efunGoogleServerError) {
        this.efunGoogleServerError = efunGoogleServerError;
    }

    public void setEfunGoogleBuyFailError(String efunGoogleBuyFailError) {
        this.efunGoogleBuyFailError = efunGoogleBuyFailError;
    }

    @Override
    public String toString() {
        return "EfunPayError{store=" + efunGoogleStoreError + ", server=" + efunGoogleServerError
                + ", buyFail=" + efunGoogleBuyFailError + "}";
    }
}
