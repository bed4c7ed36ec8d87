package com.dalbeto.algorithm;

import android.util.Base64;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The keyed codec behind request signatures: an HMAC-SHA256 of the data under the key, made text
 * safe with Base64.
 */
public class JKCodec {

    public static byte[] sign(byte[] data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            byte[] secret = JKConvert.toByteArray(key);
            // HMAC pads its key with zero bytes, so an empty key is the same as one zero byte,
            // which SecretKeySpec accepts.
            mac.init(new SecretKeySpec(secret.length == 0 ? new byte[1] : secret, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] encodeBase64(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
