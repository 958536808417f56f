/*
 * Patient plan enum whose constants carry a string value; getValueFromString turns a raw string
 * into a constant.
 */
package com.telretra.app.domain.model.norrorex.getpatient;

public enum TypePatientPlan {

    NONE(""),
    PREMIUM("premium");

    final String value;

    TypePatientPlan(final String value) {
        this.value = value;
    }

    public static TypePatientPlan getValueFromString(String string) {
        // Any string other than exactly "premium" gives NONE. A null string throws
        // NullPointerException.
        switch (string) {
            case "premium":
                return PREMIUM;
        }
        return NONE;
    }

    public String getValue() {
        return value;
    }

}
