/*
 * Holds the attribution data for one campaign (source hash, attribution window, creation and
 * update dates, string params) and renders it as JSON through either Gson or org.json. Both
 * serializers write the same three keys: hash, date as yyyy-MM-dd HH:mm:ss, and attrw. params is
 * kept but never written to either JSON form.
 */
package io.emma.android.model;

import com.google.gson.JsonObject;

import io.emma.android.utils.EMMAUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A campaign an app open is attributed to, serialized together with the date of the interaction.
 */
public class AttributionCampaign implements Serializable {

    /**
     * Instances are Java-serialized, so changing this value makes previously serialized objects
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private int attributionWindow;
    private Date created, updated;
    private String hashSource;
    private Map<String, String> params;

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("hash", getHashSource());
        json.addProperty("date", EMMAUtils.dateToString(getDate(), "yyyy-MM-dd HH:mm:ss"));
        json.addProperty("attrw", getAttributionWindow());
        return json;
    }

    /**
     * Builds the same three keys as toJson, but as an org.json object, whose put can throw
     * JSONException.
     */
    public JSONObject toJsonLegacy() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("hash", getHashSource());
        json.put("date", EMMAUtils.dateToString(getDate(), "yyyy-MM-dd HH:mm:ss"));
        json.put("attrw", getAttributionWindow());
        return json;
    }

    public int getAttributionWindow() {
        return attributionWindow;
    }

    public Date getCreated() {
        return created;
    }

    /**
     * Returns the update date, or the creation date when the campaign was never updated.
     */
    public Date getDate() {
        // If created is 10:00 and updated is 12:00, 12:00 is returned and serialized; with updated
        // null, 10:00 is used.
        return this.getUpdated() != null ? this.getUpdated() : this.getCreated();
    }

    public String getHashSource() {
        return hashSource;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setAttributionWindow(int attributionWindow) {
        this.attributionWindow = attributionWindow;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setHashSource(String hashSource) {
        this.hashSource = hashSource;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }
}
