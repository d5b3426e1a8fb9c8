/*
 * Builds the object graph for ad loading, rendering, signal collection and event reporting in one
 * constructor, keeping most nodes as public Provider fields that the getters and each new
 * AdsRequestComponent can draw on. The constructor stores the AppComponent, ClientConfig and
 * AppContext arguments, then assigns providers in dependency order, because Java rejects reading a
 * final field before it is assigned. Leaf providers come from AppComponent providers, constructor
 * arguments or singleton instances. Factory classes combine them into provider sets and
 * string-keyed maps, such as the setting setters and the renderers. The getters hand out memoized
 * roots: the config bundle, the ad manager and the task service.
 */
package ads.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import modules.EventModule;
import modules.ReportingModule;
import support.DelegateModule;

// Dependency injection component that wires up the ad providers.
// Providers wrapped in DoubleCheck are created once and then cached.
public final class AdsComponent extends AdsComponentBase {
    /**
     * Holds the ClientConfig argument, whatever the field name suggests. getOptions reads it
     * directly. ClientFactory, ConfigBundleFactory, ConfigOptionFactory, ConfigFlagsFactory and
     * every ConfigValueFactory below are built from this field.
     */
    public final ClientConfig provider;
    /**
     * Holds the AppComponent argument. The constructor reaches its shared providers either as
     * fields, such as taskServiceProvider, or through AppComponent's static accessors.
     * createRequestComponent passes it on to every child component.
     */
    public final AppComponent module;
    /**
     * Holds the AppContext argument. contextHolder wraps the same object, and getContextInfo,
     * adsContext, contextTiming, contextValue, contextData and contextInfoSource are built from
     * this field.
     */
    public final AppContext config;
    /**
     * Refers to this instance. componentInstance wraps it so the web view, RTB and first-party
     * renderer factories can receive the component, and createRequestComponent passes it to child
     * components.
     */
    public final AdsComponent self;

    @Override
    public final ClientOptions getOptions() {
        // Reads the options straight from the stored ClientConfig, with no provider or memoization
        // involved, so the result is whatever that field holds at call time.
        return provider.options;
    }

    @Override
    public final ConfigBundle getConfigBundle() {
        // configBundle is built with DoubleCheck.provider, so every call after the first returns
        // the same bundle. The cast converts the provider's result to the declared return type.
        return (ConfigBundle) configBundle.get();
    }

    @Override
    public final AdManager getAdManager() {
        // adManager is memoized, so repeated calls share one AdManager. The first call builds it
        // from the loader, mediation, signal manager, setters and pipeline providers it was
        // constructed with.
        return (AdManager) adManager.get();
    }

    @Override
    public final TaskService getTaskService() {
        // Returns the memoized task service. requestFactory, signalLoader, firstPartyLoader,
        // mediationRenderer and adLoader were built with this same provider, so they share its
        // instance with callers of this getter.
        return (TaskService) taskService.get();
    }

    @Override
    public final AdsRequestComponentBase createRequestComponent(RequestInfo info, RequestModule requestModule) {
        // Creates a new AdsRequestComponent on every call; nothing here caches it. Each request
        // gets its own child component, which reaches this component's providers through self and
        // the AppComponent.
        return new AdsRequestComponent(module, self, info, requestModule);
    }

    @Override
    public final ContextInfo getContextInfo() {
        // Goes through the static ProviderHolder.provide with the stored AppContext, not through
        // contextInfoSource or any other provider field, so no memoization in this component
        // applies to it.
        return ProviderHolder.provide(config);
    }

    /**
     * Graph nodes, each assigned exactly once in the constructor. Some are memoized wrappers and
     * some are plain factories. Only the assignment decides which, so check it before assuming
     * that a value is shared between callers.
     */
    public final Provider contextHolder;
    public final Provider contextSource;
    public final Provider taskService;
    public final Provider sharedState;
    public final Provider requestConfig;
    public final Provider requestFactory;
    public final Provider packageInfo;
    public final Provider contextDetails;
    public final Provider signalState;
    public final Provider signalConfig;
    public final Provider signalStage;
    public final Provider rendererStage;
    public final Provider stageMap;
    public final Provider stageFactory;
    public final Provider stageSignal;
    public final Provider stageListeners;
    public final Provider listenedRequestConfig;
    public final Provider eventListeners;
    public final Provider signalStateSource;
    public final Provider eventDispatcher;
    public final Provider requestPipeline;
    public final Provider networkExecutor;
    public final Provider signalReporter;
    public final Provider clockSource;
    public final Provider infoSource;
    public final Provider layeredInfo;
    public final Provider decoratedInfo;
    public final Provider combinedInfo;
    public final Provider infoSignal;
    public final Provider pipelineSteps;
    public final Provider pipelineStepSet;
    public final Provider pipeline;
    public final Provider appMeasurementNpaSetter;
    public final Provider npaSetters;
    public final Provider adsContext;
    public final Provider cookieSetter;
    public final Provider renderInBrowserSetter;
    public final Provider contentUrlOptOutSetter;
    public final Provider contentVerticalOptOutSetter;
    public final Provider consentConfigSetter;
    public final Provider inspectorGestureSetter;
    public final Provider testModeSetter;
    public final Provider policyViolationsSetter;
    public final Provider settingSetters;
    public final Provider setters;
    public final Provider storageConfig;
    public final Provider stateSource;
    public final Provider clientFactory;
    public final Provider contextFlags;
    public final Provider adapterSignal;
    public final Provider adConfiguration;
    public final Provider configuredSignals;
    public final Provider primaryConfiguredSignals;
    public final Provider requestConfigStep;
    public final Provider stateFlags;
    public final Provider primaryRequestStep;
    public final Provider primaryReporter;
    public final Provider adUnitConfig;
    public final Provider debugState;
    public final Provider primaryDebugSignal;
    public final Provider monitor;
    public final Provider monitoredContext;
    public final Provider pipelineContext;
    public final Provider timedFlags;
    public final Provider timedFlagSource;
    public final Provider contextTiming;
    public final Provider timingSignal;
    public final Provider deviceSignal;
    public final Provider clockSignal;
    public final Provider contextSources;
    public final Provider contextSignal;
    public final Provider displaySignal;
    public final Provider adsContextSignal;
    public final Provider contextSetSignal;
    public final Provider contextValue;
    public final Provider contextValueSignal;
    public final Provider packageSignal;
    public final Provider monitorSignal;
    public final Provider adConfigurationSignal;
    public final Provider versionSignal;
    public final Provider appSignal;
    public final Provider telephonyState;
    public final Provider telephonySignal;
    public final Provider buildSignal;
    public final Provider storageSignal;
    public final Provider executorSignal;
    public final Provider audioSignal;
    public final Provider networkSignal;
    public final Provider browserSignal;
    public final Provider deviceInfoSignal;
    public final Provider displayInfo;
    public final Provider environmentSignal;
    public final Provider localeSignal;
    public final Provider adResponse;
    public final Provider adResponseSignal;
    public final Provider stateSignal;
    public final Provider batterySignal;
    public final Provider debugSignal;
    public final Provider sdkSignal;
    public final Provider contextHolderSignal;
    public final Provider hardwareSignal;
    public final Provider mediaSignal;
    public final Provider memorySignal;
    public final Provider signalSources;
    public final Provider signalLoader;
    public final Provider signalManager;
    public final Provider listenerSource;
    public final Provider listenerStep;
    public final Provider listenerSignal;
    public final Provider primarySignals;
    public final Provider configBundle;
    public final Provider contextData;
    public final Provider timer;
    public final Provider clientSession;
    public final Provider componentInstance;
    public final Provider rewardedWebView;
    public final Provider rewardedRenderer;
    public final Provider interstitialWebView;
    public final Provider interstitialRenderer;
    public final Provider thirdPartyRenderer;
    public final Provider rtbAdapter;
    public final Provider rtbConfig;
    public final Provider rtbRewardedRenderer;
    public final Provider firstPartyLoader;
    public final Provider firstPartyCache;
    public final Provider firstPartyAssembler;
    public final Provider firstPartyRenderer;
    public final Provider contextInfoSource;
    public final Provider configOption;
    public final Provider recursiveRenderer;
    public final Provider renderers;
    public final Provider rendererRegistry;
    public final Provider adLoader;
    public final Provider adLoadedEvents;
    public final Provider eventConfiguredSignals;
    public final Provider eventSignals;
    public final Provider eventSignalHolder;
    public final Provider absentValue;
    public final Provider mediationInfo;
    public final Provider mediationAdapter;
    public final Provider mediation;
    public final Provider mediationOptions;
    public final Provider mediationLoader;
    public final Provider mediationRenderer;
    public final Provider mediationRenderers;
    public final Provider adOpenedEvents;
    public final Provider secondaryConfiguredSignals;
    public final Provider delegateSource;
    public final Provider delegate;
    public final Provider secondaryRequestStep;
    public final Provider secondaryReporter;
    public final Provider formatConfig;
    public final Provider secondaryDebugSignal;
    public final Provider sessionInfo;
    public final Provider sessionSignal;
    public final Provider secondarySignals;
    public final Provider secondarySignalHolder;
    public final Provider mediationSet;
    public final Provider adManager;
    public final Provider impressionReporter;
    public final Provider clientIdConfig;
    public final Provider adClosedEvents;
    public final Provider clickReporter;
    public final Provider targetingConfig;
    public final Provider metrics;
    public final Provider metricsSource;
    public final Provider adFailedEvents;
    public final Provider loadConfiguredSignals;
    public final Provider loadReporter;
    public final Provider sizeConfig;
    public final Provider orientationConfig;
    public final Provider adClickedEvents;
    public final Provider clickConfiguredSignals;
    public final Provider errorReporter;
    public final Provider timeoutConfig;
    public final Provider mediationConfig;
    public final Provider rewardConfig;
    public final Provider adImpressionEvents;
    public final Provider impressionConfiguredSignals;
    public final Provider rewardRequestStep;
    public final Provider rewardReporter;
    public final Provider placementConfig;
    public final Provider requestIdConfig;
    public final Provider listenerEventSignal;
    public final Provider closeReporter;
    public final Provider refreshConfig;
    public final Provider closeSignals;
    public final Provider closeSignalHolder;
    public final Provider keywordsConfig;
    public final Provider configFlags;
    public final Provider contentConfig;
    public final Provider neighborConfig;
    public final Provider neighborSignals;
    public final Provider neighborSignalHolder;
    public final Provider nativeConfig;
    public final Provider videoConfig;

    public AdsComponent(
            AppComponent appComponent,
            EventModule eventModule,
            AdapterModule adapterModule,
            DelegateModule delegateModule,
            ReportingModule reportingModule,
            ClientConfig clientConfig,
            AppContext appContext,
            RequestParams requestParams,
            AdConfiguration configuration,
            AdResponse response) {
        // These stores come before all wiring because the factories below read module, config and
        // provider through these final fields, and Java refuses a read of a final field that is
        // not yet assigned.
        this.self = this;
        module = appComponent;
        config = appContext;
        provider = clientConfig;

        // Scratch variable for the idiom used throughout. A factory is assigned here, then kept
        // as-is if it is already a DoubleCheck, otherwise wrapped in one. The idiom therefore
        // never wraps a provider twice.
        Provider factory;

        // contextHolder wraps the AppContext argument. contextSource (12) and contextDetails (11)
        // are both SingleSourceFactory instances over it and differ only in the trailing integer
        // given to the factory.
        this.contextHolder = new ProviderHolder(appContext);
        this.contextSource = new SingleSourceFactory(this.contextHolder, 12);

        // The task service starts from the AppComponent's provider, passes through ServiceFactory
        // and is memoized, so getTaskService and every consumer built with it share one instance.
        factory = new ServiceFactory(this.module.taskServiceProvider, 5);
        Object uninitialized = DoubleCheck.UNINITIALIZED;
        this.taskService = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        // Singleton factories such as SharedState.INSTANCE still go through the idiom, so the
        // first result is kept. sharedState later feeds requestConfig, stateSource, debugState and
        // stateSignal.
        factory = SharedState.INSTANCE;
        this.sharedState = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        // requestConfig reads sharedState and contextSource, which is why both are assigned above.
        // It is memoized and reused by requestFactory, listenedRequestConfig, requestConfigStep
        // and timingSignal.
        factory = new MultiSourceFactory(this.module.requestConfigProvider, this.module.flagsProvider, this.contextHolder, this.sharedState, this.contextSource, 6);
        this.requestConfig = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        // Not wrapped, so nothing in this component caches what requestFactory returns. It mixes
        // AppComponent providers and the shared executor with the memoized taskService and
        // requestConfig.
        this.requestFactory = new RequestFactory(this.module.scheduledExecutorProvider, this.module.contextProvider, this.module.versionInfoProvider, this.contextHolder, SharedExecutor.INSTANCE, this.contextSource, this.taskService, this.requestConfig);

        this.packageInfo = new PackageInfoFactory(this.module.contextProvider);

        this.contextDetails = new SingleSourceFactory(this.contextHolder, 11);

        factory = SignalState.INSTANCE;
        this.signalState = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        // signalConfig is memoized and is the root for stageFactory, configuredSignals and
        // firstPartyAssembler, so all three see the same instance. packageInfo and contextDetails
        // must exist before it.
        factory = new MultiSourceFactory(this.module.contextProvider, this.packageInfo, this.module.versionInfoProvider, this.contextDetails, this.signalState, 5);
        this.signalConfig = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        factory = SignalStage.INSTANCE;
        this.signalStage = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        factory = RendererStage.INSTANCE;
        this.rendererStage = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        int mapSize = ProviderMap.DEFAULT_SIZE;
        // Presized for two entries. LinkedHashMap keeps insertion order, so SIGNALS comes before
        // RENDERER when iterating. The map holds the memoized stage providers, not their values.
        LinkedHashMap stageEntries = new LinkedHashMap<>(MapSizes.capacity(2));
        stageEntries.put(com.google.android.gms.internal.ads.b0_2.SIGNALS, this.signalStage);
        stageEntries.put(com.google.android.gms.internal.ads.b0_2.RENDERER, this.rendererStage);
        this.stageMap = new ProviderMap(stageEntries);

        // stageFactory joins signalConfig with the stage map. stageSignal pairs that with the
        // shared executor, is memoized and later becomes a collection contributor of the pipeline
        // steps.
        this.stageFactory = new StageFactory(this.signalConfig, this.stageMap);

        factory = new LinkedPairFactory(SharedExecutor.INSTANCE, this.stageFactory, 13);
        this.stageSignal = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        int setSize = ProviderSet.DEFAULT_SIZE;
        // ProviderSet takes two lists: single providers, and providers that contribute whole
        // collections. Both listeners are singles here, added start then finish, and the
        // collection list is empty.
        ArrayList stageListenerList = new ArrayList<>(2);
        List stageListenerCollections = Collections.emptyList();
        stageListenerList.add(StartListener.INSTANCE);
        stageListenerList.add(FinishListener.INSTANCE);
        this.stageListeners = new ProviderSet(stageListenerList, stageListenerCollections);

        // listenedRequestConfig attaches the stage listeners and the AppComponent clock to the
        // memoized requestConfig. requestPipeline then adds the shared executor and the event
        // dispatcher built just below.
        factory = new common.CombiningFactory(this.requestConfig, this.stageListeners, this.module.clockProvider, 29);
        this.listenedRequestConfig = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        // A set with one single provider, DispatchListener.INSTANCE, and no collection
        // contributors. eventDispatcher pairs it with signalStateSource.
        ArrayList eventListenerList = new ArrayList<>(1);
        List eventListenerCollections = Collections.emptyList();
        eventListenerList.add(DispatchListener.INSTANCE);
        this.eventListeners = new ProviderSet(eventListenerList, eventListenerCollections);

        // signalStateSource is memoized and shared by eventDispatcher and by stateFlags, so both
        // read one state source.
        factory = new SingleSourceFactory(this.signalState, 17);
        this.signalStateSource = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        factory = new PairedFactory(this.eventListeners, this.signalStateSource, 19);
        this.eventDispatcher = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        factory = new common.CombiningFactory(this.listenedRequestConfig, SharedExecutor.INSTANCE, this.eventDispatcher, 28);
        this.requestPipeline = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        // networkExecutor is memoized, and all nine ReportingFactory instances in this constructor
        // are built with it, together with reportingModule and the shared executor.
        factory = new LinkedPairFactory(this.module.networkProvider, this.module.scheduledExecutorProvider, 15);
        this.networkExecutor = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        // The nine ReportingFactory instances differ only in their trailing integer. Each of 0
        // through 8 appears once; this one uses 8.
        this.signalReporter = new ReportingFactory(reportingModule, this.networkExecutor, SharedExecutor.INSTANCE, 8);

        factory = ClockSource.INSTANCE;
        this.clockSource = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        // The info chain is built in layers. InfoSource starts from the AppComponent context
        // provider, InfoLayer adds the package info provider, InfoDecorator adds content settings
        // and InfoCombiner joins clockSource. layeredInfo is reused later by listenerSource.
        this.infoSource = new InfoSource(this.module.contextProvider);
        this.layeredInfo = new InfoLayer(this.infoSource, this.module.packageInfoProvider);
        this.decoratedInfo = new InfoDecorator(this.layeredInfo, this.module.contentSettingsProvider);
        this.combinedInfo = new InfoCombiner(this.clockSource, this.decoratedInfo);

        // infoSignal memoizes combinedInfo paired with the shared executor. It becomes the second
        // single provider of the pipeline steps.
        factory = new PairedFactory(this.combinedInfo, SharedExecutor.INSTANCE, 20);
        this.infoSignal = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        // The adds are interleaved, but each goes to its own list. The singles end up as
        // requestPipeline then infoSignal, and the collection contributors as stageSignal then
        // signalReporter. Both lists are presized to 2.
        ArrayList pipelineStepList = new ArrayList<>(2);
        ArrayList pipelineStepCollections = new ArrayList<>(2);
        pipelineStepCollections.add(this.stageSignal);
        pipelineStepList.add(this.requestPipeline);
        pipelineStepCollections.add(this.signalReporter);
        pipelineStepList.add(this.infoSignal);
        this.pipelineSteps = new ProviderSet(pipelineStepList, pipelineStepCollections);

        // pipelineStepSet wraps the step set for pipeline. pipeline is memoized and shared by
        // pipelineContext, signalManager, the three pipeline-backed renderers, adLoader and
        // adManager.
        this.pipelineStepSet = new ProviderSetWrapper(this.pipelineSteps);

        factory = new TripleSourceFactory(SharedExecutor.INSTANCE, this.module.sdkEnvironmentProvider, this.pipelineStepSet, 18);
        this.pipeline = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        this.appMeasurementNpaSetter = new common.WrappingFactory(this.module.appMeasurementProvider, 9);

        // The NPA setter sits in its own one-entry map under the key setAppMeasurementNPA.
        // SettersFactory later joins this map with the eight setting setters.
        LinkedHashMap npaEntries = new LinkedHashMap<>(MapSizes.capacity(1));
        npaEntries.put("setAppMeasurementNPA", this.appMeasurementNpaSetter);
        this.npaSetters = new ProviderMap(npaEntries);

        // adsContext is memoized and built from the stored AppContext and the AppComponent context
        // provider. It is among the most shared nodes: cookieSetter, monitor, several signals, the
        // web view and first-party renderers, rtbAdapter and mediationOptions all read it.
        factory = new ModuleBoundFactory(config, this.module.contextProvider);
        this.adsContext = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        this.cookieSetter = new common.WrappingFactory(this.adsContext, 10);
        this.renderInBrowserSetter = new common.WrappingFactory(this.module.renderInBrowserProvider, 8);

        factory = new common.WrappingFactory(this.module.contentSettingsProvider, 3);
        // contentUrlOptOutSetter is the one setter of the eight that goes through the idiom. The
        // other seven are plain WrappingFactory instances.
        this.contentUrlOptOutSetter = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        this.contentVerticalOptOutSetter = new common.WrappingFactory(this.module.contentSettingsProvider, 4);
        this.consentConfigSetter = new common.WrappingFactory(this.module.contextProvider, 7);
        this.inspectorGestureSetter = new common.WrappingFactory(this.module.debugSettingsProvider, 5);
        this.testModeSetter = new common.WrappingFactory(this.module.debugSettingsProvider, 11);
        this.policyViolationsSetter = new common.WrappingFactory(this.module.debugSettingsProvider, 6);

        // Presized for 8, and exactly 8 entries follow. The string keys are map keys, so renaming
        // one changes which setter a lookup under that name finds. entries is cast to
        // LinkedHashMap to put into it directly, which keeps insertion order.
        ProviderMapBuilder settingBuilder = new ProviderMapBuilder(8);
        ((LinkedHashMap) settingBuilder.entries).put("setCookie", this.cookieSetter);
        ((LinkedHashMap) settingBuilder.entries).put("setRenderInBrowser", this.renderInBrowserSetter);
        ((LinkedHashMap) settingBuilder.entries).put("contentUrlOptedOutSetting", this.contentUrlOptOutSetter);
        ((LinkedHashMap) settingBuilder.entries).put("contentVerticalOptedOutSetting", this.contentVerticalOptOutSetter);
        ((LinkedHashMap) settingBuilder.entries).put("setAppMeasurementConsentConfig", this.consentConfigSetter);
        ((LinkedHashMap) settingBuilder.entries).put("setInspectorGesture", this.inspectorGestureSetter);
        ((LinkedHashMap) settingBuilder.entries).put("setTestMode", this.testModeSetter);
        ((LinkedHashMap) settingBuilder.entries).put("setPolicyViolations", this.policyViolationsSetter);
        this.settingSetters = settingBuilder.build();

        // setters joins the one-entry NPA map with the eight-entry settings map. adManager
        // receives the result as a single provider.
        this.setters = new SettersFactory(this.npaSetters, this.settingSetters);

        // storageConfig and the memoized stateSource both feed clientFactory. stateSource is also
        // handed to adLoader and adManager.
        this.storageConfig = new StorageConfigFactory(this.module.storageProvider, this.module.preferencesProvider, this.module.cacheProvider, this.module.uiExecutorProvider);

        factory = new SingleSourceFactory(this.sharedState, 18);
        this.stateSource = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        // clientFactory is memoized and built from the stored ClientConfig, so adLoader and
        // clientSession share its result.
        factory = new ClientFactory(provider, this.module.clockProvider, this.storageConfig, this.stateSource, this.module.trackerProvider);
        this.clientFactory = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        factory = new PairedFactory(this.module.contextProvider, this.module.flagsProvider, 27);
        // contextFlags is memoized and shared by adapterSignal and timingSignal.
        this.contextFlags = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        // adapterSignal binds adapterModule to contextFlags and becomes the first single provider
        // of primarySignals.
        this.adapterSignal = new ModuleBoundFactory(adapterModule, this.contextFlags);

        // Wraps the configuration argument as a provider so it can join the graph.
        // configuredSignals pairs it with signalConfig, and adConfigurationSignal reads it
        // separately.
        this.adConfiguration = InstanceProvider.ofNullable(configuration);

        factory = new PairedFactory(this.signalConfig, this.adConfiguration, 14);
        // configuredSignals is memoized and reused by six variants: primary, event, secondary,
        // load, click and impression. Each combines it with the shared executor under its own
        // factory class and integer.
        this.configuredSignals = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        factory = new PairedFactory(this.configuredSignals, SharedExecutor.INSTANCE, 12);
        this.primaryConfiguredSignals = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        factory = new DualSourceFactory(this.requestConfig, this.module.requestConfigProvider, 14);
        // requestConfigStep feeds three CombiningFactory steps that also take stateFlags and the
        // shared executor: primaryRequestStep (26), secondaryRequestStep (25) and
        // rewardRequestStep (27).
        this.requestConfigStep = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        factory = new TripleSourceFactory(this.signalStateSource, this.module.uiExecutorProvider, this.module.flagsProvider, 3);
        // stateFlags is memoized, so the three request steps built on it share one instance.
        this.stateFlags = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        factory = new common.CombiningFactory(this.requestConfigStep, SharedExecutor.INSTANCE, this.stateFlags, 26);
        this.primaryRequestStep = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        // primaryReporter and adUnitConfig join primarySignals as collection contributors. The
        // other five members are single providers.
        this.primaryReporter = new ReportingFactory(reportingModule, this.networkExecutor, SharedExecutor.INSTANCE, 1);

        this.adUnitConfig = new ConfigValueFactory(provider, 5);

        factory = new TripleSourceFactory(this.module.debugSettingsProvider, this.contextHolder, this.sharedState, 0);
        // debugState is memoized and shared by primaryDebugSignal and secondaryDebugSignal. Both
        // pass the integer 16, but this one uses DualSourceFactory and the later one uses
        // PairedFactory.
        this.debugState = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        this.primaryDebugSignal = new DualSourceFactory(this.debugState, SharedExecutor.INSTANCE, 16);

        // monitor is a plain factory while monitoredContext is memoized. monitorSignal pairs the
        // two, and signalManager receives both.
        this.monitor = new MonitorFactory(this.adsContext);

        factory = new PairedFactory(this.adsContext, this.monitor, 18);
        this.monitoredContext = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        factory = new DualSourceFactory(this.pipeline, this.adsContext, 17);
        // pipelineContext memoizes the pairing of pipeline with adsContext and is passed to
        // signalManager.
        this.pipelineContext = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        factory = new common.CombiningFactory(this.module.clockProvider, this.module.flagsProvider, this.contextHolder, 11);
        // timedFlags (memoized) joins clock, flags and contextHolder. timedFlagSource adds the
        // clock again and is also memoized. contextTiming, timingSignal and all six event
        // factories below read timedFlagSource.
        this.timedFlags = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        factory = new PairedFactory(this.module.clockProvider, this.timedFlags, 1);
        this.timedFlagSource = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        // contextTiming is a plain factory over the stored AppContext. It feeds timingSignal and
        // clientSession.
        this.contextTiming = new ContextTimingFactory(config, this.timedFlagSource);

        // timingSignal is the first of the 34 signal sources. It draws on contextTiming, the
        // AppComponent signal handler, timedFlagSource, contextFlags, contextHolder and
        // requestConfig.
        this.timingSignal = new AssemblyFactory(this.contextTiming, this.module.signalHandlerProvider, this.timedFlagSource, this.contextFlags, this.contextHolder, this.requestConfig, 3);

        // From here to memorySignal each field feeds signalSources. The signal fields are plain
        // factories; the only memoized nodes in this stretch are the intermediates telephonyState
        // and displayInfo.
        this.deviceSignal = new QuadSourceFactory(this.module.signalSourceProvider, this.contextHolder, this.module.contextProvider, this.module.deviceInfoProvider, 21);

        this.clockSignal = new PairedFactory(this.module.clockProvider, this.contextHolder, 22);

        // A one-element set holding contextSource, with no collection contributors. contextSignal
        // and contextSetSignal both read it.
        List contextSourceList = new ArrayList<>(1);
        List contextSourceCollections = Collections.emptyList();
        contextSourceList.add(this.contextSource);
        this.contextSources = new ProviderSet(contextSourceList, contextSourceCollections);

        this.contextSignal = new TripleSourceFactory(SharedExecutor.INSTANCE, this.module.contextProvider, this.contextSources, 11);

        this.displaySignal = new QuadSourceFactory(SharedExecutor.INSTANCE, this.module.displayProvider, this.module.locationProvider, this.module.advertisingIdProvider, 22);

        this.adsContextSignal = new PairedFactory(this.adsContext, SharedExecutor.INSTANCE, 24);

        this.contextSetSignal = new SingleSourceFactory(this.contextSources, 23);

        this.contextValue = new ContextValueFactory(config);

        this.contextValueSignal = new DualSourceFactory(SharedExecutor.INSTANCE, this.contextValue, 24);

        this.packageSignal = new LinkedPairFactory(this.module.contextProvider, SharedExecutor.INSTANCE, 22);

        this.monitorSignal = new PairedFactory(this.monitor, this.monitoredContext, 26);

        this.adConfigurationSignal = new SingleSourceFactory(this.adConfiguration, 28);

        this.versionSignal = new QuadSourceFactory(SharedExecutor.INSTANCE, this.contextHolder, this.module.versionInfoProvider, this.module.flagsProvider, 23);

        this.appSignal = new DualSourceFactory(SharedExecutor.INSTANCE, this.module.contextProvider, 21);

        factory = new TripleSourceFactory(this.module.telephonyProvider, this.module.contextProvider, SharedExecutor.INSTANCE, 2);
        // telephonyState memoizes the telephony, context and executor triple. telephonySignal
        // reads it together with the shared executor.
        this.telephonyState = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        this.telephonySignal = new DualSourceFactory(this.telephonyState, SharedExecutor.INSTANCE, 20);

        this.buildSignal = new TripleSourceFactory(SharedExecutor.INSTANCE, this.module.contextProvider, this.module.versionInfoProvider, 13);

        this.storageSignal = new LinkedPairFactory(SharedExecutor.INSTANCE, this.module.contextProvider, 25);

        this.executorSignal = new SingleSourceFactory(SharedExecutor.INSTANCE, 27);

        this.audioSignal = new TripleSourceFactory(this.module.audioProvider, SharedExecutor.INSTANCE, this.module.contextProvider, 12);

        this.networkSignal = new SingleSourceFactory(SharedExecutor.INSTANCE, 26);

        this.browserSignal = new PairedFactory(SharedExecutor.INSTANCE, this.module.renderInBrowserProvider, 25);

        this.deviceInfoSignal = new LinkedPairFactory(SharedExecutor.INSTANCE, this.module.deviceInfoProvider, 21);

        factory = new SingleSourceFactory(this.module.displayProvider, 19);
        // displayInfo is memoized and feeds environmentSignal and rtbConfig, so both see the same
        // instance.
        this.displayInfo = (factory instanceof DoubleCheck) ? factory : new DoubleCheck(factory);

        // environmentSignal receives displayInfo, which is built from the AppComponent display
        // provider, and also that display provider directly. It takes eight providers plus the
        // integer 1.
        this.environmentSignal = new AggregateFactory(SharedExecutor.INSTANCE, this.module.sdkEnvironmentProvider, this.contextSource, this.module.windowProvider, this.adsContext, this.contextHolder, this.displayInfo, this.module.displayProvider, 1);

        this.localeSignal = new LinkedPairFactory(SharedExecutor.INSTANCE, this.module.contextProvider, 24);

        // Wraps the response argument so adResponseSignal can expose it as a signal source.
        this.adResponse = InstanceProvider.ofNullable(response);

        this.adResponseSignal = new SingleSourceFactory(this.adResponse, 24);

        // stateSignal joins the two memoized state singletons, signalState and sharedState.
        this.stateSignal = new DualSourceFactory(this.signalState, this.sharedState, 25);

        this.batterySignal = new QuadSourceFactory(SharedExecutor.INSTANCE, this.module.batteryProvider, this.contextHolder, this.contextSource, 25);

        this.debugSignal = new LinkedPairFactory(SharedExecutor.INSTANCE, this.module.debugSettingsProvider, 23);

        this.sdkSignal = new AssemblyFactory(SharedExecutor.INSTANCE, this.module.sdkEnvironmentProvider, this.contextSource, this.adsContext, this.contextHolder, this.module.scheduledExecutorProvider, 4);

        this.contextHolderSignal = new DualSourceFactory(SharedExecutor.INSTANCE, this.contextHolder, 23);

        this.hardwareSignal = new QuadSourceFactory(this.module.contextProvider, this.module.deviceInfoProvider, this.module.sdkEnvironmentProvider, SharedExecutor.INSTANCE, 24);

        this.mediaSignal = new TripleSourceFactory(SharedExecutor.INSTANCE, this.contextHolder, this.module.mediaProvider, 10);

        this.memorySignal = new SingleSourceFactory(this.module.contextProvider, 22);

        // Presized for 34, and exactly 34 entries follow. Two of them, signalSourceProvider and
        // sessionSignalProvider, come straight from the AppComponent rather than from a field
        // built here. The collection list is empty, so every source is a single provider.
        List signalSourceList = new ArrayList<>(34);
        List signalSourceCollections = Collections.emptyList();
        signalSourceList.add(this.timingSignal);
        signalSourceList.add(this.deviceSignal);
        signalSourceList.add(this.clockSignal);
        signalSourceList.add(this.contextSignal);
        signalSourceList.add(this.displaySignal);
        signalSourceList.add(this.adsContextSignal);
        signalSourceList.add(this.contextSetSignal);
        signalSourceList.add(this.contextValueSignal);
        signalSourceList.add(this.packageSignal);
        signalSourceList.add(this.monitorSignal);
        signalSourceList.add(this.adConfigurationSignal);
        signalSourceList.add(this.versionSignal);
        signalSourceList.add(this.appSignal);
        signalSourceList.add(this.telephonySignal);
        signalSourceList.add(this.buildSignal);
        signalSourceList.add(this.module.signalSourceProvider);
        signalSourceList.add(this.storageSignal);
        signalSourceList.add(this.module.sessionSignalProvider);
        signalSourceList.add(this.executorSignal);
        signalSourceList.add(this.audioSignal);
        signalSourceList.add(this.networkSignal);
        signalSourceList.add(this.browserSignal);
        signalSourceList.add(this.deviceInfoSignal);
        signalSourceList.add(this.environmentSignal);
        signalSourceList.add(this.localeSignal);
        signalSourceList.add(this.adResponseSignal);
        signalSourceList.add(this.stateSignal);
        signalSourceList.add(this.batterySignal);
        signalSourceList.add(this.debugSignal);
        signalSourceList.add(this.sdkSignal);
        signalSourceList.add(this.contextHolderSignal);
        signalSourceList.add(this.hardwareSignal);
        signalSourceList.add(this.mediaSignal);
        signalSourceList.add(this.memorySignal);
        this.signalSources = new ProviderSet(signalSourceList, signalSourceCollections);

        // signalLoader takes the full source set, the shared executor, the memoized taskService
        // and the AppComponent cache. signalManager combines it with pipeline, monitor,
        // monitoredContext, pipelineContext, packageInfo, content settings and signalState.
        this.signalLoader = new SignalLoaderFactory(this.module.contextProvider, SharedExecutor.INSTANCE, this.signalSources, this.taskService, this.module.cacheProvider);

        this.signalManager = new SignalManagerFactory(this.pipeline, this.module.versionInfoProvider, this.monitor, this.packageInfo, ManagerDefaults.INSTANCE, this.monitoredContext, this.pipelineContext, this.module.contentSettingsProvider, this.signalState, this.signalLoader);

        // From here on, AppComponent providers are reached through static accessors such as
        // appContextOf and executorOf instead of fields. executorOf is passed to both
        // listenerSource and listenerStep.
        this.listenerSource = new ListenerFactory(AppComponent.appContextOf(this.module), this.signalManager, this.clockSource, this.layeredInfo, AppComponent.executorOf(this.module));

        // listenerStep is memoized and is the base of both listenerSignal (18) and
        // listenerEventSignal (20), so both share one listener step.
        this.listenerStep = DoubleCheck.provider(new DualSourceFactory(this.listenerSource, AppComponent.executorOf(this.module), 19));

        this.listenerSignal = DoubleCheck.provider(new DualSourceFactory(this.listenerStep, SharedExecutor.INSTANCE, 18));

        // builder(5, 2) presizes for five single providers and two collection contributors, which
        // matches the five addProvider and two addCollectionProvider calls below. Adding an entry
        // changes one of these counts.
        ProviderSetBuilder primaryBuilder = ProviderSet.builder(5, 2);
        primaryBuilder.addProvider(this.adapterSignal);
        primaryBuilder.addProvider(this.primaryConfiguredSignals);
        primaryBuilder.addProvider(this.primaryRequestStep);
        primaryBuilder.addCollectionProvider(this.primaryReporter);
        primaryBuilder.addCollectionProvider(this.adUnitConfig);
        primaryBuilder.addProvider(this.primaryDebugSignal);
        primaryBuilder.addProvider(this.listenerSignal);
        this.primarySignals = primaryBuilder.build();

        // The memoized bundle returned by getConfigBundle, built from the stored ClientConfig and
        // primarySignals. adLoader is given this same provider.
        this.configBundle = DoubleCheck.provider(new ConfigBundleFactory(provider, this.primarySignals));

        this.contextData = new ContextDataFactory(config);

        // timer memoizes the TimerSource singleton and is one input to clientSession.
        this.timer = DoubleCheck.provider(TimerSource.INSTANCE);

        // clientSession is memoized. It combines clientFactory, contextTiming, adsContext,
        // contextData and timer with four AppComponent accessors (clock, consent, event logger,
        // timer). adLoader takes it as one input.
        this.clientSession = DoubleCheck.provider(new common.CompoundFactory(
                this.clientFactory,
                AppComponent.clockOf(this.module),
                this.contextTiming,
                AppComponent.consentOf(this.module),
                this.adsContext,
                this.contextData,
                this.timer,
                AppComponent.eventLoggerOf(this.module),
                AppComponent.timerOf(this.module),
                3
        ));

        // componentInstance exposes this component as a provider. rewardedWebView,
        // interstitialWebView, rtbAdapter and firstPartyRenderer receive it.
        this.componentInstance = InstanceProvider.of(self);

        // The rewarded and interstitial web views take identical inputs and differ only in the
        // trailing integer, 9 versus 8. Each is then paired with its own AppComponent config in a
        // RendererFactory that also takes pipeline.
        this.rewardedWebView = new TripleSourceFactory(this.adsContext, AppComponent.webViewFactoryOf(this.module), this.componentInstance, 9);

        this.rewardedRenderer = new RendererFactory(this.pipeline, AppComponent.sdkVersionOf(this.module), AppComponent.rewardedConfigOf(this.module), this.rewardedWebView);

        this.interstitialWebView = new TripleSourceFactory(this.adsContext, AppComponent.webViewFactoryOf(this.module), this.componentInstance, 8);

        this.interstitialRenderer = new RendererFactory(this.pipeline, AppComponent.sdkVersionOf(this.module), AppComponent.interstitialConfigOf(this.module), this.interstitialWebView);

        // thirdPartyRenderer joins both web renderers with contextHolder and becomes the
        // ThirdPartyRenderer entry of the renderer map.
        this.thirdPartyRenderer = new common.CombiningFactory(this.rewardedRenderer, this.interstitialRenderer, this.contextHolder, 24);

        this.rtbAdapter = new RtbAdapterFactory(this.adsContext, this.componentInstance);

        this.rtbConfig = new RtbConfigFactory(this.displayInfo);

        // rtbRewardedRenderer combines pipeline, the SDK version, rtbAdapter and rtbConfig, and is
        // registered under RtbRendererRewarded.
        this.rtbRewardedRenderer = new QuadSourceFactory(this.pipeline, AppComponent.sdkVersionOf(this.module), this.rtbAdapter, this.rtbConfig, 11);

        // The first-party path has three tiers. The loader is memoized, the assembler is memoized
        // and adds signalConfig and the cache wrapper, and the renderer is a plain
        // CompositeFactory that uses the assembler with componentInstance.
        this.firstPartyLoader = DoubleCheck.provider(new QuadSourceFactory(
                AppComponent.appContextOf(this.module),
                AppComponent.backgroundExecutorOf(this.module),
                AppComponent.mainHandlerOf(this.module),
                this.taskService,
                0
        ));

        this.firstPartyCache = new common.WrappingFactory(AppComponent.cacheOf(this.module), 17);

        this.firstPartyAssembler = DoubleCheck.provider(new AggregateFactory(
                RendererDefaults.INSTANCE,
                this.adsContext,
                AppComponent.timerOf(this.module),
                this.firstPartyLoader,
                AppComponent.clockOf(this.module),
                AppComponent.rendererStatsOf(this.module),
                this.signalConfig,
                this.firstPartyCache,
                0
        ));

        this.firstPartyRenderer = new CompositeFactory(
                this.adsContext,
                AppComponent.clockOf(this.module),
                this.contextHolder,
                AppComponent.webViewFactoryOf(this.module),
                this.componentInstance,
                this.firstPartyAssembler,
                FirstPartyDefaults.INSTANCE,
                6
        );

        // recursiveRenderer joins the AppComponent recursive renderer with contextInfoSource and
        // configOption, which are built from the stored AppContext and ClientConfig.
        this.contextInfoSource = new ContextInfoFactory(config);

        this.configOption = new ConfigOptionFactory(provider);

        this.recursiveRenderer = new TripleSourceFactory(AppComponent.recursiveRendererOf(this.module), this.contextInfoSource, this.configOption, 7);

        // Presized to 4, matching the four entries. The string keys name the renderers in the map,
        // so a key change alters what a lookup by that name returns. rendererRegistry then
        // memoizes a wrapper around the finished map.
        ProviderMapBuilder rendererBuilder = ProviderMap.builder(4);
        rendererBuilder.put("ThirdPartyRenderer", this.thirdPartyRenderer);
        rendererBuilder.put("RtbRendererRewarded", this.rtbRewardedRenderer);
        rendererBuilder.put("FirstPartyRenderer", this.firstPartyRenderer);
        rendererBuilder.put("RecursiveRenderer", this.recursiveRenderer);
        this.renderers = rendererBuilder.build();

        this.rendererRegistry = DoubleCheck.provider(new common.WrappingFactory(this.renderers, 15));

        // adLoader is a plain factory, but most of its inputs are memoized: pipeline,
        // clientFactory, configBundle, clientSession, rendererRegistry, stateSource and
        // taskService.
        this.adLoader = new AdLoaderFactory(
                AppComponent.appContextOf(this.module),
                this.pipeline,
                this.clientFactory,
                this.configBundle,
                this.clientSession,
                AppComponent.loaderConfigOf(this.module),
                this.rendererRegistry,
                SharedExecutor.INSTANCE,
                AppComponent.backgroundExecutorOf(this.module),
                this.stateSource,
                this.taskService
        );

        // The event factories take eventModule and timedFlagSource. EventSourceFactory,
        // EventSinkFactory and EventRelayFactory each appear twice, with the integers 1 and 0, and
        // only adImpressionEvents is memoized.
        this.adLoadedEvents = new EventSourceFactory(eventModule, this.timedFlagSource, 1);

        this.eventConfiguredSignals = DoubleCheck.provider(new LinkedPairFactory(this.configuredSignals, SharedExecutor.INSTANCE, 12));

        // builder(2, 0) fits two single providers and no collection contributors.
        // eventSignalHolder memoizes a wrapper around the set before adManager receives it.
        ProviderSetBuilder eventBuilder = ProviderSet.builder(2, 0);
        eventBuilder.addProvider(this.adLoadedEvents);
        eventBuilder.addProvider(this.eventConfiguredSignals);
        this.eventSignals = eventBuilder.build();

        this.eventSignalHolder = DoubleCheck.provider(new common.WrappingFactory(this.eventSignals, 29));

        // Wraps a literal null rather than a constructor argument. adManager receives it in the
        // slot after eventSignalHolder.
        this.absentValue = InstanceProvider.ofNullable(null);

        this.mediationInfo = new MediationInfoFactory(AppComponent.appContextOf(this.module));

        // mediationAdapter is a plain factory, not memoized here. Both mediation and
        // mediationLoader read from it.
        this.mediationAdapter = new common.CompoundFactory(
                AppComponent.appContextOf(this.module),
                AppComponent.webViewFactoryOf(this.module),
                SharedExecutor.INSTANCE,
                AdapterDefaults.INSTANCE,
                AppComponent.mediationConfigOf(this.module),
                AppComponent.adapterRegistryOf(this.module),
                AppComponent.adapterStatsOf(this.module),
                LoaderDefaults.INSTANCE,
                AppComponent.mainExecutorOf(this.module),
                2
        );

        this.mediation = new MediationFactory(SharedExecutor.INSTANCE, this.mediationInfo, this.mediationAdapter);

        this.mediationOptions = new MediationOptionsFactory(this.adsContext);

        this.mediationLoader = new MediationLoaderFactory(MediationDefaults.INSTANCE, SharedExecutor.INSTANCE, this.mediationOptions, this.mediationAdapter);

        // mediationRenderer wraps mediationLoader with executors, clockSource and taskService. It
        // is the only element of mediationRenderers, whose builder is presized to 1.
        this.mediationRenderer = new CompositeFactory(
                AppComponent.appContextOf(this.module),
                this.contextHolder,
                this.mediationLoader,
                SharedExecutor.INSTANCE,
                AppComponent.backgroundExecutorOf(this.module),
                this.clockSource,
                this.taskService,
                2
        );

        ProviderCollectionBuilder mediationBuilder = ProviderCollection.builder(1);
        mediationBuilder.add(this.mediationRenderer);
        this.mediationRenderers = mediationBuilder.build();

        this.adOpenedEvents = new EventSinkFactory(eventModule, this.timedFlagSource, 1);

        // The secondary signals mirror the primary set: configured signals, a request step, a
        // reporter, a config value and a debug signal. adOpenedEvents, delegate and sessionSignal
        // take the places of adapterSignal and listenerSignal.
        this.secondaryConfiguredSignals = DoubleCheck.provider(new DualSourceFactory(this.configuredSignals, SharedExecutor.INSTANCE, 13));

        // delegateSource is memoized and built only from AppComponent accessors and contextHolder.
        // delegate binds delegateModule to it and is memoized again.
        this.delegateSource = DoubleCheck.provider(new AssemblyFactory(
                AppComponent.appContextOf(this.module),
                this.contextHolder,
                AppComponent.clockOf(this.module),
                AppComponent.executorOf(this.module),
                AppComponent.connectivityOf(this.module),
                AppComponent.mainExecutorOf(this.module),
                0
        ));

        this.delegate = DoubleCheck.provider(new DelegateFactory(delegateModule, this.delegateSource));

        this.secondaryRequestStep = DoubleCheck.provider(new common.CombiningFactory(this.requestConfigStep, SharedExecutor.INSTANCE, this.stateFlags, 25));

        this.secondaryReporter = new ReportingFactory(reportingModule, this.networkExecutor, SharedExecutor.INSTANCE, 4);

        this.formatConfig = new ConfigValueFactory(provider, 14);

        this.secondaryDebugSignal = new PairedFactory(this.debugState, SharedExecutor.INSTANCE, 16);

        this.sessionInfo = new SessionInfoFactory(AppComponent.appContextOf(this.module), AppComponent.localeOf(this.module));

        // sessionSignal memoizes sessionInfo paired with the shared executor and is the last
        // single provider of secondarySignals.
        this.sessionSignal = DoubleCheck.provider(new LinkedPairFactory(this.sessionInfo, SharedExecutor.INSTANCE, 18));

        // builder(6, 2) matches the six addProvider calls and two addCollectionProvider calls
        // below. secondaryReporter and formatConfig are the collection contributors.
        ProviderSetBuilder secondaryBuilder = ProviderSet.builder(6, 2);
        secondaryBuilder.addProvider(this.adOpenedEvents);
        secondaryBuilder.addProvider(this.secondaryConfiguredSignals);
        secondaryBuilder.addProvider(this.delegate);
        secondaryBuilder.addProvider(this.secondaryRequestStep);
        secondaryBuilder.addCollectionProvider(this.secondaryReporter);
        secondaryBuilder.addCollectionProvider(this.formatConfig);
        secondaryBuilder.addProvider(this.secondaryDebugSignal);
        secondaryBuilder.addProvider(this.sessionSignal);
        this.secondarySignals = secondaryBuilder.build();

        // secondarySignalHolder wraps the set without memoization. mediationSet joins it with
        // mediationRenderers and the shared executor, and adManager takes mediationSet.
        this.secondarySignalHolder = new SignalHolderFactory(this.secondarySignals);

        this.mediationSet = new MediationSetFactory(this.mediationRenderers, SharedExecutor.INSTANCE, this.secondarySignalHolder);

        // The root behind getAdManager, memoized. It takes twelve providers plus the integer 1,
        // and every one of them is assigned above, which is why it comes after mediationSet.
        this.adManager = DoubleCheck.provider(new AdManagerFactory(this.requestFactory, this.contextHolder, this.pipeline, this.setters, this.adLoader, this.eventSignalHolder, this.absentValue, this.mediation, this.signalManager, SharedExecutor.INSTANCE, this.mediationSet, this.stateSource, 1));

        // Everything from here on is assigned after adManager, so none of it is an input to
        // adManager. The same factory families are reused: reporters over networkExecutor,
        // ConfigValueFactory over the stored ClientConfig, and event factories over
        // timedFlagSource.
        this.impressionReporter = new ReportingFactory(reportingModule, this.networkExecutor, SharedExecutor.INSTANCE, 2);

        // There are seventeen ConfigValueFactory instances in this constructor. All of them read
        // the stored ClientConfig, they differ only in their integer, and no integer repeats.
        this.clientIdConfig = new ConfigValueFactory(provider, 0);

        this.adClosedEvents = new EventSinkFactory(eventModule, this.timedFlagSource, 0);

        this.clickReporter = new ReportingFactory(reportingModule, this.networkExecutor, SharedExecutor.INSTANCE, 0);

        this.targetingConfig = new ConfigValueFactory(provider, 8);

        // metrics memoizes the MetricsSource singleton. metricsSource reads it through
        // SingleSourceFactory with the integer 10.
        this.metrics = DoubleCheck.provider(MetricsSource.INSTANCE);

        this.metricsSource = new SingleSourceFactory(this.metrics, 10);

        this.adFailedEvents = new EventSourceFactory(eventModule, this.timedFlagSource, 0);

        this.loadConfiguredSignals = DoubleCheck.provider(new DualSourceFactory(this.configuredSignals, SharedExecutor.INSTANCE, 12));

        this.loadReporter = new ReportingFactory(reportingModule, this.networkExecutor, SharedExecutor.INSTANCE, 7);

        this.sizeConfig = new ConfigValueFactory(provider, 7);

        this.orientationConfig = new ConfigValueFactory(provider, 13);

        this.adClickedEvents = new EventRelayFactory(eventModule, this.timedFlagSource, 0);

        this.clickConfiguredSignals = DoubleCheck.provider(new LinkedPairFactory(this.configuredSignals, SharedExecutor.INSTANCE, 11));

        this.errorReporter = new ReportingFactory(reportingModule, this.networkExecutor, SharedExecutor.INSTANCE, 6);

        this.timeoutConfig = new ConfigValueFactory(provider, 4);

        this.mediationConfig = new ConfigValueFactory(provider, 18);

        this.rewardConfig = new ConfigValueFactory(provider, 16);

        // adImpressionEvents, impressionConfiguredSignals and rewardRequestStep are memoized,
        // while the reporters and config values around them are plain factories.
        this.adImpressionEvents = DoubleCheck.provider(new EventRelayFactory(eventModule, this.timedFlagSource, 1));

        this.impressionConfiguredSignals = DoubleCheck.provider(new PairedFactory(this.configuredSignals, SharedExecutor.INSTANCE, 13));

        this.rewardRequestStep = DoubleCheck.provider(new common.CombiningFactory(this.requestConfigStep, SharedExecutor.INSTANCE, this.stateFlags, 27));

        this.rewardReporter = new ReportingFactory(reportingModule, this.networkExecutor, SharedExecutor.INSTANCE, 3);

        this.placementConfig = new ConfigValueFactory(provider, 9);

        this.requestIdConfig = new ConfigValueFactory(provider, 1);

        // listenerEventSignal is built on the same memoized listenerStep as listenerSignal, so
        // both sit on one listener step instance.
        this.listenerEventSignal = DoubleCheck.provider(new LinkedPairFactory(this.listenerStep, SharedExecutor.INSTANCE, 20));

        this.closeReporter = new ReportingFactory(reportingModule, this.networkExecutor, SharedExecutor.INSTANCE, 5);

        this.refreshConfig = new ConfigValueFactory(provider, 15);

        // builder(0, 2) holds only collection contributors, closeReporter then refreshConfig.
        // closeSignalHolder memoizes a wrapper around this set.
        ProviderSetBuilder closeBuilder = ProviderSet.builder(0, 2);
        closeBuilder.addCollectionProvider(this.closeReporter);
        closeBuilder.addCollectionProvider(this.refreshConfig);
        this.closeSignals = closeBuilder.build();

        this.closeSignalHolder = DoubleCheck.provider(new common.WrappingFactory(this.closeSignals, 28));

        this.keywordsConfig = new ConfigValueFactory(provider, 2);

        // configFlags reads the stored ClientConfig through ConfigFlagsFactory rather than through
        // a ConfigValueFactory integer.
        this.configFlags = new ConfigFlagsFactory(provider);

        this.contentConfig = new ConfigValueFactory(provider, 6);

        this.neighborConfig = new ConfigValueFactory(provider, 11);

        // neighborConfig is the only collection contributor, hence builder(0, 1).
        // neighborSignalHolder memoizes a wrapper around the set.
        ProviderSetBuilder neighborBuilder = ProviderSet.builder(0, 1);
        neighborBuilder.addCollectionProvider(this.neighborConfig);
        this.neighborSignals = neighborBuilder.build();

        this.neighborSignalHolder = DoubleCheck.provider(new common.WrappingFactory(this.neighborSignals, 23));

        this.nativeConfig = new ConfigValueFactory(provider, 17);

        // Java requires each blank final field to be assigned exactly once before the constructor
        // ends, so any new Provider field needs its own assignment in this constructor.
        this.videoConfig = new ConfigValueFactory(provider, 3);
    }
}
