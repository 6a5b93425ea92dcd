/*
 * Shows whether the SOS SMS went out, and ignores the first SOS state seen. The first non-null
 * entity seen while baselineSosStateId is 0 only records its id. Later entities with the same id
 * are skipped, and any other id updates the status text.
 */
package app.sos.contact;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.data.model.SosStateEntity;

import br.com.cybenia.obasos.R;

public final class SmsStatusObserver implements Observer<SosStateEntity> {
    public final SosMainFragment owner;

    public SmsStatusObserver(SosMainFragment sosMainFragment) {
        this.owner = sosMainFragment;
    }

    @Override
    public final void onChanged(SosStateEntity sosStateEntity) {
        if (sosStateEntity != null) {
            if (owner.baselineSosStateId == 0) {
                Integer stateId = sosStateEntity.id;
                // A null id stores 0, which keeps baselineSosStateId at 0. The next entity is then taken as
                // the baseline again.
                owner.baselineSosStateId = stateId == null ? 0 : stateId.intValue();
            } else {
                Integer stateId = sosStateEntity.id;
                // A null id never matches the baseline, so it updates the text. Example: with
                // baseline 5, id 5 is skipped. Id 6 with smsState -1 shows the sent message, and
                // id 6 with smsState 0 shows the not-sent one.
                if (!(stateId != null && stateId.intValue() == owner.baselineSosStateId)) {
                    String smsStatusText = null;
                    if (sosStateEntity.smsState == -1) {
                        TextView textView = owner.binding.smsStatusTextView;
                        Context context = owner.getContext();
                        // Without a context, the text is set to null, which clears the view.
                        if (context != null) {
                            smsStatusText = context.getString(R.string.sos_sms_sent_message);
                        }
                        textView.setText(smsStatusText);
                        return;
                    }
                    TextView textView = owner.binding.smsStatusTextView;
                    Context context = owner.getContext();
                    if (context != null) {
                        smsStatusText = context.getString(R.string.sos_sms_not_sent_message);
                    }
                    textView.setText(smsStatusText);
                }
            }
        }
    }
}
