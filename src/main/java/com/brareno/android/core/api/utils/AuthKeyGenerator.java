/*
 * Computes an HMAC-SHA256 signature of a request. The method and URI are joined as "method/uri",
 * the header string is read as a hex-encoded key, and the MAC result is returned as lowercase hex.
 * The private helpers do the hex conversion in each direction.
 */
package com.brareno.android.core.api.utils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AuthKeyGenerator {

    @SuppressWarnings("unused")
    private static final String TAG = "AuthKeyGenerator";

    private AuthKeyGenerator() {}

    /**
     * Returns a 64-character hex string, or null when HmacSHA256 is unavailable or the key is
     * rejected, because those two exceptions are only printed.
     */
    public static String generateAuthKey2(String method, String header, String uri) {
        String data = String.format(Locale.US, "%s/%s", method, uri);
        String digest = null;
        try {
            Mac sha256HMAC = Mac.getInstance("HmacSHA256");
            byte[] byteKey = hexSecretStringToByteArray(header);
            SecretKeySpec key = new SecretKeySpec(byteKey, 0, byteKey.length, sha256HMAC.getAlgorithm());
            sha256HMAC.init(key);

            // The message bytes use the platform default charset.
            byte[] hmacSha256 = data.getBytes();
            sha256HMAC.update(hmacSha256, 0, hmacSha256.length);

            digest = byteArrayToHex(sha256HMAC.doFinal());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return digest;
    }

    private static byte[] hexSecretStringToByteArray(String hexKeyString) {
        byte[] keyBytes = null;
        // Only even-length strings are decoded, at two hex digits per byte; for an odd length the
        // method returns null.
        if ((hexKeyString.length() & 0x1) == 0) {
            keyBytes = new byte[hexKeyString.length()/2];
            for (int index = 0; index < hexKeyString.length(); index += 2) {
                byte first = integerFromHex(hexKeyString.charAt(index));
                byte second = integerFromHex(hexKeyString.charAt(index + 1));
                // Example: "1aF0" gives the pairs 1,a and F,0. Byte 0 is 1<<4|10 = 0x1A and byte 1
                // is 0xF0, and index>>1 maps character position 2 to byte 1.
                keyBytes[index>>1] = (byte)((first<<4)|second);
            }
        }
        return keyBytes;
    }

    private static String byteArrayToHex(byte[] array) {
        StringBuilder builder = new StringBuilder();
        for (byte currentByte : array) {
            // Masking with 0xFF makes a negative byte such as -16 print as f0 instead of a
            // sign-extended value.
            builder.append(String.format(Locale.US, "%02x", currentByte & 0xFF));
        }
        return builder.toString();
    }


    /**
     * Accepts upper- and lowercase hex digits; any other character yields -1.
     */
    private static byte integerFromHex(char hexChar) {
        byte value;
        if (('0' <= hexChar) && (hexChar <= '9')) {
            value = (byte)(hexChar - '0');
        } else if (('A' <= hexChar) && (hexChar <= 'F')) {
            value = (byte)(hexChar - 'A' + 10);
        } else if (('a' <= hexChar) && (hexChar <= 'f')) {
            value = (byte)(hexChar - 'a' + 10);
        } else {
            value = -1;
        }
        return value;
    }
}
