package app.errors;

import com.telretra.app.domain.exceptions.AppException;

import app.errors.info.ErrorInfo;

/**
 * Turns an AppException into the texts of its error dialog.
 */
public interface ErrorMapper {
    ErrorInfo map(AppException exception);
}
