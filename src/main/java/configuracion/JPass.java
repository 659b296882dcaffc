package configuracion;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cifra y descifra la clave de conexion.conf con AES (GCM). La llave AES de 128 bits son los 16
 * primeros bytes del SHA-256 del texto de setKey; el resultado es Base64 de vector + cifrado.
 */
public class JPass {
	//largo del vector de inicio que va delante del cifrado
	private static final int 			LARGO_IV = 12;
	private static String 				    key;
	private static String 	encryptedString,
						    decryptedString;
	
	public static void setKey(String clave) {key = clave;}
	
	public static String getEncryptedString() {return encryptedString;}
	public static String getDecryptedString() {return decryptedString;}
	
	public static void encrypt(String texto) {
		encryptedString = null;
		try {
			byte[] iv = new byte[LARGO_IV];
			new SecureRandom().nextBytes(iv);
			byte[] cifrado = cifrador(Cipher.ENCRYPT_MODE, iv).doFinal(texto.getBytes(StandardCharsets.UTF_8));
			byte[] todo = Arrays.copyOf(iv, iv.length + cifrado.length);
			System.arraycopy(cifrado, 0, todo, iv.length, cifrado.length);
			encryptedString = Base64.getEncoder().encodeToString(todo);
		} catch (Exception e) {e.printStackTrace();}
	}//end encrypt
	
	public static void decrypt(String texto) {
		decryptedString = null;
		try {
			byte[] todo = Base64.getDecoder().decode(texto);
			byte[] plano = cifrador(Cipher.DECRYPT_MODE, Arrays.copyOf(todo, LARGO_IV)).doFinal(todo, LARGO_IV, todo.length - LARGO_IV);
			decryptedString = new String(plano, StandardCharsets.UTF_8);
		} catch (Exception e) {e.printStackTrace();}
	}//end decrypt
	
	private static Cipher cifrador(int modo, byte[] iv) throws Exception {
		byte[] llave = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(modo, new SecretKeySpec(llave, 0, 16, "AES"), new GCMParameterSpec(128, iv));
		return cipher;
	}//end cifrador
}//end JPass
