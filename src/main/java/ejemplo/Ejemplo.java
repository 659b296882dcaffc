package ejemplo;

import componentes.Grid;
import configuracion.JFun;
import dba.JhConexion;

import java.util.Arrays;

import javax.swing.JFrame;

/** Muestra en una ventana las filas de una tabla o vista, con la conexion de conexion.conf. */
public class Ejemplo {
	public static void main(String[] args) {
		if (args.length == 0) {
			System.out.println("Uso: Ejemplo <tabla o vista> [campo ...]");
			return;
		}//end if
		JhConexion.JhfConexion();
		
		Grid grid = new Grid();
		grid.setAlias(args[0]);
		if (args.length > 1)
			grid.setCampos(Arrays.copyOfRange(args, 1, args.length));
		grid.cargar();
		
		JFrame ventana = new JFrame(args[0] + ": " + JFun.n2l("" + grid.getTable().getRowCount(), false, "filas"));
		ventana.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		ventana.add(grid);
		ventana.setSize(600, 400);
		ventana.setVisible(true);
	}//end main
}//end Ejemplo
