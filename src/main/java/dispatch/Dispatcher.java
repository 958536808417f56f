package dispatch;

import com.telretra.app.domain.exceptions.AppException;

/**
 * Gives the text a screen shows for an AppException.
 */
public interface Dispatcher {
    String getMessage(AppException exception);
}
