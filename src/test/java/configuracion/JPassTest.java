/*
 * Round-trips a value through JPass and checks that a wrong key or damaged text leaves the result
 * null.
 */
package configuracion;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class JPassTest {
	@Test
	void cifraYDescifraConLaMismaClave() {
		JPass.setKey("clave de prueba");
		JPass.encrypt("secreto");
		String access = JPass.getEncryptedString();
		assertFalse(access.contains("secreto") || access.contains(">") || access.contains("\""), access);
		JPass.decrypt(access);
		assertEquals("secreto", JPass.getDecryptedString());
		// Otra clave, o un valor dañado, no da la clave anterior sino null.
		JPass.setKey("otra clave");
		JPass.decrypt(access);
		assertNull(JPass.getDecryptedString());
		JPass.setKey("clave de prueba");
		// Dropping four Base64 characters shifts the nonce and ciphertext, so the GCM tag check
		// fails and decrypt catches the exception.
		JPass.decrypt(access.substring(4));
		assertNull(JPass.getDecryptedString());
	}
}
