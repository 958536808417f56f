/*
 * Checked sign-up error that carries a code size, read back through getSizeCode.
 */
package com.telretra.app.domain.exceptions.access;

import com.telretra.app.domain.exceptions.AppException;

/**
 * Error code for bad register number
 */
public class InvalidRegisterCode extends AppException {
    private Integer sizeCode;

    /**
     * Private, so getInstance is the only way to create one; sizeCode may be null.
     */
    private InvalidRegisterCode(Integer sizeCode) {
        this.sizeCode = sizeCode;
    }

    public static InvalidRegisterCode getInstance(Integer sizeCode) {
        return new InvalidRegisterCode(sizeCode);
    }

    public Integer getSizeCode() {
        return sizeCode;
    }
}
