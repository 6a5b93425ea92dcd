/*
 * Turns a layout resource id and an inflated view into the matching generated binding. A static
 * SparseIntArray maps each of seven R.layout ids to a local constant from 1 to 7, and
 * getDataBinder switches on that constant. It then requires the view's tag to equal the single
 * expected "layout/<name>_0" string before it constructs the binding. collectDependencies adds the
 * base adapters mapper from the data binding library as this mapper's one dependency.
 */
package br.com.cybenia.obasos;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.sos.contact.binding.OnboardingBinding;
import app.sos.contact.binding.SosCallQueueBinding;
import app.sos.contact.binding.SosContactConfigurationBindingImpl;
import app.sos.contact.binding.SosContactItemBindingImpl;
import app.sos.contact.binding.SosContactsBindingImpl;
import app.sos.contact.binding.SosFragmentBinding;
import app.sos.contact.binding.TutorialFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

	private static final int LAYOUT_ONBOARDINGFRAGMENT = 1;

	private static final int LAYOUT_SOSCALLQUEUEFRAGMENT = 2;

	private static final int LAYOUT_SOSCONTACTCONFIGURATIONFRAGMENT = 3;

	private static final int LAYOUT_SOSCONTACTITEM = 4;

	private static final int LAYOUT_SOSCONTACTSFRAGMENT = 5;

	private static final int LAYOUT_SOSFRAGMENT = 6;

	private static final int LAYOUT_SOSTUTORIALMAINLAYOUT = 7;

	/**
	 * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0
	 * means the layout is not registered here; the capacity of 7 matches the seven put calls
	 * below.
	 */
	public static final SparseIntArray layoutIds = new SparseIntArray(7);

	static {
		layoutIds.put(R.layout.onboarding_fragment, LAYOUT_ONBOARDINGFRAGMENT);
		layoutIds.put(R.layout.sos_call_queue_fragment, LAYOUT_SOSCALLQUEUEFRAGMENT);
		layoutIds.put(R.layout.sos_contact_configuration_fragment, LAYOUT_SOSCONTACTCONFIGURATIONFRAGMENT);
		layoutIds.put(R.layout.sos_contact_item, LAYOUT_SOSCONTACTITEM);
		layoutIds.put(R.layout.sos_contacts_fragment, LAYOUT_SOSCONTACTSFRAGMENT);
		layoutIds.put(R.layout.sos_fragment, LAYOUT_SOSFRAGMENT);
		layoutIds.put(R.layout.sos_tutorial_main_layout, LAYOUT_SOSTUTORIALMAINLAYOUT);
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// An unregistered layout id yields 0, skips the tag check and the switch, and falls
		// through to return null.
		int localizedLayoutId = layoutIds.get(layoutId);
		if (localizedLayoutId > 0) {
			final Object tag = view.getTag();
			// A missing tag is rejected before any case runs, so an untagged view of a registered
			// layout throws a RuntimeException rather than returning null.
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch (localizedLayoutId) {
				case LAYOUT_ONBOARDINGFRAGMENT: {
					// The tag must match exactly; for example, a view tagged
					// "layout/onboarding_fragment_1" reaches the throw below instead of getting an
					// OnboardingBinding.
					if ("layout/onboarding_fragment_0".equals(tag)) {
						return new OnboardingBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for onboarding_fragment is invalid. Received: " + tag);
				}
				case LAYOUT_SOSCALLQUEUEFRAGMENT: {
					if ("layout/sos_call_queue_fragment_0".equals(tag)) {
						return new SosCallQueueBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for sos_call_queue_fragment is invalid. Received: " + tag);
				}
				case LAYOUT_SOSCONTACTCONFIGURATIONFRAGMENT: {
					if ("layout/sos_contact_configuration_fragment_0".equals(tag)) {
						return new SosContactConfigurationBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for sos_contact_configuration_fragment is invalid. Received: " + tag);
				}
				case LAYOUT_SOSCONTACTITEM: {
					if ("layout/sos_contact_item_0".equals(tag)) {
						return new SosContactItemBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for sos_contact_item is invalid. Received: " + tag);
				}
				case LAYOUT_SOSCONTACTSFRAGMENT: {
					if ("layout/sos_contacts_fragment_0".equals(tag)) {
						return new SosContactsBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for sos_contacts_fragment is invalid. Received: " + tag);
				}
				case LAYOUT_SOSFRAGMENT: {
					if ("layout/sos_fragment_0".equals(tag)) {
						return new SosFragmentBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for sos_fragment is invalid. Received: " + tag);
				}
				case LAYOUT_SOSTUTORIALMAINLAYOUT: {
					if ("layout/sos_tutorial_main_layout_0".equals(tag)) {
						return new TutorialFragmentBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for sos_tutorial_main_layout is invalid. Received: " + tag);
				}
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// A null or empty view array returns null before the layout lookup.
		if (views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = layoutIds.get(layoutId);
		// For a registered layout, only the first view's tag is checked, and a null tag throws;
		// otherwise this variant matches no layout and returns null.
		if (localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	/**
	 * No layout here is looked up by its tag, so no tag maps to a layout id.
	 */
	@Override
	public int getLayoutId(String tag) {
		return 0;
	}

	/**
	 * This module declares no binding variables by id.
	 */
	@Override
	public String convertBrIdToString(int localId) {
		return null;
	}
}
