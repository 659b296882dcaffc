package configuracion;

import java.util.regex.Pattern;

@SuppressWarnings("unused")
public class JFun {
	//Definición de las matrices de los números.
	private static final String[] UNIDADES = {"", "un ", "dos ", "tres ", "cuatro ","cinco ", "seis ", "siete ", "ocho ", "nueve "};

	private static final String[] DECENAS = {"diez ", "once ", "doce ", "trece ", "catorce ", "quince ", "dieciseis ", "diecisiete ","dieciocho ", "diecinueve ", "veinte ", "treinta ", "cuarenta ", "cincuenta ", "sesenta ", "setenta ", "ochenta ", "noventa "};

	private static final String[] CENTENAS = {"", "ciento ", "doscientos ", "trescientos ", "cuatrocientos ", "quinientos ","seiscientos ", "setecientos ", "ochocientos ", "novecientos "};

	/**
	 * Example: n2l("1234.50", false, "pesos") gives "un mil doscientos treinta y cuatro pesos con
	 * cincuenta centavos ". Input that does not match the pattern returns null.
	 */
	public static String n2l(String numero, boolean mayusculas, String moneda){
		String literal = "";
		String parte_decimal;
		//si el numero utiliza (.) en lugar de (,) -> se reemplaza
		numero = numero.replace(".", ",");
		//si el numero no tiene parte decimal, se le agrega ,00
		if(numero.indexOf(",") == -1) numero += ",00";
		//con un solo decimal se agrega un 0 -> 12,5 es 12,50 (y 12, es 12,0)
		if(numero.lastIndexOf(",") > numero.length() - 3) numero += "0";
		//se valida formato de entrada -> 0,00 y 999 999 999 999,00
		if (Pattern.matches("\\d{1,12},\\d{0,2}", numero)){
			//se divide el numero 0000000,00 -> entero y decimal
			String Num[] = numero.split(",");
			//de acuerdo a la cantidad de dígitos en la parte entera le asignamos su respectiva llave:
			if(Long.parseLong(Num[0]) == 0)        literal = "cero ";
			else if(Long.parseLong(Num[0]) > 999999999) literal = getBillones(Num[0]);
			else if(Long.parseLong(Num[0]) > 999999)    literal = getMillones(Num[0]);
			else if(Long.parseLong(Num[0]) > 999)       literal = getMiles(Num[0]);
			else if(Long.parseLong(Num[0]) > 99)        literal = getCentenas(Num[0]);
			else if(Long.parseLong(Num[0]) > 9)         literal = getDecenas(Num[0]);
			else literal = getUnidades(Num[0]);

			//de acuerdo a la cantidad de dígitos en la parte decimal le asignamos su respectiva llave:
			if(Integer.parseInt(Num[1]) > 99)     parte_decimal = getCentenas(Num[1]);
			else if(Integer.parseInt(Num[1]) > 9) parte_decimal = getDecenas(Num[1]);
			else parte_decimal = getUnidades(Num[1]);

			//si el literal termina en millon(es) o billon(es) y la divisa no está vacía -> se antepone "de" a la divisa
			if(literal.length() > 7 && !moneda.equals("") )
				if(literal.substring(literal.length()-7).equals("millon "))           moneda = "de " + moneda;
				else if(literal.substring(literal.length()-7).equals("billon "))      moneda = "de " + moneda;

			// Example: 1000000 gives "un millon ", so the currency becomes "de pesos".
			if(literal.length() > 9 && !moneda.equals(""))
				if(literal.substring(literal.length()-9).equals("millones "))         moneda = "de " + moneda;
				else if(literal.substring(literal.length()-9).equals("billones "))    moneda = "de " + moneda;

			//sin divisa, "un" se escribe "uno"
			if(moneda.equals("") && literal.equals("un ")) literal = "uno ";

			//se pone en letra mayuscula o minuscula
			if(mayusculas){
				if(!parte_decimal.equals("") )
				return (literal + moneda + nexo(moneda) + parte_decimal + centavos(parte_decimal, moneda)).toUpperCase();
				else return (literal + moneda).toUpperCase();
			} else{
					if(!parte_decimal.equals("") )
						return literal + moneda + nexo(moneda) + parte_decimal  + centavos(parte_decimal, moneda);
					else return literal + moneda;
			}
		} else { return null; }
	}

	/**
	 * Without a currency the decimals are read as "coma"; with one, as "con".
	 */
	private static String nexo(String moneda){
		if(moneda.equals("")) return "coma ";
		else return " con ";
	}

	private static String centavos(String parte_decimal, String moneda){
		if(moneda.equals("")) return "";
		else if(parte_decimal.equals("un ")) return "centavo";
		else return "centavos";
	}

	/**
	 * Example: "08" gives "ocho ", and "0" gives an empty string.
	 */
	private static String getUnidades(String numero){// 1 - 9
		//se toma solo el ultimo digito -> ejem: 08 -> 8;
		String num = numero.substring(numero.length()-1);
		return UNIDADES[Integer.parseInt(num)];
	}

	private static String getDecenas(String num){// 99
		int n = Integer.parseInt(num);
		if(n < 10) return getUnidades(num);
		else if(n > 19){
			String u = getUnidades(num);
			if(u.equals(""))   //para 20...30,40,50,60,70,80,90
				return DECENAS[Integer.parseInt(num.substring(0,1))+8];
			else return DECENAS[Integer.parseInt(num.substring(0,1))+8]
					+ "y "+ u; //para 21-29,31-39...91-99
		}else return DECENAS[n - 10]; //para 10...19
	}

	private static String getCentenas(String num){// 999 o 099
		if(Integer.parseInt(num) > 99 ){ //es centena
			if(Integer.parseInt(num) == 100) return " cien ";
			else return CENTENAS[Integer.parseInt(num.substring(0,1))]+getDecenas(num.substring(1));
		} else return getDecenas(Integer.parseInt(num)+""); //por Ejemplo 099 -> debería ser 99 o 009 -> 9
	}

	private static String getMiles(String numero){// 999 999
		//obtenemos los cientos
		String c = numero.substring(numero.length()-3);
		//obtenemos los miles
		String m = numero.substring(0,numero.length()-3);
		//se comprueba que los miles sean mayores que cero
		if(Integer.parseInt(m)>0){
		// Example: "500000" gives "quinientos mil ", because "000" yields an empty string.
		return getCentenas(m) + "mil " + getCentenas(c);
		}else return getCentenas(c);

	}

	private static String getMillones(String numero){ //000 000 000
		//se obtiene los miles
		String miles = numero.substring(numero.length()-6);
		//se obtiene los millones
		String millon = numero.substring(0,numero.length()-6);
		String n = "";
		if(Integer.parseInt(millon)>0){
			if(millon.length()>1){
				n = getCentenas(millon) + "millones ";
			}else
				if(millon.charAt(0)=='1') n = getUnidades(millon) + "millon ";
				    else n = getUnidades(millon) + "millones ";
		}
		// Example: "2500000" gives "dos millones quinientos mil ".
		return n + getMiles(miles);
	}

	private static String getBillones(String numero){ //000 000 000 000
		//se obtiene los millones
		String millon = numero.substring(numero.length()-9);
		//se obtiene los miles de millones
		String billon = numero.substring(0,numero.length()-9);
		String n = getCentenas(billon) + "mil ";
		//sin millones en los 3 digitos siguientes, "mil" lleva igual "millones": un mil millones
		if(Integer.parseInt(millon.substring(0,3)) == 0) n += "millones ";
		return n + getMillones(millon);
	}
}
