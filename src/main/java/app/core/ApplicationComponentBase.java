package app.core;

import app.receiver.hilt.ReceiverInjector;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application-level injectors plus the entry point Hilt uses to build retained components.
 */
public abstract class ApplicationComponentBase
        implements ApplicationInjector,
        ReceiverInjector,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
