package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telretra.app.AppResources;

/**
 * Layout id to binding class, as the data binding compiler would generate it. A layout asked for
 * under several AppResources names holds one id, so each layout has one entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == AppResources.StyleIds.IMAGE_ITEM) {
            return new SplashBinding(component, view);
        }
        if (layoutId == AppResources.StyleIds.auth_form) {
            return new AuthFormBindingImpl(component, view);
        }
        if (layoutId == AppResources.StyleIds.loading) {
            return new ProgressStatusBinding(component, view);
        }
        return null;
    }
}
