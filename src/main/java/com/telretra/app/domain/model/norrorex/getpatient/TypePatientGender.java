/*
 * Patient gender enum whose constants carry a string id; getValueFromId turns a raw string into a
 * constant.
 */
package com.telretra.app.domain.model.norrorex.getpatient;

public enum TypePatientGender {

    NONE(""),

    MALE("male"),

    FEMALE("female");

    final String value;

    TypePatientGender(String value) {
        this.value = value;
    }

    public static TypePatientGender getValueFromId(String id) {
        // Case-sensitive, so "Male" gives NONE. A null id throws NullPointerException from the
        // string switch.
        switch (id) {
            case "male":
                return MALE;
            case "female":
                return FEMALE;
        }

        return NONE;
    }

    public String getId() {
        return value;
    }
}
