/*
 * On click, opens the doctor profile screen for the stored id, using the clicked view's context to
 * start it.
 */
package app.chat;

import android.view.View;

import com.norrorex.chat.presentation.common.views.BaseActivity;

public final class DoctorProfileClickListener implements View.OnClickListener {
  public final ProfessionalsAdapter.ViewHolder parent;
  public final String doctorId;

  public DoctorProfileClickListener(ProfessionalsAdapter.ViewHolder parent, String doctorId) {
    this.parent = parent;
    this.doctorId = doctorId;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    BaseActivity.launchDoctorProfile(view.getContext(), this.doctorId);
  }
}
