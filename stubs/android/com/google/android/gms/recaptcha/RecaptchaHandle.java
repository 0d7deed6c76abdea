// Stand-in for Google's reCAPTCHA client type (the SDK is not served here): the app only holds an
// optional handle and passes it on, so a plain type is enough.
package com.google.android.gms.recaptcha;

public interface RecaptchaHandle {
}
