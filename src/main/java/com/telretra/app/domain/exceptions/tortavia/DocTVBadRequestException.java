/*
 * Checked AppException with no fields; getInstance creates a fresh instance on every call.
 */
package com.telretra.app.domain.exceptions.tortavia;

import com.telretra.app.domain.exceptions.AppException;

public class DocTVBadRequestException extends AppException {
    public static DocTVBadRequestException getInstance() {
        return new DocTVBadRequestException();
    }
}
