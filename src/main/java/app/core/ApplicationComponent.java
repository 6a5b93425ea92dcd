/*
 * Builds and hands out the app's dependencies as a tree of nested inner components. The
 * application level owns one Room database and one FirebaseAnalytics instance, each retained
 * component owns one retained lifecycle, and the activity, fragment and view model components
 * reach the outer instance through ApplicationComponent.this. Long-lived objects are created on
 * first use with a double-checked lock on a MemoizedSentinel held in a volatile field. Call queue
 * repositories, preference helpers and analytics trackers are built fresh on every request.
 * Control runs from BaseApplication to retainedComponentBuilder, then activityComponentBuilder,
 * then fragment builders or the view model factory, whose name set and provider map pick a
 * SwitchingProvider that constructs the view model.
 */
package app.core;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.dao.SosCallQueueDao;
import app.data.dao.SosContactDao;
import app.data.dao.SosStateDao;
import app.di.module.FirebaseModule;
import app.receiver.hilt.SosPhoneCallStateReceiver;
import app.sos.contact.SosContactConfigurationFragment;
import app.sos.contact.SosCallQueueFragment;
import app.sos.contact.SosContactsFragment;
import app.sos.contact.SosMainFragment;
import app.sos.data.prefs.SosPreferencesImpl;
import app.sos.repository.ContactSource;
import app.sos.repository.DeviceStateSource;
import app.sos.repository.SosContactRepository;
import app.sos.repository.SosStateRepository;
import app.sos.repository.impl.ContactProvider;
import app.sos.repository.impl.DeviceStateProvider;
import app.sos.repository.impl.FirebaseAnalyticsTracker;
import app.sos.repository.impl.SosCallQueueRepositoryImpl;
import app.sos.repository.impl.SosContactRepositoryImpl;
import app.sos.repository.impl.SosStateRepositoryImpl;

import br.com.cybenia.obasos.MainApplication;
import br.com.cybenia.obasos.data.local.database.helper.AppDatabase;
import br.com.cybenia.obasos.feature.onboarding.OnboardingActivity;
import br.com.cybenia.obasos.feature.onboarding.OnboardingViewModel;
import br.com.cybenia.obasos.feature.settings.InfoSettingsFragment;
import br.com.cybenia.obasos.feature.settings.SettingsActivity;
import br.com.cybenia.obasos.feature.settings.SosSettingsFragment;
import br.com.cybenia.obasos.feature.settings.SosTextSettingsFragment;
import br.com.cybenia.obasos.feature.settings.SosTutorialSettings;
import br.com.cybenia.obasos.feature.sos.SosActivity;
import br.com.cybenia.obasos.feature.sos.SosCallQueueViewModel;
import br.com.cybenia.obasos.feature.sos.SosContactConfigurationViewModel;
import br.com.cybenia.obasos.feature.sos.SosContactsActivity;
import br.com.cybenia.obasos.feature.sos.SosContactsViewModel;
import br.com.cybenia.obasos.feature.sos.SosViewModel;

import androidx.room.Room;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ApplicationComponent extends ApplicationComponentBase {
  // Lazily created singletons; a MemoizedSentinel marks a value that is not created yet.
  public volatile Object analyticsCache = new MemoizedSentinel();
  /**
   * Holds the single AppDatabase once getAppDatabase has built it. Until then, the sentinel stored
   * here is also the lock object for that build.
   */
  public volatile Object databaseCache = new MemoizedSentinel();

  public final FirebaseModule firebaseModule;
  /**
   * Supplies the application Context and Application to every provider, including those in the
   * nested components.
   */
  public final ApplicationContextModule applicationModule;

  /**
   * Only stores the modules; nothing is built until a provider or getAppDatabase is first called.
   */
  public ApplicationComponent(ApplicationContextModule applicationModule,
      FirebaseModule firebaseModule) {
    this.firebaseModule = firebaseModule;
    this.applicationModule = applicationModule;
  }

  /**
   * Returns a new FirebaseAnalyticsTracker on every call, but the FirebaseAnalytics it wraps is
   * fetched once per component and kept in analyticsCache. The SosPreferencesImpl beside it is
   * also new each time, so two trackers share the analytics instance but not a preference object.
   */
  public static FirebaseAnalyticsTracker provideAnalyticsTracker(ApplicationComponent component) {
    Object instance;
    Object cached = component.analyticsCache;
    // The fast path reads the volatile field once without locking. The code only takes the lock
    // while the field still holds the sentinel.
    if (cached instanceof MemoizedSentinel) {
      // Locks on the sentinel object itself. Each cache field starts with its own sentinel, so
      // building the database never blocks a thread waiting for analytics.
      synchronized (cached) {
        // Re-reads under the lock because another thread may have stored the instance between the
        // first read and taking the lock. Without this second check, two instances could be
        // created.
        instance = component.analyticsCache;
        if (instance instanceof MemoizedSentinel) {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
          instance = FirebaseAnalytics.getInstance(context);
          // Throws if the field already holds a different object, which happens when creating the
          // value re-entered this provider and stored its own result first.
          DoubleCheck.reentrantCheck(component.analyticsCache, instance);
          // The volatile write publishes the fully built instance to threads that take the fast
          // path.
          component.analyticsCache = instance;
        }
      }
    } else {
      instance = cached;
    }
    FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) instance;
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
    SosPreferencesImpl sosPreferencesImpl = new SosPreferencesImpl(context);
    return new FirebaseAnalyticsTracker(firebaseAnalytics, sosPreferencesImpl);
  }

  /**
   * Builds a new SosPreferencesImpl from the application context on each call, so no two callers
   * share one.
   */
  public static SosPreferencesImpl provideSharedPreferenceUtil(ApplicationComponent component) {
    return new SosPreferencesImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));
  }

  /**
   * Each call builds a new SosCallQueueRepositoryImpl, but its DAO comes from the single database
   * returned by getAppDatabase. All instances therefore work on the same database.
   */
  public static SosCallQueueRepositoryImpl provideSosCallQueueRepository(ApplicationComponent component) {
    AppDatabase appDatabase = component.getAppDatabase();
    SosCallQueueDao sosCallQueueDao = appDatabase.sosCallQueueDao();
    // A null DAO stops here with a NullPointerException carrying this message, instead of failing
    // later inside the repository.
    Objects.requireNonNull(sosCallQueueDao, "Cannot return null from a non-@Nullable @Provides method");
    // Dispatchers.getMain() is the coroutine dispatcher bound to the Android main thread.
    CoroutineDispatcher dispatcher = Dispatchers.getMain();
    return new SosCallQueueRepositoryImpl(sosCallQueueDao, dispatcher);
  }

  /**
   * Returns a fresh builder each time, and each build then yields a new
   * ActivityRetainedComponentImpl with its own lifecycle cache.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl();
  }

  /**
   * Creates the Room database at most once per ApplicationComponent, using the same double-checked
   * pattern as the analytics cache. Every DAO used in this file comes from the instance returned
   * here.
   */
  public final AppDatabase getAppDatabase() {
    Object instance;
    Object cached = databaseCache;
    if (cached instanceof MemoizedSentinel) {
      synchronized (cached) {
        instance = databaseCache;
        if (instance instanceof MemoizedSentinel) {
          // The builder permits queries on the main thread, which Room otherwise rejects by
          // throwing.
          instance = Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule),
              AppDatabase.class, "obasos_database").allowMainThreadQueries().build();
          DoubleCheck.reentrantCheck(databaseCache, instance);
          databaseCache = instance;
        }
      }
    } else {
      instance = cached;
    }
    return (AppDatabase) instance;
  }

  @Override
  public void inject(SosPhoneCallStateReceiver receiver) {
  }

  @Override
  public void injectApplication(MainApplication application) {
  }

  /**
   * The retained-level component. As an inner class it reaches the database and analytics of its
   * outer ApplicationComponent, and it owns one ActivityRetainedLifecycle.
   */
  public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    /**
     * Holds this retained component's lifecycle after the first request; each retained component
     * has its own.
     */
    public volatile Object lifecycleCache = new MemoizedSentinel();

    public ActivityRetainedComponentImpl() {
    }

    /**
     * Returns a new builder per call, each building a new ActivityComponentImpl; nothing is cached
     * at the activity level.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl();
    }

    /**
     * Creates the lifecycle from its factory once per retained component, then returns that same
     * object on every later call.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      Object instance;
      Object cached = lifecycleCache;
      if (cached instanceof MemoizedSentinel) {
        synchronized (cached) {
          instance = lifecycleCache;
          if (instance instanceof MemoizedSentinel) {
            instance = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            DoubleCheck.reentrantCheck(lifecycleCache, instance);
            lifecycleCache = instance;
          }
        }
      } else {
        instance = cached;
      }
      return (ActivityRetainedLifecycle) instance;
    }

    /**
     * The view-model-level component. The provider fields are filled lazily by
     * getHiltViewModelMap, and the four caches keep one contact repository, contact source, state
     * repository and device state source per instance of this component. Every view model built
     * through that instance shares those cached objects.
     */
    public final class ViewModelComponentImpl extends ViewModelComponentBase {
      public volatile Provider<OnboardingViewModel> onboardingViewModelProvider;
      public volatile Provider<SosCallQueueViewModel> sosCallQueueViewModelProvider;
      public volatile Provider<SosContactConfigurationViewModel> sosContactConfigurationViewModelProvider;
      public volatile Provider<SosContactsViewModel> sosContactsViewModelProvider;
      public volatile Provider<SosViewModel> sosViewModelProvider;
      /**
       * Filled by provideContactRepository, which SwitchingProvider cases 2, 3 and 4 all call.
       */
      public volatile Object contactRepositoryCache = new MemoizedSentinel();
      /**
       * Holds the ContactProvider; only SwitchingProvider case 2 fills and reads it.
       */
      public volatile Object contactSourceCache = new MemoizedSentinel();
      /**
       * Holds the state repository; only SwitchingProvider case 4 fills and reads it.
       */
      public volatile Object stateRepositoryCache = new MemoizedSentinel();
      /**
       * Holds the DeviceStateProvider; only SwitchingProvider case 4 fills and reads it.
       */
      public volatile Object deviceStateCache = new MemoizedSentinel();

      public ViewModelComponentImpl(SavedStateHandle savedStateHandle) {
      }

      /**
       * Returns a new map on each call with five entries keyed by each view model's fully
       * qualified class name. Each value is a SwitchingProvider whose id must match a case in
       * SwitchingProvider.get. For example, the SosViewModel key maps to id 4, which builds a
       * SosViewModel.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Sized for the five entries put below.
        MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(5);
        Provider provider = this.onboardingViewModelProvider;
        // Providers are created on first use and stored without a lock. A race can only create two
        // providers with the same id, and both build the same kind of view model.
        if (provider == null) {
          provider = new SwitchingProvider(0);
          this.onboardingViewModelProvider = provider;
        }
        mapBuilder.put("br.com.cybenia.obasos.feature.onboarding.OnboardingViewModel", provider);
        // provider and otherProvider are only reused as temporaries; each key still gets the
        // provider created for its own id.
        Provider otherProvider = sosCallQueueViewModelProvider;
        if (otherProvider == null) {
          otherProvider = new SwitchingProvider(1);
          sosCallQueueViewModelProvider = otherProvider;
        }
        mapBuilder.put("br.com.cybenia.obasos.feature.sos.SosCallQueueViewModel", otherProvider);
        provider = sosContactConfigurationViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider(2);
          sosContactConfigurationViewModelProvider = provider;
        }
        mapBuilder.put("br.com.cybenia.obasos.feature.sos.SosContactConfigurationViewModel", provider);
        otherProvider = sosContactsViewModelProvider;
        if (otherProvider == null) {
          otherProvider = new SwitchingProvider(3);
          sosContactsViewModelProvider = otherProvider;
        }
        mapBuilder.put("br.com.cybenia.obasos.feature.sos.SosContactsViewModel", otherProvider);
        provider = this.sosViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider(4);
          this.sosViewModelProvider = provider;
        }
        mapBuilder.put("br.com.cybenia.obasos.feature.sos.SosViewModel", provider);
        return mapBuilder.build();
      }

      /**
       * Builds the SosContactRepositoryImpl once per view model component, from the shared
       * database's contact DAO and the Main dispatcher. View models from the same component
       * therefore share one repository.
       */
      public final SosContactRepository provideContactRepository() {
        Object instance;
        Object cached = this.contactRepositoryCache;
        if (cached instanceof MemoizedSentinel) {
          synchronized (cached) {
            instance = this.contactRepositoryCache;
            if (instance instanceof MemoizedSentinel) {
              // ApplicationComponent.this reaches the outer application component, so this is the
              // app-wide database rather than one per view model component.
              AppDatabase appDatabase = ApplicationComponent.this.getAppDatabase();
              SosContactDao sosContactDao = appDatabase.sosContactDao();
              Objects.requireNonNull(sosContactDao, "Cannot return null from a non-@Nullable @Provides method");
              CoroutineDispatcher dispatcher = Dispatchers.getMain();
              instance = new SosContactRepositoryImpl(sosContactDao, dispatcher);
              DoubleCheck.reentrantCheck(this.contactRepositoryCache, instance);
              this.contactRepositoryCache = instance;
            }
          }
        } else {
          instance = cached;
        }
        return (SosContactRepository) instance;
      }

      // Creates the view model selected by the id given in getHiltViewModelMap().
      public final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Set at construction and used to choose the case in get; any value outside 0 to 4 makes
         * get throw.
         */
        public final int providerId;

        public SwitchingProvider(int id) {
          this.providerId = id;
        }

        /**
         * Builds a new view model on every call; only the repositories and sources held in the
         * component caches are reused.
         */
        @Override
        public T get() {
          switch (this.providerId) {
            case 0:
              // The onboarding view model takes no dependencies.
              return (T) new OnboardingViewModel();
            case 1: {
              // A new call queue repository for each view model, but built on the shared database.
              SosCallQueueRepositoryImpl callQueueRepository = ApplicationComponent.provideSosCallQueueRepository(ApplicationComponent.this);
              CoroutineDispatcher dispatcher = Dispatchers.getMain();
              return (T) new SosCallQueueViewModel(callQueueRepository, dispatcher);
            }
            case 2: {
              SosContactRepository contactRepository = ViewModelComponentImpl.this.provideContactRepository();
              Object instance;
              // The ContactProvider is cached per view model component and built from the
              // application context the first time case 2 runs.
              Object cached = ViewModelComponentImpl.this.contactSourceCache;
              if (cached instanceof MemoizedSentinel) {
                synchronized (cached) {
                  instance = ViewModelComponentImpl.this.contactSourceCache;
                  if (instance instanceof MemoizedSentinel) {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponent.this.applicationModule);
                    instance = new ContactProvider(context);
                    DoubleCheck.reentrantCheck(ViewModelComponentImpl.this.contactSourceCache, instance);
                    ViewModelComponentImpl.this.contactSourceCache = instance;
                  }
                }
              } else {
                instance = cached;
              }
              ContactSource contactSource = (ContactSource) instance;
              CoroutineDispatcher dispatcher = Dispatchers.getMain();
              return (T) new SosContactConfigurationViewModel(contactRepository, contactSource, dispatcher);
            }
            case 3: {
              // When cases 2 and 3 run in the same component, both view models receive the same
              // cached contact repository.
              SosContactRepository contactRepository = ViewModelComponentImpl.this.provideContactRepository();
              CoroutineDispatcher dispatcher = Dispatchers.getMain();
              return (T) new SosContactsViewModel(contactRepository, dispatcher);
            }
            case 4: {
              Object instance;
              // This cache holds the SosStateRepositoryImpl built on the shared database's
              // sosStateDao.
              Object cached = ViewModelComponentImpl.this.stateRepositoryCache;
              if (cached instanceof MemoizedSentinel) {
                synchronized (cached) {
                  instance = ViewModelComponentImpl.this.stateRepositoryCache;
                  if (instance instanceof MemoizedSentinel) {
                    AppDatabase appDatabase = ApplicationComponent.this.getAppDatabase();
                    SosStateDao sosStateDao = appDatabase.sosStateDao();
                    Objects.requireNonNull(sosStateDao, "Cannot return null from a non-@Nullable @Provides method");
                    CoroutineDispatcher dispatcher = Dispatchers.getMain();
                    instance = new SosStateRepositoryImpl(sosStateDao, dispatcher);
                    DoubleCheck.reentrantCheck(ViewModelComponentImpl.this.stateRepositoryCache, instance);
                    ViewModelComponentImpl.this.stateRepositoryCache = instance;
                  }
                }
              } else {
                instance = cached;
              }
              SosStateRepository stateRepository = (SosStateRepository) instance;
              // The call queue repository and analytics tracker are rebuilt for this view model.
              // The state repository, contact repository and device state source come from the
              // component caches.
              SosCallQueueRepositoryImpl callQueueRepository = ApplicationComponent.provideSosCallQueueRepository(ApplicationComponent.this);
              SosContactRepository contactRepository = ViewModelComponentImpl.this.provideContactRepository();
              FirebaseAnalyticsTracker analyticsTracker = ApplicationComponent.provideAnalyticsTracker(ApplicationComponent.this);
              Object deviceStateInstance;
              // Uses the same double-checked pattern as the other caches, locking on this field's
              // own sentinel.
              Object cachedDeviceState = ViewModelComponentImpl.this.deviceStateCache;
              if (cachedDeviceState instanceof MemoizedSentinel) {
                synchronized (cachedDeviceState) {
                  deviceStateInstance = ViewModelComponentImpl.this.deviceStateCache;
                  if (deviceStateInstance instanceof MemoizedSentinel) {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponent.this.applicationModule);
                    deviceStateInstance = new DeviceStateProvider(context);
                    DoubleCheck.reentrantCheck(ViewModelComponentImpl.this.deviceStateCache, deviceStateInstance);
                    ViewModelComponentImpl.this.deviceStateCache = deviceStateInstance;
                  }
                }
              } else {
                deviceStateInstance = cachedDeviceState;
              }
              DeviceStateSource deviceStateSource = (DeviceStateSource) deviceStateInstance;
              CoroutineDispatcher dispatcher = Dispatchers.getMain();
              return (T) new SosViewModel(stateRepository, callQueueRepository, contactRepository, analyticsTracker,
                  deviceStateSource, dispatcher);
            }
            default:
              // Any id other than 0 to 4 is reported with the id as the error message.
              throw new AssertionError(this.providerId);
          }
        }
      }
    }

    /**
     * Records the handle so build can pass it on. Each build creates a ViewModelComponentImpl
     * whose caches start empty.
     */
    public final class ViewModelCBuilder implements ViewModelComponentBuilder {
      public SavedStateHandle savedStateHandle;

      public ViewModelCBuilder() {
      }

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
      }

      @Override
      public ViewModelComponent build() {
        return new ViewModelComponentImpl(savedStateHandle);
      }
    }

    /**
     * The activity-level component. It fills fields of the onboarding, SOS and SOS contacts
     * activities and supplies the inputs for the view model factory. It has no fields, so every
     * injection builds new trackers and preference helpers.
     */
    public final class ActivityComponentImpl extends ActivityComponentBase {
      public ActivityComponentImpl(Activity activity) {
      }

      /**
       * Combines the Application, a set of view model class names and a new ViewModelCBuilder into
       * a factory. The names are the same strings used as keys in getHiltViewModelMap, so every
       * class in this set also has a provider in that map.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponent.this.applicationModule);
        // A null Application stops here with this message instead of reaching the factory.
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        ArrayList<String> viewModelNames = new ArrayList<>(5);
        viewModelNames.add("br.com.cybenia.obasos.feature.onboarding.OnboardingViewModel");
        viewModelNames.add("br.com.cybenia.obasos.feature.sos.SosCallQueueViewModel");
        viewModelNames.add("br.com.cybenia.obasos.feature.sos.SosContactConfigurationViewModel");
        viewModelNames.add("br.com.cybenia.obasos.feature.sos.SosContactsViewModel");
        viewModelNames.add("br.com.cybenia.obasos.feature.sos.SosViewModel");
        // With five names the last branch applies and gives an unmodifiable HashSet. An empty list
        // would give the empty set, and a single name a singleton.
        Set<String> viewModelNameSet = viewModelNames.isEmpty() ? Collections.emptySet()
            : viewModelNames.size() == 1 ? Collections.singleton(viewModelNames.get(0))
            : Collections.unmodifiableSet(new HashSet<>(viewModelNames));
        // A fresh builder per factory; each of its build calls creates a new
        // ViewModelComponentImpl.
        ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder();
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelNameSet, viewModelCBuilder);
      }

      /**
       * Assigns a new analytics tracker and preference helper. The FirebaseAnalytics inside the
       * tracker is the application-wide cached instance.
       */
      @Override
      public void inject(OnboardingActivity onboardingActivity) {
        onboardingActivity.analyticsTracker = ApplicationComponent.provideAnalyticsTracker(ApplicationComponent.this);
        onboardingActivity.sharedPreferenceUtil = ApplicationComponent.provideSharedPreferenceUtil(ApplicationComponent.this);
      }

      /**
       * Builds a new phone call state receiver around its own call queue repository, which sits on
       * the shared database, plus the Main dispatcher.
       */
      @Override
      public void inject(SosActivity activity) {
        SosCallQueueRepositoryImpl callQueueRepository = ApplicationComponent.provideSosCallQueueRepository(ApplicationComponent.this);
        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        activity.sosPhoneCallStateReceiver = new SosPhoneCallStateReceiver(callQueueRepository, dispatcher);
      }

      /**
       * Returns a new builder per call, each building a new FragmentComponentImpl.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl();
      }

      /**
       * This activity receives only the preference helper, no analytics tracker.
       */
      @Override
      public void inject(SosContactsActivity activity) {
        activity.sharedPreferenceUtil = ApplicationComponent.provideSharedPreferenceUtil(ApplicationComponent.this);
      }

      @Override
      public void inject(SettingsActivity activity) {
      }

      /**
       * The fragment-level component. It fills fields of the settings and SOS fragments with new
       * trackers and preference helpers from the application-level providers, and holds no state
       * of its own.
       */
      public final class FragmentComponentImpl extends FragmentComponentBase {
        public FragmentComponentImpl(Fragment fragment) {
        }

        /**
         * Delegates to the enclosing activity component, so fragments get a factory with the same
         * view model names, built anew on each call.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          return ActivityComponentImpl.this.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(SosTutorialSettings fragment) {
          fragment.analyticsTracker = ApplicationComponent.provideAnalyticsTracker(ApplicationComponent.this);
          fragment.sharedPreferenceUtil = ApplicationComponent.provideSharedPreferenceUtil(ApplicationComponent.this);
        }

        @Override
        public void injectSosContactsFragment(SosContactsFragment fragment) {
          fragment.analyticsTracker = ApplicationComponent.provideAnalyticsTracker(ApplicationComponent.this);
          fragment.sharedPreferenceUtil = ApplicationComponent.provideSharedPreferenceUtil(ApplicationComponent.this);
        }

        @Override
        public void inject(SosTextSettingsFragment fragment) {
          fragment.sharedPreferenceUtil = ApplicationComponent.provideSharedPreferenceUtil(ApplicationComponent.this);
          fragment.analyticsTracker = ApplicationComponent.provideAnalyticsTracker(ApplicationComponent.this);
        }

        @Override
        public void inject(SosSettingsFragment fragment) {
          fragment.sharedPreferenceUtil = ApplicationComponent.provideSharedPreferenceUtil(ApplicationComponent.this);
          fragment.analyticsTracker = ApplicationComponent.provideAnalyticsTracker(ApplicationComponent.this);
        }

        /**
         * InfoSettingsFragment receives only the preference helper, no analytics tracker.
         */
        @Override
        public void inject(InfoSettingsFragment fragment) {
          fragment.sharedPreferenceUtil = ApplicationComponent.provideSharedPreferenceUtil(ApplicationComponent.this);
        }

        @Override
        public void injectSosContactConfigurationFragment(SosContactConfigurationFragment fragment) {
          fragment.analyticsTracker = ApplicationComponent.provideAnalyticsTracker(ApplicationComponent.this);
          fragment.sharedPreferenceUtil = ApplicationComponent.provideSharedPreferenceUtil(ApplicationComponent.this);
        }

        @Override
        public void injectSosMainFragment(SosMainFragment fragment) {
          fragment.analyticsTracker = ApplicationComponent.provideAnalyticsTracker(ApplicationComponent.this);
          fragment.sharedPreferenceUtil = ApplicationComponent.provideSharedPreferenceUtil(ApplicationComponent.this);
        }

        @Override
        public void injectSosCallQueueFragment(SosCallQueueFragment target) {
        }
      }

      /**
       * Stores the fragment passed to fragment() and hands it to FragmentComponentImpl in build;
       * each build returns a new component.
       */
      public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        public Fragment fragment;

        public FragmentComponentBuilderImpl() {
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          this.fragment = fragment;
          return this;
        }

        @Override
        public FragmentComponent build() {
          return new FragmentComponentImpl(fragment);
        }
      }
    }

    /**
     * Stores the activity passed to activity() and hands it to ActivityComponentImpl in build;
     * each build returns a new component.
     */
    public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
      public Activity activity;

      public ActivityComponentBuilderImpl() {
      }

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public ActivityComponent build() {
        return new ActivityComponentImpl(activity);
      }
    }
  }

  /**
   * Takes no inputs because the retained level depends only on its outer ApplicationComponent.
   * Each build returns a new retained component.
   */
  public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public ActivityRetainedComponentBuilderImpl() {
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl();
    }
  }
}
