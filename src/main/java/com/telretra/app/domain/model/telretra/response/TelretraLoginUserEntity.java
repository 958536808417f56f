/*
 * Extends the user request fields with three values that appear only in the response: the user's
 * code, enterprise and creation date. The shared personal fields go to the parent constructor, and
 * the other three stay in final fields here.
 */
package com.telretra.app.domain.model.telretra.response;

import com.telretra.app.domain.model.telretra.TypeTelretraGender;
import com.telretra.app.domain.model.telretra.request.TelretraUserReqEntity;

import java.util.Calendar;

public class TelretraLoginUserEntity extends TelretraUserReqEntity {

    private final String code;
    private final String enterprise;
    /**
     * Kept as a raw string, unlike birthDate, which arrives as a Calendar.
     */
    private final String creationDate;

    public TelretraLoginUserEntity(
            String code,
            String name,
            String lastName,
            String email,
            String phone,
            String documentNumber,
            TypeTelretraGender currentGender,
            Calendar birthDate,
            String enterprise,
            String creationDate
    ) {
        // The parent takes the personal fields in its own order; code comes first in this
        // constructor but is stored only in this class.
        super(name, lastName, email, phone, documentNumber, currentGender, birthDate);

        this.code = code;
        this.enterprise = enterprise;
        this.creationDate = creationDate;
    }

    public String getCode() {
        return code;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getEnterprise() {
        return enterprise;
    }
}
