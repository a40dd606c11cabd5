package app.api;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RSA加密解密
 */
public class RsaCipher {


    /**
     * 非对称加密密钥算法
     */
    public String algorithm = "RSA";

    /**
     * 公钥
     */
    public String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDaBPJyL4kr4j/GGHERqo+b9m5Aw2DIM127OdWX\n" +
            "f/7yWoXJB57aBDP4biuTJCzHRTy2JNxAaJ738EYRVTlr7TnYkfLStCZtfj83/zXyxN/4tdvCK6+q\n" +
            "Y/3FtoYd/SSrAqeMgMxwX47c/43YclsN7momypo9IDxwureBsHHQ6F3lUQIDAQAB";

    /**
     * 加密块大小, 根据公钥和 encryptBlockPadding 大小, 还有PKCS1Padding内容长度
     */
    public int encryptBlockSize;

    /**
     * 解密块大小, 根据公钥大小
     */
    public int decryptBlockSize;

    /**
     * 加密执行转换，根据指定的加密方式
     */
    public String transformation = "RSA/ECB/PKCS1Padding";

    /**
     * 默认构造为 1024, RSA/ECB/PKCS1Padding, 1024RSA
     */
    public RsaCipher() {
        // A 1024-bit key gives 128-byte RSA blocks. PKCS#1 v1.5 padding uses 11 of them, so
        // plaintext chunks are at most 128 - 11 = 117 bytes, and each ciphertext chunk is a full
        // 128 bytes.
        this(1024, 1024 / 8 - 11, 1024 / 8);
    }

    /**
     * @param keySize             密钥长度
     * @param encryptBlockPadding 加密块大小, 根据公钥和 encryptBlockPadding 大小, 还有PKCS1Padding内容长度
     * @param decryptBlockSize    解密块大小
     */
    public RsaCipher(int keySize, int encryptBlockPadding, int decryptBlockSize) {
        // Callers must pass block sizes that match the key they will use; only these two values
        // are kept.
        this.encryptBlockSize = encryptBlockPadding;
        this.decryptBlockSize = decryptBlockSize;
    }

    /**
     * 获取公钥
     *
     * @return 公钥
     */
    public String getPublicKey() {
        return publicKey;
    }

    /**
     * 根据公钥字符串转换为RSAPublicKey公钥对象
     *
     * @param publicKeyText 公钥字符串
     * @return 非对称加密公钥对象
     * @throws NoSuchAlgorithmException 不存在指定algorithm异常
     * @throws InvalidKeySpecException  不合法的公钥规则异常
     */

    public PublicKey parsePublicKey(String publicKeyText) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The text is Base64 of an X.509 SubjectPublicKeyInfo; Base64.DEFAULT accepts the line
        // breaks embedded in publicKey.
        byte[] buffer = Base64.decode(publicKeyText, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * 分段加密或解密
     *
     * @param data 待处理数据
     * @return 分段处理后的数据
     * @throws IOException               读写错误
     * @throws BadPaddingException       错误值
     * @throws IllegalBlockSizeException 非法块大小
     */

    public final byte[] processInBlocks(Cipher cipher, byte[] data, int decryptBlockSize) throws IOException,
            BadPaddingException, IllegalBlockSizeException {
        // Every chunk is a separate doFinal, so each is its own RSA operation and the outputs are
        // concatenated. Example: 300 bytes at 117 per chunk gives 117, 117 and 66, which become 3
        // × 128 = 384 bytes. Empty input returns an empty array. The block size must be positive.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段处理
        while (data.length - offSet > 0) {
            if (data.length - offSet > decryptBlockSize) {
                cache = cipher.doFinal(data, offSet, decryptBlockSize);
            } else {
                cache = cipher.doFinal(data, offSet, data.length - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // Recomputing from the index matches a running sum, because every chunk except the
            // last is exactly the block size.
            offSet = i * decryptBlockSize;
        }
        byte[] decryptedData = out.toByteArray();
        out.close();
        return decryptedData;
    }

    /**
     * 解密
     *
     * @param encryptedData 加密数据
     * @param publicKeyText 公钥
     * @return 解密数据
     * @throws IOException               读写错误
     * @throws InvalidKeyException       无效密钥
     * @throws NoSuchAlgorithmException  不存在加密算法
     * @throws InvalidKeySpecException   不合法的密钥规则
     * @throws BadPaddingException       不合法的块
     * @throws IllegalBlockSizeException 不合法的块大小
     */
    public byte[] decrypt(byte[] encryptedData, String publicKeyText) throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(transformation);
        PublicKey publicKey = parsePublicKey(publicKeyText);
        // Decrypting with a public key only reads data produced with the matching private key, and
        // the input length must be a multiple of decryptBlockSize.
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        return processInBlocks(cipher, encryptedData, this.decryptBlockSize);
    }

    /**
     * 加密
     *
     * @param data          待加密数据
     * @param publicKeyText 公钥
     * @return 加密数据
     * @throws IOException               读写错误
     * @throws InvalidKeyException       无效密钥
     * @throws NoSuchAlgorithmException  不存在加密算法
     * @throws InvalidKeySpecException   不合法的密钥规则
     * @throws BadPaddingException       不合法的块
     * @throws IllegalBlockSizeException 不合法的块大小
     */
    public byte[] encrypt(byte[] data, String publicKeyText) throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // A new Cipher is created on every call, so no cipher state is carried between calls.
        Cipher cipher = Cipher.getInstance(transformation);
        PublicKey publicKey = parsePublicKey(publicKeyText);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return processInBlocks(cipher, data, this.encryptBlockSize);
    }
}
