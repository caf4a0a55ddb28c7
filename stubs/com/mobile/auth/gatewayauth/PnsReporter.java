// Stand-in for Aliyun one-key login's log reporter (com.mobile.auth.gatewayauth), as PhoneNumberAuthHelper.getReporter() returns it.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean loggerEnable) {
    }
}
