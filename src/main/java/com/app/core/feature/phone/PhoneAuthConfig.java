package com.app.core.feature.phone;

import standin.PhoneAuthService;

/**
 * The phone-auth service and the verification id of the code that it sent last.
 */
public class PhoneAuthConfig {
    public final PhoneAuthService api = new PhoneAuthService();
    public String verificationId;
}
