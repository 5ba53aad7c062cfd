/*
 * Static wrappers for AES-CBC and RSA encryption and decryption, plus pass-throughs to CodecUtil
 * for Base64 and MD5. Ciphertext travels as Base64 text: the encoders Base64-encode the cipher
 * bytes, and the decoders Base64-decode their input first. Each AES and RSA method catches any
 * exception and returns null, so callers must check for null rather than catch.
 */
package com.m3839.sdk.common;

import sdk.common.base.internal.codec.CodecUtil;

import com.m3839.sdk.common.util.LogUtils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 对称和非对称 加解密工具类
 */
public class EncryptHelper {

    /**
     * AES 解密
     *
     * @param iv   IV 值
     * @param key  密钥
     * @param data 待解密字符串
     * @return 解密后的字符串
     */
    public static String aesDecode(String iv, String key, String data) {
        // The Base64 step is inside the try, so malformed input also ends in a null return.
        try {
            byte[] encodeData = CodecUtil.decodeBase64ToBytes(data);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // key.getBytes() uses the platform default charset, and the resulting byte count must
            // be 16, 24 or 32 for AES. Any other length makes init throw and the method return
            // null. The IV must also be exactly 16 bytes for CBC.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            // doFinal removes the PKCS5 padding here. A wrong key or IV usually shows up at this
            // step as a padding exception, which gives null.
            byte[] decrypt = cipher.doFinal(encodeData);

            // Decoded with the default charset. It round-trips with aesEncode only when both sides
            // use the same charset.
            return new String(decrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * AES 加密
     *
     * @param iv   IV 值
     * @param key  密钥
     * @param data 待加密字符串
     * @return 加密后的字符串
     */
    public static String aesEncode(String iv, String key, String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            // PKCS5 pads up to a multiple of 16 bytes. A 5-byte input gives 16 cipher bytes, and a
            // 16-byte input gives 32, because a full padding block is added.
            byte[] encrypt = cipher.doFinal(data.getBytes());

            return CodecUtil.encodeBase64(encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * base64 解码
     *
     * @param encodedData 待解码字符串
     * @return 解码后的字符串
     */
    public static String b64Decode(String encodedData) {
        // Delegates straight to CodecUtil, with no exception handling of its own, unlike the
        // cipher methods.
        return CodecUtil.decodeBase64(encodedData);
    }

    /**
     * base64 加码
     *
     * @param data 待加码字符串
     * @return 加码后的字符串
     */
    public static String b64Encode(String data) {
        return CodecUtil.encodeBase64(data);
    }

    /**
     * md5 摘要
     *
     * @param data 待摘要内容
     * @return 摘要后的字符串
     */
    public static String md5(String data) {
        return CodecUtil.md5(data);
    }


    /**
     * RSA 公钥解码
     *
     * @param data          待解码字符串
     * @param base64PubKey base64 编码的后公钥
     * @return 解码后的字符串
     */
    public static String rsaDecode(String data, String base64PubKey) {
        try {
            byte[] cipherData = CodecUtil.decodeBase64ToBytes(data);
            byte[] pubKeyBytes = CodecUtil.decodeBase64ToBytes(base64PubKey);
            // After Base64 decoding, the key must be X.509 SubjectPublicKeyInfo bytes, or
            // generatePublic throws.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(pubKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // 生成公钥
            PublicKey publicKey = keyFactory.generatePublic(keySpec);
            // 对数据解密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Decrypt mode is set up with the public key, so the input is expected to come from
            // the matching private key.
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            byte[] plainData = cipher.doFinal(cipherData);

            return new String(plainData);
        } catch (Exception e) {
            // Failures are logged at info level with the message only, with no stack trace, unlike
            // the AES methods.
            LogUtils.i("RSAEncryptUtil", "解密异常：" + e.getMessage());
        }
        return null;
    }

    /**
     * RSA 公钥加码
     *
     * @param data          待加码字符串
     * @param base64PubKey base64 编码的后公钥
     * @return 加码后的字符串
     */
    public static String rsaEncode(String data, String base64PubKey) {
        try {
            byte[] pubKeyBytes = CodecUtil.decodeBase64ToBytes(base64PubKey);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(pubKeyBytes);

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // 生成公钥
            PublicKey publicKey = keyFactory.generatePublic(keySpec);

            // 对数据加密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 v1.5 limits the plaintext to the key size in bytes minus 11. With a 2048-bit
            // key that is 256 − 11 = 245 UTF-8 bytes, and longer input throws, which gives null.
            byte[] encryptedData = cipher.doFinal(data.getBytes("UTF-8"));

            return CodecUtil.encodeBase64(encryptedData);
        } catch (Exception e) {
            LogUtils.i("RSAEncryptUtil", "加密异常" + e.getMessage());
        }
        return null;
    }
}
