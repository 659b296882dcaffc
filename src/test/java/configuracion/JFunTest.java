/*
 * Checks the text JFun.n2l gives for amounts, in lower or upper case, with and without a currency
 * word.
 */
package configuracion;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class JFunTest {
	@Test
	void montosConMoneda() {
		assertEquals("un mil doscientos treinta y cuatro pesos con cincuenta centavos", JFun.n2l("1234.50", false, "pesos"));
		assertEquals("un millon de pesos", JFun.n2l("1000000", false, "pesos"));
		assertEquals("DOS PESOS CON UN CENTAVO", JFun.n2l("2.01", true, "pesos"));
		// A single decimal digit counts as tens of centavos, and a trailing point with no digits
		// adds no centavos.
		assertEquals("doce pesos con cincuenta centavos", JFun.n2l("12.5", false, "pesos"));
		assertEquals("doce pesos", JFun.n2l("12.", false, "pesos"));
		assertEquals("un mil millones de pesos", JFun.n2l("1000000000", false, "pesos"));
		assertEquals("dos mil quinientos millones de pesos", JFun.n2l("2500000000", false, "pesos"));
	}

	@Test
	void montosSinMoneda() {
		assertEquals("uno coma cinco ", JFun.n2l("1,05", false, ""));
		assertEquals("trescientos ", JFun.n2l("300", false, ""));
		// A non-numeric character makes the result null.
		assertNull(JFun.n2l("12a", false, ""));
	}
}
