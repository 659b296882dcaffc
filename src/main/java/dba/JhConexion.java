/*
 * Opens the shared database connection from the settings that ArchivoConfig reads. The stored
 * password is decrypted with JPass using the configured key. The named JDBC driver is then loaded,
 * and the connection is kept in the static con field, which Grid reads along with motor.
 */
package dba;

import configuracion.ArchivoConfig;
import configuracion.JPass;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;

public class JhConexion {
	public static Connection 				  con; 
	private static String 			      usuario,
													sena, 
													 url, 
												  driver;
	private static Map<String, String>			  conf;
	//con este Dato verificamos de que motor estamos echando mano 
	public static String motor;
	
	public static void JhfConexion() {
		conf = ArchivoConfig.leerConfig();
		JPass.setKey(conf.get("key"));
		JPass.decrypt(conf.get("access"));	
		
		usuario = conf.get("usuario");
		url     =     conf.get("url");
		driver  =  conf.get("driver");		
		motor   =   conf.get("motor");
		sena    = JPass.getDecryptedString();
			 	
		try {
			Class.forName(driver);
			con = DriverManager.getConnection(url, usuario, sena);
		} //end try 
			catch (ClassNotFoundException e) {
				// Failures are only printed, so con keeps its earlier value, which is null if no
				// connection has been made.
				e.printStackTrace();
			} catch (SQLException e) {e.printStackTrace();}
	}//end JhfConexion
}//end JhConexion
