// Stand-in for the publisher's web-payment order.
package com.talnora.googlepay.bean;

public class WebOrderBean {
}
