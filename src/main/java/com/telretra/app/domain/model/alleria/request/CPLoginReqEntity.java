/*
 * Carries login credentials together with the instance tag, which the constructor always reads
 * from AlleRiaAttrs, so callers cannot choose it.
 */
package com.telretra.app.domain.model.alleria.request;

import com.telretra.app.domain.model.alleria.AlleRiaAttrs;

public class CPLoginReqEntity {

    private String email;
    private String instance;
    private String password;

    public CPLoginReqEntity(String email, String password) {
        this.email = email;
        this.password = password;
        this.instance = AlleRiaAttrs.getInstanceValue();
    }

    public String getEmail() { return email; }
    public String getInstance() { return instance; }
    public String getPassword() { return password; }

}
