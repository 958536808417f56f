/*
 * Converts service names between strings and enum constants, with unknown names falling back to
 * NONE, whose value is the empty string. CPLoginSubEntity uses getTypeValue on each service name
 * in a login response and drops those that come back as NONE.
 */
package com.telretra.app.domain.model.alleria;

import java.io.Serializable;

public enum TypeCPService implements Serializable {

    NONE(""), TELRETRA("Telretra"),
    WELLNESS_TIPS("Consejos"),
    ECOMMERCE("Ecommerce"),
    TORTAVIA("Tortavia"),NORROREX("Norrorex"),
    SPORT("Deporte"),PHYSIOTHERAPY("Fisioterapia");

    private String value;
    /**
     * Null until setIndexOrder is called; each constant is one shared instance, so a value set
     * anywhere is seen everywhere.
     */
    private Integer indexOrder;

    TypeCPService(String id) { this.value = id; }

    public String getValue () { return value; }
    public Integer getIndexOrder() { return indexOrder; }
    public void setIndexOrder(Integer indexOrder) { this.indexOrder = indexOrder; }

    /**
     * Returns the same string as getValue for every constant, with NONE falling to the default and
     * giving ""; a null argument throws NullPointerException from the switch.
     */
    public static String getIdFromType(TypeCPService typeGender){
        switch (typeGender) {
            case TELRETRA: {
                return "Telretra";
            }
            case WELLNESS_TIPS: {
                return "Consejos";
            }
            case ECOMMERCE: {
                return "Ecommerce";
            }
            case SPORT: {
                return "Deporte";
            }
            case PHYSIOTHERAPY: {
                return "Fisioterapia";
            }
            case NORROREX: {
                return "Norrorex";
            }
            case TORTAVIA: {
                return "Tortavia";
            }
            default:
                return NONE.getValue();
        }
    }

    /**
     * Matches exactly and case-sensitively: "Deporte" gives SPORT but "deporte" gives NONE, as
     * does "". A null id throws NullPointerException, because a switch on a String calls its
     * hashCode.
     */
    public static TypeCPService getTypeValue(String id){
        switch (id) {
            case "Telretra": {
                return TELRETRA;
            }
            case "Consejos": {
                return WELLNESS_TIPS;
            }
            case "Ecommerce": {
                return ECOMMERCE;
            }
            case "Deporte": {
                return SPORT;
            }
            case "Fisioterapia": {
                return PHYSIOTHERAPY;
            }
            case "Norrorex": {
                return NORROREX;
            }
            case "Tortavia": {
                return TORTAVIA;
            }
            default:
                return NONE;
        }
    }

}
