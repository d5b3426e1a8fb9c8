/*
 * Builds the full provider graph for app-open ads in one constructor pass and exposes its roots
 * through the overridden accessors. Each provider is constructed from providers created before it,
 * so statement order is dependency order, and the scoped ones are wrapped in DoubleCheck. Signal
 * tasks flow into a signal collector, setting entries into a settings handler, and ad signal tasks
 * into a consumer that feeds the ad components. These meet the ad display, listener and worker
 * providers in the ad loader that getAdLoader returns, either directly or through the ad display
 * and ad manager. The per-event listener providers built last are kept in public fields.
 */
package ads.core;

import delegates.DelegateModule;
import factories.NineDependencyFactory;
import factories.TripleFactory;
import factories.UnaryFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import modules.ListenerModule;
import modules.SignalModule;

/**
 * Dependency graph for app-open ads: wires the providers for signals, settings,
 * renderers and ad event listeners. Scoped providers are wrapped in {@link DoubleCheck}.
 */
public final class AdsServiceGraph extends ServiceGraphBase {
    /**
     * Its initializer runs before the constructor body, so selfProvider and newRequestComponent
     * can hand out this graph; it always refers to this same instance.
     */
    public final AdsServiceGraph selfRef = this;
    /**
     * Parent component whose providers (context, executors, flags, settings, scheduler and others)
     * most factories here take; it is also passed to every RequestComponentImpl created by
     * newRequestComponent.
     */
    public final AppComponent appComponent;
    public final AppContext appContext;
    /**
     * Read directly by getEventOwner, and passed to the composite config, the ad manager and every
     * ClientConfigFactory listener.
     */
    public final ClientConfig clientConfig;
    /**
     * Holds appContext and is handed to many task factories; getAdSpec does not call this
     * provider's get but calls ProviderHolder.provide on appContext directly.
     */
    public final Provider baseProvider;
    /**
     * Scoped tracker shared by the request pipeline, signal set consumer, tracked resources,
     * worker task and ad display providers, and returned by getAdTracker.
     */
    public final Provider adTrackerProvider;
    public final Provider clockSourceProvider;
    public final Provider timedEventsProvider;
    public final Provider requestPipelineProvider;
    public final Provider contextFactoryProvider;
    public final Provider requestIdProvider;
    public final Provider adapterChainProvider;
    public final Provider signalsSourceProvider;
    public final Provider rendererSourceProvider;
    /**
     * Two-entry map provider keyed by the SIGNALS and RENDERER constants; because the backing map
     * is a LinkedHashMap, its entries iterate in that put order.
     */
    public final Provider signalsRendererMap;
    public final Provider signalsRendererProvider;
    public final Provider signalsRendererTaskProvider;
    public final Provider signalEntrySet;
    public final Provider signalEntryTaskProvider;
    public final Provider viewSignalSet;
    public final Provider requestIdTaskProvider;
    public final Provider viewSignalTaskProvider;
    public final Provider combinedSignalTaskProvider;
    public final Provider gestureSettingsProvider;
    public final Provider gestureSignalProvider;
    public final Provider chainRootProvider;
    public final Provider chainBaseProvider;
    public final Provider chainStageProvider;
    public final Provider chainExtensionProvider;
    public final Provider chainCombinerProvider;
    public final Provider chainTaskProvider;
    public final Provider signalTaskSet;
    public final Provider signalTaskSetWrapper;
    /**
     * Scoped collector over the wrapped signal task set, shared by the collector-cookie pair, ad
     * components, ad display and ad loader providers.
     */
    public final Provider signalCollectorProvider;
    public final Provider measurementNpaSetting;
    public final Provider measurementNpaSettingsMap;
    public final Provider cookieSourceProvider;
    public final Provider cookieSetting;
    public final Provider renderInBrowserSetting;
    public final Provider contentUrlOptedOutSetting;
    public final Provider contentVerticalOptedOutSetting;
    public final Provider measurementConsentSetting;
    public final Provider inspectorGestureSetting;
    public final Provider testModeSetting;
    public final Provider policyViolationsSetting;
    /**
     * Eight named setting providers built by MapProviderBuilder; the NPA setting is kept apart in
     * measurementNpaSettingsMap, and the two maps meet only in settingsHandlerProvider.
     */
    public final Provider settingsMap;
    public final Provider settingsHandlerProvider;
    public final Provider policyConfigurationProvider;
    public final Provider clockTaskProvider;
    public final Provider clientConfigCompositeProvider;
    public final Provider contextConfigurationProvider;
    public final Provider displayModuleProvider;
    public final Provider requestParamsProvider;
    public final Provider adapterRequestProvider;
    public final Provider adapterRequestTaskProvider;
    public final Provider timedEventsClockProvider;
    public final Provider requestIdPreferencesProvider;
    public final Provider timedEventsTaskProvider;
    public final Provider adManagerSignalListener;
    public final Provider adManagerConfigListener;
    public final Provider flagsClockProvider;
    public final Provider flagsClockTaskProvider;
    public final Provider wrappedCookieProvider;
    public final Provider cookiePairProvider;
    public final Provider collectorCookieProvider;
    public final Provider versionConfigProvider;
    public final Provider versionProvider;
    public final Provider contextVersionProvider;
    public final Provider displayVersionTask;
    public final Provider keyValueTask;
    public final Provider versionTask;
    public final Provider eventEmitterSet;
    public final Provider eventEmitterTask;
    public final Provider viewHistoryTask;
    public final Provider cookieTask;
    public final Provider eventEmitterSetTask;
    public final Provider appContextTaskSource;
    public final Provider appContextTask;
    public final Provider contextTask;
    public final Provider cookiePairTask;
    public final Provider requestParamsTask;
    public final Provider executorConfigTask;
    public final Provider contextExecutorTask;
    public final Provider taskContextProvider;
    public final Provider taskContextTask;
    public final Provider backgroundContextTask;
    public final Provider contextExecutorPairTask;
    public final Provider executorTask;
    public final Provider inspectorTask;
    public final Provider executorSingleTask;
    public final Provider renderInBrowserTask;
    public final Provider environmentTask;
    public final Provider viewSourceProvider;
    public final Provider schedulerTask;
    public final Provider contextPairTask;
    public final Provider dispatcherProvider;
    public final Provider dispatcherTask;
    public final Provider requestIdClockTask;
    public final Provider javascriptTask;
    public final Provider flagsTask;
    public final Provider settingsTask;
    public final Provider baseTask;
    public final Provider environmentSchedulerTask;
    public final Provider debugTask;
    public final Provider contextSingleTask;
    public final Provider adSignalSet;
    /**
     * Consumes the 34-member ad signal set together with context, executor, tracker and reporting;
     * its only consumer here is the ad components provider.
     */
    public final Provider signalSetConsumer;
    public final Provider adComponentsProvider;
    public final Provider chainResultProvider;
    public final Provider chainHandlerProvider;
    public final Provider chainHandlerTaskProvider;
    public final Provider adManagerSet;
    public final Provider adManagerProvider;
    public final Provider appContextSourceProvider;
    public final Provider trackerSourceProvider;
    public final Provider adConfigurationProvider;
    public final Provider selfProvider;
    public final Provider trackedResourcesProvider;
    public final Provider assetSettingProvider;
    public final Provider appOpenProvider;
    public final Provider firstPartyRendererProvider;
    public final Provider rendererMap;
    public final Provider rendererMapProvider;
    public final Provider adDisplayProvider;
    public final Provider versionListener;
    public final Provider adapterRequestListener;
    public final Provider listenerSet;
    public final Provider listenerSetProvider;
    /**
     * Provider made from a null argument through createNullable, passed into the seventh slot of
     * AdLoaderFactory.
     */
    public final Provider emptyInstanceProvider;
    public final Provider contextWorkerProvider;
    public final Provider workerConfigProvider;
    public final Provider workerCombinerProvider;
    public final Provider keyedCookieProvider;
    public final Provider loggerWorkerProvider;
    public final Provider workerTaskProvider;
    public final Provider workerTaskList;
    public final Provider versionLoadListener;
    public final Provider requestLoadListener;
    public final Provider deviceInfoProvider;
    public final Provider delegateLoadListener;
    public final Provider timedLoadListener;
    public final Provider signalLoadListener;
    public final Provider configLoadListener;
    public final Provider flagsLoadListener;
    public final Provider networkAdIdProvider;
    public final Provider networkLoadListener;
    public final Provider loadListenerSet;
    public final Provider loadListenerCollector;
    public final Provider workerListCollector;
    /**
     * Root returned by getAdLoader; it is built after every provider it takes, because its factory
     * captures those references when it is constructed.
     */
    public final Provider adLoaderProvider;
    /**
     * From here to the end of the field list sit listener providers for individual ad events, plus
     * the two sets that group the shown and paid-event listeners.
     */
    public final Provider impressionSignalListener;
    public final Provider impressionConfigListener;
    public final Provider impressionModuleListener;
    public final Provider clickSignalListener;
    public final Provider clickConfigListener;
    public final Provider clickModuleListener;
    public final Provider clickRequestListener;
    public final Provider openSignalListener;
    public final Provider openConfigListener;
    public final Provider openModuleListener;
    public final Provider openRequestListener;
    public final Provider closeSignalListener;
    public final Provider closeConfigListener;
    public final Provider leftApplicationListener;
    public final Provider videoEventListener;
    public final Provider appEventListener;
    public final Provider loadedModuleListener;
    public final Provider loadedRequestListener;
    public final Provider loadedTimedListener;
    public final Provider failureSignalListener;
    public final Provider failureConfigListener;
    public final Provider metadataListener;
    public final Provider chainLoadedListener;
    public final Provider swipeListener;
    public final Provider shownSignalListener;
    public final Provider shownConfigListener;
    public final Provider shownListenerSet;
    public final Provider shownListenerProvider;
    public final Provider requestedListener;
    public final Provider eventsListener;
    public final Provider visibilityListener;
    public final Provider paidEventListener;
    public final Provider paidEventListenerSet;
    public final Provider paidEventListenerProvider;
    public final Provider configurationListener;
    public final Provider destroyedListener;

    /**
     * Assigns every final field in dependency order. Each factory captures its provider arguments
     * when constructed, so a provider must be created before anything that takes it. Moving a
     * statement earlier would hand a factory null when the field is read through this, or fail to
     * compile where a blank final field is read by its simple name before assignment.
     */
    public AdsServiceGraph(AppComponent appComponent, ListenerModule listenerModule, DisplayModule displayModule, DelegateModule delegateModule, SignalModule signalModule, ClientConfig clientConfig, AppContext appContext, GoogleSignalsManager signalsManager, RequestParams requestParams, AdDispatcher dispatcher) {
        this.appComponent = appComponent;
        this.appContext = appContext;
        this.clientConfig = clientConfig;
        // Plain holder around appContext; it is never wrapped in DoubleCheck, yet more than a
        // dozen factories below take it as an argument.
        this.baseProvider = new ProviderHolder(appContext);
        SingleSourceFactory trackerFactory = new SingleSourceFactory(appComponent.adTrackerSourceProvider, 5);
        // The cast to Object lets instanceof compile even if SingleSourceFactory's static type is
        // unrelated to DoubleCheck. A provider that is not already a DoubleCheck gets wrapped, so
        // the tracker is scoped and is never wrapped twice; the same wrap-once test recurs
        // throughout the constructor.
        this.adTrackerProvider = (Object) trackerFactory instanceof DoubleCheck ? trackerFactory : new DoubleCheck(trackerFactory);
        Provider clockSource = ClockSource.INSTANCE;
        // Here the local is typed as Provider, so the plain instanceof test compiles without the
        // Object cast.
        clockSourceProvider = !(clockSource instanceof DoubleCheck) ? new DoubleCheck(clockSource) : clockSource;
        EventEmitterProvider eventEmitters = EventEmitterProviders.INSTANCE;
        // Combines the app clock and configuration with the base provider, the scoped clock and
        // the event emitters. The scoped result later feeds the request pipeline, signal entry
        // task, timed-events clock and display version task, so it must exist before all of them.
        Provider timedEvents = new FiveDependencyFactory(appComponent.clockProvider, appComponent.configurationProvider, this.baseProvider, clockSourceProvider, eventEmitters, 6);
        this.timedEventsProvider = !(timedEvents instanceof DoubleCheck) ? new DoubleCheck(timedEvents) : timedEvents;
        ExecutorProvider executor = ExecutorProviders.INSTANCE;
        // Left unwrapped, unlike its tracker and timed-events dependencies; in this graph only the
        // ad loader takes it.
        this.requestPipelineProvider = new RequestPipelineFactory(appComponent.settingsProvider, appComponent.contextProvider, appComponent.backgroundExecutorProvider, this.baseProvider, executor, eventEmitters, this.adTrackerProvider, this.timedEventsProvider);
        this.contextFactoryProvider = new ContextFactory(appComponent.contextProvider);
        Provider requestIdSource = RequestIdSource.INSTANCE;
        requestIdProvider = !(requestIdSource instanceof DoubleCheck) ? new DoubleCheck(requestIdSource) : requestIdSource;
        // Needs the scoped request id built just above. The scoped chain is shared by the
        // signals-renderer provider, the adapter request provider and the app-open provider.
        Provider adapterChain = new FiveDependencyFactory(appComponent.contextProvider, this.contextFactoryProvider, appComponent.backgroundExecutorProvider, AdapterProviders.INSTANCE, requestIdProvider, 5);
        this.adapterChainProvider = !(adapterChain instanceof DoubleCheck) ? new DoubleCheck(adapterChain) : adapterChain;
        Provider signalsSource = SignalsSource.INSTANCE;
        signalsSourceProvider = !(signalsSource instanceof DoubleCheck) ? new DoubleCheck(signalsSource) : signalsSource;
        Provider rendererSource = RendererSource.INSTANCE;
        rendererSourceProvider = !(rendererSource instanceof DoubleCheck) ? new DoubleCheck(rendererSource) : rendererSource;
        // The initial capacity comes from CapacityUtil for the two entries that follow.
        LinkedHashMap signalsRenderers = new LinkedHashMap<>(CapacityUtil.calculate(2));
        signalsRenderers.put(com.google.android.gms.internal.ads.b0_2.SIGNALS, signalsSourceProvider);
        signalsRenderers.put(com.google.android.gms.internal.ads.b0_2.RENDERER, rendererSourceProvider);
        this.signalsRendererMap = new MapFactory(signalsRenderers);
        this.signalsRendererProvider = new SignalsRendererFactory(this.adapterChainProvider, this.signalsRendererMap);
        Provider signalsRendererTask = new DependencyPairFactory(executor, this.signalsRendererProvider, 13);
        this.signalsRendererTaskProvider = !(signalsRendererTask instanceof DoubleCheck) ? new DoubleCheck(signalsRendererTask) : signalsRendererTask;
        ArrayList signalEntries = new ArrayList<>(2);
        signalEntries.add(DefaultSignalEntry.INSTANCE);
        signalEntries.add(FallbackSignalEntry.INSTANCE);
        // SetFactory takes individual providers first and collection providers second; this set
        // has two individual members and an empty collection list.
        this.signalEntrySet = new SetFactory(signalEntries, Collections.emptyList());
        Provider signalEntryTask = new TripleFactory(this.timedEventsProvider, this.signalEntrySet, this.appComponent.versionInfoProvider, 29);
        this.signalEntryTaskProvider = !(signalEntryTask instanceof DoubleCheck) ? new DoubleCheck(signalEntryTask) : signalEntryTask;
        ArrayList viewSignals = new ArrayList<>(1);
        viewSignals.add(ViewSignalEntry.INSTANCE);
        viewSignalSet = new SetFactory(viewSignals, Collections.emptyList());
        // Scoped task over the request id; both the view signal task and the request-id
        // preferences provider depend on it, so it must come before them.
        Provider requestIdTask = new SingleDependencyFactory(requestIdProvider, 17);
        this.requestIdTaskProvider = !(requestIdTask instanceof DoubleCheck) ? new DoubleCheck(requestIdTask) : requestIdTask;
        Provider viewSignalTask = new TwoDependencyFactory(viewSignalSet, this.requestIdTaskProvider, 19);
        this.viewSignalTaskProvider = !(viewSignalTask instanceof DoubleCheck) ? new DoubleCheck(viewSignalTask) : viewSignalTask;
        // Joins the signal entry task and the view signal task on the shared executor; the scoped
        // result becomes one of the two individual members of the signal task set.
        Provider combinedSignalTask = new TripleFactory(this.signalEntryTaskProvider, executor, this.viewSignalTaskProvider, 28);
        combinedSignalTaskProvider = !(combinedSignalTask instanceof DoubleCheck) ? new DoubleCheck(combinedSignalTask) : combinedSignalTask;
        Provider gestureSettings = new DependencyPairFactory(this.appComponent.gestureProvider, this.appComponent.settingsProvider, 15);
        this.gestureSettingsProvider = !(gestureSettings instanceof DoubleCheck) ? new DoubleCheck(gestureSettings) : gestureSettings;
        // First of nine SignalModuleFactory instances over the same module, gesture settings and
        // executor. They differ only in the trailing integer, and no value is repeated among the
        // nine.
        gestureSignalProvider = new SignalModuleFactory(signalModule, this.gestureSettingsProvider, executor, 8);
        Provider chainRoot = ChainRoot.INSTANCE;
        this.chainRootProvider = !(chainRoot instanceof DoubleCheck) ? new DoubleCheck(chainRoot) : chainRoot;
        // The chain builds linearly: base from context, stage adds the request provider, extension
        // adds the handler, and the combiner joins the extension with the scoped chain root.
        // chainStageProvider is reused later by the chain result provider.
        chainBaseProvider = new BaseChainFactory(this.appComponent.contextProvider);
        chainStageProvider = new ChainStageFactory(chainBaseProvider, this.appComponent.requestProvider);
        chainExtensionProvider = new ChainExtensionFactory(chainStageProvider, this.appComponent.handlerProvider);
        chainCombinerProvider = new ChainCombinerFactory(this.chainRootProvider, chainExtensionProvider);
        Provider chainTask = new TwoDependencyFactory(chainCombinerProvider, executor, 20);
        chainTaskProvider = !(chainTask instanceof DoubleCheck) ? new DoubleCheck(chainTask) : chainTask;
        // The adds interleave, but each list fills on its own. The renderer task and gesture
        // signal go in as collection providers, and the combined signal and chain tasks go in as
        // individual members, two of each, matching both list capacities.
        ArrayList signalTasks = new ArrayList<>(2);
        ArrayList signalTaskCollections = new ArrayList<>(2);
        signalTaskCollections.add(this.signalsRendererTaskProvider);
        signalTasks.add(combinedSignalTaskProvider);
        signalTaskCollections.add(gestureSignalProvider);
        signalTasks.add(chainTaskProvider);
        signalTaskSet = new SetFactory(signalTasks, signalTaskCollections);
        // The set reaches the collector only through this wrapper; the collector also takes the
        // executor and the app scheduler.
        signalTaskSetWrapper = new SetWrapperFactory(signalTaskSet);
        Provider signalCollector = new ThreeDependencyFactory(executor, this.appComponent.schedulerProvider, signalTaskSetWrapper, 18);
        signalCollectorProvider = !(signalCollector instanceof DoubleCheck) ? new DoubleCheck(signalCollector) : signalCollector;
        // The NPA setting lives in its own one-entry map under the setAppMeasurementNPA key; the
        // initial capacity is computed by CapacityUtil for that single entry.
        measurementNpaSetting = new UnaryFactory(this.appComponent.measurementNpaProvider, 9);
        LinkedHashMap npaSettings = new LinkedHashMap<>(CapacityUtil.calculate(1));
        npaSettings.put("setAppMeasurementNPA", measurementNpaSetting);
        measurementNpaSettingsMap = new MapFactory(npaSettings);
        // Scoped source bound to appContext and the context provider. It is widely shared:
        // settings, cookie tasks, the ad configuration, the app-open and first-party renderer
        // providers, and the keyed cookie source for the worker all take it.
        Provider cookieSource = new ModuleBoundFactory(appContext, this.appComponent.contextProvider);
        cookieSourceProvider = !(cookieSource instanceof DoubleCheck) ? new DoubleCheck(cookieSource) : cookieSource;
        cookieSetting = new UnaryFactory(cookieSourceProvider, 10);
        renderInBrowserSetting = new UnaryFactory(this.appComponent.renderInBrowserProvider, 8);
        // Of the eight settings, only this one is wrapped in DoubleCheck.
        // contentVerticalOptedOutSetting reads the same handler provider with a different integer
        // and stays unscoped.
        Provider contentUrlSetting = new UnaryFactory(this.appComponent.handlerProvider, 3);
        contentUrlOptedOutSetting = !(contentUrlSetting instanceof DoubleCheck) ? new DoubleCheck(contentUrlSetting) : contentUrlSetting;
        contentVerticalOptedOutSetting = new UnaryFactory(this.appComponent.handlerProvider, 4);
        measurementConsentSetting = new UnaryFactory(this.appComponent.contextProvider, 7);
        inspectorGestureSetting = new UnaryFactory(this.appComponent.flagsProvider, 5);
        testModeSetting = new UnaryFactory(this.appComponent.flagsProvider, 11);
        policyViolationsSetting = new UnaryFactory(this.appComponent.flagsProvider, 6);
        // Sized for the eight puts that follow; the string keys are the lookup names. A repeated
        // key would overwrite the earlier provider in this LinkedHashMap, and the remaining keys
        // keep their put order.
        MapProviderBuilder settings = new MapProviderBuilder(8);
        ((LinkedHashMap) settings.entries).put("setCookie", cookieSetting);
        ((LinkedHashMap) settings.entries).put("setRenderInBrowser", renderInBrowserSetting);
        ((LinkedHashMap) settings.entries).put("contentUrlOptedOutSetting", contentUrlOptedOutSetting);
        ((LinkedHashMap) settings.entries).put("contentVerticalOptedOutSetting", contentVerticalOptedOutSetting);
        ((LinkedHashMap) settings.entries).put("setAppMeasurementConsentConfig", measurementConsentSetting);
        ((LinkedHashMap) settings.entries).put("setInspectorGesture", inspectorGestureSetting);
        ((LinkedHashMap) settings.entries).put("setTestMode", testModeSetting);
        ((LinkedHashMap) settings.entries).put("setPolicyViolations", policyViolationsSetting);
        settingsMap = settings.build();
        // Receives the NPA map and the eight-entry settings map as separate arguments; the ad
        // loader is its consumer.
        settingsHandlerProvider = new SettingsHandlerFactory(measurementNpaSettingsMap, settingsMap);
        // Gathers policy, user agent, reporting and preferences providers; its only consumer is
        // the client config composite below.
        policyConfigurationProvider = new ConfigurationFactory(this.appComponent.policyProvider, this.appComponent.userAgentProvider, this.appComponent.reportingProvider, this.appComponent.preferencesProvider);
        SingleDependencyFactory clockTask = new SingleDependencyFactory(clockSourceProvider, 18);
        clockTaskProvider = (Object) clockTask instanceof DoubleCheck ? clockTask : new DoubleCheck(clockTask);
        // Scoped composite of the client config, version info, policy configuration, clock task
        // and web view; the ad configuration and ad display providers both take it.
        Provider composite = new ClientConfigCompositeFactory(clientConfig, this.appComponent.versionInfoProvider, policyConfigurationProvider, clockTaskProvider, this.appComponent.webViewProvider);
        clientConfigCompositeProvider = !(composite instanceof DoubleCheck) ? new DoubleCheck(composite) : composite;
        Provider contextConfiguration = new TwoDependencyFactory(this.appComponent.contextProvider, this.appComponent.configurationProvider, 27);
        contextConfigurationProvider = !(contextConfiguration instanceof DoubleCheck) ? new DoubleCheck(contextConfiguration) : contextConfiguration;
        // Binds displayModule to the scoped context configuration; it becomes one of the five
        // individual members of the ad manager set.
        displayModuleProvider = new ModuleBoundFactory(displayModule, contextConfigurationProvider);
        // createNullable lets a null requestParams still be offered as a provider; the adapter
        // request and the request params task both read it.
        requestParamsProvider = InstanceFactory.createNullable(requestParams);
        Provider adapterRequest = new TwoDependencyFactory(this.adapterChainProvider, requestParamsProvider, 14);
        adapterRequestProvider = !(adapterRequest instanceof DoubleCheck) ? new DoubleCheck(adapterRequest) : adapterRequest;
        Provider adapterRequestTask = new TwoDependencyFactory(adapterRequestProvider, executor, 12);
        adapterRequestTaskProvider = !(adapterRequestTask instanceof DoubleCheck) ? new DoubleCheck(adapterRequestTask) : adapterRequestTask;
        Provider timedEventsClock = new BinaryDependencyFactory(this.timedEventsProvider, this.appComponent.clockProvider, 14);
        this.timedEventsClockProvider = !(timedEventsClock instanceof DoubleCheck) ? new DoubleCheck(timedEventsClock) : timedEventsClock;
        Provider requestIdPreferences = new ThreeDependencyFactory(this.requestIdTaskProvider, this.appComponent.preferencesProvider, this.appComponent.configurationProvider, 3);
        this.requestIdPreferencesProvider = !(requestIdPreferences instanceof DoubleCheck) ? new DoubleCheck(requestIdPreferences) : requestIdPreferences;
        // The same three inputs later build timedLoadListener and loadedTimedListener with
        // different integers, so all three share one scoped clock provider and one preferences
        // provider.
        Provider timedEventsTask = new TripleFactory(this.timedEventsClockProvider, executor, this.requestIdPreferencesProvider, 26);
        this.timedEventsTaskProvider = !(timedEventsTask instanceof DoubleCheck) ? new DoubleCheck(timedEventsTask) : timedEventsTask;
        // Joins the ad manager set as a collection provider, together with
        // adManagerConfigListener.
        this.adManagerSignalListener = new SignalModuleFactory(signalModule, this.gestureSettingsProvider, executor, 1);
        this.adManagerConfigListener = new ClientConfigFactory(clientConfig, 5);
        Provider flagsClock = new ThreeDependencyFactory(this.appComponent.flagsProvider, this.baseProvider, clockSourceProvider, 0);
        flagsClockProvider = !(flagsClock instanceof DoubleCheck) ? new DoubleCheck(flagsClock) : flagsClock;
        flagsClockTaskProvider = new BinaryDependencyFactory(flagsClockProvider, executor, 16);
        // Wrapped view of the scoped cookie source; the cookie pair, the pair task and the ad
        // components all take it.
        this.wrappedCookieProvider = new WrappedSourceFactory(cookieSourceProvider);
        Provider cookiePair = new TwoDependencyFactory(cookieSourceProvider, this.wrappedCookieProvider, 18);
        this.cookiePairProvider = !(cookiePair instanceof DoubleCheck) ? new DoubleCheck(cookiePair) : cookiePair;
        // Pairs the scoped signal collector with the cookie source; the ad components provider
        // takes the scoped result.
        Provider collectorCookie = new BinaryDependencyFactory(signalCollectorProvider, cookieSourceProvider, 17);
        collectorCookieProvider = !(collectorCookie instanceof DoubleCheck) ? new DoubleCheck(collectorCookie) : collectorCookie;
        Provider versionConfig = new TripleFactory(this.appComponent.versionInfoProvider, this.appComponent.configurationProvider, this.baseProvider, 11);
        versionConfigProvider = !(versionConfig instanceof DoubleCheck) ? new DoubleCheck(versionConfig) : versionConfig;
        // Version info is paired with the scoped version config, which itself needs the base
        // provider. The scoped result is bound to appContext for contextVersionProvider and is
        // taken by every listener-module factory near the end.
        Provider version = new TwoDependencyFactory(this.appComponent.versionInfoProvider, versionConfigProvider, 1);
        this.versionProvider = !(version instanceof DoubleCheck) ? new DoubleCheck(version) : version;
        this.contextVersionProvider = new AppContextBoundFactory(appContext, this.versionProvider);
        // From here until the set is built, each task provider is created to be one member of the
        // ad signal set.
        this.displayVersionTask = new SixDependencyFactory(this.contextVersionProvider, this.appComponent.displayProvider, this.versionProvider, contextConfigurationProvider, this.baseProvider, this.timedEventsProvider, 3);
        this.keyValueTask = new FourDependencyFactory(this.appComponent.keyValueProvider, this.baseProvider, this.appComponent.contextProvider, this.appComponent.environmentProvider, 21);
        versionTask = new TwoDependencyFactory(this.appComponent.versionInfoProvider, this.baseProvider, 22);
        List emitters = new ArrayList<>(1);
        emitters.add(eventEmitters);
        // One-member set holding only the shared event emitters, with no collection providers.
        this.eventEmitterSet = new SetFactory(emitters, Collections.emptyList());
        eventEmitterTask = new ThreeDependencyFactory(executor, this.appComponent.contextProvider, this.eventEmitterSet, 11);
        this.viewHistoryTask = new FourDependencyFactory(executor, this.appComponent.viewProvider, this.appComponent.historyProvider, this.appComponent.locationProvider, 22);
        this.cookieTask = new TwoDependencyFactory(cookieSourceProvider, executor, 24);
        this.eventEmitterSetTask = new SingleDependencyFactory(this.eventEmitterSet, 23);
        // Source built straight from appContext; it reaches the ad signal set only through
        // appContextTask.
        appContextTaskSource = new AppContextFactory(appContext);
        this.appContextTask = new BinaryDependencyFactory(executor, appContextTaskSource, 24);
        contextTask = new DependencyPairFactory(this.appComponent.contextProvider, executor, 22);
        cookiePairTask = new TwoDependencyFactory(this.wrappedCookieProvider, this.cookiePairProvider, 26);
        requestParamsTask = new SingleDependencyFactory(requestParamsProvider, 28);
        executorConfigTask = new FourDependencyFactory(executor, this.baseProvider, this.appComponent.backgroundExecutorProvider, this.appComponent.configurationProvider, 23);
        contextExecutorTask = new BinaryDependencyFactory(executor, this.appComponent.contextProvider, 21);
        Provider taskContext = new ThreeDependencyFactory(this.appComponent.taskProvider, this.appComponent.contextProvider, executor, 2);
        taskContextProvider = !(taskContext instanceof DoubleCheck) ? new DoubleCheck(taskContext) : taskContext;
        taskContextTask = new BinaryDependencyFactory(taskContextProvider, executor, 20);
        backgroundContextTask = new ThreeDependencyFactory(executor, this.appComponent.contextProvider, this.appComponent.backgroundExecutorProvider, 13);
        contextExecutorPairTask = new DependencyPairFactory(executor, this.appComponent.contextProvider, 25);
        executorTask = new SingleDependencyFactory(executor, 27);
        inspectorTask = new ThreeDependencyFactory(this.appComponent.inspectorProvider, executor, this.appComponent.contextProvider, 12);
        executorSingleTask = new SingleDependencyFactory(executor, 26);
        renderInBrowserTask = new TwoDependencyFactory(executor, this.appComponent.renderInBrowserProvider, 25);
        environmentTask = new DependencyPairFactory(executor, this.appComponent.environmentProvider, 21);
        Provider viewSource = new SingleDependencyFactory(this.appComponent.viewProvider, 19);
        viewSourceProvider = !(viewSource instanceof DoubleCheck) ? new DoubleCheck(viewSource) : viewSource;
        // Takes both the scoped view source and the raw app view provider, along with the
        // executor, scheduler, emitters, exception handler, cookie source and base provider.
        schedulerTask = new EightDependencyFactory(executor, this.appComponent.schedulerProvider, eventEmitters, this.appComponent.exceptionProvider, cookieSourceProvider, this.baseProvider, viewSourceProvider, this.appComponent.viewProvider, 1);
        contextPairTask = new DependencyPairFactory(executor, this.appComponent.contextProvider, 24);
        // Like requestParams, the dispatcher may be null and is wrapped through createNullable
        // before dispatcherTask reads it.
        dispatcherProvider = InstanceFactory.createNullable(dispatcher);
        dispatcherTask = new SingleDependencyFactory(dispatcherProvider, 24);
        requestIdClockTask = new BinaryDependencyFactory(requestIdProvider, clockSourceProvider, 25);
        javascriptTask = new FourDependencyFactory(executor, this.appComponent.javascriptProvider, this.baseProvider, eventEmitters, 25);
        flagsTask = new DependencyPairFactory(executor, this.appComponent.flagsProvider, 23);
        settingsTask = new SixDependencyFactory(executor, this.appComponent.schedulerProvider, eventEmitters, cookieSourceProvider, this.baseProvider, this.appComponent.settingsProvider, 4);
        baseTask = new BinaryDependencyFactory(executor, this.baseProvider, 23);
        environmentSchedulerTask = new FourDependencyFactory(this.appComponent.contextProvider, this.appComponent.environmentProvider, this.appComponent.schedulerProvider, executor, 24);
        debugTask = new ThreeDependencyFactory(executor, this.baseProvider, this.appComponent.debugProvider, 10);
        this.contextSingleTask = new SingleDependencyFactory(this.appComponent.contextProvider, 22);
        // Capacity 34 matches the 34 adds that follow. Two members, the key-value and network
        // providers, come straight from appComponent rather than from tasks built here.
        List adSignals = new ArrayList<>(34);
        adSignals.add(this.displayVersionTask);
        adSignals.add(this.keyValueTask);
        adSignals.add(versionTask);
        adSignals.add(eventEmitterTask);
        adSignals.add(this.viewHistoryTask);
        adSignals.add(this.cookieTask);
        adSignals.add(this.eventEmitterSetTask);
        adSignals.add(this.appContextTask);
        adSignals.add(contextTask);
        adSignals.add(cookiePairTask);
        adSignals.add(requestParamsTask);
        adSignals.add(executorConfigTask);
        adSignals.add(contextExecutorTask);
        adSignals.add(taskContextTask);
        adSignals.add(backgroundContextTask);
        adSignals.add(this.appComponent.keyValueProvider);
        adSignals.add(contextExecutorPairTask);
        adSignals.add(this.appComponent.networkProvider);
        adSignals.add(executorTask);
        adSignals.add(inspectorTask);
        adSignals.add(executorSingleTask);
        adSignals.add(renderInBrowserTask);
        adSignals.add(environmentTask);
        adSignals.add(schedulerTask);
        adSignals.add(contextPairTask);
        adSignals.add(dispatcherTask);
        adSignals.add(requestIdClockTask);
        adSignals.add(javascriptTask);
        adSignals.add(flagsTask);
        adSignals.add(settingsTask);
        adSignals.add(baseTask);
        adSignals.add(environmentSchedulerTask);
        adSignals.add(debugTask);
        adSignals.add(this.contextSingleTask);
        // Every member is an individual provider; the collection list is empty.
        this.adSignalSet = new SetFactory(adSignals, Collections.emptyList());
        this.signalSetConsumer = new SetConsumerFactory(this.appComponent.contextProvider, executor, this.adSignalSet, this.adTrackerProvider, this.appComponent.reportingProvider);
        // Ten dependencies, the last being the signal set consumer. Through it the ad signal tasks
        // reach the ad components and, from there, the chain result and the ad loader.
        adComponentsProvider = new AdComponentsFactory(signalCollectorProvider, this.appComponent.backgroundExecutorProvider, this.wrappedCookieProvider, this.contextFactoryProvider, LoggerProviders.INSTANCE, this.cookiePairProvider, collectorCookieProvider, this.appComponent.handlerProvider, requestIdProvider, this.signalSetConsumer);
        // Combines the ad components with the chain root and chain stage built for the signal
        // chain, plus context and handler.
        this.chainResultProvider = new ChainResultFactory(this.appComponent.contextProvider, adComponentsProvider, this.chainRootProvider, chainStageProvider, this.appComponent.handlerProvider);
        Provider chainHandler = new BinaryDependencyFactory(this.chainResultProvider, this.appComponent.handlerProvider, 19);
        // Scoped handler; its task joins the ad manager set, and chainLoadedListener pairs it with
        // the executor again.
        this.chainHandlerProvider = !(chainHandler instanceof DoubleCheck) ? new DoubleCheck(chainHandler) : chainHandler;
        Provider chainHandlerTask = new BinaryDependencyFactory(this.chainHandlerProvider, executor, 18);
        chainHandlerTaskProvider = !(chainHandlerTask instanceof DoubleCheck) ? new DoubleCheck(chainHandlerTask) : chainHandlerTask;
        // Five individual members and two collection members, matching the list capacities; the
        // collection side holds the signal module listener and the client config listener created
        // earlier.
        List adManagerEntries = new ArrayList<>(5);
        List adManagerCollections = new ArrayList<>(2);
        adManagerEntries.add(displayModuleProvider);
        adManagerEntries.add(adapterRequestTaskProvider);
        adManagerEntries.add(this.timedEventsTaskProvider);
        adManagerCollections.add(this.adManagerSignalListener);
        adManagerCollections.add(this.adManagerConfigListener);
        adManagerEntries.add(flagsClockTaskProvider);
        adManagerEntries.add(chainHandlerTaskProvider);
        this.adManagerSet = new SetFactory(adManagerEntries, adManagerCollections);
        AdManagerFactory adManagerFactory = new AdManagerFactory(clientConfig, this.adManagerSet);
        // Same Object-cast wrap-once test as the tracker; the scoped ad manager is taken by the ad
        // display and returned by getAdManager.
        this.adManagerProvider = (Object) adManagerFactory instanceof DoubleCheck ? adManagerFactory : new DoubleCheck(adManagerFactory);
        this.appContextSourceProvider = new AppContextSource(appContext);
        Provider trackerSource = TrackerSource.INSTANCE;
        trackerSourceProvider = !(trackerSource instanceof DoubleCheck) ? new DoubleCheck(trackerSource) : trackerSource;
        // Nine scoped inputs, among them the composite config, context version, display, cookie
        // source, app context source and tracker source; the ad display takes the scoped result.
        Provider adConfiguration = new NineDependencyFactory(clientConfigCompositeProvider, this.appComponent.backgroundExecutorProvider, this.contextVersionProvider, this.appComponent.displayProvider, cookieSourceProvider, this.appContextSourceProvider, trackerSourceProvider, this.appComponent.versionInfoProvider, this.appComponent.taskProvider, 3);
        this.adConfigurationProvider = !(adConfiguration instanceof DoubleCheck) ? new DoubleCheck(adConfiguration) : adConfiguration;
        // Wraps this graph so the first-party renderer factory can reach it; selfRef is already
        // non-null here because its initializer ran first.
        selfProvider = InstanceFactory.create(selfRef);
        FourDependencyFactory trackedResources = new FourDependencyFactory(this.appComponent.contextProvider, this.appComponent.schedulerProvider, this.appComponent.resourceProvider, this.adTrackerProvider, 0);
        trackedResourcesProvider = (Object) trackedResources instanceof DoubleCheck ? trackedResources : new DoubleCheck(trackedResources);
        this.assetSettingProvider = new UnaryFactory(this.appComponent.assetProvider, 17);
        // Built from app-open providers, the cookie source, the task provider, tracked resources,
        // the background executor, the URI provider, the adapter chain and the asset setting, then
        // scoped.
        EightDependencyFactory appOpen = new EightDependencyFactory(AppOpenProviders.INSTANCE, cookieSourceProvider, this.appComponent.taskProvider, trackedResourcesProvider, this.appComponent.backgroundExecutorProvider, this.appComponent.uriProvider, this.adapterChainProvider, this.assetSettingProvider, 0);
        this.appOpenProvider = (Object) appOpen instanceof DoubleCheck ? appOpen : new DoubleCheck(appOpen);
        this.firstPartyRendererProvider = new FourDependencyFactory(selfProvider, cookieSourceProvider, this.appComponent.queueProvider, this.appOpenProvider, 14);
        // Renderer map with the single key FirstPartyRendererAppOpen; it is wrapped by
        // UnaryFactory and scoped before the ad display takes it.
        MapProviderBuilder renderers = new MapProviderBuilder(1);
        ((LinkedHashMap) renderers.entries).put("FirstPartyRendererAppOpen", this.firstPartyRendererProvider);
        rendererMap = renderers.build();
        Provider rendererMapSource = new UnaryFactory(rendererMap, 15);
        this.rendererMapProvider = !(rendererMapSource instanceof DoubleCheck) ? new DoubleCheck(rendererMapSource) : rendererMapSource;
        // Eleven dependencies, including the scoped ad manager, ad configuration and renderer map;
        // the ad loader takes it.
        adDisplayProvider = new AdDisplayFactory(this.appComponent.contextProvider, signalCollectorProvider, clientConfigCompositeProvider, this.adManagerProvider, this.adConfigurationProvider, this.appComponent.webViewProvider, this.rendererMapProvider, executor, this.appComponent.schedulerProvider, clockTaskProvider, this.adTrackerProvider);
        versionListener = new ListenerFactory(listenerModule, this.versionProvider, 1);
        Provider adapterRequestSource = new DependencyPairFactory(adapterRequestProvider, executor, 12);
        this.adapterRequestListener = !(adapterRequestSource instanceof DoubleCheck) ? new DoubleCheck(adapterRequestSource) : adapterRequestSource;
        List listeners = new ArrayList<>(2);
        listeners.add(versionListener);
        listeners.add(this.adapterRequestListener);
        // Two-member set of the version listener and the scoped adapter request listener, scoped
        // again through UnaryFactory before the ad loader takes it.
        listenerSet = new SetFactory(listeners, Collections.emptyList());
        Provider listenerSetSource = new UnaryFactory(listenerSet, 29);
        this.listenerSetProvider = !(listenerSetSource instanceof DoubleCheck) ? new DoubleCheck(listenerSetSource) : listenerSetSource;
        emptyInstanceProvider = InstanceFactory.createNullable(null);
        this.contextWorkerProvider = new ContextWorkerFactory(this.appComponent.contextProvider);
        // Nine inputs; several come from AppComponent static accessors that take the component
        // itself rather than from its provider fields.
        workerConfigProvider = new NineDependencyFactory(this.appComponent.contextProvider, this.appComponent.queueProvider, executor, OptionProviders.INSTANCE, this.appComponent.tagProvider, AppComponent.signalsProvider(this.appComponent), AppComponent.layoutProvider(this.appComponent), FormatProviders.INSTANCE, AppComponent.orientationProvider(this.appComponent), 2);
        workerCombinerProvider = new WorkerCombinerFactory(executor, this.contextWorkerProvider, workerConfigProvider);
        keyedCookieProvider = new KeyedSourceFactory(cookieSourceProvider);
        loggerWorkerProvider = new LoggerWorkerFactory(NoopLoggerProviders.INSTANCE, executor, keyedCookieProvider, workerConfigProvider);
        // Seven dependencies, including the logger worker built from a no-op logger, the keyed
        // cookie source and the worker config.
        workerTaskProvider = new SevenDependencyFactory(AppComponent.networkStateProvider(this.appComponent), this.baseProvider, loggerWorkerProvider, executor, AppComponent.sessionProvider(this.appComponent), this.chainRootProvider, this.adTrackerProvider, 2);
        ProviderListBuilder workerTasks = ProviderListFactory.builder(1);
        workerTasks.add(workerTaskProvider);
        // One-member provider list holding the worker task; workerListCollector joins it with the
        // load listener collector.
        workerTaskList = workerTasks.build();
        versionLoadListener = new ListenerBinder(listenerModule, this.versionProvider, 1);
        requestLoadListener = DoubleCheck.provider(new BinaryDependencyFactory(adapterRequestProvider, executor, 13));
        // Scoped device snapshot from network state, base, device, app info, build info and
        // orientation providers; only the delegate module listener takes it here.
        deviceInfoProvider = DoubleCheck.provider(new SixDependencyFactory(AppComponent.networkStateProvider(this.appComponent), this.baseProvider, AppComponent.deviceProvider(this.appComponent), AppComponent.appInfoProvider(this.appComponent), AppComponent.buildInfoProvider(this.appComponent), AppComponent.orientationProvider(this.appComponent), 0));
        delegateLoadListener = DoubleCheck.provider(new DelegateModuleFactory(delegateModule, deviceInfoProvider));
        timedLoadListener = DoubleCheck.provider(new TripleFactory(this.timedEventsClockProvider, executor, this.requestIdPreferencesProvider, 25));
        signalLoadListener = new SignalModuleFactory(signalModule, this.gestureSettingsProvider, executor, 4);
        configLoadListener = new ClientConfigFactory(clientConfig, 14);
        flagsLoadListener = new TwoDependencyFactory(flagsClockProvider, executor, 16);
        networkAdIdProvider = new PairSourceFactory(AppComponent.networkStateProvider(this.appComponent), AppComponent.adIdProvider(this.appComponent));
        networkLoadListener = DoubleCheck.provider(new DependencyPairFactory(networkAdIdProvider, executor, 18));
        // builder(6, 2) matches the six addProvider and two addCollectionProvider calls that
        // follow.
        SetFactoryBuilder loadListeners = SetFactory.builder(6, 2);
        loadListeners.addProvider(versionLoadListener);
        loadListeners.addProvider(requestLoadListener);
        loadListeners.addProvider(delegateLoadListener);
        loadListeners.addProvider(timedLoadListener);
        loadListeners.addCollectionProvider(signalLoadListener);
        loadListeners.addCollectionProvider(configLoadListener);
        loadListeners.addProvider(flagsLoadListener);
        loadListeners.addProvider(networkLoadListener);
        loadListenerSet = loadListeners.build();
        loadListenerCollector = new SetCollectorFactory(loadListenerSet);
        // Joins the worker task list with the collected load listeners on the shared executor; the
        // ad loader takes this as its eleventh argument.
        workerListCollector = new ListCollectorFactory(workerTaskList, executor, loadListenerCollector);
        // Twelve dependencies, in order: request pipeline, base, signal collector, settings
        // handler, ad display, listener set, the null provider, worker combiner, ad components,
        // executor, worker list collector and clock task.
        adLoaderProvider = DoubleCheck.provider(new AdLoaderFactory(this.requestPipelineProvider, this.baseProvider, signalCollectorProvider, settingsHandlerProvider, adDisplayProvider, this.listenerSetProvider, emptyInstanceProvider, workerCombinerProvider, adComponentsProvider, executor, workerListCollector, clockTaskProvider, 1));
        // The remaining providers mostly follow four shapes: SignalModuleFactory,
        // ClientConfigFactory, a listener-module factory over versionProvider, or an executor
        // pairing with the adapter request, timed clock or chain handler provider.
        impressionSignalListener = new SignalModuleFactory(signalModule, this.gestureSettingsProvider, executor, 2);
        // ClientConfigFactory is constructed eighteen times in this constructor, each time with a
        // different trailing integer.
        impressionConfigListener = new ClientConfigFactory(clientConfig, 0);
        impressionModuleListener = new ListenerBinder(listenerModule, this.versionProvider, 0);
        clickSignalListener = new SignalModuleFactory(signalModule, this.gestureSettingsProvider, executor, 0);
        clickConfigListener = new ClientConfigFactory(clientConfig, 8);
        clickModuleListener = new ListenerSource(listenerModule, this.versionProvider, 0);
        this.clickRequestListener = DoubleCheck.provider(new DependencyPairFactory(adapterRequestProvider, executor, 11));
        openSignalListener = new SignalModuleFactory(signalModule, this.gestureSettingsProvider, executor, 6);
        this.openConfigListener = new ClientConfigFactory(clientConfig, 4);
        openModuleListener = new ListenerFactory(listenerModule, this.versionProvider, 0);
        this.openRequestListener = DoubleCheck.provider(new BinaryDependencyFactory(adapterRequestProvider, executor, 12));
        closeSignalListener = new SignalModuleFactory(signalModule, this.gestureSettingsProvider, executor, 7);
        closeConfigListener = new ClientConfigFactory(clientConfig, 7);
        leftApplicationListener = new ClientConfigFactory(clientConfig, 13);
        this.videoEventListener = new ClientConfigFactory(clientConfig, 18);
        this.appEventListener = new ClientConfigFactory(clientConfig, 16);
        loadedModuleListener = DoubleCheck.provider(new ListenerSource(listenerModule, this.versionProvider, 1));
        this.loadedRequestListener = DoubleCheck.provider(new TwoDependencyFactory(adapterRequestProvider, executor, 13));
        loadedTimedListener = DoubleCheck.provider(new TripleFactory(this.timedEventsClockProvider, executor, this.requestIdPreferencesProvider, 27));
        failureSignalListener = new SignalModuleFactory(signalModule, this.gestureSettingsProvider, executor, 3);
        this.failureConfigListener = new ClientConfigFactory(clientConfig, 9);
        metadataListener = new ClientConfigFactory(clientConfig, 1);
        chainLoadedListener = DoubleCheck.provider(new DependencyPairFactory(this.chainHandlerProvider, executor, 20));
        swipeListener = new ClientConfigFactory(clientConfig, 12);
        this.shownSignalListener = new SignalModuleFactory(signalModule, this.gestureSettingsProvider, executor, 5);
        shownConfigListener = new ClientConfigFactory(clientConfig, 15);
        // builder(0, 2) matches the two collection providers added for the shown event and no
        // individual ones; the set is then scoped through UnaryFactory.
        SetFactoryBuilder shownListeners = SetFactory.builder(0, 2);
        shownListeners.addCollectionProvider(this.shownSignalListener);
        shownListeners.addCollectionProvider(shownConfigListener);
        shownListenerSet = shownListeners.build();
        this.shownListenerProvider = DoubleCheck.provider(new UnaryFactory(shownListenerSet, 28));
        requestedListener = new ClientConfigFactory(clientConfig, 2);
        // Uses its own factory with no integer argument, unlike the ClientConfigFactory listeners
        // around it.
        eventsListener = new ClientConfigEventsFactory(clientConfig);
        visibilityListener = new ClientConfigFactory(clientConfig, 6);
        this.paidEventListener = new ClientConfigFactory(clientConfig, 11);
        // builder(0, 1) matches the single collection provider added next.
        SetFactoryBuilder paidListeners = SetFactory.builder(0, 1);
        paidListeners.addCollectionProvider(this.paidEventListener);
        paidEventListenerSet = paidListeners.build();
        paidEventListenerProvider = DoubleCheck.provider(new UnaryFactory(paidEventListenerSet, 23));
        configurationListener = new ClientConfigFactory(clientConfig, 17);
        destroyedListener = new ClientConfigFactory(clientConfig, 3);
    }

    /**
     * Reads the event owner straight from clientConfig, without going through any provider.
     */
    @Override
    public final EventOwner getEventOwner() {
        return clientConfig.eventOwner;
    }

    /**
     * Returns the scoped loader. The cast is needed because the Provider fields are raw, so a
     * provider yielding another type would throw ClassCastException here.
     */
    @Override
    public final AdLoader getAdLoader() {
        return (AdLoader) adLoaderProvider.get();
    }

    /**
     * Creates a new child component on each call, passing the parent component, this graph through
     * selfRef, and the caller's config and module.
     */
    @Override
    public final RequestComponent newRequestComponent(RequestConfig requestConfig, RequestModule requestModule) {
        return new RequestComponentImpl(appComponent, selfRef, requestConfig, requestModule);
    }

    /**
     * Returns the scoped ad manager, the same one the ad display was built with.
     */
    @Override
    public final AdManager getAdManager() {
        return (AdManager) adManagerProvider.get();
    }

    /**
     * Returns the same scoped tracker that the pipeline, consumer and display providers share.
     */
    @Override
    public final AdTracker getAdTracker() {
        return (AdTracker) adTrackerProvider.get();
    }

    /**
     * Calls the static ProviderHolder.provide on appContext instead of reading through
     * baseProvider.
     */
    @Override
    public final AdSpec getAdSpec() {
        return ProviderHolder.provide(appContext);
    }
}
