/*
 * Observes the SOS contacts list for SosContactsActivity and only calls isEmpty on each emission,
 * so the activity and its views stay as they are.
 */
package app.sos.contact;

import androidx.lifecycle.Observer;

import br.com.cybenia.obasos.feature.sos.SosContactsActivity;

import app.data.model.SosContactEntity;

import java.util.List;

public final class ContactsListObserver implements Observer<List<SosContactEntity>> {
    public final SosContactsActivity activity;

    public ContactsListObserver(SosContactsActivity sosContactsActivity) {
        this.activity = sosContactsActivity;
    }

    @Override
    public final void onChanged(List<SosContactEntity> contacts) {
        // the result is not used
        contacts.isEmpty();
    }
}
