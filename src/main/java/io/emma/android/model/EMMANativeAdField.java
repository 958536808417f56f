package io.emma.android.model;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * An EMMANativeAdField represents a UI element of a native ad, such as a text, link, image or a container element.
 * <p>
 * Container fields hold nested fields.
 */
@SuppressWarnings("FieldCanBeLocal")
public class EMMANativeAdField {

    private boolean custom, mandatory;
    /**
     * Each list entry maps names to nested fields, so a container holds its children and they can
     * nest further; null until set.
     */
    private List<Map<String, EMMANativeAdField>> fieldContainer;
    /**
     * Type and subtype are kept as raw strings and only converted when read, so unknown values are
     * kept instead of rejected.
     */
    private String fieldName, fieldSubtype, fieldType, fieldValue;

    @Nullable
    public List<Map<String, EMMANativeAdField>> getFieldContainer() {
        return fieldContainer;
    }

    /**
     * The name of the field.
     *
     * @return An identifier that allows the application to recognize the field and connect it to a UI element.
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * The EMMANativeFieldSubtype value representing this field's subtype.
     *
     * @return The matching EMMANativeFieldSubtype, or None when the subtype is not known.
     */
    public EMMANativeFieldSubtype getFieldSubType() {
        return EMMANativeFieldSubtype.getFieldSubTypeForValue(fieldSubtype);
    }

    /**
     * Returns the EMMANativeFieldType value representing this field's type.
     *
     * @return The matching EMMANativeFieldType, or None when the type is not known.
     */
    public EMMANativeFieldType getFieldType() {
        return EMMANativeFieldType.getFieldTypeForValue(fieldType);
    }

    /**
     * Return the value of the field.
     *
     * @return The field's value.
     */
    @Nullable
    public String getFieldValue() {
        return fieldValue;
    }

    public boolean isCustom() {
        return custom;
    }

    /**
     * Whether the field is mandatory.
     *
     * @return True when the field is mandatory. False otherwise.
     */
    public boolean isMandatory() {
        return mandatory;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setFieldContainer(List<Map<String, EMMANativeAdField>> fieldContainer) {
        this.fieldContainer = fieldContainer;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldSubtype(String fieldSubtype) {
        this.fieldSubtype = fieldSubtype;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    /**
     * An EMMANativeFieldSubtype value references the subtype of the field.
     */
    public enum EMMANativeFieldSubtype {
        Custom("custom"), Cta("cta"), None("");

        /**
         * Every constant has a non-null value, which the equals call in the lookup relies on.
         */
        String subtype;

        EMMANativeFieldSubtype(String sub) {
            subtype = sub;
        }

        public static EMMANativeFieldSubtype getFieldSubTypeForValue(String type) {
            for (EMMANativeFieldSubtype subtype : EMMANativeFieldSubtype.values())
                if (subtype.subtype.equals(type))
                    return subtype;
            return None;
        }
    }

    /**
     * An EMMANativeFieldType value references which type of element is the field to be shown.
     */
    public enum EMMANativeFieldType {
        /**
         * None holds the empty string, so an empty type string maps to None by its own match, the
         * same as an unknown one.
         */
        Container("container"), Image("image"), Link("link"), None(""), Text("text");

        String type;

        EMMANativeFieldType(String type) {
            this.type = type;
        }

        public static EMMANativeFieldType getFieldTypeForValue(String type) {
            for (EMMANativeFieldType fieldType : EMMANativeFieldType.values())
                if (fieldType.type.equals(type))
                    return fieldType;
            return None;
        }
    }
}
