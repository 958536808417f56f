/*
 * Holds request details together with a user info map and a priority number, all set only through
 * the constructor; its string form shows only the details' ID and tag.
 */
package io.emma.android.net;

import java.util.Map;

public class EMMACustomRequest {

	private EMMARequestDetails details;
	private Map<String, Object> userInfo;
	private int priorityThread;

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	@SuppressWarnings("StringBufferReplaceableByString")
	public String toString() {
		// Dereferences details, so toString needs a non-null details; for example, idws 7 and tag
		// 3 give "Request (ID=7) (TAG=3)".
		StringBuilder buffer = new StringBuilder();
		buffer.append("Request (ID=");
		buffer.append(details.idws);
		buffer.append(") (TAG=");
		buffer.append(details.tag);
		buffer.append(")");
		
		return buffer.toString();
	}

	/**
	 * Stores the arguments as given, so the map reference is shared with the caller.
	 */
	public EMMACustomRequest(EMMARequestDetails params, Map<String, Object> userInfo, int priorityThread) {
		super();
		this.details = params;
		this.userInfo = userInfo;
		this.priorityThread = priorityThread;
	}

	/**
	 * @return the details
	 */
	public EMMARequestDetails getDetails() {
		return details;
	}

	/**
	 * @return the priorityThread
	 */
	public int getPriorityThread() {
		return priorityThread;
	}

	/**
	 * @return the userInfo
	 */
	public Map<String, Object> getUserInfo() {
		return userInfo;
	}
}
