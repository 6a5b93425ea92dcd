/*
 * Each time the contact list emits, it builds a fresh ContactSuggestionAdapter over that list,
 * with a selection callback tied to the fragment, and installs it on the contact auto-complete
 * field. A null list leaves the current adapter in place.
 */
package app.sos.contact;

import android.content.Context;

import br.com.cybenia.obasos.R;

import java.util.List;

import app.sos.model.CallContact;

public final class ContactsAdapterObserver implements androidx.lifecycle.Observer<List<CallContact>> {
    public final SosContactConfigurationFragment fragment;

    @Override
    public final void onChanged(List<CallContact> contacts) {
        if (contacts != null) {
            // requireContext throws if the fragment is not attached when the list arrives.
            Context context = fragment.requireContext();
            OnContactSelectedAction callback = new OnContactSelectedAction(fragment);
            ContactSuggestionAdapter adapter = new ContactSuggestionAdapter(context, R.layout.sos_auto_complete_contact_item, contacts, callback);
            // Suggestions appear from the first typed character.
            fragment.binding.contactAutoComplete.setThreshold(1);
            fragment.binding.contactAutoComplete.setAdapter(adapter);
        }
    }

    public ContactsAdapterObserver(SosContactConfigurationFragment fragment) {
        this.fragment = fragment;
    }
}
