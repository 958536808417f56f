/*
 * Keeps the signed-in user's profile, auth and DocTV tokens, push entity and email-verification
 * state in one process-wide object reached through getInstance. Profile fields are filled from a
 * login response, a stored user record or a UserAuth. Each source copies a different subset, and
 * later calls overwrite earlier ones field by field. resetSessionInfo only drops the static
 * reference, so anyone still holding the old object keeps its values, while signOutClean also
 * clears them on that object.
 */
package com.telretra.app.domain.model.session;

import com.telretra.app.domain.model.auth.UserAuth;
import com.telretra.app.domain.model.telretra.TypeTelretraGender;
import com.telretra.app.domain.model.telretra.response.TelretraLoginUserEntity;
import com.telretra.app.domain.model.user.UserStoreEntity;

import java.util.Calendar;

import app.errors2.DateUtils;

import push.PushNotification;

public class SessionInfo
{
	private static SessionInfo instance;
	private String code;
	private String dni;
	private String email;
	private String name;
	private String surname;
	private String phone;
	private TypeTelretraGender gender;
	private Calendar birthDate;
	private String enterprise;
	private String subscription;
	private PushNotification pushEntity;
	private UserAuth.TypeStateEmailVerified isEmailVerified;
	private String fcmToken;
	private String token;
	private String docTvToken;
	private String docTVCurrentUrl;
	private String docTVOtac;
	private boolean docTVUserLoaded;
	private long id;
	private String instanceValue;

	public PushNotification getPushEntity()
	{
		return pushEntity;
	}

	public void setPushEntity(PushNotification pushEntity)
	{
		this.pushEntity = pushEntity;
	}

	/**
	 * Copies nine profile fields from a login response, leaving subscription, tokens, push entity
	 * and id untouched. A null argument changes nothing.
	 */
	public void setUserInfo(TelretraLoginUserEntity telretraLoginUserEntity)
	{
		if (telretraLoginUserEntity != null)
		{
			this.code = telretraLoginUserEntity.getCode();
			this.dni = telretraLoginUserEntity.getDni();
			this.email = telretraLoginUserEntity.getEmail();
			this.name = telretraLoginUserEntity.getName();
			this.surname = telretraLoginUserEntity.getSurname();
			this.phone = telretraLoginUserEntity.getPhone();
			this.gender = telretraLoginUserEntity.getGender();
			this.birthDate = telretraLoginUserEntity.getBirthDate();
			this.enterprise = telretraLoginUserEntity.getEnterprise();
		}
	}

	/**
	 * Overwrites only name, surname, email and company from a stored user, so fields such as dni,
	 * phone or gender keep whatever a login response set.
	 */
	public void setUserInfo(UserStoreEntity userStore)
	{
		if (userStore != null)
		{
			this.name = userStore.getFirstName();
			this.surname = userStore.getLastName();
			this.email = userStore.getEmail();
			this.enterprise = userStore.getCompany();
		}
	}

	/**
	 * Creates the shared object on first use. It is synchronized so two callers racing on a null
	 * instance can't each build one.
	 */
	public static synchronized SessionInfo getInstance()
	{
		if (instance == null)
		{
			instance = new SessionInfo();
		}
		return instance;
	}

	/**
	 * Returns null rather than zero when no birth date is known. Otherwise it returns the
	 * whole-year age from DateUtils, cast to long.
	 */
	public Long getAge()
	{
		if ((birthDate != null))
		{
			return (long) DateUtils.getAgeInYears(birthDate);
		}
		return null;
	}

	public Calendar getBirthDate()
	{
		return birthDate;
	}

	/**
	 * The pattern gives a two-digit day and month and a four-digit year separated by slashes. A
	 * null birth date is passed to DateUtils as is.
	 */
	public String getBirthDateString()
	{
		return DateUtils.format2(birthDate, "dd/MM/yyyy");
	}

	public String getCode()
	{
		return code;
	}

	/**
	 * Reads the same field as getEnterprise.
	 */
	public String getCompany()
	{
		return enterprise;
	}

	public String getDni()
	{
		return dni;
	}

	public String getDocTVCurrentUrl()
	{
		return docTVCurrentUrl;
	}

	public String getDocTVOtac()
	{
		return docTVOtac;
	}

	public String getDocTvToken()
	{
		return docTvToken;
	}

	public String getEmail()
	{
		return email;
	}

	public String getEnterprise()
	{
		return enterprise;
	}

	public String getFcmToken()
	{
		return fcmToken;
	}

	public String getFirstName()
	{
		return name;
	}

	/**
	 * Joins first and last name with one space and returns null if either is null. Empty strings
	 * still join, so name "" with surname "Lee" gives " Lee".
	 */
	public String getFullNameUser()
	{
		if (name != null && surname != null)
		{
			return String.format("%s %s", name, surname);
		}
		return null;
	}

	public TypeTelretraGender getGender()
	{
		return gender;
	}

	public long getId()
	{
		return id;
	}

	public String getInstanceValue()
	{
		return instanceValue;
	}

	public String getLastName()
	{
		return surname;
	}

	public String getPhone()
	{
		return phone;
	}

	public String getSubscription()
	{
		return subscription;
	}

	public String getToken()
	{
		return token;
	}

	public boolean isDocTVUserLoaded()
	{
		return docTVUserLoaded;
	}

	/**
	 * Loaded means non-null and non-empty, so an empty string counts as not loaded. isTokenLoaded
	 * applies the same test to the auth token.
	 */
	public boolean isDocTvTokenLoaded()
	{
		return (docTvToken != null && !docTvToken.isEmpty());
	}

	public UserAuth.TypeStateEmailVerified isEmailVerified()
	{
		return isEmailVerified;
	}

	public boolean isTokenLoaded()
	{
		return (token != null && !token.isEmpty());
	}

	/**
	 * Only the static reference is cleared. The next getInstance returns a new, empty object,
	 * while references already held keep their old values.
	 */
	public void resetSessionInfo()
	{
		instance = null;
	}

	public void setDocTVCurrentUrl(String docTVCurrentUrl)
	{
		this.docTVCurrentUrl = docTVCurrentUrl;
	}

	public void setDocTVOtac(String docTVOtac)
	{
		this.docTVOtac = docTVOtac;
	}

	public void setDocTVUserLoaded(boolean docTVUserLoaded)
	{
		this.docTVUserLoaded = docTVUserLoaded;
	}

	public void setDocTvToken(String docTvToken)
	{
		this.docTvToken = docTvToken;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setEmailVerified(UserAuth.TypeStateEmailVerified emailVerified)
	{
		isEmailVerified = emailVerified;
	}

	public void setFcmToken(String fcmToken)
	{
		this.fcmToken = fcmToken;
	}

	public void setFirstName(String firstName)
	{
		this.name = firstName;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

	/**
	 * Replaces email and name from UserAuth, storing an empty string instead of null for either
	 * one. A null UserAuth changes nothing.
	 */
	public void setUserAuth(UserAuth userAuth)
	{
		if (userAuth != null)
		{
			email = (userAuth.getEmail() != null) ? userAuth.getEmail() : "";
			name = (userAuth.getName() != null) ? userAuth.getName() : "";
		}
	}

	/**
	 * Puts the profile, token, push and DocTV fields of this object back to their signed-out
	 * values and drops the static instance. As a result, later getInstance calls get a new object.
	 */
	public void signOutClean()
	{
		// -1 marks the signed-out state here, while a never-assigned session still has 0.
		this.id = -1;
		this.code = null;
		this.dni = null;
		this.email = null;
		this.name = null;
		this.surname = null;
		this.phone = null;
		// getDefault returns MALE, so a signed-out session reports that gender rather than null.
		this.gender = TypeTelretraGender.getDefault();
		this.birthDate = null;
		this.enterprise = null;
		instance = null;
		this.subscription = null;
		this.pushEntity = null;
		// Uses NONE rather than null, so isEmailVerified still returns a constant after sign-out.
		this.isEmailVerified = UserAuth.TypeStateEmailVerified.NONE;
		this.fcmToken = null;
		this.token = null;
		this.docTvToken = null;
		this.docTVUserLoaded = false;
		this.docTVOtac = null;
		this.docTVCurrentUrl = null;
	}
}
