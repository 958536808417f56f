/*
 * Maps channel id strings to enum constants, and returns NONE when no constant's id matches.
 */
package com.telretra.app.domain.model.pushnotification;

import java.io.Serializable;

public enum TypeNotificationChannel implements Serializable
{
	NONE(""), DEFAULT("default");

	String id;

	public static TypeNotificationChannel getValue(String id)
	{
		// Scans the constants in declaration order using exact, case-sensitive equals. A null id
		// matches none and yields NONE.
		for (int i = 0; i < TypeNotificationChannel.values().length; i++)
		{
			if (TypeNotificationChannel.values()[i].compare(id))
			{
				return TypeNotificationChannel.values()[i];
			}
		}
		return NONE;
	}

	TypeNotificationChannel(String id)
	{
		this.id = id;
	}

	public boolean compare(String id)
	{
		return this.id.equals(id);
	}

	public String getID()
	{
		return id;
	}

	public boolean isEmpty()
	{
		return (this.equals(TypeNotificationChannel.NONE));
	}
}
