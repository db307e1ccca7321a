// Stands in for se.simbio.encryption.Encryption (the old two-argument API, not served here): real
// symmetric encryption with the JDK's javax.crypto. encrypt(key, text) derives an AES-128 key from
// the caller's key and a fresh random salt (PBKDF2, HMAC-SHA1), encrypts the UTF-8 text with
// AES/CBC/PKCS5Padding under a fresh random IV, and returns Base64(salt | iv | ciphertext).
// decrypt(key, data) reverses it; a wrong key or damaged data throws a GeneralSecurityException.
package se.simbio.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypt and decrypt share one fixed layout, a 16-byte salt and then a 16-byte IV ahead of the
 * ciphertext, so SALT_BYTES, IV_BYTES, ITERATIONS and KEY_BITS must stay in step between them.
 * Decrypt turns input that is not Base64, or that decodes to 32 bytes or fewer, into a
 * GeneralSecurityException before any decryption is tried.
 */
public class Encryption {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY_DERIVATION = "PBKDF2WithHmacSHA1";
    private static final int ITERATIONS = 10000;
    private static final int KEY_BITS = 128;
    private static final int SALT_BYTES = 16;
    private static final int IV_BYTES = 16;

    private final SecureRandom random = new SecureRandom();

    public String encrypt(String key, String text) throws GeneralSecurityException {
        if (key == null || text == null) {
            throw new IllegalArgumentException("key and text are required");
        }
        byte[] salt = new byte[SALT_BYTES];
        byte[] iv = new byte[IV_BYTES];
        random.nextBytes(salt);
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, deriveKey(key, salt), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[SALT_BYTES + IV_BYTES + sealed.length];
        System.arraycopy(salt, 0, out, 0, SALT_BYTES);
        System.arraycopy(iv, 0, out, SALT_BYTES, IV_BYTES);
        System.arraycopy(sealed, 0, out, SALT_BYTES + IV_BYTES, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String key, String data) throws GeneralSecurityException {
        if (key == null || data == null) {
            throw new IllegalArgumentException("key and data are required");
        }
        byte[] in;
        try {
            in = Base64.decode(data, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("not encrypted data", e);
        }
        if (in.length <= SALT_BYTES + IV_BYTES) {
            throw new GeneralSecurityException("not encrypted data");
        }
        byte[] salt = new byte[SALT_BYTES];
        System.arraycopy(in, 0, salt, 0, SALT_BYTES);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, deriveKey(key, salt), new IvParameterSpec(in, SALT_BYTES, IV_BYTES));
        byte[] plain = cipher.doFinal(in, SALT_BYTES + IV_BYTES, in.length - SALT_BYTES - IV_BYTES);
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec deriveKey(String key, byte[] salt) throws GeneralSecurityException {
        KeySpec spec = new PBEKeySpec(key.toCharArray(), salt, ITERATIONS, KEY_BITS);
        byte[] raw = SecretKeyFactory.getInstance(KEY_DERIVATION).generateSecret(spec).getEncoded();
        return new SecretKeySpec(raw, "AES");
    }
}
