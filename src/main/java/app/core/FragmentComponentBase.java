package app.core;

import app.settings.InfoSettingsFragmentComponent;
import app.settings.SosSettingsFragmentComponent;
import app.settings.SosTextSettingsFragmentComponent;
import app.settings.SosTutorialSettingsComponent;
import app.sos.contact.FragmentInjector;
import app.sos.contact.SosFragmentInjector;
import app.sos.contact.TargetInjector;
import app.sos.contact.ViewInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers the injector interface of each fragment type plus the fragment view model entry point,
 * so one fragment component can inject any of these fragments.
 */
public abstract class FragmentComponentBase implements InfoSettingsFragmentComponent,
        SosSettingsFragmentComponent,
        SosTextSettingsFragmentComponent,
        SosTutorialSettingsComponent,
        TargetInjector,
        ViewInjector,
        FragmentInjector,
        SosFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
}
