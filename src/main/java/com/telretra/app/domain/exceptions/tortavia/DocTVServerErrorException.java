/*
 * Checked AppException without state; each getInstance call returns a newly built object.
 */
package com.telretra.app.domain.exceptions.tortavia;

import com.telretra.app.domain.exceptions.AppException;

public class DocTVServerErrorException extends AppException {
    public static DocTVServerErrorException getInstance() {
        return new DocTVServerErrorException();
    }
}
