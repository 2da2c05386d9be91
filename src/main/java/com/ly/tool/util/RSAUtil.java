/*
 * Encrypts a string with an embedded RSA public key using RSA/ECB/PKCS1Padding and returns Base64
 * text without line breaks.
 */
package com.ly.tool.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密（RSA/ECB/PKCS1Padding，结果 Base64）
 */
public class RSAUtil {
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCm8K2JO7pNxzsrHyXxxWm0RCWWgIGtOKvHtuyxJlw8eBNY8jLtnhLUKiKDYWGjM0ildqqRQbb28Wc/6Dm99CuAyFa0OgACWZJwQiTAk0mseASiN/jRDGVBm50UrrzG/ASQ6fXsGyyGzZqdOJPiMD9b9xqTXEnSIIUhQ+X7hciKIwIDAQAB";

    /**
     * The key is decoded and parsed again on every call. PKCS#1 v1.5 padding takes 11 bytes, so
     * the UTF-8 input must fit in the key's modulus size minus 11 bytes, or doFinal throws.
     */
    public static String encrypt(String plain) {
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] bytes = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure, including input that is too long, comes out as an unchecked
            // IllegalStateException that wraps the cause.
            throw new IllegalStateException(e);
        }
    }
}
