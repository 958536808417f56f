/*
 * Enum with two sex constants, each mapped to a numeric id (0 or 1) and a resource id, plus a
 * display value that can be changed. getValueFromId turns a stored id back into a constant.
 */
package com.telretra.app.domain.model.meetingdoctors.user;

import com.telretra.app.AppResources;

import androidx.annotation.StringRes;

import java.io.Serializable;

public enum TypeSex implements Serializable {

    MALE(0, AppResources.DrawableIds.sex_male),
    FEMALE(1,AppResources.DrawableIds.sex_female);

    final long id;
    /**
     * Not final: setValue changes it on the single shared constant, so every holder of MALE or
     * FEMALE sees the new value.
     */
    private String value;
    @StringRes
    private final int stringName;

    @Override
    public String toString()
    {
        // Gives the text "null" until setValue has been called.
        return value + "";
    }

    TypeSex(final long id, final int stringName) {
        this.id = id;
        this.stringName = stringName;
    }

    public long getId() {
        return id;
    }

    public static TypeSex getValueFromId(long id) {

        // Any id other than 0 falls to FEMALE; for example, 7 gives FEMALE.
        if (id == MALE.getId()) {
            return MALE;
        } else {
            return FEMALE;
        }
    }

    public int getStringName() {
        return stringName;
    }

    public void setValue(String value) {
        this.value  = value;
    }

    public String getValue(){
        return this.value;
    }
}
