/*
 * Checked AppException holding no data; getInstance returns a new object per call.
 */
package com.telretra.app.domain.exceptions.tortavia;

import com.telretra.app.domain.exceptions.AppException;

public class DocTVTokenException extends AppException {
    public static DocTVTokenException getInstance() {
        return new DocTVTokenException();
    }
}
