/*
 * Carries a registration code with its email and the instance tag, which the constructor always
 * reads from AlleRiaAttrs.
 */
package com.telretra.app.domain.model.alleria.request;

import com.telretra.app.domain.model.alleria.AlleRiaAttrs;

public class CPRegisterCodeReqEntity {

    private String code;
    private String email;
    private String instance;

    public CPRegisterCodeReqEntity(String code, String email) {
        this.code = code;
        this.email = email;
        this.instance = AlleRiaAttrs.getInstanceValue();
    }

    public String getCode() { return code; }
    public String getEmail() { return email; }
    public String getInstance() { return instance; }

}
