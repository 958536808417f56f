package dispatch;

import android.content.Context;

import com.telretra.app.domain.exceptions.AppException;

import javax.inject.Inject;

import app.errors.ErrorMessageMapper;

/**
 * The message of an AppException is the description its error dialog would show.
 */
public class DispatchRequest implements Dispatcher {

    public final Context context;

    @Inject
    public DispatchRequest(Context context) {
        this.context = context;
    }

    @Override
    public String getMessage(AppException exception) {
        return new ErrorMessageMapper(context).map(exception).message;
    }
}
