/*
 * Maps one-letter gender codes to enum constants, each carrying a string resource id for its
 * label. getIdFromType and getTypeValue convert between a constant and its code, and any unmatched
 * code becomes UNKNOWN. Each constant also holds a settable value, which toString returns. Because
 * enum constants are single shared instances, a setValue call is seen everywhere the constant is
 * used.
 */
package com.telretra.app.domain.model.telretra;

import com.telretra.app.AppResources;

import androidx.annotation.StringRes;
import androidx.annotation.NonNull;

public enum TypeTelretraGender
{
	MALE(Consts.MALE_VALUE, AppResources.StringIds.GENDER_MALE),
	FEMALE(Consts.FEMALE_VALUE, AppResources.StringIds.GENDER_FEMALE),
	INDETERMINATE(Consts.INDETERMINATE_VALUE, AppResources.StringIds.GENDER_INDETERMINATE),
	UNKNOWN(Consts.UNKNOWN_VALUE, AppResources.StringIds.GENDER_UNKNOWN);

	public static class Consts
	{
		public final static String MALE_VALUE = "M";
		public final static String FEMALE_VALUE = "F";
		public final static String INDETERMINATE_VALUE = "I";
		public final static String UNKNOWN_VALUE = "D";

		private Consts()
		{
		}
	}

	private final String id;
	@StringRes
	private final int stringName;
	private String value;

	public static TypeTelretraGender getDefault()
	{
		return MALE;
	}

	/**
	 * Gives the same result as type.getId(). A null type throws NullPointerException from the
	 * switch.
	 */
	public static String getIdFromType(TypeTelretraGender type)
	{
		switch (type)
		{
			case MALE:
				return Consts.MALE_VALUE;
			case FEMALE:
				return Consts.FEMALE_VALUE;
			case INDETERMINATE:
				return Consts.INDETERMINATE_VALUE;
			case UNKNOWN:
			default:
				return Consts.UNKNOWN_VALUE;
		}
	}

	/**
	 * Matching is case-sensitive, so "m" falls to UNKNOWN. A null value throws
	 * NullPointerException from the string switch.
	 */
	public static TypeTelretraGender getTypeValue(String value)
	{
		switch (value)
		{
			case Consts.FEMALE_VALUE:
				return FEMALE;
			case Consts.MALE_VALUE:
				return MALE;
			case Consts.INDETERMINATE_VALUE:
				return INDETERMINATE;
			case Consts.UNKNOWN_VALUE:
			default:
				return UNKNOWN;
		}
	}

	TypeTelretraGender(String id, int stringName)
	{
		this.id = id;
		this.stringName = stringName;
	}

	public String getId()
	{
		return id;
	}

	public int getStringName()
	{
		return stringName;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * Returns the settable value, not the name or code, so it is null for any constant whose
	 * setValue has not been called.
	 */
	@NonNull
	@Override
	public String toString()
	{
		return value;
	}
}
