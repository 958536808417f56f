/*
 * Keeps a profile form's views in step with an AccountProfileViewModel and a SessionInfo, using
 * the data binding library's ViewDataBinding. Setters and the sixteen onChange methods only set
 * bits in mDirtyFlags under the lock on this and ask for a rebind. Later, executeBindings() takes
 * the flags and clears them, then refreshes only the views whose bits are set, re-registering each
 * LiveData it reads under that LiveData's slot number. Session data only fills field hints.
 * View-model data fills texts, enabled states, error-label visibility and text validators, and
 * edits flow back through six InverseBindingListener fields and two click callbacks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import util.FieldTextWatcher;
import bindings.ViewBindings;
import callback.ClickHandler;
import com.telretra.app.AppResources;
import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.common.EmptyException;
import com.telretra.app.domain.model.session.SessionInfo;
import account.profile.AccountProfileViewModel;
import account.profile.VisibilityState;

/**
 * Binds the profile form to AccountProfileViewModel and SessionInfo. Text flows both ways: executeBindings()
 * pushes LiveData values into the fields, and the InverseBindingListener fields push edits back.
 * All pending work is tracked in mDirtyFlags, guarded by the lock on this.
 */
public class ProfileFormBinding extends SessionDetailsBinding implements ClickHandler.ActionClickHandler {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the ids of views that carry no binding expression to their slots 19 to 33 in the
     * bindings array, so mapBindings can place them by id. Tagged views fill slots 0 to 18.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot numbers here must match the indices the second constructor reads. For example,
        // the spinner id goes to slot 26, and bindings[26] is cast to AppCompatSpinner in the
        // super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.IdIds.guidelineStart, 19);
        sViewsWithIds.put(AppResources.IdIds.guidelineEnd, 20);
        sViewsWithIds.put(AppResources.IdIds.firstLabel, 21);
        sViewsWithIds.put(AppResources.IdIds.firstDivider, 22);
        sViewsWithIds.put(AppResources.IdIds.secondLabel, 23);
        sViewsWithIds.put(AppResources.IdIds.thirdLabel, 24);
        sViewsWithIds.put(AppResources.IdIds.fourthLabel, 25);
        sViewsWithIds.put(AppResources.IdIds.spinner, 26);
        sViewsWithIds.put(AppResources.IdIds.fifthLabel, 27);
        sViewsWithIds.put(AppResources.IdIds.sixthLabel, 28);
        sViewsWithIds.put(AppResources.IdIds.seventhLabel, 29);
        sViewsWithIds.put(AppResources.IdIds.secondDivider, 30);
        sViewsWithIds.put(AppResources.IdIds.eighthLabel, 31);
        sViewsWithIds.put(AppResources.IdIds.ninthLabel, 32);
        sViewsWithIds.put(AppResources.IdIds.tenthLabel, 33);
    }

    // views
    @androidx.annotation.NonNull
    public final NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final TextView titleView;
    /**
     * Typed as View although it is the same object passed to the super constructor as a
     * ConstraintLayout. Gender visibility is applied to it as a layout.
     */
    public final View mboundView1;
    /**
     * Shows getBirthDateText() as text and the session's birth date string as hint, and carries
     * the birth-date validator.
     */
    public final TextView mboundView2;
    /**
     * Each of mboundView3 to mboundView8 shows one view-model string LiveData and writes edits
     * back to that same LiveData through one InverseBindingListener. For example, mboundView6
     * shows getPassword() and companyListener writes its edits into getPassword().
     */
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    /**
     * Receives the gender VisibilityState through ViewBindings.applyToButton.
     */
    public final TextView mboundView10;
    /**
     * The submit action: clicks go through mCallback1, and it is enabled only while getCanSave()
     * holds true.
     */
    public final TextView mboundView11;
    /**
     * The password action: clicks go through mCallback2, and it is enabled only while
     * getCanChangePassword() holds true.
     */
    public final TextView mboundView12;
    // The error labels: first name, last name, password, birth date, old password, phone.
    public final TextView tvProfileTitle;
    public final TextView tvVerificationPasswordTitle;
    public final TextView tvVisitTitle;
    public final TextView tvNewPasswordTitle;
    public final TextView tvOldPasswordTitle;
    public final TextView tvWishesTitle;

    /**
     * Bit layout: bits 0 to 15 (0x1 to 0x8000) mark the LiveData slot with the same local field
     * id, 0x10000 the session, 0x20000 the view model and 0x40000 the initial full pass. The value
     * starts as -1L, all bits set, until invalidateAll() in the constructor narrows it to 0x40000.
     */
    public long mDirtyFlags = -1L;

    // The validators attached by the last pass, detached before the next ones are attached.
    private FieldTextWatcher mOldBirthDateValidator;
    private FieldTextWatcher mOldFirstNameValidator;
    private FieldTextWatcher mOldLastNameValidator;
    private FieldTextWatcher mOldPasswordValidator;
    private FieldTextWatcher mOldPhoneValidator;
    private FieldTextWatcher mOldPasswordConfirmValidator;

    /**
     * Lets mapBindings walk the view tree under root and return an array of 34 views, indexed by
     * binding tag or by the sViewsWithIds table, then hands that array to the second constructor.
     */
    public ProfileFormBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    /**
     * The 16 given to super is the number of LiveData slots, 0 to 15, that
     * updateLiveDataRegistration and onFieldChange use. Raising the slot count requires changing
     * this value too.
     */
    public ProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameter order of the SessionDetailsBinding
        // constructor, and each index must hold a view of the cast type or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 16
                , (Button) bindings[3]
                , (Button) bindings[14]
                , (Button) bindings[18]
                , (ConstraintLayout) bindings[1]
                , (EditText) bindings[8]
                , (EditText) bindings[12]
                , (EditText) bindings[4]
                , (EditText) bindings[6]
                , (EditText) bindings[15]
                , (EditText) bindings[10]
                , (EditText) bindings[16]
                , (Guideline) bindings[19]
                , (Guideline) bindings[20]
                , (View) bindings[30]
                , (View) bindings[22]
                , (AppCompatSpinner) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[29]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[32]
                , (TextView) bindings[21]
                , (TextView) bindings[28]
                , (TextView) bindings[33]
                , (TextView) bindings[25]
                , (TextView) bindings[31]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[17]
                , (TextView) bindings[11]
        );
        // These fields keep a second, typed reference to views the superclass also receives, so
        // executeBindings() can reach them directly.
        this.mboundView1 = (View) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView12 = (TextView) bindings[12];
        this.tvProfileTitle = (TextView) bindings[9];
        this.tvVerificationPasswordTitle = (TextView) bindings[13];
        this.tvVisitTitle = (TextView) bindings[14];
        this.tvNewPasswordTitle = (TextView) bindings[15];
        this.tvOldPasswordTitle = (TextView) bindings[16];
        this.tvWishesTitle = (TextView) bindings[17];
        // Clears the tag each view carried so mapBindings could find it. The views' tags are then
        // free for other uses.
        this.mboundView10.setTag(null);
        this.mboundView11.setTag(null);
        this.mboundView12.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView7.setTag(null);
        this.mboundView8.setTag(null);
        // Slot 0 is the root of the layout, so the scroll view is the view passed in as root.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // titleView and mboundView2 both refer to bindings[2]. Gender visibility applied to
        // titleView and birth-date text set on mboundView2 therefore land on the same view.
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.tvNewPasswordTitle.setTag(null);
        this.tvOldPasswordTitle.setTag(null);
        this.tvProfileTitle.setTag(null);
        this.tvVerificationPasswordTitle.setTag(null);
        this.tvVisitTitle.setTag(null);
        this.tvWishesTitle.setTag(null);
        // Attaches this binding to root so the binding can later be looked up from the view.
        setRootTag(root);
        // Created before invalidateAll() so the first pass, which binds them under bit 0x40000, never sees
        // null. Ids 1 and 2 select save() and changePassword() in onClickCallback.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        // Runs last, after every field and callback exists, because the pass it schedules reads
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x40000 is set, yet every mask tested in executeBindings() includes it, so the first pass
            // refreshes all views and also attaches the listeners that depend on that bit alone. A
            // plain assignment rather than an OR drops any bits already set, because the full pass
            // covers them anyway.
            mDirtyFlags = 262144L;
        }
        // Schedules executeBindings() rather than running it here, so several changes made in a
        // row collapse into one pass.
        requestRebind();
    }

    /**
     * Reports pending work while any bit remains set, including the -1L start value before invalidateAll()
     * runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when mDirtyFlags is exactly 0, meaning executeBindings() has consumed every
        // bit set so far.
        return false;
    }

    /**
     * Generic entry used by layout inflation and by code that sets variables by id. It returns
     * false and stores nothing when given an unknown id. A value of the wrong type for a known id
     * throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variableValue) {
        boolean variableSet = true;
        // 12 and 28 are the ids this class also passes to notifyPropertyChanged for the session
        // and the view model, so both paths agree on which id means which variable.
        if (12 == variableId) {
            setSession((SessionInfo) variableValue);
        } else if (28 == variableId) {
            setViewModel((AccountProfileViewModel) variableValue);
        } else {
            // An unknown id leaves mDirtyFlags unchanged and schedules no rebind.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the session first, then marks bit 0x10000 under the lock, so the next pass in executeBindings()
     * reads the new value.
     */
    @Override
    public void setSession(@androidx.annotation.Nullable SessionInfo SessionInfo) {
        this.mSession = SessionInfo;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that the session variable changed, using the same id
        // that setVariable maps to setSession.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Replacing the view model sets 0x20000. Every view-model mask in executeBindings() includes
     * that bit, so the next pass re-registers all sixteen slots, refreshes every view-model-driven
     * view and swaps the validators. Session hints and the listeners attached under 0x40000 are
     * left alone.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable AccountProfileViewModel ViewModel) {
        // Stored before the bit is set, so a pass that sees 0x20000 always reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings(), e.g. slot 0
     * holds getEmailHint() and slot 15 getPassword(). An unknown slot returns false and marks
     * nothing. Each cast must match the type registered in that slot.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases cover slots 0 to 15 only. Each slot maps to the LiveData registered for it,
        // for example slot 11 for getCanSave() and slot 12 for getCanChangePassword().
        switch (localFieldId) {
            case 0:
                return onChangeFirstName((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangePhone2((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeLastName2((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeGenderVisibility((LiveData<VisibilityState>) object, fieldId);
            case 4:
                return onChangeTitleField((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeConfirmPassword((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangePasswordError((MutableLiveData<AppException>) object, fieldId);
            case 7:
                return onChangeFirstNameError((MutableLiveData<AppException>) object, fieldId);
            case 8:
                return onChangePhoneError((MutableLiveData<AppException>) object, fieldId);
            case 9:
                return onChangeLastName((LiveData<String>) object, fieldId);
            case 10:
                return onChangeOldPasswordError((MutableLiveData<AppException>) object, fieldId);
            case 11:
                return onChangeEmailEnabled((LiveData<Boolean>) object, fieldId);
            case 12:
                return onChangeSaveEnabled((LiveData<Boolean>) object, fieldId);
            case 13:
                return onChangeLastNameError((MutableLiveData<AppException>) object, fieldId);
            case 14:
                return onChangeBirthDateError((MutableLiveData<AppException>) object, fieldId);
            case 15:
                return onChangePassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 0, the LiveData from getEmailHint(). A fieldId of 0 reports that the LiveData's
     * value changed; returning true makes ViewDataBinding schedule a rebind, and any other fieldId
     * is ignored.
     */
    public final boolean onChangeFirstName(MutableLiveData<String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, getPhone2(). Bit 0x2 later drives setText on mboundView7.
     */
    public final boolean onChangePhone2(MutableLiveData<String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, getLastName2(). Bit 0x4 later drives setText on mboundView5.
     */
    public final boolean onChangeLastName2(MutableLiveData<String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, getGenderVisibility(). Bit 0x8 later reapplies the visibility state to
     * mboundView10, mboundView1 and titleView.
     */
    public final boolean onChangeGenderVisibility(LiveData<VisibilityState> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 4, getFirstName2(). Bit 0x10 later drives setText on mboundView4.
     */
    public final boolean onChangeTitleField(MutableLiveData<String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 5, getConfirmPassword(). Bit 0x20 later drives setText on mboundView8.
     */
    public final boolean onChangeConfirmPassword(MutableLiveData<String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 6, getPasswordError(). Bit 0x40 later recomputes the visibility of
     * tvVisitTitle.
     */
    public final boolean onChangePasswordError(MutableLiveData<AppException> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 7, getFirstNameError(). Bit 0x80 later recomputes the visibility of
     * tvProfileTitle.
     */
    public final boolean onChangeFirstNameError(MutableLiveData<AppException> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 8, getPhoneError(). Bit 0x100 later recomputes the visibility of tvWishesTitle.
     */
    public final boolean onChangePhoneError(MutableLiveData<AppException> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 9, getBirthDateText(). Bit 0x200 later drives setText on mboundView2.
     */
    public final boolean onChangeLastName(LiveData<String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 10, getOldPasswordError(). Bit 0x400 later recomputes the visibility of
     * tvOldPasswordTitle.
     */
    public final boolean onChangeOldPasswordError(MutableLiveData<AppException> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 11, getCanSave(). Bit 0x800 later sets the enabled state of mboundView11.
     */
    public final boolean onChangeEmailEnabled(LiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 12, getCanChangePassword(). Bit 0x1000 later sets the enabled state of
     * mboundView12.
     */
    public final boolean onChangeSaveEnabled(LiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 13, getLastNameError(). Bit 0x2000 later recomputes the visibility of
     * tvVerificationPasswordTitle.
     */
    public final boolean onChangeLastNameError(MutableLiveData<AppException> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 14, getBirthDateError(). Bit 0x4000 later recomputes the visibility of
     * tvNewPasswordTitle.
     */
    public final boolean onChangeBirthDateError(MutableLiveData<AppException> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 15, getPassword(). Bit 0x8000 later drives setText on mboundView6.
     */
    public final boolean onChangePassword(MutableLiveData<String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first reads every value whose bit is set, then writes those values to
     * the views. For example, if only getPassword() changed, dirtyFlags is 0x8000: the outer test
     * passes, only the 0x68000 block re-registers slot 15 and reads its value, and only
     * mboundView6 gets new text.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under one lock means a change arriving during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one session and one view model, even if a setter runs
        // meanwhile.
        SessionInfo sessionInfo = this.mSession;
        AccountProfileViewModel viewModel = this.mViewModel;
        // Session work happens when 0x10000 or the full-pass bit 0x40000 is set.
        long sessionDirtyFlags = dirtyFlags & 0x50000L;
        String sessionInfoFirstName = null;
        String sessionInfoPhone = null;
        String sessionInfoLastName = null;
        String sessionInfoBirthDateString = null;
        String sessionInfoCompany = null;
        // With a null session the five strings stay null, so the hints are cleared rather than
        // left at old values.
        if (sessionDirtyFlags != 0 && sessionInfo != null) {
            sessionInfoFirstName = sessionInfo.getFirstName();
            sessionInfoPhone = sessionInfo.getPhone();
            sessionInfoLastName = sessionInfo.getLastName();
            sessionInfoBirthDateString = sessionInfo.getBirthDateString();
            sessionInfoCompany = sessionInfo.getCompany();
        }
        String viewModelEmailHintValue = null;
        String viewModelPhone2Value = null;
        String viewModelLastName2Value = null;
        VisibilityState viewModelGenderVisibility = null;
        FieldTextWatcher viewModelPasswordValidator = null;
        FieldTextWatcher viewModelPhoneValidator = null;
        FieldTextWatcher viewModelFirstNameValidator = null;
        FieldTextWatcher viewModelPasswordConfirmValidator = null;
        FieldTextWatcher viewModelBirthDateValidator = null;
        FieldTextWatcher viewModelLastNameValidator = null;
        String viewModelFirstName2Value = null;
        String viewModelConfirmPasswordValue = null;
        boolean viewModelPasswordErrorVisibility = false;
        boolean viewModelFirstNameErrorVisibility = false;
        boolean viewModelPhoneErrorVisibility = false;
        String viewModelBirthDateTextGetValue = null;
        boolean viewModelOldPasswordErrorVisibility = false;
        boolean viewModelSaveEnabledGetValue = false;
        boolean viewModelCanChangePasswordGetValue = false;
        boolean viewModelLastNameErrorVisibility = false;
        boolean viewModelBirthDateErrorVisibility = false;
        String viewModelPasswordValue = null;

        // 0x6ffff covers all sixteen slot bits plus the session, view-model and full-pass bits, so
        // a session-only change enters this block but matches none of the inner tests.
        if ((dirtyFlags & 0x6ffffL) != 0) {
            // Each block follows one pattern: fetch the LiveData when a view model exists,
            // register it under its slot so its changes reach onFieldChange, then read its current
            // value.
            if ((dirtyFlags & 0x60001L) != 0) {
                // read viewModel.getEmailHint()
                MutableLiveData<String> viewModelEmailHint = null;
                if (viewModel != null) {
                    viewModelEmailHint = viewModel.getEmailHint();
                }
                // Passing null here, as happens when the view model is null, leaves slot 0
                // unobserved and keeps the text null.
                updateLiveDataRegistration(0, viewModelEmailHint);
                if (viewModelEmailHint != null) {
                    viewModelEmailHintValue = viewModelEmailHint.getValue();
                }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                // read viewModel.getPhone2()
                MutableLiveData<String> viewModelPhone2 = null;
                if (viewModel != null) {
                    viewModelPhone2 = viewModel.getPhone2();
                }
                updateLiveDataRegistration(1, viewModelPhone2);
                if (viewModelPhone2 != null) {
                    viewModelPhone2Value = viewModelPhone2.getValue();
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                // read viewModel.getLastName2()
                MutableLiveData<String> viewModelLastName2 = null;
                if (viewModel != null) {
                    viewModelLastName2 = viewModel.getLastName2();
                }
                updateLiveDataRegistration(2, viewModelLastName2);
                if (viewModelLastName2 != null) {
                    viewModelLastName2Value = viewModelLastName2.getValue();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                // read viewModel.getGenderVisibility()
                LiveData<VisibilityState> viewModelGenderVisibility1 = null;
                if (viewModel != null) {
                    viewModelGenderVisibility1 = viewModel.getGenderVisibility();
                }
                updateLiveDataRegistration(3, viewModelGenderVisibility1);
                if (viewModelGenderVisibility1 != null) {
                    viewModelGenderVisibility = viewModelGenderVisibility1.getValue();
                }
            }
            // Validators have no LiveData slot and are read only on a view-model change or a full
            // pass. A validator replaced inside the view model reaches the fields only after
            // setViewModel() or invalidateAll().
            if ((dirtyFlags & 0x60000L) != 0 && viewModel != null) {
                // read the validators of viewModel
                viewModelPasswordValidator = viewModel.getPasswordValidator();
                viewModelPhoneValidator = viewModel.getPhoneValidator();
                viewModelFirstNameValidator = viewModel.getFirstNameValidator();
                viewModelPasswordConfirmValidator = viewModel.getConfirmPasswordValidator();
                viewModelBirthDateValidator = viewModel.getBirthDateValidator();
                viewModelLastNameValidator = viewModel.getLastNameValidator();
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                // read viewModel.getFirstName2()
                MutableLiveData<String> viewModelFirstName2 = null;
                if (viewModel != null) {
                    viewModelFirstName2 = viewModel.getFirstName2();
                }
                updateLiveDataRegistration(4, viewModelFirstName2);
                if (viewModelFirstName2 != null) {
                    viewModelFirstName2Value = viewModelFirstName2.getValue();
                }
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                // read viewModel.getConfirmPassword()
                MutableLiveData<String> viewModelConfirmPassword = null;
                if (viewModel != null) {
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                }
                updateLiveDataRegistration(5, viewModelConfirmPassword);
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPasswordValue = viewModelConfirmPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                // read viewModel.getPasswordError()
                MutableLiveData<AppException> viewModelPasswordError = null;
                if (viewModel != null) {
                    viewModelPasswordError = viewModel.getPasswordError();
                }
                updateLiveDataRegistration(6, viewModelPasswordError);
                AppException viewModelPasswordErrorValue = null;
                if (viewModelPasswordError != null) {
                    viewModelPasswordErrorValue = viewModelPasswordError.getValue();
                }
                // read !(viewModel.getPasswordError().getValue() instanceof EmptyException)
                viewModelPasswordErrorVisibility = !(viewModelPasswordErrorValue instanceof EmptyException);
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                // read viewModel.getFirstNameError()
                MutableLiveData<AppException> viewModelFirstNameError = null;
                if (viewModel != null) {
                    viewModelFirstNameError = viewModel.getFirstNameError();
                }
                updateLiveDataRegistration(7, viewModelFirstNameError);
                AppException viewModelFirstNameErrorValue = null;
                if (viewModelFirstNameError != null) {
                    viewModelFirstNameErrorValue = viewModelFirstNameError.getValue();
                }
                // read !(viewModel.getFirstNameError().getValue() instanceof EmptyException)
                viewModelFirstNameErrorVisibility = !(viewModelFirstNameErrorValue instanceof EmptyException);
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                // read viewModel.getPhoneError()
                MutableLiveData<AppException> viewModelPhoneError = null;
                if (viewModel != null) {
                    viewModelPhoneError = viewModel.getPhoneError();
                }
                updateLiveDataRegistration(8, viewModelPhoneError);
                AppException viewModelPhoneErrorValue = null;
                if (viewModelPhoneError != null) {
                    viewModelPhoneErrorValue = viewModelPhoneError.getValue();
                }
                // read !(viewModel.getPhoneError().getValue() instanceof EmptyException)
                viewModelPhoneErrorVisibility = !(viewModelPhoneErrorValue instanceof EmptyException);
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                // read viewModel.getBirthDateText()
                LiveData<String> viewModelBirthDateText = null;
                if (viewModel != null) {
                    viewModelBirthDateText = viewModel.getBirthDateText();
                }
                updateLiveDataRegistration(9, viewModelBirthDateText);
                if (viewModelBirthDateText != null) {
                    viewModelBirthDateTextGetValue = viewModelBirthDateText.getValue();
                }
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                // read viewModel.getOldPasswordError()
                MutableLiveData<AppException> viewModelOldPasswordError = null;
                if (viewModel != null) {
                    viewModelOldPasswordError = viewModel.getOldPasswordError();
                }
                updateLiveDataRegistration(10, viewModelOldPasswordError);
                AppException viewModelOldPasswordErrorValue = null;
                if (viewModelOldPasswordError != null) {
                    viewModelOldPasswordErrorValue = viewModelOldPasswordError.getValue();
                }
                // read !(viewModel.getOldPasswordError().getValue() instanceof EmptyException)
                viewModelOldPasswordErrorVisibility = !(viewModelOldPasswordErrorValue instanceof EmptyException);
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                // read viewModel.getCanSave()
                LiveData<Boolean> viewModelCanSave = null;
                if (viewModel != null) {
                    viewModelCanSave = viewModel.getCanSave();
                }
                updateLiveDataRegistration(11, viewModelCanSave);
                // read safeUnbox(viewModel.getCanSave().getValue())
                viewModelSaveEnabledGetValue = ViewDataBinding.safeUnbox(viewModelCanSave != null ? viewModelCanSave.getValue() : null);
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                // read viewModel.getCanChangePassword()
                LiveData<Boolean> viewModelCanChangePassword = null;
                if (viewModel != null) {
                    viewModelCanChangePassword = viewModel.getCanChangePassword();
                }
                updateLiveDataRegistration(12, viewModelCanChangePassword);
                // read safeUnbox(viewModel.getCanChangePassword().getValue())
                viewModelCanChangePasswordGetValue = ViewDataBinding.safeUnbox(viewModelCanChangePassword != null ? viewModelCanChangePassword.getValue() : null);
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                // read viewModel.getLastNameError()
                MutableLiveData<AppException> viewModelLastNameError = null;
                if (viewModel != null) {
                    viewModelLastNameError = viewModel.getLastNameError();
                }
                updateLiveDataRegistration(13, viewModelLastNameError);
                AppException viewModelLastNameErrorValue = null;
                if (viewModelLastNameError != null) {
                    viewModelLastNameErrorValue = viewModelLastNameError.getValue();
                }
                // read !(viewModel.getLastNameError().getValue() instanceof EmptyException)
                viewModelLastNameErrorVisibility = !(viewModelLastNameErrorValue instanceof EmptyException);
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                // read viewModel.getBirthDateError()
                MutableLiveData<AppException> viewModelBirthDateError = null;
                if (viewModel != null) {
                    viewModelBirthDateError = viewModel.getBirthDateError();
                }
                updateLiveDataRegistration(14, viewModelBirthDateError);
                AppException viewModelBirthDateErrorValue = null;
                if (viewModelBirthDateError != null) {
                    viewModelBirthDateErrorValue = viewModelBirthDateError.getValue();
                }
                // read !(viewModel.getBirthDateError().getValue() instanceof EmptyException)
                viewModelBirthDateErrorVisibility = !(viewModelBirthDateErrorValue instanceof EmptyException);
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                // read viewModel.getPassword()
                MutableLiveData<String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(15, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordValue = viewModelPassword.getValue();
                }
            }
        }
        // Bit 0x8 or a view-model or full-pass bit reapplies gender visibility. A null state is
        // passed on unchanged when there is no view model.
        if ((dirtyFlags & 0x60008L) != 0) {
            ViewBindings.applyToButton(this.mboundView10, viewModelGenderVisibility);
            ViewBindings.applyToLayout(this.mboundView1, viewModelGenderVisibility);
            ViewBindings.applyToText(this.titleView, viewModelGenderVisibility);
        }
        // Bit 0x40000 is set only by invalidateAll(), so click and inverse listeners are attached once. They
        // stay valid across view-model changes because each one reads this.mViewModel at the moment
        // it fires.
        if ((dirtyFlags & 0x40000L) != 0) {
            // The click callbacks only dispatch ids to _internalCallbackOnClick, so they need no
            // re-attachment when the view model changes.
            ViewBindings.setOnClick(this.mboundView11, mCallback1);
            ViewBindings.setOnClick(this.mboundView12, mCallback2);
            // The library adapter wraps each InverseBindingListener in a TextWatcher that calls
            // onChange() on every text change. Each field must be paired here with the listener
            // that writes back the same LiveData the field displays.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, lastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, companyListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, birthDateListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, emailListener);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            this.mboundView11.setEnabled(viewModelSaveEnabledGetValue);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            this.mboundView12.setEnabled(viewModelCanChangePasswordGetValue);
        }
        // Hints come only from the session and text only from the view model, so hints show only
        // while a field is empty.
        if (sessionDirtyFlags != 0) {
            this.mboundView2.setHint(sessionInfoBirthDateString);
            this.mboundView3.setHint(sessionInfoCompany);
            this.mboundView4.setHint(sessionInfoFirstName);
            this.mboundView5.setHint(sessionInfoLastName);
            this.mboundView7.setHint(sessionInfoPhone);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelBirthDateTextGetValue);
        }
        // Removing the recorded validators before adding the new ones keeps each field at one
        // validator. For example, after setViewModel(b), the validators added for view model a are
        // removed from their fields first.
        if ((dirtyFlags & 0x60000L) != 0) {
            this.mboundView2.removeTextChangedListener(mOldBirthDateValidator);
            this.mboundView4.removeTextChangedListener(mOldFirstNameValidator);
            this.mboundView5.removeTextChangedListener(mOldLastNameValidator);
            this.mboundView6.removeTextChangedListener(mOldPasswordValidator);
            this.mboundView7.removeTextChangedListener(mOldPhoneValidator);
            this.mboundView8.removeTextChangedListener(mOldPasswordConfirmValidator);
            this.mboundView2.addTextChangedListener(viewModelBirthDateValidator);
            this.mboundView4.addTextChangedListener(viewModelFirstNameValidator);
            this.mboundView5.addTextChangedListener(viewModelLastNameValidator);
            this.mboundView6.addTextChangedListener(viewModelPasswordValidator);
            this.mboundView7.addTextChangedListener(viewModelPhoneValidator);
            this.mboundView8.addTextChangedListener(viewModelPasswordConfirmValidator);
            // Recording what was just added is what lets the next swap remove exactly those
            // watchers.
            mOldBirthDateValidator = viewModelBirthDateValidator;
            mOldFirstNameValidator = viewModelFirstNameValidator;
            mOldLastNameValidator = viewModelLastNameValidator;
            mOldPasswordValidator = viewModelPasswordValidator;
            mOldPhoneValidator = viewModelPhoneValidator;
            mOldPasswordConfirmValidator = viewModelPasswordConfirmValidator;
        }
        // TextViewBindingAdapter.setText skips the write when the text is already equal. This
        // stops a field's own edit, echoed back through its LiveData, from resetting the text and
        // cursor.
        if ((dirtyFlags & 0x60001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelEmailHintValue);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelFirstName2Value);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelLastName2Value);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelPhone2Value);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelConfirmPasswordValue);
        }
        // Each label's visibility follows one error LiveData, for example tvNewPasswordTitle
        // follows getBirthDateError().
        if ((dirtyFlags & 0x64000L) != 0) {
            ViewBindings.setVisible(this.tvNewPasswordTitle, viewModelBirthDateErrorVisibility);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            ViewBindings.setVisible(this.tvOldPasswordTitle, viewModelOldPasswordErrorVisibility);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            ViewBindings.setVisible(this.tvProfileTitle, viewModelFirstNameErrorVisibility);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            ViewBindings.setVisible(this.tvVerificationPasswordTitle, viewModelLastNameErrorVisibility);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            ViewBindings.setVisible(this.tvVisitTitle, viewModelPasswordErrorVisibility);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            ViewBindings.setVisible(this.tvWishesTitle, viewModelPhoneErrorVisibility);
        }
    }

    // callback impl

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        AccountProfileViewModel viewModel = this.mViewModel;
        // Id 1 comes from mCallback1 on mboundView11 and calls submitProfile(). Id 2 comes from
        // mCallback2 on mboundView12 and calls changePassword(). A click with no view model, or an
        // unknown id, does nothing.
        if (sourceId == 1) {
            if (viewModel != null) {
                viewModel.submitProfile();
            }
        } else if (sourceId == 2) {
            if (viewModel != null) {
                viewModel.changePassword();
            }
        }
    }

    // callback functions
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback1;
    // callback functions
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback2;
    // listener
    public InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change in mboundView3 and copies the text into getEmailHint().
            // That setValue then sets bit 0x1 through onFieldChange, and the next pass finds the
            // text already equal.
            String sessionEmailJavaLangObjectNullboolean1 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            AccountProfileViewModel viewModel = ProfileFormBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelEmailHint = viewModel.getEmailHint();
                if (viewModelEmailHint != null) {
                    // Skipped when the view model or its LiveData is null, so an edit made before
                    // a view model is set is kept only in the view.
                    viewModelEmailHint.setValue(sessionEmailJavaLangObjectNullboolean1);
                }
            }
        }
    };
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the text of mboundView4 into getFirstName2(), the LiveData that slot 4 shows
            // in the same field.
            String sessionFirstNameJavaLangObjectNullboolean1 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            AccountProfileViewModel viewModel = ProfileFormBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelFirstName2 = viewModel.getFirstName2();
                if (viewModelFirstName2 != null) {
                    viewModelFirstName2.setValue(sessionFirstNameJavaLangObjectNullboolean1);
                }
            }
        }
    };
    public InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the text of mboundView5 into getLastName2(), the LiveData that slot 2 shows
            // in the same field.
            String sessionLastNameJavaLangObjectNullboolean1 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            AccountProfileViewModel viewModel = ProfileFormBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelLastName2 = viewModel.getLastName2();
                if (viewModelLastName2 != null) {
                    viewModelLastName2.setValue(sessionLastNameJavaLangObjectNullboolean1);
                }
            }
        }
    };
    public InverseBindingListener companyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the text of mboundView6 into getPassword(), the LiveData that slot 15 shows
            // in the same field.
            String viewModelPasswordJavaLangObjectNullboolean1 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            AccountProfileViewModel viewModel = ProfileFormBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(viewModelPasswordJavaLangObjectNullboolean1);
                }
            }
        }
    };
    public InverseBindingListener birthDateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the text of mboundView7 into getPhone2(), the LiveData that slot 1 shows in
            // the same field.
            String sessionPhoneJavaLangObjectNullboolean1 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            AccountProfileViewModel viewModel = ProfileFormBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPhone2 = viewModel.getPhone2();
                if (viewModelPhone2 != null) {
                    viewModelPhone2.setValue(sessionPhoneJavaLangObjectNullboolean1);
                }
            }
        }
    };
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the text of mboundView8 into getConfirmPassword(), the LiveData that slot 5
            // shows in the same field.
            String sessionPhoneJavaLangObjectNullboolean1 = TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            AccountProfileViewModel viewModel = ProfileFormBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelConfirmPassword = viewModel.getConfirmPassword();
                if (viewModelConfirmPassword != null) {
                    // Uses setValue, which LiveData allows only on the main thread. This holds
                    // because text-change callbacks run there.
                    viewModelConfirmPassword.setValue(sessionPhoneJavaLangObjectNullboolean1);
                }
            }
        }
    };
}
