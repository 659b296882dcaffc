package configuracion;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class ArchivoConfig {
	
	private static File  				 archivo;
	private static Reader 				      fr;
	private static BufferedReader			  br;
	private static Map<String, String>      conf;
	private static String 				  linea;
	
	public static Map<String, String> leerConfig() {
		try {
			// Fixed path. If the file cannot be opened, the error is printed and conf keeps its
			// previous value, null on the first call.
			archivo = new File("C:\\ejemplo\\conf\\conexion.conf");
			fr =	  new FileReader(archivo);
			br =  new BufferedReader(fr);
			conf = new HashMap<>();
					
			while ((linea = br.readLine())!= null) {
				// Example: the line key>"value" splits into {"key", "", "value"}, so temp[2] is
				// the value. A blank line, or one without a value, is skipped.
				String[] temp = linea.split(">|\"");
				if (temp.length > 2) conf.put (temp[0], temp[2]);			
			}//end while
			
			fr.close();
			br.close();
		}//end try
		 catch (Exception e) {e.printStackTrace();}
		return conf;		
	}//end leerConfig
}//end ArchivoConfig
