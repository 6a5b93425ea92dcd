/*
 * Owns the application component and hands it out. componentManager holds a supplier that builds
 * an ApplicationComponent from this application's context module and a new FirebaseModule; the
 * manager builds it on first request and returns that same component afterwards. onCreate injects
 * the application before calling super.onCreate. The cast to MainApplication requires the running
 * subclass to be that class.
 */
package app.core;

import android.app.Application;

import app.di.module.FirebaseModule;

import br.com.cybenia.obasos.MainApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return new ApplicationComponent(new ApplicationContextModule(BaseApplication.this), new FirebaseModule());
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((ApplicationInjector) generatedComponent()).injectApplication(((MainApplication) this));
    super.onCreate();
  }

}
