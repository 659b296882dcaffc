/*
 * Integration tests that write conexion.conf, connect through JhConexion, build tables with column
 * comments on MySQL and PostgreSQL, and check the headers and cells a loaded Grid shows. Each test
 * rewrites the config before connecting and drops and recreates its own tables, so the tests rely
 * on that file and the live servers but not on each other's rows.
 */
package componentes;

import static org.junit.jupiter.api.Assertions.*;

import configuracion.JPass;
import dba.JhConexion;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.PreparedStatement;
import java.sql.Statement;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Necesita los servidores y el usuario que crea servidores.sh. */
class GridTest {
	/**
	 * Encrypts the fixed password with the given key and stores it as access, while the key line
	 * is always "llave", so any other claveDelAccess gives an access value the file's own key
	 * cannot decrypt. Files.writeString creates or truncates the file on each call.
	 */
	static void escribirConfig(String motor, String claveDelAccess) throws Exception {
		JPass.setKey(claveDelAccess);
		JPass.encrypt("prueba123");
		boolean mysql = motor.equals("mysql");
		Files.writeString(Path.of("C:\\ejemplo\\conf\\conexion.conf"), "key>\"llave\"\n"
				+ "access>\"" + JPass.getEncryptedString() + "\"\n"
				+ "usuario>\"prueba\"\n"
				+ "url>\"jdbc:" + motor + "://localhost/prueba\"\n"
				+ "driver>\"" + (mysql ? "com.mysql.cj.jdbc.Driver" : "org.postgresql.Driver") + "\"\n"
				+ "motor>\"" + motor + "\"\n");
	}

	/**
	 * Flattens the JTable into the header names at row 0 plus one row per data row, so 2 rows by 3
	 * columns gives a 3x3 array. String.valueOf turns a null cell into "null".
	 */
	static String[][] celdas(Grid grid) {
		JTable t = grid.getTable();
		String[][] celdas = new String[t.getRowCount() + 1][t.getColumnCount()];
		for (int c = 0; c < t.getColumnCount(); c ++) {
			celdas[0][c] = t.getColumnName(c);
			for (int f = 0; f < t.getRowCount(); f ++)
				celdas[f + 1][c] = String.valueOf(t.getValueAt(f, c));
		}
		return celdas;
	}

	@ParameterizedTest
	@ValueSource(strings = {"mysql", "postgresql"})
	void listaLasFilasBajoLosComentarios(String motor) throws Exception {
		escribirConfig(motor, "llave");
		JhConexion.JhfConexion();
		try (Statement st = JhConexion.con.createStatement()) {
			st.execute("DROP TABLE IF EXISTS clientes");
			if (motor.equals("mysql")) {
				st.execute("CREATE TABLE clientes (codigo INT COMMENT 'Código', nombre VARCHAR(40) COMMENT 'Nombre del cliente', saldo DECIMAL(10,2) COMMENT 'Saldo')");
			} else {
				st.execute("CREATE TABLE clientes (codigo INT, nombre VARCHAR(40), saldo DECIMAL(10,2))");
				st.execute("COMMENT ON COLUMN clientes.codigo IS 'Código'");
				st.execute("COMMENT ON COLUMN clientes.nombre IS 'Nombre del cliente'");
				st.execute("COMMENT ON COLUMN clientes.saldo IS 'Saldo'");
			}
		}
		// One statement inserts both rows, and JDBC parameters are 1-based, so valores[i] binds to
		// position i + 1.
		try (PreparedStatement ps = JhConexion.con.prepareStatement("INSERT INTO clientes VALUES (?, ?, ?), (?, ?, ?)")) {
			Object[] valores = {1, "Ana", new java.math.BigDecimal("10.50"), 2, "Luis", new java.math.BigDecimal("0.00")};
			for (int i = 0; i < valores.length; i ++) ps.setObject(i + 1, valores[i]);
			ps.executeUpdate();
		}

		Grid grid = new Grid();
		grid.setAlias("clientes");
		grid.cargar();
		// With no setCampos or setEncabezado, the expected headers are the column comments, and
		// DECIMAL values keep their two-digit scale.
		assertArrayEquals(new String[][] {{"Código", "Nombre del cliente", "Saldo"},
			{"1", "Ana", "10.50"}, {"2", "Luis", "0.00"}}, celdas(grid));

		Grid campos = new Grid();
		campos.setAlias("clientes");
		campos.setCampos(new String[] {"nombre", "saldo"});
		campos.cargar();
		assertArrayEquals(new String[][] {{"Nombre del cliente", "Saldo"}, {"Ana", "10.50"}, {"Luis", "0.00"}}, celdas(campos));

		Grid propio = new Grid();
		propio.setAlias("clientes");
		propio.setCampos(new String[] {"codigo", "nombre"});
		// These labels replace the comments and pair by position with the fields given in
		// setCampos.
		propio.setEncabezado(new String[] {"N", "Cliente"});
		propio.cargar();
		assertArrayEquals(new String[][] {{"N", "Cliente"}, {"1", "Ana"}, {"2", "Luis"}}, celdas(propio));
	}

	@Test
	void unEncabezadoQueNoSeHallaQuedaSinComentario() throws Exception {
		escribirConfig("postgresql", "llave");
		JhConexion.JhfConexion();
		try (Statement st = JhConexion.con.createStatement()) {
			st.execute("DROP TABLE IF EXISTS marcas, modelos");
			// marca en dos tablas: la consulta del encabezado de PostgreSQL falla para esa columna
			st.execute("CREATE TABLE marcas (marca VARCHAR(20), pais VARCHAR(20))");
			st.execute("CREATE TABLE modelos (marca VARCHAR(20))");
			st.execute("COMMENT ON COLUMN marcas.pais IS 'País'");
			st.execute("INSERT INTO marcas VALUES ('Seat', 'España')");
		}
		Grid grid = new Grid();
		grid.setAlias("marcas");
		grid.cargar();
		// The commented column keeps "País", while the other is expected to show "A".
		assertArrayEquals(new String[][] {{"A", "País"}, {"Seat", "España"}}, celdas(grid));
	}

	@ParameterizedTest
	@ValueSource(strings = {"mysql", "postgresql"})
	void unaClaveAjenaNoConecta(String motor) throws Exception {
		escribirConfig(motor, "otra llave");
		// Cleared first so a connection left by an earlier test cannot remain, and the assertion
		// then shows that JhfConexion set none.
		JhConexion.con = null;
		JhConexion.JhfConexion();
		assertNull(JhConexion.con);
	}
}
