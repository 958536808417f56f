/*
 * Carries an email and instance tag for a password-free login request; the one-argument
 * constructor reads the instance from AlleRiaAttrs, while the two-argument one takes it from the
 * caller.
 */
package com.telretra.app.domain.model.alleria.request;

import com.telretra.app.domain.model.alleria.AlleRiaAttrs;

public class CPLoginShortReqEntity {

    private String email;
    private String instance;

    public CPLoginShortReqEntity(String email) {
        this.email = email;
        this.instance = AlleRiaAttrs.getInstanceValue();
    }

    public CPLoginShortReqEntity(String email, String instance) {
        this.email = email;
        this.instance = instance;
    }

    public String getEmail() { return email; }
    public String getInstance() { return instance; }

}
