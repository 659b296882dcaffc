/*
 * Sets a key on JPass, encrypts a password with it, and prints the encrypted string.
 */
package configuracion;

public class Temporal {
	public static void main(String[] args) {	
		JPass.setKey("<clave>");
		JPass.encrypt("<password>");
		
		System.out.println(JPass.getEncryptedString());
		
	}//end main
}//end Temporal
