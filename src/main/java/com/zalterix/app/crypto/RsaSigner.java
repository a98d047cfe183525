/*
 * Produces a Base64 SHA1-with-RSA signature over a string's UTF-8 bytes, using a private key that
 * is given as Base64 PKCS#8 text.
 */
package com.zalterix.app.crypto;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner
{

    public RsaSigner() {
    }

    /**
     * s is the text to sign and s1 is the key. Any failure, from bad Base64 to an unsupported
     * algorithm, is printed and null is returned, so callers must check for null.
     */
    public static String sign(String s, String s1) {
        PKCS8EncodedKeySpec pkcs8encodedkeyspec;
        PrivateKey privatekey;
        Signature signature;
        try{
            pkcs8encodedkeyspec = new PKCS8EncodedKeySpec(Base64Codec.decode(s1));
            privatekey = KeyFactory.getInstance("RSA").generatePrivate(pkcs8encodedkeyspec);
            signature = Signature.getInstance("SHA1WithRSA");

            signature.initSign(privatekey);
            signature.update(s.getBytes("UTF-8"));

            return Base64Codec.encode(signature.sign());
        }catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
