/*
 * Gathers every contract the activity-level component must meet into one abstract type. These are
 * the onboarding, settings, SOS and SOS-contacts injectors plus the Hilt entry points for view
 * model factories and fragment builders, and ActivityComponentImpl must implement all of them.
 */
package app.core;

import app.onboarding.OnboardingActivityComponent;
import app.settings.SettingsActivityComponent;
import app.sos.contact.SosContactsActivityInjector;
import app.sos.contact.SosActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase
        implements OnboardingActivityComponent, SettingsActivityComponent, SosActivityInjector,
        SosContactsActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
}
