/*
 * Turns push notification data from the network model into the app's domain entity.
 */
package mapper;

import com.telretra.app.data.network.model.pushnotification.EmmaPushNotificationData;
import com.telretra.app.domain.model.pushnotification.EmmaPushNotificationEntity;
import com.telretra.app.domain.model.pushnotification.TypeNotificationChannel;

import java.util.Calendar;

import javax.inject.Inject;

import app.errors2.Mapper;

public class EmmaPushNotificationMapper extends Mapper<EmmaPushNotificationData, EmmaPushNotificationEntity> {

    @Inject
    public EmmaPushNotificationMapper() {
        super();
    }

    @Override
    public EmmaPushNotificationData toRemote(EmmaPushNotificationEntity entity) {
        return null;
    }

    @Override
    public EmmaPushNotificationEntity toDomain(EmmaPushNotificationData data) {
        // A null payload maps to null. The timestamp is the device clock at mapping time rather
        // than a value from the payload, and the channel is always NONE.
        if (data == null) return null;
        return new EmmaPushNotificationEntity(data.getId()
                , data.getTitle()
                , data.getBody()
                , Calendar.getInstance().getTimeInMillis()
                , TypeNotificationChannel.NONE);
    }
}
