// Stand-in for the maker's pay library (bafenyipaylib): the result of a payment.
package com.bafenyi.zh.bafenyipaylib;

public class PayListener {
    public interface GetPayResult {
        void onSuccess();
    }
}
