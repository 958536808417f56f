/*
 * Immutable holder for one email, and the base of the email-and-password request.
 */
package com.telretra.app.domain.model.telretra.request;

public class TelretraEmailReqEntity
{
	private final String email;

	public TelretraEmailReqEntity(String email)
	{
		this.email = email;
	}

	public String getEmail()
	{
		return email;
	}
}
