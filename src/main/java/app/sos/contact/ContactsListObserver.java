package app.sos.contact;

import androidx.lifecycle.Observer;

import br.com.cybenia.obasos.feature.sos.SosContactsActivity;

import java.util.Collection;
import java.util.List;

/**
 * Receives contact list updates for SosContactsActivity. Each value must be a List, or the cast
 * throws.
 */
public final class ContactsListObserver implements Observer {
    public final SosContactsActivity activity;

    public ContactsListObserver(SosContactsActivity sosContactsActivity) {
        this.activity = sosContactsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SosContactsActivity sosContactsActivity = this.activity;
        Collection collection = (List) obj;
        // the result is not used
        collection.isEmpty();
    }
}
