package app.sos.contact;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

import app.data.model.SosContactEntity;
import app.sos.contact.binding.SosContactsBinding;

import java.util.List;

public final class GridAdapterObserver implements Observer {
    public final ContactsFragment fragment;

    public GridAdapterObserver(ContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every update builds a new adapter and layout manager. No list diffing carries over from
        // one update to the next.
        ContactsFragment contactsFragment = this.fragment;
        List list = (List) obj;
        ListAdapter<SosContactEntity, SosContactsAdapter.ContactViewHolder> sosContactsAdapter = new SosContactsAdapter(contactsFragment.getViewModel());
        SosContactsBinding sosContactsBinding = contactsFragment.binding;
        // A span count of 1 makes the grid a single column.
        sosContactsBinding.contactList.setLayoutManager(new GridLayoutManager(contactsFragment.context, 1));
        SosContactsBinding sosContactsBinding2 = contactsFragment.binding;
        sosContactsBinding2.contactList.setAdapter(sosContactsAdapter);
        sosContactsAdapter.submitList(list);
        ContactsViewModel viewModel = contactsFragment.getViewModel();
        // A null tutorial flag counts as off.
        Boolean d = viewModel.tutorialMode.d();
        if (!(d != null ? d.booleanValue() : false)) {
            return;
        }
        // The coroutine is launched only in tutorial mode, after the new list has been submitted.
        g.x.o.b.a1.m.k1.c_2.K(h.a.p0.n, h.a.s1.l.c, null, new ContactsListLoadedCoroutine(contactsFragment, null), 2, null);
    }
}
