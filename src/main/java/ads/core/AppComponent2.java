/*
 * Builds the provider graph for one ad component and exposes a few entry points over it. The
 * constructor takes the parent AppComponent and this component's own inputs: client config, app
 * context, frame, view and event params, and listener, delegate and event modules. It wires each
 * binding from the parent's providers and from bindings made earlier in the same constructor, and
 * stores each in a public final field. Inputs flow through signal, cache, settings-handler,
 * ad-request, loader and listener bindings into routerProvider, which getRouter reads.
 * createSession hands both the parent and this component to a new session component.
 */
package ads.core;

import delegates.DelegateModule;
import factories.NonarySwitchFactory;
import factories.TripleSwitchFactory;
import factories.UnarySwitchFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import listeners.EventModule;
import listeners.ListenerModule;
import session.SessionCallback;

/**
 * Provider graph of the ad component. Every provider is wired once in the constructor;
 * shared bindings are wrapped in a {@link SingletonProvider}.
 */
public final class AppComponent2 extends BaseAdComponent {
    /**
     * Set by a field initializer, which runs before the constructor body, so it is already
     * non-null when selfProvider wraps it and when createSession passes it on. It always refers to
     * this same object.
     */
    public final AppComponent2 self = this;
    /**
     * Parent component. Most external dependencies are taken from its public providers, and
     * createSession forwards it to each new session.
     */
    public final AppComponent appComponent;
    public final AppContext appContext;
    /**
     * Held directly as well as through bindings, because getLogger reads its logger field without
     * going through any provider.
     */
    public final ClientConfig clientConfig;
    /**
     * Wraps the fixed appContext instance so that factories can take it like any other provider
     * dependency.
     */
    public final Provider appContextProvider;
    public final Provider registryProvider;
    public final Provider stateProvider;
    public final Provider deviceStateProvider;
    public final Provider requestPipelineProvider;
    public final Provider contextWrapperProvider;
    public final Provider requestStateProvider;
    public final Provider requestConfigProvider;
    public final Provider signalsSourceProvider;
    public final Provider rendererSourceProvider;
    /**
     * Maps the two source keys to their providers. RendererSelectorFactory receives this map
     * together with requestConfigProvider.
     */
    public final Provider sourceMapProvider;
    public final Provider sourceSelectorProvider;
    public final Provider selectedSourcesProvider;
    public final Provider baseSignalsProvider;
    public final Provider deviceSignalsProvider;
    public final Provider viewSignalsProvider;
    public final Provider requestSignalProvider;
    public final Provider viewSignalCollectorProvider;
    public final Provider deviceSignalCollectorProvider;
    public final Provider eventExecutorProvider;
    public final Provider eventSignalsProvider;
    public final Provider cachePolicyProvider;
    public final Provider cacheDirectoryProvider;
    public final Provider cacheStoreProvider;
    public final Provider cacheIndexProvider;
    public final Provider cacheManagerProvider;
    public final Provider cacheSignalProvider;
    /**
     * Combines two individual signal providers and two collection providers into one set. It is
     * consumed only by signalCollectorProvider.
     */
    public final Provider signalSetProvider;
    public final Provider signalCollectorProvider;
    public final Provider signalTaskProvider;
    public final Provider npaHandlerProvider;
    public final Provider measurementHandlersProvider;
    public final Provider contextBindingProvider;
    public final Provider cookieHandlerProvider;
    public final Provider renderInBrowserHandlerProvider;
    public final Provider contentUrlHandlerProvider;
    public final Provider contentVerticalHandlerProvider;
    public final Provider consentConfigHandlerProvider;
    public final Provider inspectorGestureHandlerProvider;
    public final Provider testModeHandlerProvider;
    public final Provider policyViolationsHandlerProvider;
    /**
     * Built from an eight-entry map keyed by setting name. It is merged with
     * measurementHandlersProvider in handlerRegistryProvider.
     */
    public final Provider settingHandlersProvider;
    public final Provider handlerRegistryProvider;
    public final Provider reportingTaskProvider;
    public final Provider stateReporterProvider;
    public final Provider adConfigurationProvider;
    public final Provider versionedContextProvider;
    public final Provider frameBindingProvider;
    public final Provider viewParamsProvider;
    public final Provider viewRequestProvider;
    public final Provider viewRequestTaskProvider;
    public final Provider deviceInfoProvider;
    public final Provider packageSignalProvider;
    public final Provider deviceSignalTaskProvider;
    public final Provider eventTaskProvider;
    public final Provider configSignalProvider;
    public final Provider debugStateProvider;
    public final Provider debugTaskProvider;
    public final Provider contextPreferencesProvider;
    public final Provider preferenceStateProvider;
    public final Provider signalContextProvider;
    public final Provider sdkSettingsProvider;
    public final Provider adSettingsProvider;
    public final Provider contextSettingsProvider;
    public final Provider settingsSignalProvider;
    public final Provider appInfoSignalProvider;
    public final Provider settingsContextSignalProvider;
    public final Provider defaultTaskSetProvider;
    public final Provider defaultTaskSignalProvider;
    public final Provider networkSignalProvider;
    public final Provider contextSignalProvider;
    public final Provider defaultTaskResultProvider;
    public final Provider appContextInfoProvider;
    public final Provider appContextSignalProvider;
    public final Provider contextTaskSignalProvider;
    public final Provider preferenceSignalProvider;
    public final Provider viewParamsSignalProvider;
    public final Provider clockSignalProvider;
    public final Provider contextInfoSignalProvider;
    public final Provider mediationStateProvider;
    public final Provider mediationSignalProvider;
    public final Provider timedContextSignalProvider;
    public final Provider contextSnapshotSignalProvider;
    public final Provider executorSignalProvider;
    public final Provider adIdSignalProvider;
    public final Provider backgroundSignalProvider;
    public final Provider browserSignalProvider;
    public final Provider versionSignalProvider;
    public final Provider networkStateProvider;
    public final Provider networkSignalTaskProvider;
    public final Provider contextDetailsSignalProvider;
    public final Provider eventParamsProvider;
    public final Provider eventParamsSignalProvider;
    public final Provider requestStateSignalProvider;
    public final Provider telemetrySignalProvider;
    public final Provider debugSettingsSignalProvider;
    public final Provider uiSignalProvider;
    public final Provider appContextTaskSignalProvider;
    public final Provider versionTaskSignalProvider;
    public final Provider storeSignalProvider;
    public final Provider contextStateSignalProvider;
    /**
     * Backs the largest set in the graph, with thirty-four element providers and no collection
     * providers. Only signalAggregatorProvider reads it.
     */
    public final Provider allSignalsProvider;
    public final Provider signalAggregatorProvider;
    public final Provider adRequestProvider;
    public final Provider cachedRequestProvider;
    public final Provider cachedRequestTaskProvider;
    public final Provider cachedRequestSignalProvider;
    public final Provider preferenceSourcesProvider;
    public final Provider preferencesProvider;
    public final Provider appContextStateProvider;
    public final Provider errorReporterProvider;
    public final Provider adConfigurationLoaderProvider;
    /**
     * Supplies this component itself to appOpenRendererProvider, so the renderer can reach the
     * rest of this graph.
     */
    public final Provider selfProvider;
    public final Provider csiReporterProvider;
    public final Provider offlineHandlerProvider;
    public final Provider rendererLoaderProvider;
    public final Provider appOpenRendererProvider;
    public final Provider rendererMapProvider;
    public final Provider rendererRegistryProvider;
    public final Provider adLoaderProvider;
    public final Provider loadListenerModuleProvider;
    public final Provider viewRequestListenerProvider;
    public final Provider loadListenersProvider;
    public final Provider loadListenerProvider;
    /**
     * Built from a literal null through the same nullable factory that viewParams and eventParams
     * use. routerProvider receives it as one of its dependencies.
     */
    public final Provider emptyParamsProvider;
    public final Provider deviceInfoReaderProvider;
    public final Provider deviceSnapshotProvider;
    public final Provider deviceSnapshotTaskProvider;
    public final Provider consentStateProvider;
    public final Provider consentSignalProvider;
    public final Provider consentReporterProvider;
    public final Provider consentReportersProvider;
    public final Provider clickListenerProvider;
    public final Provider viewRequestClickProvider;
    public final Provider deviceStateListenerProvider;
    public final Provider delegateListenerProvider;
    public final Provider deviceListenerProvider;
    public final Provider eventListenersProvider;
    public final Provider configListenersProvider;
    public final Provider debugListenerProvider;
    public final Provider webViewSignalProvider;
    public final Provider webViewListenerProvider;
    /**
     * Six individual listener providers plus two collection providers, matching the sizes given to
     * SetFactory.builder.
     */
    public final Provider clickListenersProvider;
    public final Provider clickListenerSetProvider;
    public final Provider listenerDispatcherProvider;
    /**
     * Terminal binding that getRouter reads. It depends on twelve providers assigned above it, so
     * it must be built last among them.
     */
    public final Provider routerProvider;
    public final Provider impressionEventProvider;
    public final Provider impressionConfigProvider;
    public final Provider impressionListenerProvider;
    public final Provider openEventProvider;
    public final Provider openConfigProvider;
    public final Provider openListenerProvider;
    public final Provider viewRequestOpenProvider;
    public final Provider closeEventProvider;
    public final Provider closeConfigProvider;
    public final Provider rewardConfigProvider;
    public final Provider closeListenerProvider;
    public final Provider viewRequestCloseProvider;
    public final Provider leaveEventProvider;
    public final Provider leaveConfigProvider;
    public final Provider pauseConfigProvider;
    public final Provider resumeConfigProvider;
    public final Provider leaveListenerProvider;
    public final Provider viewRequestLeaveProvider;
    public final Provider deviceLeaveProvider;
    public final Provider clickEventProvider;
    public final Provider clickConfigProvider;
    public final Provider adLoadedConfigProvider;
    public final Provider cachedRequestListenerProvider;
    public final Provider appEventProvider;
    public final Provider appEventConfigProvider;
    public final Provider appEventListenersProvider;
    public final Provider appEventDispatcherProvider;
    public final Provider videoConfigProvider;
    public final Provider configReaderProvider;
    public final Provider failureConfigProvider;
    public final Provider metadataConfigProvider;
    public final Provider metadataListenersProvider;
    public final Provider metadataDispatcherProvider;
    public final Provider swipeConfigProvider;
    public final Provider physicalClickConfigProvider;

    /**
     * Fields are assigned strictly in dependency order. Java rejects reading a blank final field,
     * even as this.x, before it has been assigned, so moving a line above a provider it reads will
     * not compile. The repeated pattern x instanceof SingletonProvider ? x : new
     * SingletonProvider(x) avoids wrapping twice: a holder INSTANCE that already is a
     * SingletonProvider passes through unchanged, while any other provider gets one wrapper.
     * appComponent is dereferenced on the first lines, so it must not be null; viewParams and
     * eventParams go through createNullable.
     */
    public AppComponent2(AppComponent appComponent, ListenerModule listenerModule, FrameParams frameParams, DelegateModule delegateModule, EventModule eventModule, ClientConfig clientConfig, AppContext appContext, ClientParams clientParams, ViewParams viewParams, EventParams eventParams) {
        this.appComponent = appComponent;
        this.appContext = appContext;
        this.clientConfig = clientConfig;
        // Must be assigned before deviceStateProvider, requestPipelineProvider and the many signal
        // bindings that take it as an input.
        this.appContextProvider = new ProviderHolder(appContext);
        // The registry is shared: requestPipeline, signalAggregator, csiReporter, consentReporter,
        // adLoader and getRegistry all read this one wrapped instance.
        Provider registry = new ComponentFactory(appComponent.registrySourceProvider, 5);
        this.registryProvider = registry instanceof SingletonProvider ? registry : new SingletonProvider(registry);
        Provider state = StateHolder.INSTANCE;
        this.stateProvider = state instanceof SingletonProvider ? state : new SingletonProvider(state);
        // Kept in a local because the same task instance is reused by deviceState,
        // networkSignalTask, telemetrySignal and uiSignal, and as the single element of
        // defaultTaskSetProvider.
        TaskFactory defaultTask = DefaultTaskHolder.INSTANCE;
        // The trailing integer is passed to the factory unchanged. The same factory classes
        // (QuinaryFactory, BinaryFactory, DualFactory, PairFactory and others) recur throughout
        // with different integers, so a binding is told apart by class plus integer. For example,
        // QuinaryFactory appears here with 6 and for requestConfig with 5.
        Provider deviceState = new QuinaryFactory(appComponent.displayProvider, appComponent.sdkVersionProvider, this.appContextProvider, this.stateProvider, defaultTask, 6);
        this.deviceStateProvider = deviceState instanceof SingletonProvider ? deviceState : new SingletonProvider(deviceState);
        // One executor instance feeds almost every task and signal binding below. Replacing it
        // changes where all of them run.
        ExecutorProvider executor = ExecutorHolder.INSTANCE;
        // Left unwrapped because routerProvider is its only consumer. registryProvider and
        // deviceStateProvider must both exist before this line.
        this.requestPipelineProvider = new RequestPipelineFactory(appComponent.uiExecutorProvider, appComponent.contextProvider, appComponent.clockProvider, this.appContextProvider, executor, defaultTask, this.registryProvider, this.deviceStateProvider);
        this.contextWrapperProvider = new ContextWrapperFactory(appComponent.contextProvider);
        Provider requestState = RequestStateHolder.INSTANCE;
        this.requestStateProvider = requestState instanceof SingletonProvider ? requestState : new SingletonProvider(requestState);
        SettingsFactory settings = SettingsHolder.INSTANCE;
        // requestConfigProvider is shared by sourceSelectorProvider, viewRequestProvider and
        // rendererLoaderProvider, so all three see the same configuration instance.
        Provider requestConfig = new QuinaryFactory(appComponent.contextProvider, this.contextWrapperProvider, appComponent.clockProvider, settings, this.requestStateProvider, 5);
        this.requestConfigProvider = requestConfig instanceof SingletonProvider ? requestConfig : new SingletonProvider(requestConfig);
        Provider signalsSource = SignalsSourceHolder.INSTANCE;
        this.signalsSourceProvider = signalsSource instanceof SingletonProvider ? signalsSource : new SingletonProvider(signalsSource);
        Provider rendererSource = RendererSourceHolder.INSTANCE;
        this.rendererSourceProvider = rendererSource instanceof SingletonProvider ? rendererSource : new SingletonProvider(rendererSource);
        // LinkedHashMap keeps insertion order, so the signals source comes before the renderer
        // source. Its capacity is taken from MapSizing for two entries.
        LinkedHashMap sources = new LinkedHashMap<>(MapSizing.capacityFor(2));
        sources.put(com.google.android.gms.internal.ads.b0_2.SIGNALS, this.signalsSourceProvider);
        sources.put(com.google.android.gms.internal.ads.b0_2.RENDERER, this.rendererSourceProvider);
        this.sourceMapProvider = new ProviderMapFactory(sources);
        this.sourceSelectorProvider = new RendererSelectorFactory(this.requestConfigProvider, this.sourceMapProvider);
        // Pairs the executor with the selector. The result goes into collectionSignals rather than
        // individualSignals.
        Provider selectedSources = new PairFactory(executor, this.sourceSelectorProvider, 13);
        this.selectedSourcesProvider = selectedSources instanceof SingletonProvider ? selectedSources : new SingletonProvider(selectedSources);
        // Two holder instances are added directly as elements, with an empty collection list.
        ArrayList baseSignals = new ArrayList<>(2);
        baseSignals.add(PrimarySignalHolder.INSTANCE);
        baseSignals.add(SecondarySignalHolder.INSTANCE);
        this.baseSignalsProvider = new SetFactory(baseSignals, Collections.emptyList());
        // this.appComponent and appComponent refer to the same object here, since the field was
        // assigned from the parameter at the start.
        Provider deviceSignals = new TripleSwitchFactory(this.deviceStateProvider, this.baseSignalsProvider, this.appComponent.settingsProvider, 29);
        this.deviceSignalsProvider = deviceSignals instanceof SingletonProvider ? deviceSignals : new SingletonProvider(deviceSignals);
        ArrayList viewSignals = new ArrayList<>(1);
        viewSignals.add(ViewSignalHolder.INSTANCE);
        this.viewSignalsProvider = new SetFactory(viewSignals, Collections.emptyList());
        Provider requestSignal = new SingleDependencyFactory(this.requestStateProvider, 17);
        this.requestSignalProvider = requestSignal instanceof SingletonProvider ? requestSignal : new SingletonProvider(requestSignal);
        // Combines the one-element view signal set with the shared requestSignalProvider.
        // requestSignalProvider also feeds packageSignalProvider.
        Provider viewSignalCollector = new BinaryFactory(this.viewSignalsProvider, this.requestSignalProvider, 19);
        this.viewSignalCollectorProvider = viewSignalCollector instanceof SingletonProvider ? viewSignalCollector : new SingletonProvider(viewSignalCollector);
        // The same factory class as deviceSignalsProvider, with integer 28 instead of 29. It wraps
        // deviceSignals together with the executor and the view signal collector.
        Provider deviceSignalCollector = new TripleSwitchFactory(this.deviceSignalsProvider, executor, this.viewSignalCollectorProvider, 28);
        this.deviceSignalCollectorProvider = deviceSignalCollector instanceof SingletonProvider ? deviceSignalCollector : new SingletonProvider(deviceSignalCollector);
        // Shared by every EventModuleFactory binding in this constructor: eventSignals, eventTask,
        // eventListeners, and the impression, open, close, leave, click and app event bindings.
        // All of them therefore use one executor pair.
        Provider eventExecutor = new PairFactory(appComponent.lightExecutorProvider, appComponent.uiExecutorProvider, 15);
        this.eventExecutorProvider = eventExecutor instanceof SingletonProvider ? eventExecutor : new SingletonProvider(eventExecutor);
        this.eventSignalsProvider = new EventModuleFactory(eventModule, this.eventExecutorProvider, executor, 8);
        // cachePolicyProvider is reused later by cachedRequestProvider and
        // consentReporterProvider.
        Provider cachePolicy = CachePolicyHolder.INSTANCE;
        this.cachePolicyProvider = cachePolicy instanceof SingletonProvider ? cachePolicy : new SingletonProvider(cachePolicy);
        // The cache chain runs from directory, to store with the parent's cache config, to index
        // with the scheduled executor, to manager with the policy. cacheStoreProvider is read
        // again by cachedRequestProvider.
        this.cacheDirectoryProvider = new CacheDirectoryFactory(appComponent.contextProvider);
        this.cacheStoreProvider = new CacheStoreFactory(this.cacheDirectoryProvider, appComponent.cacheConfigProvider);
        this.cacheIndexProvider = new CacheIndexFactory(this.cacheStoreProvider, appComponent.scheduledExecutorProvider);
        this.cacheManagerProvider = new CacheManagerFactory(this.cachePolicyProvider, this.cacheIndexProvider);
        Provider cacheSignal = new BinaryFactory(this.cacheManagerProvider, executor, 20);
        this.cacheSignalProvider = cacheSignal instanceof SingletonProvider ? cacheSignal : new SingletonProvider(cacheSignal);
        // The adds to the two lists are interleaved, but each ArrayList keeps only its own order.
        // The result is individualSignals = [deviceSignalCollector, cacheSignal] and
        // collectionSignals = [selectedSources, eventSignals].
        ArrayList individualSignals = new ArrayList<>(2);
        ArrayList collectionSignals = new ArrayList<>(2);
        collectionSignals.add(this.selectedSourcesProvider);
        individualSignals.add(this.deviceSignalCollectorProvider);
        collectionSignals.add(this.eventSignalsProvider);
        individualSignals.add(this.cacheSignalProvider);
        this.signalSetProvider = new SetFactory(individualSignals, collectionSignals);
        this.signalCollectorProvider = new SignalCollectorFactory(this.signalSetProvider);
        // signalTaskProvider is wrapped so that signalContext, adRequest, adLoader and router all
        // share one instance.
        Provider signalTask = new TernaryFactory(executor, appComponent.backgroundExecutorProvider, this.signalCollectorProvider, 18);
        this.signalTaskProvider = signalTask instanceof SingletonProvider ? signalTask : new SingletonProvider(signalTask);
        // Kept in its own map under the measurement key, apart from the eight setting handlers.
        // handlerRegistryProvider later combines the two maps.
        this.npaHandlerProvider = new UnarySwitchFactory(appComponent.measurementProvider, 9);
        LinkedHashMap measurementHandlers = new LinkedHashMap<>(MapSizing.capacityFor(1));
        measurementHandlers.put("setAppMeasurementNPA", this.npaHandlerProvider);
        this.measurementHandlersProvider = new ProviderMapFactory(measurementHandlers);
        // contextBindingProvider is the most widely reused binding. The cookie handler,
        // contextPreferences, preferenceState, signalContext, contextSignal, networkSignalTask,
        // uiSignal, adConfigurationLoader, rendererLoader, appOpenRenderer and consentState all
        // read this one instance.
        Provider contextBinding = new ContextBindingFactory(appContext, appComponent.contextProvider);
        this.contextBindingProvider = contextBinding instanceof SingletonProvider ? contextBinding : new SingletonProvider(contextBinding);
        this.cookieHandlerProvider = new UnarySwitchFactory(this.contextBindingProvider, 10);
        this.renderInBrowserHandlerProvider = new UnarySwitchFactory(appComponent.browserProvider, 8);
        // Of the eight setting handlers, only this one is wrapped. contentVerticalHandlerProvider
        // uses the same factory and executor with integer 4 and is stored unwrapped.
        Provider contentUrlHandler = new UnarySwitchFactory(appComponent.scheduledExecutorProvider, 3);
        this.contentUrlHandlerProvider = contentUrlHandler instanceof SingletonProvider ? contentUrlHandler : new SingletonProvider(contentUrlHandler);
        this.contentVerticalHandlerProvider = new UnarySwitchFactory(appComponent.scheduledExecutorProvider, 4);
        this.consentConfigHandlerProvider = new UnarySwitchFactory(appComponent.contextProvider, 7);
        // Three handlers share debugSettingsProvider and differ only by integer: 5, 11 and 6.
        this.inspectorGestureHandlerProvider = new UnarySwitchFactory(appComponent.debugSettingsProvider, 5);
        this.testModeHandlerProvider = new UnarySwitchFactory(appComponent.debugSettingsProvider, 11);
        this.policyViolationsHandlerProvider = new UnarySwitchFactory(appComponent.debugSettingsProvider, 6);
        // The builder is sized for the eight puts that follow. Each put casts entries to
        // LinkedHashMap, so the keys keep this insertion order.
        MapFactoryBuilder settingHandlers = new MapFactoryBuilder(8);
        ((LinkedHashMap) settingHandlers.entries).put("setCookie", this.cookieHandlerProvider);
        ((LinkedHashMap) settingHandlers.entries).put("setRenderInBrowser", this.renderInBrowserHandlerProvider);
        ((LinkedHashMap) settingHandlers.entries).put("contentUrlOptedOutSetting", this.contentUrlHandlerProvider);
        ((LinkedHashMap) settingHandlers.entries).put("contentVerticalOptedOutSetting", this.contentVerticalHandlerProvider);
        ((LinkedHashMap) settingHandlers.entries).put("setAppMeasurementConsentConfig", this.consentConfigHandlerProvider);
        ((LinkedHashMap) settingHandlers.entries).put("setInspectorGesture", this.inspectorGestureHandlerProvider);
        ((LinkedHashMap) settingHandlers.entries).put("setTestMode", this.testModeHandlerProvider);
        ((LinkedHashMap) settingHandlers.entries).put("setPolicyViolations", this.policyViolationsHandlerProvider);
        this.settingHandlersProvider = settingHandlers.build();
        // Combines the one-entry measurement map and the eight-entry settings map. routerProvider
        // reads the result.
        this.handlerRegistryProvider = new SettingHandlersFactory(this.measurementHandlersProvider, this.settingHandlersProvider);
        // Left unwrapped because adConfigurationProvider is its only consumer.
        this.reportingTaskProvider = new ReportingFactory(appComponent.reportingProvider, appComponent.reportingConfigProvider, appComponent.outcomeProvider, appComponent.packageInfoProvider);
        Provider stateReporter = new SingleDependencyFactory(this.stateProvider, 18);
        this.stateReporterProvider = stateReporter instanceof SingletonProvider ? stateReporter : new SingletonProvider(stateReporter);
        // Takes clientConfig as an instance, not through a provider. adConfigurationLoaderProvider
        // and adLoaderProvider both read this shared binding.
        Provider adConfiguration = new AdConfigurationFactory(clientConfig, appComponent.settingsProvider, this.reportingTaskProvider, this.stateReporterProvider, appComponent.adStateProvider);
        this.adConfigurationProvider = adConfiguration instanceof SingletonProvider ? adConfiguration : new SingletonProvider(adConfiguration);
        // Context plus SDK version. frameBindingProvider and settingsSignalProvider both read it.
        Provider versionedContext = new BinaryFactory(appComponent.contextProvider, appComponent.sdkVersionProvider, 27);
        this.versionedContextProvider = versionedContext instanceof SingletonProvider ? versionedContext : new SingletonProvider(versionedContext);
        // Uses the same factory class as contextBindingProvider, but with frameParams and
        // versionedContext as inputs. It is left unwrapped and is added to preferenceSources.
        this.frameBindingProvider = new ContextBindingFactory(frameParams, this.versionedContextProvider);
        // viewParams may be null, which is why the nullable factory is used.
        // viewParamsSignalProvider reads the same binding.
        this.viewParamsProvider = InstanceFactory.createNullable(viewParams);
        // Six bindings share this request and differ only by factory and integer: viewRequestTask
        // (Binary 12), viewRequestListener (Pair 12), viewRequestClick (Dual 13), viewRequestOpen
        // (Dual 12), viewRequestClose (Pair 11) and viewRequestLeave (Binary 13).
        Provider viewRequest = new BinaryFactory(this.requestConfigProvider, this.viewParamsProvider, 14);
        this.viewRequestProvider = viewRequest instanceof SingletonProvider ? viewRequest : new SingletonProvider(viewRequest);
        Provider viewRequestTask = new BinaryFactory(this.viewRequestProvider, executor, 12);
        this.viewRequestTaskProvider = viewRequestTask instanceof SingletonProvider ? viewRequestTask : new SingletonProvider(viewRequestTask);
        // deviceInfo and packageSignal are combined three times by TripleSwitchFactory, with
        // integers 26, 25 and 27. This produces deviceSignalTask, deviceListener and deviceLeave.
        Provider deviceInfo = new DualFactory(this.deviceStateProvider, appComponent.displayProvider, 14);
        this.deviceInfoProvider = deviceInfo instanceof SingletonProvider ? deviceInfo : new SingletonProvider(deviceInfo);
        Provider packageSignal = new TernaryFactory(this.requestSignalProvider, appComponent.packageInfoProvider, appComponent.sdkVersionProvider, 3);
        this.packageSignalProvider = packageSignal instanceof SingletonProvider ? packageSignal : new SingletonProvider(packageSignal);
        Provider deviceSignalTask = new TripleSwitchFactory(this.deviceInfoProvider, executor, this.packageSignalProvider, 26);
        this.deviceSignalTaskProvider = deviceSignalTask instanceof SingletonProvider ? deviceSignalTask : new SingletonProvider(deviceSignalTask);
        // The same module and executors as eventSignalsProvider, with integer 1 instead of 8. It
        // goes into preferenceSourceCollections.
        this.eventTaskProvider = new EventModuleFactory(eventModule, this.eventExecutorProvider, executor, 1);
        // ClientConfigFactory is instantiated repeatedly on the same clientConfig. Each integer
        // yields a separate binding; this one, with 5, is a preference source collection.
        this.configSignalProvider = new ClientConfigFactory(clientConfig, 5);
        // debugStateProvider is shared by debugTaskProvider (DualFactory 16) and
        // debugListenerProvider (BinaryFactory 16).
        Provider debugState = new TernaryFactory(appComponent.debugSettingsProvider, this.appContextProvider, this.stateProvider, 0);
        this.debugStateProvider = debugState instanceof SingletonProvider ? debugState : new SingletonProvider(debugState);
        this.debugTaskProvider = new DualFactory(this.debugStateProvider, executor, 16);
        this.contextPreferencesProvider = new ContextPreferencesFactory(this.contextBindingProvider);
        // Combines contextBinding and contextPreferences. Both preferenceSignalProvider and
        // adRequestProvider read the shared result.
        Provider preferenceState = new BinaryFactory(this.contextBindingProvider, this.contextPreferencesProvider, 18);
        this.preferenceStateProvider = preferenceState instanceof SingletonProvider ? preferenceState : new SingletonProvider(preferenceState);
        Provider signalContext = new DualFactory(this.signalTaskProvider, this.contextBindingProvider, 17);
        this.signalContextProvider = signalContext instanceof SingletonProvider ? signalContext : new SingletonProvider(signalContext);
        // A chain in which sdkSettings feeds adSettings, which feeds contextSettings.
        // adSettingsProvider is also passed to every listener-module binding further down.
        Provider sdkSettings = new TripleSwitchFactory(appComponent.settingsProvider, appComponent.sdkVersionProvider, this.appContextProvider, 11);
        this.sdkSettingsProvider = sdkSettings instanceof SingletonProvider ? sdkSettings : new SingletonProvider(sdkSettings);
        Provider adSettings = new BinaryFactory(appComponent.settingsProvider, this.sdkSettingsProvider, 1);
        this.adSettingsProvider = adSettings instanceof SingletonProvider ? adSettings : new SingletonProvider(adSettings);
        this.contextSettingsProvider = new AppContextSettingsFactory(appContext, this.adSettingsProvider);
        this.settingsSignalProvider = new SenaryFactory(this.contextSettingsProvider, appComponent.inspectorProvider, this.adSettingsProvider, this.versionedContextProvider, this.appContextProvider, this.deviceStateProvider, 3);
        this.appInfoSignalProvider = new QuaternaryFactory(appComponent.appInfoProvider, this.appContextProvider, appComponent.contextProvider, appComponent.versionInfoProvider, 21);
        this.settingsContextSignalProvider = new BinaryFactory(appComponent.settingsProvider, this.appContextProvider, 22);
        // A one-element list holding defaultTask. defaultTaskSignalProvider and
        // defaultTaskResultProvider both read the resulting set.
        List defaultTasks = new ArrayList<>(1);
        defaultTasks.add(defaultTask);
        this.defaultTaskSetProvider = new SetFactory(defaultTasks, Collections.emptyList());
        this.defaultTaskSignalProvider = new TernaryFactory(executor, appComponent.contextProvider, this.defaultTaskSetProvider, 11);
        this.networkSignalProvider = new QuaternaryFactory(executor, appComponent.networkProvider, appComponent.locationProvider, appComponent.accountProvider, 22);
        this.contextSignalProvider = new BinaryFactory(this.contextBindingProvider, executor, 24);
        this.defaultTaskResultProvider = new SingleDependencyFactory(this.defaultTaskSetProvider, 23);
        this.appContextInfoProvider = new AppContextInfoFactory(appContext);
        this.appContextSignalProvider = new DualFactory(executor, this.appContextInfoProvider, 24);
        this.contextTaskSignalProvider = new PairFactory(appComponent.contextProvider, executor, 22);
        this.preferenceSignalProvider = new BinaryFactory(this.contextPreferencesProvider, this.preferenceStateProvider, 26);
        this.viewParamsSignalProvider = new SingleDependencyFactory(this.viewParamsProvider, 28);
        this.clockSignalProvider = new QuaternaryFactory(executor, this.appContextProvider, appComponent.clockProvider, appComponent.sdkVersionProvider, 23);
        this.contextInfoSignalProvider = new DualFactory(executor, appComponent.contextProvider, 21);
        // Wrapped because mediationSignalProvider depends on it. The raw
        // appComponent.mediationProvider is passed separately to adConfigurationLoader and
        // rendererLoader.
        Provider mediationState = new TernaryFactory(appComponent.mediationProvider, appComponent.contextProvider, executor, 2);
        this.mediationStateProvider = mediationState instanceof SingletonProvider ? mediationState : new SingletonProvider(mediationState);
        this.mediationSignalProvider = new DualFactory(this.mediationStateProvider, executor, 20);
        this.timedContextSignalProvider = new TernaryFactory(executor, appComponent.contextProvider, appComponent.clockProvider, 13);
        this.contextSnapshotSignalProvider = new PairFactory(executor, appComponent.contextProvider, 25);
        // executorSignal and backgroundSignal both depend only on the executor local and differ
        // only by integer, 27 versus 26.
        this.executorSignalProvider = new SingleDependencyFactory(executor, 27);
        this.adIdSignalProvider = new TernaryFactory(appComponent.adIdProvider, executor, appComponent.contextProvider, 12);
        this.backgroundSignalProvider = new SingleDependencyFactory(executor, 26);
        this.browserSignalProvider = new BinaryFactory(executor, appComponent.browserProvider, 25);
        this.versionSignalProvider = new PairFactory(executor, appComponent.versionInfoProvider, 21);
        // networkSignalTaskProvider receives both this wrapped state and the raw networkProvider.
        Provider networkState = new SingleDependencyFactory(appComponent.networkProvider, 19);
        this.networkStateProvider = networkState instanceof SingletonProvider ? networkState : new SingletonProvider(networkState);
        this.networkSignalTaskProvider = new OctonaryFactory(executor, appComponent.backgroundExecutorProvider, defaultTask, appComponent.adFormatProvider, this.contextBindingProvider, this.appContextProvider, this.networkStateProvider, appComponent.networkProvider, 1);
        this.contextDetailsSignalProvider = new PairFactory(executor, appComponent.contextProvider, 24);
        // eventParams may be null, as with viewParams.
        this.eventParamsProvider = InstanceFactory.createNullable(eventParams);
        this.eventParamsSignalProvider = new SingleDependencyFactory(this.eventParamsProvider, 24);
        this.requestStateSignalProvider = new DualFactory(this.requestStateProvider, this.stateProvider, 25);
        this.telemetrySignalProvider = new QuaternaryFactory(executor, appComponent.telemetryProvider, this.appContextProvider, defaultTask, 25);
        this.debugSettingsSignalProvider = new PairFactory(executor, appComponent.debugSettingsProvider, 23);
        this.uiSignalProvider = new SenaryFactory(executor, appComponent.backgroundExecutorProvider, defaultTask, this.contextBindingProvider, this.appContextProvider, appComponent.uiExecutorProvider, 4);
        this.appContextTaskSignalProvider = new DualFactory(executor, this.appContextProvider, 23);
        this.versionTaskSignalProvider = new QuaternaryFactory(appComponent.contextProvider, appComponent.versionInfoProvider, appComponent.backgroundExecutorProvider, executor, 24);
        this.storeSignalProvider = new TernaryFactory(executor, this.appContextProvider, appComponent.storeProvider, 10);
        this.contextStateSignalProvider = new SingleDependencyFactory(appComponent.contextProvider, 22);
        // Sized for exactly the thirty-four adds below. Two entries come straight from the parent
        // (appInfoProvider and paidEventProvider). appInfoProvider also appears a second time,
        // inside appInfoSignalProvider.
        List allSignals = new ArrayList<>(34);
        allSignals.add(this.settingsSignalProvider);
        allSignals.add(this.appInfoSignalProvider);
        allSignals.add(this.settingsContextSignalProvider);
        allSignals.add(this.defaultTaskSignalProvider);
        allSignals.add(this.networkSignalProvider);
        allSignals.add(this.contextSignalProvider);
        allSignals.add(this.defaultTaskResultProvider);
        allSignals.add(this.appContextSignalProvider);
        allSignals.add(this.contextTaskSignalProvider);
        allSignals.add(this.preferenceSignalProvider);
        allSignals.add(this.viewParamsSignalProvider);
        allSignals.add(this.clockSignalProvider);
        allSignals.add(this.contextInfoSignalProvider);
        allSignals.add(this.mediationSignalProvider);
        allSignals.add(this.timedContextSignalProvider);
        allSignals.add(this.appComponent.appInfoProvider);
        allSignals.add(this.contextSnapshotSignalProvider);
        allSignals.add(this.appComponent.paidEventProvider);
        allSignals.add(this.executorSignalProvider);
        allSignals.add(this.adIdSignalProvider);
        allSignals.add(this.backgroundSignalProvider);
        allSignals.add(this.browserSignalProvider);
        allSignals.add(this.versionSignalProvider);
        allSignals.add(this.networkSignalTaskProvider);
        allSignals.add(this.contextDetailsSignalProvider);
        allSignals.add(this.eventParamsSignalProvider);
        allSignals.add(this.requestStateSignalProvider);
        allSignals.add(this.telemetrySignalProvider);
        allSignals.add(this.debugSettingsSignalProvider);
        allSignals.add(this.uiSignalProvider);
        allSignals.add(this.appContextTaskSignalProvider);
        allSignals.add(this.versionTaskSignalProvider);
        allSignals.add(this.storeSignalProvider);
        allSignals.add(this.contextStateSignalProvider);
        this.allSignalsProvider = new SetFactory(allSignals, Collections.emptyList());
        // Aggregates every signal in allSignalsProvider, together with context, executor, registry
        // and outcome. adRequestProvider is its only reader here.
        this.signalAggregatorProvider = new SignalAggregatorFactory(appComponent.contextProvider, executor, this.allSignalsProvider, this.registryProvider, appComponent.outcomeProvider);
        // fallbackTask is used only by adRequestProvider.
        TaskFactory fallbackTask = FallbackTaskHolder.INSTANCE;
        // adRequestProvider takes ten inputs. It is read by cachedRequestProvider and
        // routerProvider and is left unwrapped.
        this.adRequestProvider = new AdRequestFactory(this.signalTaskProvider, appComponent.clockProvider, this.contextPreferencesProvider, this.contextWrapperProvider, fallbackTask, this.preferenceStateProvider, this.signalContextProvider, appComponent.scheduledExecutorProvider, this.requestStateProvider, this.signalAggregatorProvider);
        // Wraps adRequest with the shared cache policy and store. The task built on it runs on the
        // scheduled executor, and the signal built on that task runs on the executor local.
        this.cachedRequestProvider = new CacheLoaderFactory(appComponent.contextProvider, this.adRequestProvider, this.cachePolicyProvider, this.cacheStoreProvider, appComponent.scheduledExecutorProvider);
        Provider cachedRequestTask = new DualFactory(this.cachedRequestProvider, appComponent.scheduledExecutorProvider, 19);
        // cachedRequestTaskProvider is shared by cachedRequestSignalProvider and
        // cachedRequestListenerProvider.
        this.cachedRequestTaskProvider = cachedRequestTask instanceof SingletonProvider ? cachedRequestTask : new SingletonProvider(cachedRequestTask);
        Provider cachedRequestSignal = new DualFactory(this.cachedRequestTaskProvider, executor, 18);
        this.cachedRequestSignalProvider = cachedRequestSignal instanceof SingletonProvider ? cachedRequestSignal : new SingletonProvider(cachedRequestSignal);
        // As with the signal set, the adds interleave two lists. The result is five individual
        // providers (frameBinding, viewRequestTask, deviceSignalTask, debugTask,
        // cachedRequestSignal) and two collection providers (eventTask, configSignal).
        List preferenceSources = new ArrayList<>(5);
        List preferenceSourceCollections = new ArrayList<>(2);
        preferenceSources.add(this.frameBindingProvider);
        preferenceSources.add(this.viewRequestTaskProvider);
        preferenceSources.add(this.deviceSignalTaskProvider);
        preferenceSourceCollections.add(this.eventTaskProvider);
        preferenceSourceCollections.add(this.configSignalProvider);
        preferenceSources.add(this.debugTaskProvider);
        preferenceSources.add(this.cachedRequestSignalProvider);
        this.preferenceSourcesProvider = new SetFactory(preferenceSources, preferenceSourceCollections);
        // Read by adLoaderProvider and by getPreferences. Both therefore see the one wrapped
        // instance.
        Provider preferences = new PreferencesFactory(clientConfig, this.preferenceSourcesProvider);
        this.preferencesProvider = preferences instanceof SingletonProvider ? preferences : new SingletonProvider(preferences);
        this.appContextStateProvider = new AppContextStateFactory(appContext);
        Provider errorReporter = ErrorReporterHolder.INSTANCE;
        this.errorReporterProvider = errorReporter instanceof SingletonProvider ? errorReporter : new SingletonProvider(errorReporter);
        // Nine inputs. Several are shared singletons from above, such as adConfiguration,
        // contextBinding and errorReporter.
        Provider adConfigurationLoader = new NonarySwitchFactory(this.adConfigurationProvider, appComponent.clockProvider, this.contextSettingsProvider, appComponent.inspectorProvider, this.contextBindingProvider, this.appContextStateProvider, this.errorReporterProvider, appComponent.settingsProvider, appComponent.mediationProvider, 3);
        this.adConfigurationLoaderProvider = adConfigurationLoader instanceof SingletonProvider ? adConfigurationLoader : new SingletonProvider(adConfigurationLoader);
        // self is already set by its initializer, so the provider wraps this component itself.
        this.selfProvider = InstanceFactory.create(self);
        // Wrapped because the renderer loader reads it. It takes registryProvider, the same
        // registry instance other bindings share.
        Provider csiReporter = new QuaternaryFactory(appComponent.contextProvider, appComponent.backgroundExecutorProvider, appComponent.csiProvider, this.registryProvider, 0);
        this.csiReporterProvider = csiReporter instanceof SingletonProvider ? csiReporter : new SingletonProvider(csiReporter);
        this.offlineHandlerProvider = new UnarySwitchFactory(appComponent.offlineProvider, 17);
        // An EventTask instance, separate from the eventTaskProvider field despite the similar
        // name. It is passed only to the renderer loader.
        EventTask eventTask = EventTaskHolder.INSTANCE;
        Provider rendererLoader = new OctonaryFactory(eventTask, this.contextBindingProvider, appComponent.mediationProvider, this.csiReporterProvider, appComponent.clockProvider, appComponent.webViewProvider, this.requestConfigProvider, this.offlineHandlerProvider, 0);
        this.rendererLoaderProvider = rendererLoader instanceof SingletonProvider ? rendererLoader : new SingletonProvider(rendererLoader);
        // Passed to appOpenRendererProvider alongside the parent's clockProvider, so that binding
        // receives both a Clock instance and a clock provider.
        Clock clock = ClockHolder.INSTANCE;
        this.appOpenRendererProvider = new SeptenaryFactory(this.selfProvider, this.contextBindingProvider, appComponent.signalConfigProvider, this.rendererLoaderProvider, this.appContextProvider, appComponent.clockProvider, clock, 4);
        // A one-entry map keyed by the renderer name string. rendererRegistryProvider wraps the
        // result.
        MapFactoryBuilder renderers = new MapFactoryBuilder(1);
        ((LinkedHashMap) renderers.entries).put("FirstPartyRendererAppOpenInterstitial", this.appOpenRendererProvider);
        this.rendererMapProvider = renderers.build();
        Provider rendererRegistry = new UnarySwitchFactory(this.rendererMapProvider, 15);
        this.rendererRegistryProvider = rendererRegistry instanceof SingletonProvider ? rendererRegistry : new SingletonProvider(rendererRegistry);
        // Eleven inputs, built from bindings made above. routerProvider is its only reader here.
        this.adLoaderProvider = new AdLoaderFactory(appComponent.contextProvider, this.signalTaskProvider, this.adConfigurationProvider, this.preferencesProvider, this.adConfigurationLoaderProvider, appComponent.adStateProvider, this.rendererRegistryProvider, executor, appComponent.backgroundExecutorProvider, this.stateReporterProvider, this.registryProvider);
        // The load listener set combines a module-based listener with viewRequestListenerProvider.
        // It is then wrapped with SingletonProvider.of rather than the instanceof pattern.
        this.loadListenerModuleProvider = new ListenerModuleFactory(listenerModule, this.adSettingsProvider, 1);
        Provider viewRequestListener = new PairFactory(this.viewRequestProvider, executor, 12);
        this.viewRequestListenerProvider = viewRequestListener instanceof SingletonProvider ? viewRequestListener : new SingletonProvider(viewRequestListener);
        List loadListeners = new ArrayList<>(2);
        loadListeners.add(this.loadListenerModuleProvider);
        loadListeners.add(this.viewRequestListenerProvider);
        this.loadListenersProvider = new SetFactory(loadListeners, Collections.emptyList());
        this.loadListenerProvider = SingletonProvider.of(new UnarySwitchFactory(this.loadListenersProvider, 29));
        // Supplies routerProvider with a provider built from a literal null.
        this.emptyParamsProvider = InstanceFactory.createNullable(null);
        this.deviceInfoReaderProvider = new DeviceInfoFactory(appComponent.contextProvider);
        NativeTask nativeTask = NativeTaskHolder.INSTANCE;
        LoaderTask loaderTask = LoaderTaskHolder.INSTANCE;
        // Beyond the shared providers, this binding takes parent values obtained through static
        // AppComponent accessors, plus nativeTask and loaderTask.
        this.deviceSnapshotProvider = new NonarySwitchFactory(appComponent.contextProvider, appComponent.signalConfigProvider, executor, nativeTask, AppComponent.nativeInfoOf(appComponent), AppComponent.displayInfoOf(appComponent), AppComponent.audioInfoOf(appComponent), loaderTask, AppComponent.batteryInfoOf(appComponent), 2);
        // deviceSnapshotProvider feeds both this task and consentSignalProvider.
        this.deviceSnapshotTaskProvider = new DeviceSignalFactory(executor, this.deviceInfoReaderProvider, this.deviceSnapshotProvider);
        this.consentStateProvider = new ConsentStateFactory(this.contextBindingProvider);
        TaskFactory idleTask = IdleTaskHolder.INSTANCE;
        this.consentSignalProvider = new ConsentSignalFactory(idleTask, executor, this.consentStateProvider, this.deviceSnapshotProvider);
        this.consentReporterProvider = new SeptenaryFactory(AppComponent.applicationContextOf(appComponent), this.appContextProvider, this.consentSignalProvider, executor, AppComponent.memoryInfoOf(appComponent), this.cachePolicyProvider, this.registryProvider, 2);
        // A provider set of one element. listenerDispatcherProvider reads it together with the
        // click listener set.
        ProviderSetBuilder consentReporters = ProviderSetFactory.builder(1);
        consentReporters.add(this.consentReporterProvider);
        this.consentReportersProvider = consentReporters.build();
        // The listener module is bound through three classes, each used with integers 0 and 1:
        // ListenerModuleFactory (load and open), ListenerModuleBinding (click and impression) and
        // ListenerModuleProvider (close and leave).
        this.clickListenerProvider = new ListenerModuleBinding(listenerModule, this.adSettingsProvider, 1);
        this.viewRequestClickProvider = SingletonProvider.of(new DualFactory(this.viewRequestProvider, executor, 13));
        // Built only from static AppComponent accessors and appContextProvider.
        // delegateListenerProvider combines it with delegateModule.
        this.deviceStateListenerProvider = SingletonProvider.of(new SenaryFactory(AppComponent.applicationContextOf(appComponent), this.appContextProvider, AppComponent.storageInfoOf(appComponent), AppComponent.deviceStateOf(appComponent), AppComponent.networkStateOf(appComponent), AppComponent.batteryInfoOf(appComponent), 0));
        this.delegateListenerProvider = SingletonProvider.of(new DelegateBindingFactory(delegateModule, this.deviceStateListenerProvider));
        this.deviceListenerProvider = SingletonProvider.of(new TripleSwitchFactory(this.deviceInfoProvider, executor, this.packageSignalProvider, 25));
        this.eventListenersProvider = new EventModuleFactory(eventModule, this.eventExecutorProvider, executor, 4);
        this.configListenersProvider = new ClientConfigFactory(clientConfig, 14);
        this.debugListenerProvider = new BinaryFactory(this.debugStateProvider, executor, 16);
        this.webViewSignalProvider = new WebViewSignalFactory(AppComponent.applicationContextOf(appComponent), AppComponent.webViewInfoOf(appComponent));
        this.webViewListenerProvider = SingletonProvider.of(new PairFactory(this.webViewSignalProvider, executor, 18));
        // The builder is sized for six addProvider calls and two addCollectionProvider calls,
        // matching the eight adds below.
        SetFactoryBuilder clickListeners = SetFactory.builder(6, 2);
        clickListeners.addProvider(this.clickListenerProvider);
        clickListeners.addProvider(this.viewRequestClickProvider);
        clickListeners.addProvider(this.delegateListenerProvider);
        clickListeners.addProvider(this.deviceListenerProvider);
        clickListeners.addCollectionProvider(this.eventListenersProvider);
        clickListeners.addCollectionProvider(this.configListenersProvider);
        clickListeners.addProvider(this.debugListenerProvider);
        clickListeners.addProvider(this.webViewListenerProvider);
        this.clickListenersProvider = clickListeners.build();
        this.clickListenerSetProvider = new ListenerSetFactory(this.clickListenersProvider);
        // Combines the consent reporters, the executor and the click listener set. routerProvider
        // reads the result.
        this.listenerDispatcherProvider = new ListenerDispatcherFactory(this.consentReportersProvider, executor, this.clickListenerSetProvider);
        // Takes twelve providers plus the integer 1. Every provider argument must already be
        // assigned, which is why this is the last binding that has consumers inside the
        // constructor.
        this.routerProvider = SingletonProvider.of(new RouterFactory(this.requestPipelineProvider, this.appContextProvider, this.signalTaskProvider, this.handlerRegistryProvider, this.adLoaderProvider, this.loadListenerProvider, this.emptyParamsProvider, this.deviceSnapshotTaskProvider, this.adRequestProvider, executor, this.listenerDispatcherProvider, this.stateReporterProvider, 1));
        // The remaining bindings are grouped by event kind: impression, open, close, leave, click,
        // app event and metadata. Each pairs an EventModuleFactory or ClientConfigFactory integer
        // with a listener binding.
        this.impressionEventProvider = new EventModuleFactory(eventModule, this.eventExecutorProvider, executor, 2);
        this.impressionConfigProvider = new ClientConfigFactory(clientConfig, 0);
        this.impressionListenerProvider = new ListenerModuleBinding(listenerModule, this.adSettingsProvider, 0);
        this.openEventProvider = new EventModuleFactory(eventModule, this.eventExecutorProvider, executor, 0);
        this.openConfigProvider = new ClientConfigFactory(clientConfig, 8);
        this.openListenerProvider = new ListenerModuleFactory(listenerModule, this.adSettingsProvider, 0);
        this.viewRequestOpenProvider = SingletonProvider.of(new DualFactory(this.viewRequestProvider, executor, 12));
        this.closeEventProvider = new EventModuleFactory(eventModule, this.eventExecutorProvider, executor, 7);
        this.closeConfigProvider = new ClientConfigFactory(clientConfig, 7);
        this.rewardConfigProvider = new ClientConfigFactory(clientConfig, 13);
        this.closeListenerProvider = new ListenerModuleProvider(listenerModule, this.adSettingsProvider, 0);
        this.viewRequestCloseProvider = SingletonProvider.of(new PairFactory(this.viewRequestProvider, executor, 11));
        this.leaveEventProvider = new EventModuleFactory(eventModule, this.eventExecutorProvider, executor, 6);
        this.leaveConfigProvider = new ClientConfigFactory(clientConfig, 4);
        this.pauseConfigProvider = new ClientConfigFactory(clientConfig, 18);
        this.resumeConfigProvider = new ClientConfigFactory(clientConfig, 16);
        this.leaveListenerProvider = SingletonProvider.of(new ListenerModuleProvider(listenerModule, this.adSettingsProvider, 1));
        this.viewRequestLeaveProvider = SingletonProvider.of(new BinaryFactory(this.viewRequestProvider, executor, 13));
        this.deviceLeaveProvider = SingletonProvider.of(new TripleSwitchFactory(this.deviceInfoProvider, executor, this.packageSignalProvider, 27));
        this.clickEventProvider = new EventModuleFactory(eventModule, this.eventExecutorProvider, executor, 3);
        this.clickConfigProvider = new ClientConfigFactory(clientConfig, 9);
        this.adLoadedConfigProvider = new ClientConfigFactory(clientConfig, 1);
        this.cachedRequestListenerProvider = SingletonProvider.of(new PairFactory(this.cachedRequestTaskProvider, executor, 20));
        this.appEventProvider = new EventModuleFactory(eventModule, this.eventExecutorProvider, executor, 5);
        this.appEventConfigProvider = new ClientConfigFactory(clientConfig, 15);
        // Holds collection providers only, with no individual providers, as builder(0, 2)
        // declares.
        SetFactoryBuilder appEventListeners = SetFactory.builder(0, 2);
        appEventListeners.addCollectionProvider(this.appEventProvider);
        appEventListeners.addCollectionProvider(this.appEventConfigProvider);
        this.appEventListenersProvider = appEventListeners.build();
        this.appEventDispatcherProvider = SingletonProvider.of(new UnarySwitchFactory(this.appEventListenersProvider, 28));
        this.videoConfigProvider = new ClientConfigFactory(clientConfig, 2);
        // The only ClientConfig binding built with ClientConfigReaderFactory, and the only one
        // that takes no integer.
        this.configReaderProvider = new ClientConfigReaderFactory(clientConfig);
        this.failureConfigProvider = new ClientConfigFactory(clientConfig, 6);
        this.metadataConfigProvider = new ClientConfigFactory(clientConfig, 11);
        // Holds a single collection provider, as builder(0, 1) declares.
        // metadataDispatcherProvider wraps the result.
        SetFactoryBuilder metadataListeners = SetFactory.builder(0, 1);
        metadataListeners.addCollectionProvider(this.metadataConfigProvider);
        this.metadataListenersProvider = metadataListeners.build();
        this.metadataDispatcherProvider = SingletonProvider.of(new UnarySwitchFactory(this.metadataListenersProvider, 23));
        this.swipeConfigProvider = new ClientConfigFactory(clientConfig, 17);
        this.physicalClickConfigProvider = new ClientConfigFactory(clientConfig, 3);
    }

    /**
     * Reads the logger field of the stored clientConfig on each call, bypassing the provider
     * graph.
     */
    @Override
    public final Logger getLogger() {
        return clientConfig.logger;
    }

    /**
     * Each call goes through routerProvider, which was wrapped with SingletonProvider.of in the
     * constructor. The cast assumes that provider yields a Router.
     */
    @Override
    public final Router getRouter() {
        return (Router) routerProvider.get();
    }

    /**
     * Builds a new session component on every call. It passes the parent and this component so the
     * session can reach both graphs' public providers.
     */
    @Override
    public final Session createSession(SessionRequest request, SessionModule module, SessionCallback callback) {
        return new SessionComponentImpl(appComponent, self, request, module, callback);
    }

    /**
     * Reads the wrapped preferences binding that adLoaderProvider also uses.
     */
    @Override
    public final Preferences getPreferences() {
        return (Preferences) preferencesProvider.get();
    }

    /**
     * Returns the value from the same registry provider that the pipeline, aggregator and loader
     * bindings use.
     */
    @Override
    public final Registry getRegistry() {
        return (Registry) registryProvider.get();
    }

    /**
     * Computed from appContext through a static ProviderHolder call on each request, not from a
     * field binding.
     */
    @Override
    public final StorageLocator getStorageLocator() {
        return ProviderHolder.locatorFor(appContext);
    }
}
