package componentes;

import dba.JhConexion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Scroll pane that shows the rows of the table or view named by alias. Column headers come from
 * the column comments stored in the database unless encabezado is set first.
 */
public class Grid extends JScrollPane{	
	private String 						  alias;
	private String[] 					  campos;
	private String[] 				   encabezado;
	private JTable 						   table = new JTable();
	private String 	camposAConsultar, 			
					    		 sql;
	private Connection 					     con;
	private PreparedStatement 			      ps;
	private ResultSet 			   rs, rse = null;
	private ResultSetMetaData 				 rsm;
	private DefaultTableModel 			gridModel;
	private Object[] 							fila;
	
	public Grid() {
		setViewportView(table);
	}//end constructor

	/**
	 * Needs alias set and JhConexion.con already open. SQL errors are only printed, so a failed
	 * load leaves the previous model in place.
	 */
	public void cargar() {
		construirConsulta();
		try {
			consultar();
			construirGrid();
		} catch (SQLException e) {e.printStackTrace();}
	}
	
	//Metodo destinado a contruir la consulta
	private void construirConsulta() {
		//Vertificacion de campos a consultar
		if (campos == null) {
			// A null campos becomes {"*"} and stays that way for later loads, because the field
			// itself is replaced.
			campos = new String[1];
			campos[0] = "*";
		}//end if
		// Example: {"id", "nombre"} gives "id, nombre". An empty array leaves camposAConsultar
		// with its previous value, which is null on the first load.
		for (int i = 0; i < campos.length; i ++) {
			if (i == 0) 
				camposAConsultar = campos[i];
			else 
				camposAConsultar += ", " + campos[i];
		}
		// Field and table names are joined into the text, not bound as parameters.
		sql = "SELECT " + camposAConsultar + " from " + alias;
	}//end construirConsulta()
	
	/**Consulta del encabezado*/
	private String ConsultarEncabezado(String column) throws SQLException {
		String enca = null; 
		
		//el nombre de la columna se pasa como parametro de la consulta
		if(JhConexion.motor.equals("postgresql")) {
		// Only "postgresql" and "mysql" are recognised. With any other motor, sql still holds the
		// row query.
		sql = "select col_description("
			+ "(SELECT distinct tableoid from "+alias+"),"
					+ "(SELECT ordinal_position "
					+ "from information_schema.columns "
					+ "where column_name = ?))"; 
		} else if(JhConexion.motor.equals("mysql")) {
			sql = "SELECT column_comment FROM information_schema.columns"
					+ " WHERE column_name = ?";			
		}
		
		try { 
			// This reuses the sql and ps fields. It is safe because the row query has already run
			// and cargar rebuilds sql before each load.
			ps = con.prepareStatement(sql);
			ps.setString(1, column);
			rse = ps.executeQuery();
 		}  catch (Exception inst) {inst.printStackTrace(); return enca;}
		
		// Returns null when no comment row is found, or, above, when the query fails.
		if (rse.next()) {
			enca = rse.getString(1);
		} //end IF 
		ps.close();
		return enca;
	}//end ConsultarEncabezado
	
	//Metodo destinado a consultar registros
	private void consultar() throws SQLException {
			con = JhConexion.con;
			//Consulta de registros
			ps = con.prepareStatement(sql);
			rs = ps.executeQuery();
			rsm = rs.getMetaData();
	}//end consultar()
	
	//Metodo destinado a contruir el modelo de la grilla
	private void construirGrid() throws SQLException {
		// Headers are looked up only when none are set. A length that differs from the column
		// count changes the model's width.
		if (encabezado == null)
			construirEncabezado();
		// A fresh model is built on every load.
		gridModel = new DefaultTableModel(null, encabezado);
		table.setModel(gridModel);
		//-- Vaciado del modeloTabla
		for (int i = gridModel.getRowCount() - 1; i >= 0; i --) {
			gridModel.removeRow(i);
		}//end FOR
		//-- Relleno del modeloTabla
		while (rs.next()) {
			// One cell per result column. JDBC columns are 1-based, hence i + 1.
			fila = new Object[rsm.getColumnCount()];
			for (int i = 0; i < rsm.getColumnCount(); i ++){
				fila[i] = rs.getObject(i + 1);
			}//end FOR
			gridModel.addRow(fila);
		}//end WHILE
		//-- Cierre de la consulta de registros
		rs.getStatement().close();
	}//end construirGrid()
	
	//Metodo destinado a contruir el encabezado de la grilla
	private void construirEncabezado() throws SQLException {
		encabezado = new String[rsm.getColumnCount()];
		for (int i = 0; i < rsm.getColumnCount(); i ++) {
			// Runs one extra query per column. It needs rsm, so consultar must run first.
			encabezado[i] = ConsultarEncabezado(rsm.getColumnName(i + 1));
		}//end FOR
	}//end construirEncabezado()
	
	/*GETTERS & SETTERS*/
	
	public String getAlias() {return alias;}
	public void setAlias(String alias) {this.alias = alias;}
	
	public String[] getCampos() {return campos;}
	public void setCampos(String[] campos) {this.campos = campos;}
	
	public JTable getTable() {return table;}
	public void setTable(JTable table) {this.table = table;}
	
	public String[] getEncabezado() {return encabezado;}
	public void setEncabezado(String[] encabezado) {
		this.encabezado = encabezado;
	}//end setEncabezado
}//end Grid
