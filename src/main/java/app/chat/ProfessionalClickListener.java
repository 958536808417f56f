/*
 * Passes a click on a professional's row to the adapter-level listener, which it reaches through
 * the holder's reference to its enclosing adapter. When no listener is set, the click is ignored.
 */
package app.chat;

import android.view.View;

import com.norrorex.chat.domain.entities.Professional;

public final class ProfessionalClickListener implements View.OnClickListener {
  public final ProfessionalsAdapter.ViewHolder parent;
  public final Professional professional;

  public ProfessionalClickListener(ProfessionalsAdapter.ViewHolder viewHolder, Professional professional) {
    this.parent = viewHolder;
    this.professional = professional;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    ProfessionalsAdapter.OnProfessionalClickListener listener = this.parent.this$0.listener;
    if (listener != null) {
      listener.onProfessionalClick(this.professional);
    }
  }
}
