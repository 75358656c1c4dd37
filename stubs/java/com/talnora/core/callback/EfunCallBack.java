// Stand-in for the publisher SDK's callback marker: every SDK callback is one.
package com.talnora.core.callback;

public interface EfunCallBack {
}
