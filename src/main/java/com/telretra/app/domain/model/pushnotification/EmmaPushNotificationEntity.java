/*
 * Holds one push notification's id, title, body, timestamp and channel as a serializable value.
 * Title, body and channel are fixed at construction, while id and date can be replaced through
 * setters. getPushNotification passes the current id, title, body and date to a new
 * NotificationStoreEntity and leaves the channel out.
 */
package com.telretra.app.domain.model.pushnotification;

import com.telretra.app.domain.model.notification.NotificationStoreEntity;

import java.io.Serializable;

public class EmmaPushNotificationEntity implements Serializable
{
	private String id;
	private final String title;
	private final String body;
	private Long date;
	private final TypeNotificationChannel typeNotificationChannel;

	public EmmaPushNotificationEntity(String id, String title, String body, Long date, TypeNotificationChannel notificationChannel)
	{
		this.id = id;
		this.title = title;
		this.body = body;
		this.date = date;
		this.typeNotificationChannel = notificationChannel;
	}

	public String getBody()
	{
		return body;
	}

	public Long getDate()
	{
		return date;
	}

	public String getId()
	{
		return id;
	}

	public NotificationStoreEntity getPushNotification()
	{
		return new NotificationStoreEntity(id, title, body, date);
	}

	public String getTitle()
	{
		return title;
	}

	public TypeNotificationChannel getTypeNotificationChannel()
	{
		return typeNotificationChannel;
	}

	/**
	 * The parameter is a primitive long, so this setter can never put the date back to null,
	 * although the constructor accepts one.
	 */
	public void setDate(long date)
	{
		this.date = date;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	@Override
	public String toString()
	{
		// The channel is not part of this text.
		return "[" + "id={" + id + "}, title={" + title + "}, body={" + body + "}, date={" + date + "}";
	}
}
