/*
 * Classifies service name strings into enum constants by prefix. It also groups the constants into
 * online-doctor and training kinds. getTypeValue tests the prefixes from TelretraServiceConstants
 * and returns NONE when none match. Each constant also carries a settable indexOrder that starts
 * at 0. Because enum constants are single shared instances, a change to it is seen by every user
 * of that constant.
 */
package com.telretra.app.domain.model.telretra;

import static com.telretra.app.domain.model.telretra.TelretraServiceConstants.TORTAVIA_VALUE;
import static com.telretra.app.domain.model.telretra.TelretraServiceConstants.ECOMMERCE_VALUE;
import static com.telretra.app.domain.model.telretra.TelretraServiceConstants.NORROREX_VALUE;
import static com.telretra.app.domain.model.telretra.TelretraServiceConstants.PHYSIOTHERAPY_VALUE;
import static com.telretra.app.domain.model.telretra.TelretraServiceConstants.TELRETRA_VALUE;
import static com.telretra.app.domain.model.telretra.TelretraServiceConstants.SPORT_VALUE;
import static com.telretra.app.domain.model.telretra.TelretraServiceConstants.WELLNESS_TIPS_VALUE;

import java.io.Serializable;

public enum TypeTelretraService implements Serializable
{
	/**
	 * These literals repeat TelretraServiceConstants and must stay in step with it.
	 */
	NONE(""),
	TELRETRA("Telretra"),
	WELLNESS_TIPS("Consejos"),
	ECOMMERCE("Ecommerce"),
	TORTAVIA("Tortavia"),
	NORROREX("Norrorex"),
	SPORT("Deporte"),
	PHYSIOTHERAPY("Fisioterapia");

	/**
	 * NONE is never tested, only returned as the fallback. No one of the seven prefixes begins
	 * another, so the order of tests does not change the result: "Deporte extra" returns SPORT. A
	 * null value throws NullPointerException.
	 */
	public static TypeTelretraService getTypeValue(String value)
	{
		if (value.startsWith(TELRETRA_VALUE))
		{
			return TELRETRA;
		}
		else if (value.startsWith(WELLNESS_TIPS_VALUE))
		{
			return WELLNESS_TIPS;
		}
		else if (value.startsWith(ECOMMERCE_VALUE))
		{
			return ECOMMERCE;
		}
		else if (value.startsWith(TORTAVIA_VALUE))
		{
			return TORTAVIA;
		}
		else if (value.startsWith(NORROREX_VALUE))
		{
			return NORROREX;
		}
		else if (value.startsWith(SPORT_VALUE))
		{
			return SPORT;
		}
		else if (value.startsWith(PHYSIOTHERAPY_VALUE))
		{
			return PHYSIOTHERAPY;
		}
		return NONE;
	}

	private String value;
	/**
	 * Starts at 0 for every constant until setIndexOrder is called.
	 */
	private int indexOrder;

	TypeTelretraService(String value)
	{
		this.value = value;
	}

	public int getIndexOrder()
	{
		return indexOrder;
	}

	public String getValue()
	{
		return value;
	}

	/**
	 * Covers the same two services that TelretraServiceConstants.isKeyService matches by prefix.
	 */
	public boolean isOnlineDoctor()
	{
		return (this == TORTAVIA || this == NORROREX);
	}

	/**
	 * Both training services are also among those that TelretraServiceConstants.isUrlService
	 * accepts.
	 */
	public boolean isTraining()
	{
		return (this == PHYSIOTHERAPY || this == SPORT);
	}

	public void setIndexOrder(int indexOrder)
	{
		this.indexOrder = indexOrder;
	}
}
