/*
 * Collects the fragment-level contracts into one base type. These are the injectors for four
 * settings screens and four SOS contact fragments, plus the Hilt fragment entry point for view
 * model factories, FragmentComponent and GeneratedComponent. FragmentComponentImpl extends this
 * type and must supply every method these interfaces declare.
 */
package app.core;

import app.settings.InfoSettingsFragmentComponent;
import app.settings.SosSettingsFragmentComponent;
import app.settings.SosTextSettingsFragmentComponent;
import app.settings.SosTutorialSettingsComponent;
import app.sos.contact.SosContactsFragmentInjector;
import app.sos.contact.SosMainFragmentInjector;
import app.sos.contact.SosCallQueueFragmentInjector;
import app.sos.contact.SosContactConfigurationFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements InfoSettingsFragmentComponent,
        SosSettingsFragmentComponent,
        SosTextSettingsFragmentComponent,
        SosTutorialSettingsComponent,
        SosCallQueueFragmentInjector,
        SosContactConfigurationFragmentInjector,
        SosContactsFragmentInjector,
        SosMainFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
}
