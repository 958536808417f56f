package io.emma.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * EMMAInstallAttributionCampaign represents the campaign an install was attributed to.
 */
public class EMMAInstallAttributionCampaign {

    @SerializedName("click_params")
    private Map<String, String> clickParams;
    /**
     * id, name and source have no setters, so they stay as given to the constructor.
     */
    private int id;
    private String name;
    /**
     * Nothing in the constructor checks its arguments, so source and name may be null if passed as
     * null.
     */
    private EMMAInstallAttributionSource source;

    /**
     * Creates a new {@link EMMAInstallAttributionCampaign} object
     *
     * @param id          Campaign id of the source of the install
     * @param name        Campaign name of the source of the install
     * @param source      Source of the install
     * @param clickParams Click parameters for the install
     */
    public EMMAInstallAttributionCampaign(int id, String name, EMMAInstallAttributionSource source, Map<String, String> clickParams) {
        this.id = id;
        this.name = name;
        this.source = source;
        // The map is kept by reference, not copied, so later changes by the caller show through
        // getClickParams; null is stored as given.
        this.clickParams = clickParams;
    }

    /**
     * Returns the click parameters for the install
     *
     * @return A map containing the click parameters for the install
     */
    @SuppressWarnings("unused")
    public Map<String, String> getClickParams() {
        return clickParams;
    }

    /**
     * Returns the campaign id of the source of the install
     *
     * @return The campaign id of the source of the install
     */
    public int getId() {
        return id;
    }

    /**
     * Returns the campaign name of the source of the install
     *
     * @return The campaign name of the source of the install
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the source of the install attribution.
     *
     * @return {@link EMMAInstallAttributionSource} with the source of the install.
     */
    @SuppressWarnings("WeakerAccess")
    public EMMAInstallAttributionSource getSource() {
        return source;
    }
}
