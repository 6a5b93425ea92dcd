/*
 * Bound to one suggestion row, it passes the contact at its stored position in the adapter's
 * filtered list to the adapter's onItemClick callback.
 */
package app.sos.contact;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.sos.model.CallContact;

public final class ContactSuggestionClickListener implements View.OnClickListener {
    public final ContactSuggestionAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        Function1<CallContact, Unit> onItemClick = adapter.getOnItemClick();
        // The index is read at click time, so it must still be within the current filtered list.
        CallContact item = adapter.getFilteredList().get(position);
        onItemClick.invoke(item);
    }

    public ContactSuggestionClickListener(ContactSuggestionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
