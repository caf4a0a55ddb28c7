package com.drarolia.lianba.untils;

/**
 * Exchange of a one-key-login token for the phone number behind it.
 */
public class MockRequest {

    // No exchange service is reachable from the app (the API has none), so no token yields a
    // number: the answer is always empty.
    public static String getPhoneNumber(String token) {
        return "";
    }
}
