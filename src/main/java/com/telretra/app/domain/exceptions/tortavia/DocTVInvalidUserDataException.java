/*
 * Checked AppException with no fields; callers must catch or declare it; getInstance builds one.
 */
package com.telretra.app.domain.exceptions.tortavia;

import com.telretra.app.domain.exceptions.AppException;

public class DocTVInvalidUserDataException extends AppException {
    public static DocTVInvalidUserDataException getInstance() {
        return new DocTVInvalidUserDataException();
    }
}
