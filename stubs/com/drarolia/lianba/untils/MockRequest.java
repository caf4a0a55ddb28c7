// Stand-in for the exchange of a one-key-login token for its phone number, part of the one-key sign-in service
// (a plain stand-in: no exchange service is reachable, so no token yields a number and the answer is always empty).
package com.drarolia.lianba.untils;

/**
 * Exchange of a one-key-login token for the phone number behind it.
 */
public class MockRequest {

    public static String getPhoneNumber(String token) {
        return "";
    }
}
