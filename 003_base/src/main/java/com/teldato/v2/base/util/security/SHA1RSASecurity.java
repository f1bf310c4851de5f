package com.teldato.v2.base.util.security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.Normalizer;

import org.apache.commons.codec.binary.Base64;

/**
 * Class : SHA1RSASecurity
 * Desc : SHA1withRSA signing and verification. Keys and signatures are Base64 text; public keys
 * are X.509 (SubjectPublicKeyInfo) and private keys PKCS#8.
 */
public class SHA1RSASecurity {

	private static final String KEY_ALGORITHM = "RSA";
	private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

	/**
	 * The signer and the verifier must pass the text through this, so that the same text in another
	 * Unicode form gives the same bytes (NFC, then UTF-8).
	 */
	public static byte[] normalize(String text) {
		return Normalizer.normalize(text, Normalizer.Form.NFC).getBytes(StandardCharsets.UTF_8);
	}

	public static PublicKey getPublicKey(String base64PublicKey) throws GeneralSecurityException {
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decodeBase64(base64PublicKey));
		return KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(keySpec);
	}

	public static PrivateKey getPrivateKey(String base64PrivateKey) throws GeneralSecurityException {
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decodeBase64(base64PrivateKey));
		return KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(keySpec);
	}

	public static String getSignature(byte[] data, PrivateKey privateKey) throws GeneralSecurityException {
		Signature signer = Signature.getInstance(SIGNATURE_ALGORITHM);
		signer.initSign(privateKey);
		signer.update(data);
		return Base64.encodeBase64String(signer.sign());
	}

	/**
	 * Returns false when the signature does not match. A signature that is not a valid RSA signature
	 * at all (wrong length, for example) throws SignatureException.
	 */
	public static boolean verifySignature(byte[] data, String signature, PublicKey publicKey)
			throws GeneralSecurityException {
		Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
		verifier.initVerify(publicKey);
		verifier.update(data);
		return verifier.verify(Base64.decodeBase64(signature));
	}
}
