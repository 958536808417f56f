/*
 * Extends the email-only request with a password. Both values are fixed once constructed.
 */
package com.telretra.app.domain.model.telretra.request;

public class TelretraEmailPassReqEntity extends TelretraEmailReqEntity
{
	private final String password;

	public TelretraEmailPassReqEntity(String email, String password)
	{
		super(email);
		this.password = password;
	}

	public String getPassword()
	{
		return password;
	}
}
