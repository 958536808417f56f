/*
 * Base class that holds the campaign type, fixed by the subclass constructor, plus an id, URL,
 * close flag, show limit and params that are set after creation. The class is Serializable, so
 * every field, including those of subclasses, has to be serializable for Java serialization to
 * succeed.
 */
package io.emma.android.model;

import java.io.Serializable;
import java.util.Map;

/**
 * What every in-app message and push has in common.
 */
public class EMMACampaign implements Serializable {

    public enum Type {
        PUSH, COUPON, STARTVIEW, ADBALL, BANNER, NATIVEAD
    }

    private final Type type;
    /**
     * Boxed, so it stays null until set; unboxing it before then throws.
     */
    private Integer campaignID;
    private String campaignUrl;
    private boolean canClose;
    private int times;
    /**
     * Stored as the given map itself, not a copy; null until set.
     */
    private Map<String, String> params;

    protected EMMACampaign(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public Integer getCampaignID() {
        return campaignID;
    }

    public void setCampaignID(Integer campaignID) {
        this.campaignID = campaignID;
    }

    public String getCampaignUrl() {
        return campaignUrl;
    }

    public void setCampaignUrl(String campaignUrl) {
        this.campaignUrl = campaignUrl;
    }

    public boolean getCanClose() {
        return canClose;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    /**
     * How many times the campaign may be shown; 0 is no limit.
     */
    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
