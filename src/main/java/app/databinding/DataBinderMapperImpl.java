/*
 * Picks the binding class for an inflated layout by comparing the layout id against a fixed chain
 * of constants, top to bottom, and building a new binding over the view on the first match. The
 * ids come from two places, R.layout and AppResources.StyleIds, and several bindings answer to two
 * layout ids joined with an or. An id that matches nothing gives null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telretra.app.AppResources;
import com.telretra.app.R;

/**
 * Layout id to binding class, as the data binding compiler would generate it. A layout that the
 * code names under several names is matched under each of them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Only layoutId chooses the class; component and view are passed unchanged to whichever
     * constructor runs.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // If two constants share a value, the earlier test wins and the later branch is never
        // reached.
        if (layoutId == AppResources.StyleIds.IMAGE_ITEM) {
            return new SplashBinding(component, view);
        }
        if (layoutId == AppResources.StyleIds.auth_form) {
            return new AuthFormBindingImpl(component, view);
        }
        if (layoutId == AppResources.StyleIds.loading) {
            return new ProgressStatusBinding(component, view);
        }
        if (layoutId == R.layout.view_home_video_consultation_webview_warning) {
            return new ButtonRowBinding(component, view);
        }
        if (layoutId == R.layout.toolbar_common) {
            return new HomeToolbarBindingImpl(component, view);
        }
        if (layoutId == R.layout.toolbar_home) {
            return new ToolbarHomeBinding(component, view);
        }
        // Either of these two layout ids yields an IncludeLayoutBinding, and each or-joined branch
        // below works the same way.
        if (layoutId == R.layout.formBarrierLayout || layoutId == R.layout.layout_form_barrier) {
            return new IncludeLayoutBinding(component, view);
        }
        if (layoutId == R.layout.details || layoutId == R.layout.layout_menu_user_telretra) {
            return new LabeledTextBinding(component, view);
        }
        if (layoutId == AppResources.StyleIds.EDIT_TEXT) {
            return new EditFieldBindingImpl(component, view);
        }
        // Another pair: both recycler refresh ids bind RecyclerRefreshBindingImpl.
        if (layoutId == R.layout.recyclerRefreshLayout || layoutId == R.layout.recycler_refresh) {
            return new RecyclerRefreshBindingImpl(component, view);
        }
        // Ids from AppResources.StyleIds sit among R.layout ids in this chain, and each test is a
        // plain int equality either way.
        if (layoutId == AppResources.StyleIds.k) {
            return new WebViewBindingImpl(component, view);
        }
        if (layoutId == R.layout.consultationWebLayout || layoutId == R.layout.consultation_web) {
            return new ConsultationWebBindingImpl(component, view);
        }
        if (layoutId == AppResources.StyleIds.web_consult) {
            return new HomeVideoConsultationBinding(component, view);
        }
        if (layoutId == AppResources.StyleIds.postItem) {
            return new PostItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.session_details) {
            return new ProfileFormBinding(component, view);
        }
        if (layoutId == R.layout.notification_item_row) {
            return new NotificationItemRowBinding(component, view);
        }
        if (layoutId == AppResources.StyleIds.activity_access) {
            return new ImageFrameBindingImpl(component, view);
        }
        if (layoutId == AppResources.StyleIds.fragment_access_sign_in) {
            return new LoginFormBinding(component, view);
        }
        if (layoutId == AppResources.StyleIds.fragment_access_forgot_pass) {
            return new ClearableFieldBinding(component, view);
        }
        if (layoutId == AppResources.StyleIds.i) {
            return new FormBindingImpl(component, view);
        }
        if (layoutId == AppResources.StyleIds.j) {
            // This binding is named through its databinding package, unlike the others, which
            // resolve in this package.
            return new databinding.VerifyEmailBinding(component, view);
        }
        if (layoutId == R.layout.main_drawer) {
            return new HomeDrawerBinding(component, view);
        }
        if (layoutId == R.layout.layout_home_right_menu) {
            return new MainMenuBindingImpl(component, view);
        }
        if (layoutId == R.layout.layout_menu_app_options) {
            return new TextPairBindingImpl(component, view);
        }
        // Two more ids, the Telretra options menu and title, share ConsultButtonBindingImpl.
        if (layoutId == R.layout.layout_menu_telretra_options || layoutId == R.layout.title) {
            return new ConsultButtonBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_image) {
            return new ItemImageBindingImpl(component, view);
        }
        if (layoutId == R.layout.settings_rows) {
            return new ExpandableCardBinding(component, view);
        }
        if (layoutId == R.layout.training_fragment_item) {
            return new ClickablePanelBinding(component, view);
        }
        // Each branch constructs a fresh binding, and nothing is cached between calls.
        if (layoutId == R.layout.web_view) {
            return new VideoConsultationBindingImpl(component, view);
        }
        if (layoutId == R.layout.view_home_video_consultation_error_services) {
            return new ActionPanelBindingImpl(component, view);
        }
        if (layoutId == R.layout.view_home_video_consultation_permission_error) {
            return new PermissionErrorBinding(component, view);
        }
        // Any id without a branch above falls through to null, so the caller gets no binding.
        return null;
    }
}
