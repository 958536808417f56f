/*
 * Checked AppException holding no data, so callers must catch or declare it; getInstance builds
 * one.
 */
package com.telretra.app.domain.exceptions.tortavia;

import com.telretra.app.domain.exceptions.AppException;

public class DocTVInvalidCreationEntityException extends AppException {
    public static DocTVInvalidCreationEntityException getInstance() {
        return new DocTVInvalidCreationEntityException();
    }
}
