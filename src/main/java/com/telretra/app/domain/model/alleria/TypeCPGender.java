/*
 * Maps gender between its numeric wire id (0 or 1) and the enum, each constant also holding a
 * resource id and a display string set later through setValue.
 */
package com.telretra.app.domain.model.alleria;

import com.telretra.app.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public enum TypeCPGender {

    MALE(0, AppResources.DrawableIds.gender_male),
    FEMALE(1, AppResources.DrawableIds.gender_female);

    private int id;
    /**
     * Starts null and is set only through setValue; each constant is a single shared instance, so
     * setting it on MALE changes it for every holder of MALE.
     */
    private String value;

    @StringRes
    private final int stringName;

    TypeCPGender(int id, int stringName) {

        this.id = id;
        this.stringName = stringName;

    }
    public static TypeCPGender getDefault(){ return MALE; }

    public int getId() { return id; }
    public int getStringName() { return stringName; }
    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }

    @NonNull
    @Override
    public String toString() {
        return value;
    }

    /**
     * Gives the same number as getId for both constants; a null argument throws
     * NullPointerException from the switch.
     */
    public static int getIdFromType(TypeCPGender typeGender){
        switch (typeGender) {
            case MALE:
                return 0;
            case FEMALE:
                return 1;
            default:
                return -1;
        }
    }

    /**
     * Only 0 gives MALE; any other id, such as 1, 5 or -1, gives FEMALE.
     */
    public static TypeCPGender getTypeValue(int id){
        switch (id) {
            case 0:
                return MALE;
            default:
                return FEMALE;
        }
    }

}
