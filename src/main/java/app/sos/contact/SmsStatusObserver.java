package app.sos.contact;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.data.model.SosStateEntity;
import app.sos.contact.binding.SosBinding;

import br.com.cybenia.obasos.R;

public final class SmsStatusObserver implements Observer {
    public final SosMainFragment owner;

    public SmsStatusObserver(SosMainFragment sosMainFragment) {
        this.owner = sosMainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SosMainFragment sosMainFragment = this.owner;
        SosStateEntity sosStateEntity = (SosStateEntity) obj;
        // The first entity only records its id as a baseline and shows nothing. Later entities
        // with that same id are ignored.
        if (sosStateEntity != null) {
            if (sosMainFragment.baselineSosStateId == 0) {
                Integer num = sosStateEntity.id;
                // A null id stores 0, which keeps baselineSosStateId at 0. The next entity is then taken as
                // the baseline again.
                sosMainFragment.baselineSosStateId = num == null ? 0 : num.intValue();
            } else {
                Integer num2 = sosStateEntity.id;
                if (!(num2 != null && num2.intValue() == sosMainFragment.baselineSosStateId)) {
                    String str = null;
                    // An smsState of -1 shows the sent message, and any other value shows the
                    // not-sent message.
                    if (sosStateEntity.smsState == -1) {
                        SosBinding sosBinding = sosMainFragment.binding;
                        TextView textView = sosBinding.smsStatusTextView;
                        Context context = sosMainFragment.getContext();
                        // Without a context, setText(null) leaves the SMS text empty.
                        if (context != null) {
                            str = context.getString(R.string.sos_sms_sent_message);
                        }
                        textView.setText(str);
                        return;
                    }
                    SosBinding sosBinding2 = sosMainFragment.binding;
                    TextView textView2 = sosBinding2.smsStatusTextView;
                    Context context2 = sosMainFragment.getContext();
                    if (context2 != null) {
                        str = context2.getString(R.string.sos_sms_not_sent_message);
                    }
                    textView2.setText(str);
                }
            }
        }
    }
}
