/*
 * Serializable record of one web-service request, exposed as public fields: its parameters, ids,
 * tag, error counters and raw response text.
 */
package io.emma.android.net;

import java.io.Serializable;
import java.util.Map;

public class EMMARequestDetails implements Serializable {

	/**
	 * Fixed so Java serialization uses this id instead of computing one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

    public int responseType;
	public int tag;
	public int idws;
    public int errorType;

    public String response;
	public long timestamp;

	public int numError;
	public boolean needToRepeat = false;

	public Map<String, String> parameters;

	@Override
	@SuppressWarnings("StringBufferReplaceableByString")
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append("Request (ID=");
		buffer.append(idws);
		buffer.append(") (TAG=");
		buffer.append(tag);
		buffer.append(")");

		return buffer.toString();
	}

	/**
	 * Sets only parameters, idws, responseType and tag; the other fields start at 0, null or
	 * false.
	 */
	public EMMARequestDetails(Map<String,String> parameters, int responseType, int idws, int tag) {
		super();
		this.parameters = parameters;
		this.idws = idws;
		this.responseType = responseType;
		this.tag = tag;
	}
}
