/*
 * Lists the contracts the application component must meet: application and receiver injection,
 * plus an entry point exposing the retained component builder. ApplicationComponent implements all
 * of them.
 */
package app.core;

import app.receiver.hilt.ReceiverInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationComponentBase
        implements ApplicationInjector,
        ReceiverInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
