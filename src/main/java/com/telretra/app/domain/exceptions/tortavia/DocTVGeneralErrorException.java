/*
 * Checked AppException without state; each getInstance call returns a newly built object.
 */
package com.telretra.app.domain.exceptions.tortavia;

import com.telretra.app.domain.exceptions.AppException;

public class DocTVGeneralErrorException extends AppException {
    public static DocTVGeneralErrorException getInstance() {
        return new DocTVGeneralErrorException();
    }
}
