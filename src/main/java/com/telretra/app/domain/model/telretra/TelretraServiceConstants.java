package com.telretra.app.domain.model.telretra;

public class TelretraServiceConstants
{
	public final static String NONE_VALUE = "";
	public final static String TELRETRA_VALUE = "Telretra";
	public final static String WELLNESS_TIPS_VALUE = "Consejos";
	public final static String ECOMMERCE_VALUE = "Ecommerce";
	public final static String TORTAVIA_VALUE = "Tortavia";
	public final static String NORROREX_VALUE = "Norrorex";
	public final static String SPORT_VALUE = "Deporte";
	public final static String PHYSIOTHERAPY_VALUE = "Fisioterapia";

	/**
	 * Uses a prefix match, so any value beginning with Tortavia or Norrorex counts. A null value
	 * throws NullPointerException.
	 */
	public static boolean isKeyService(String value)
	{
		return value.startsWith(TORTAVIA_VALUE) || value.startsWith(NORROREX_VALUE);
	}

	/**
	 * Uses the same prefix rule for the four URL-based services. Telretra and the empty value match
	 * neither check.
	 */
	public static boolean isUrlService(String value)
	{
		return value.startsWith(WELLNESS_TIPS_VALUE) || value.startsWith(ECOMMERCE_VALUE) || value.startsWith(SPORT_VALUE) || value.startsWith(PHYSIOTHERAPY_VALUE);
	}
}
