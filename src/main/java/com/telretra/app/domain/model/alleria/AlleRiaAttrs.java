package com.telretra.app.domain.model.alleria;

import app.buildconfig.AppConfig;

public class AlleRiaAttrs {

    private static final String TELRETRA_FLAVOR = "telretra";
    private static final String PRO_FLAVOR = "pro";
    private static final String REEBOOK_FLAVOR = "reebook";

    private static final String TELRETRA_VALUE = "telretra";
    private static final String REEBOOK_VALUE = "reebook";
    private static final String MEDPRIVE_VALUE= "medprive";

    public static String getInstanceValue(){
        // Only the pro flavor, matched ignoring case, sends telretra; every other flavor sends
        // medprive. All request entities read this at construction.
        return AppConfig.FLAVOR.toLowerCase().equals("pro") ? TELRETRA_VALUE : MEDPRIVE_VALUE;
    }

    public static String getSubscriptionValue(){
        return "Alleria Chat";
    }

    public static String getEnterpriseValue(){
        return "Alleria";
    }

}
