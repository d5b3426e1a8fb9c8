/*
 * Assembles a dependency graph for ad rendering and keeps it in final fields. The constructor
 * turns an app-level component, a set of modules and two config objects into over two hundred
 * Provider fields. Each provider is built from providers assigned on earlier lines, so the order
 * of the statements is the dependency order. Many bindings are wrapped in SingletonProvider, and
 * sets and maps of providers are put together with SetFactory and MapFactory, including a
 * name-keyed map of banner renderers and a string-keyed map of settings. Four overrides expose the
 * graph: two create child components that receive appModule and this instance, and two return the
 * values of adLoaderProvider and signalCollectorProvider.
 */
package ads.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import modules.SessionModule;
import modules.SignalModule;
import providers.NineSourceFactory;
import providers.SingleSourceFactory;
import providers.TripleSourceFactory;
import support.DataModule;

/**
 * Final subclass of BaseRendererComponent. All of its state is written in the constructor and
 * never reassigned, so after construction the object holds only the provider graph and the four
 * inputs kept below.
 */
public final class RendererComponent extends BaseRendererComponent {
    /**
     * App-level component. Its source fields, such as applicationSource and uiExecutorSource, and
     * its static accessors, such as AppComponent.networkOf, feed many of the bindings. It is also
     * handed to each child component created below.
     */
    public final AppComponent appModule;
    /**
     * Despite its name, this field holds the ClientConfig argument, not the AppContext. Inside the
     * constructor the simple name appContext refers to the AppContext parameter, which shadows
     * this field.
     */
    public final ClientConfig appContext;
    /**
     * Holds the AppContext argument. The constructor passes the same object to CookieFactory,
     * ModuleSourceProvider, OptOutFactory, VerifierFactory, ConfigReaderFactory and
     * ConfigFlagFactory through its parameter.
     */
    public final AppContext configHolder;
    /**
     * Keeps the SetFactoryBuilder argument. The same object is also fed into SetSourceFactory,
     * SetSnapshotFactory and SetViewFactory in the constructor.
     */
    public final SetFactoryBuilder getSignalsEngine;
    /**
     * From here down to clientValueThreeProvider, each field is a blank final Provider assigned
     * exactly once in the constructor. Java rejects reading a blank final by its simple name
     * before it is definitely assigned, so a binding can only be built on a line after every field
     * it names.
     */
    public final Provider adConfigProvider;
    public final Provider eventDispatcher;
    public final Provider urlBuilderProvider;
    public final Provider clockProvider;
    public final Provider requestProvider;
    public final Provider executorProvider;
    public final Provider responseProvider;
    public final Provider parserProvider;
    public final Provider cookieProvider;
    public final Provider timeoutProvider;
    public final Provider loaderProvider;
    public final Provider fetcherProvider;
    public final Provider cacheProvider;
    public final Provider storeProvider;
    public final Provider pipelineProvider;
    public final Provider networkProvider;
    public final Provider tokenProvider;
    public final Provider listenerProvider;
    public final Provider mapperProvider;
    public final Provider validatorProvider;
    public final Provider signalsProvider;
    public final Provider rendererProvider;
    public final Provider rendererMapProvider;
    public final Provider rendererFactoryProvider;
    public final Provider bannerProvider;
    public final Provider interceptorListProvider;
    public final Provider inlineProvider;
    public final Provider decoratorListProvider;
    public final Provider decoratorProvider;
    public final Provider wrapperProvider;
    public final Provider bannerLoaderProvider;
    public final Provider viewProvider;
    public final Provider viewBinderProvider;
    public final Provider viewFactoryProvider;
    public final Provider viewHolderProvider;
    public final Provider viewPoolProvider;
    public final Provider pooledViewProvider;
    public final Provider chainListProvider;
    public final Provider chainHolder;
    public final Provider dispatchProvider;
    public final Provider sessionProvider;
    public final Provider sessionFactoryProvider;
    public final Provider sessionHandlerProvider;
    public final Provider sessionManagerProvider;
    public final Provider contextBinderProvider;
    public final Provider contextProvider;
    public final Provider filterListProvider;
    public final Provider filterProvider;
    public final Provider outputProvider;
    public final Provider outputHolderProvider;
    public final Provider contentUrlOptOutProvider;
    public final Provider contentVerticalOptOutProvider;
    public final Provider tokenMapProvider;
    public final Provider engineLinkKeyHolder;
    public final Provider tokenKeyHolder;
    public final Provider consentConfigProvider;
    public final Provider engineLinkListenerHolder;
    public final Provider engineLinkSignerHolder;
    public final Provider engineLinkVerifierHolder;
    public final Provider tokenManagerProvider;
    public final Provider engineLinkListenerProvider;
    public final Provider eventHandlerProvider;
    public final Provider tokenHandlerProvider;
    public final Provider engineLinkRunnerHolder;
    public final Provider engineLinkSignerBinder;
    public final Provider tokenSignerHolder;
    public final Provider engineLinkHandlerHolder;
    public final Provider engineLinkBinderHolder;
    public final Provider tokenVerifierHolder;
    public final Provider tokenKeyListHolder;
    public final Provider tokenKeyMapHolder;
    public final Provider engineLinkSetHolder;
    public final Provider engineLinkMapHolder;
    public final Provider engineLinkCacheHolder;
    public final Provider tokenBinderHolder;
    public final Provider tokenHandlerHolder;
    public final Provider engineLinkRunnerBinder;
    public final Provider engineLinkKeyBinder;
    public final Provider engineLinkListenerBinder;
    public final Provider engineLinkHandlerBinder;
    public final Provider tokenVerifierHolderRef;
    public final Provider tokenKeySetHolder;
    public final Provider engineLinkRunnerHolderRef;
    public final Provider engineLinkStoreHolder;
    public final Provider engineLinkBinderHolderRef;
    public final Provider engineLinkManagerHolder;
    public final Provider filterListProviderRef;
    public final Provider engineLinkMapHolderRef;
    public final Provider engineLinkCacheHolderRef;
    public final Provider engineLinkHandlerHolderRef;
    public final Provider engineLinkSignerHolderRef;
    public final Provider engineLinkVerifierHolderRef;
    public final Provider engineLinkKeyHolderRef;
    public final Provider engineLinkListenerHolderRef;
    public final Provider signalSourceSetProvider;
    public final Provider signalCollectorProvider;
    public final Provider engineLinkTokenHolder;
    public final Provider engineLinkTokenHolderRef;
    public final Provider engineLinkTokenProvider;
    public final Provider engineLinkTokenSetter;
    public final Provider engineLinkTokenSetterRef;
    public final Provider contentUrlOptedOutSettingProvider;
    public final Provider contentVerticalOptedOutSettingProvider;
    public final Provider consentConfigSettingProvider;
    public final Provider inspectorGestureSettingProvider;
    public final Provider testModeSettingProvider;
    public final Provider engineLinkTokenSetterMap;
    public final Provider engineLinkTokenSetterList;
    public final Provider engineLinkTokenSetterSet;
    public final Provider engineLinkTokenSetterHolder;
    public final Provider engineLinkTokenSetterHolderRef;
    public final Provider renderConfigProvider;
    public final Provider configReaderProvider;
    public final Provider engineDefaultsProvider;
    public final Provider renderOptionsProvider;
    public final Provider componentProvider;
    public final Provider componentBindingProvider;
    public final Provider tokenChecker;
    public final Provider rtbRendererBannerProvider;
    public final Provider placementStateProvider;
    public final Provider engineBindingProvider;
    public final Provider firstPartyLoaderProvider;
    public final Provider firstPartyOptionsProvider;
    public final Provider firstPartyRendererProvider;
    public final Provider firstPartyDelayBannerRendererProvider;
    public final Provider firstPartyRendererBannerProvider;
    public final Provider switchConditionProvider;
    public final Provider configFlagProvider;
    public final Provider clockTimerProvider;
    public final Provider clientFlagProvider;
    public final Provider setSourceProvider;
    public final Provider engineOptionProvider;
    public final Provider recursiveRendererBannerProvider;
    public final Provider thirdPartyAdapterProvider;
    public final Provider thirdPartyRendererBannerProvider;
    public final Provider recursiveRendererSwitcherProvider;
    public final Provider clockStampProvider;
    public final Provider customRendererProvider;
    public final Provider rendererNameMapProvider;
    public final Provider rendererSelectorProvider;
    public final Provider bannerLoaderFactoryProvider;
    public final Provider sessionSignalOneProvider;
    public final Provider responseSignalTwelveProvider;
    public final Provider responseSignalSetProvider;
    public final Provider responseSignalCollectorProvider;
    public final Provider optionalValueProvider;
    public final Provider viewSignalProvider;
    public final Provider viewSignalSourceProvider;
    public final Provider viewSignalCollectorProvider;
    public final Provider sessionObserverProvider;
    public final Provider sessionMeasurementProvider;
    public final Provider measurementSignalProvider;
    public final Provider measurementSignalSetProvider;
    public final Provider sessionBindingOneProvider;
    public final Provider responseTaskThirteenProvider;
    public final Provider dataSourceProvider;
    public final Provider dataBindingProvider;
    public final Provider pipelineVariantTwentyFiveProvider;
    public final Provider moduleSignalFourProvider;
    public final Provider clientValueFourteenProvider;
    public final Provider mapperSignalProvider;
    public final Provider viewEventProvider;
    public final Provider viewEventSignalProvider;
    public final Provider engineSignalProvider;
    public final Provider eventSignalSetProvider;
    public final Provider eventSetProvider;
    public final Provider joinedSignalProvider;
    public final Provider adLoaderProvider;
    public final Provider moduleSignalTwoProvider;
    public final Provider clientValueZeroProvider;
    public final Provider sessionBindingZeroProvider;
    public final Provider moduleSignalZeroProvider;
    public final Provider clientValueEightProvider;
    public final Provider sessionCallbackZeroProvider;
    public final Provider responseSignalElevenProvider;
    public final Provider moduleSignalSixProvider;
    public final Provider clientValueFourProvider;
    public final Provider sessionSignalZeroProvider;
    public final Provider responseTaskTwelveProvider;
    public final Provider moduleSignalSevenProvider;
    public final Provider clientValueSevenProvider;
    public final Provider clientValueThirteenProvider;
    public final Provider clientValueEighteenProvider;
    public final Provider clientValueSixteenProvider;
    public final Provider sessionCallbackOneProvider;
    public final Provider responseValueThirteenProvider;
    public final Provider pipelineVariantTwentySevenProvider;
    public final Provider signalPipelineTaskProvider;
    public final Provider clientValueTwelveProvider;
    public final Provider moduleSignalFiveProvider;
    public final Provider clientValueFifteenProvider;
    public final Provider moduleClientSetProvider;
    public final Provider moduleClientCollectorProvider;
    public final Provider clientValueTwoProvider;
    public final Provider clientOptionProvider;
    public final Provider clientValueSixProvider;
    public final Provider setSnapshotProvider;
    public final Provider moduleSignalThreeProvider;
    public final Provider clientValueNineProvider;
    public final Provider clientValueOneProvider;
    public final Provider clientSettingProvider;
    public final Provider clientValueTenProvider;
    public final Provider mapperTaskProvider;
    public final Provider setViewProvider;
    public final Provider clientValueElevenProvider;
    public final Provider clientValueElevenSetProvider;
    public final Provider clientValueElevenCollectorProvider;
    public final Provider clientValueSeventeenProvider;
    public final Provider clientValueThreeProvider;
    /**
     * Reference to this instance. It is written as the constructor's first statement so that
     * InstanceProvider.create(this.selfRef) later receives the component itself. Because that read
     * uses this.selfRef, moving the assignment lower would let it see null instead of failing to
     * compile.
     */
    public final RendererComponent selfRef;

    /**
     * Builds the whole graph in one pass. Parameters that are never stored are used only as inputs
     * to bindings. For example, urlModule and eventModule go through
     * InstanceProvider.createNullable, and sessionModule goes into the session signal, binding and
     * callback providers. When you add a binding, place it after every provider it reads.
     */
    public RendererComponent(AppComponent appComponent, AdapterModule adapter, SetFactoryBuilder signalsEngine, SessionModule sessionModule, DeviceFactory deviceFactory, DataModule dataModule, SignalModule signalModule, ClientConfig clientConfig, AppContext appContext, ClockModule clock, EngineModule engineModule, ConsentModule consentModule, UrlModule urlModule, EventModule eventModule) {
        // This must stay first; see selfRef.
        this.selfRef = this;
        this.appModule = appComponent;
        this.appContext = clientConfig;
        this.configHolder = appContext;
        this.getSignalsEngine = signalsEngine;
        // The trailing integer here, as in most of the generic XSourceProvider calls below, is the
        // only thing that tells apart otherwise identical constructions. DualSourceProvider, for
        // example, is built with 27, 14, 12, 19, 20, 18, 1, 22, 24, 26, 25, 16 and 13 across this
        // constructor.
        Provider adConfigPf = new DualSourceProvider(appComponent.applicationSource, appComponent.uiExecutorSource, 27);
        Object uninitialized = SingletonProvider.UNINITIALIZED;
        // Wraps the provider in SingletonProvider, but only when it is not one already; the
        // instanceof check keeps an existing SingletonProvider from being wrapped twice. The same
        // five-line idiom repeats many times below, and later bindings use SingletonProvider.wrap
        // instead of the inline check.
        if (!(adConfigPf instanceof SingletonProvider)) {
            adConfigPf = new SingletonProvider(adConfigPf);
        }
        this.adConfigProvider = adConfigPf;
        // Left unwrapped. It combines the device factory with the adConfigProvider built just
        // above, and it becomes the first element of the set in signalSourceSetProvider.
        this.eventDispatcher = new ModuleSourceProvider(deviceFactory, adConfigProvider);
        this.urlBuilderProvider = new UrlBuilderFactory(appComponent.applicationSource);
        // A shared INSTANCE is still run through the wrap-unless-already-wrapped idiom. The result
        // feeds the request, cache, signal assembler and engineLinkHandlerBinder bindings.
        Provider clockPf = ClockSupplier.INSTANCE;
        if (!(clockPf instanceof SingletonProvider)) {
            clockPf = new SingletonProvider(clockPf);
        }
        this.clockProvider = clockPf;
        // This token factory is used only as the fourth input to the request binding on the next
        // line.
        TokenFactory tokenGen = RequestTokenFactories.INSTANCE;
        Provider requestPf = new FiveSourceProvider(appComponent.applicationSource, urlBuilderProvider, appComponent.timeSource, tokenGen, clockProvider, 5);
        if (!(requestPf instanceof SingletonProvider)) {
            requestPf = new SingletonProvider(requestPf);
        }
        this.requestProvider = requestPf;
        // Wraps the urlModule argument via createNullable. The resulting provider feeds the
        // response binding and tokenHandlerProvider.
        this.executorProvider = InstanceProvider.createNullable(urlModule);
        // The response binding depends on both request and executor providers, so both must be
        // assigned first. It is the base for five later variants built with CoupledSourceProvider,
        // PairedSourceProvider and DualSourceProvider with 12, 13, 11, 12 and 13.
        Provider responsePf = new DualSourceProvider(requestProvider, executorProvider, 14);
        if (!(responsePf instanceof SingletonProvider)) {
            responsePf = new SingletonProvider(responsePf);
        }
        this.responseProvider = responsePf;
        // One SharedExecutor instance is reused as a direct input to dozens of bindings in this
        // constructor. Replacing it here changes every one of them.
        SharedExecutor tokenAdapterProvider = SharedExecutors.INSTANCE;
        Provider parserPf = new DualSourceProvider(responseProvider, tokenAdapterProvider, 12);
        if (!(parserPf instanceof SingletonProvider)) {
            parserPf = new SingletonProvider(parserPf);
        }
        this.parserProvider = parserPf;
        // Built from the AppContext parameter, not the ClientConfig-typed field of the same name.
        // cookieProvider is among the most widely used inputs below.
        this.cookieProvider = new CookieFactory(appContext);
        Provider timeoutPf = TimeoutSupplier.INSTANCE;
        if (!(timeoutPf instanceof SingletonProvider)) {
            timeoutPf = new SingletonProvider(timeoutPf);
        }
        this.timeoutProvider = timeoutPf;
        UiExecutorFactory uiExecGen = UiExecutors.INSTANCE;
        // Combines two app sources with the cookie and timeout providers and the UI executor
        // factory. The fetcher, inline, content opt-out, MeasurementFactory and other bindings
        // below read this loader.
        Provider loaderPf = new FiveSourceProvider(appComponent.asyncLoaderSource, appComponent.uiExecutorSource, cookieProvider, timeoutProvider, uiExecGen, 6);
        if (!(loaderPf instanceof SingletonProvider)) {
            loaderPf = new SingletonProvider(loaderPf);
        }
        this.loaderProvider = loaderPf;
        Provider asyncFetcherPf = new PairedSourceProvider(loaderProvider, appComponent.asyncLoaderSource, 14);
        if (!(asyncFetcherPf instanceof SingletonProvider)) {
            asyncFetcherPf = new SingletonProvider(asyncFetcherPf);
        }
        this.fetcherProvider = asyncFetcherPf;
        // The cache depends only on the clock. It is then shared by the store binding and the
        // decorator binding.
        Provider cacheHolder = new SingleSourceProvider(clockProvider, 17);
        if (!(cacheHolder instanceof SingletonProvider)) {
            cacheHolder = new SingletonProvider(cacheHolder);
        }
        this.cacheProvider = cacheHolder;
        // Store needs the cache, so the cache must be assigned first. fetcherProvider and
        // storeProvider appear together as inputs to three TripleSourceFactory bindings.
        Provider storeHolderRef = new TripleSourceProvider(cacheProvider, appComponent.storageSource, appComponent.uiExecutorSource, 3);
        if (!(storeHolderRef instanceof SingletonProvider)) {
            storeHolderRef = new SingletonProvider(storeHolderRef);
        }
        this.storeProvider = storeHolderRef;
        // pipelineProvider is built from fetcher, shared executor and store with 26. The same
        // three inputs are used again with 25 and 27 for pipelineVariantTwentyFiveProvider and
        // pipelineVariantTwentySevenProvider near the end.
        Provider pipelineHandler = new TripleSourceFactory(fetcherProvider, tokenAdapterProvider, storeProvider, 26);
        if (!(pipelineHandler instanceof SingletonProvider)) {
            pipelineHandler = new SingletonProvider(pipelineHandler);
        }
        this.pipelineProvider = pipelineHandler;
        // Called tokenSourcePf but stored as networkProvider, this pairs the app's token and
        // settings sources. Every SignalModuleProvider below takes networkProvider as its second
        // input.
        Provider tokenSourcePf = new CoupledSourceProvider(appComponent.tokenSource, appComponent.settingsSource, 15);
        if (!(tokenSourcePf instanceof SingletonProvider)) {
            tokenSourcePf = new SingletonProvider(tokenSourcePf);
        }
        this.networkProvider = tokenSourcePf;
        // First of many SignalModuleProvider bindings over the same three inputs that differ only
        // in the trailing integer. Here it is 1; later ones use 8, 4, 2, 0, 6, 7, 5 and 3.
        this.tokenProvider = new SignalModuleProvider(signalModule, networkProvider, tokenAdapterProvider, 1);
        // First of many ClientValueProvider bindings over the clientConfig parameter, with
        // integers running from 0 to 18. This one, with 5, goes into the second list of
        // signalSourceSetProvider.
        this.listenerProvider = new ClientValueProvider(clientConfig, 5);
        // The local is named tokenKeyHolderRef but is stored as mapperProvider. It is read by
        // validatorProvider, mapperSignalProvider and mapperTaskProvider, each paired with the
        // shared executor and 16.
        Provider tokenKeyHolderRef = new TripleSourceProvider(appComponent.preferencesSource, cookieProvider, timeoutProvider, 0);
        if (!(tokenKeyHolderRef instanceof SingletonProvider)) {
            tokenKeyHolderRef = new SingletonProvider(tokenKeyHolderRef);
        }
        this.mapperProvider = tokenKeyHolderRef;
        this.validatorProvider = new PairedSourceProvider(mapperProvider, tokenAdapterProvider, 16);
        // Two static suppliers are wrapped the usual way and then used as the two values of the
        // map built next.
        Provider signalsHolder = SignalsSupplier.INSTANCE;
        if (!(signalsHolder instanceof SingletonProvider)) {
            signalsHolder = new SingletonProvider(signalsHolder);
        }
        this.signalsProvider = signalsHolder;
        Provider rendererMapRef = RendererSupplier.INSTANCE;
        if (!(rendererMapRef instanceof SingletonProvider)) {
            rendererMapRef = new SingletonProvider(rendererMapRef);
        }
        this.rendererProvider = rendererMapRef;
        int capacity = MapFactory.SIZE_HINT;
        // A two-entry map builder. Its internal map is cast to LinkedHashMap for put, so entries
        // keep insertion order: SIGNALS first, then RENDERER.
        MapFactoryBuilder rendererMap = new MapFactoryBuilder(2);
        com.google.android.gms.internal.ads.b0_2 signalsKey = com.google.android.gms.internal.ads.b0_2.SIGNALS;
        ((LinkedHashMap) rendererMap.map).put(signalsKey, signalsProvider);
        com.google.android.gms.internal.ads.b0_2 rendererKey = com.google.android.gms.internal.ads.b0_2.RENDERER;
        ((LinkedHashMap) rendererMap.map).put(rendererKey, rendererProvider);
        this.rendererMapProvider = rendererMap.build();
        // Combines the request provider with the two-entry map. bannerProvider then wraps this
        // together with the shared executor.
        this.rendererFactoryProvider = new RendererFactory(requestProvider, rendererMapProvider);
        Provider bannerHolder = new CoupledSourceProvider(tokenAdapterProvider, rendererFactoryProvider, 13);
        if (!(bannerHolder instanceof SingletonProvider)) {
            bannerHolder = new SingletonProvider(bannerHolder);
        }
        this.bannerProvider = bannerHolder;
        int interceptorCap = SetFactory.SIZE_HINT;
        // SetFactory takes two lists. The first holds the two interceptor instances in order,
        // primary then secondary. The second is empty here.
        List interceptorListNoPrim = new ArrayList(2);
        List interceptorListPrim = Collections.emptyList();
        interceptorListNoPrim.add(PrimaryInterceptor.INSTANCE);
        interceptorListNoPrim.add(SecondaryInterceptor.INSTANCE);
        this.interceptorListProvider = new SetFactory(interceptorListNoPrim, interceptorListPrim);
        // Inline binding over the loader, the interceptor set and the app output source. It is one
        // of the three inputs to wrapperProvider.
        Provider inlineHandler = new TripleSourceFactory(loaderProvider, interceptorListProvider, appComponent.outputSource, 29);
        if (!(inlineHandler instanceof SingletonProvider)) {
            inlineHandler = new SingletonProvider(inlineHandler);
        }
        this.inlineProvider = inlineHandler;
        // One-element set holding DecoratorSupplier.INSTANCE. The decorator binding then pairs it
        // with the cache provider.
        List decoratorListNoPrim = new ArrayList(1);
        List decoratorListPrim = Collections.emptyList();
        decoratorListNoPrim.add(DecoratorSupplier.INSTANCE);
        this.decoratorListProvider = new SetFactory(decoratorListNoPrim, decoratorListPrim);
        Provider decoratorHolderRef = new DualSourceProvider(decoratorListProvider, cacheProvider, 19);
        if (!(decoratorHolderRef instanceof SingletonProvider)) {
            decoratorHolderRef = new SingletonProvider(decoratorHolderRef);
        }
        this.decoratorProvider = decoratorHolderRef;
        // Wrapper needs inline and decorator, so both are assigned above it. It goes into the
        // first list of chainListProvider.
        Provider wrapperHolderRef = new TripleSourceFactory(inlineProvider, tokenAdapterProvider, decoratorProvider, 28);
        if (!(wrapperHolderRef instanceof SingletonProvider)) {
            wrapperHolderRef = new SingletonProvider(wrapperHolderRef);
        }
        this.wrapperProvider = wrapperHolderRef;
        this.bannerLoaderProvider = new SignalModuleProvider(signalModule, networkProvider, tokenAdapterProvider, 8);
        // View chain. The binder uses applicationSource, the creator adds renderManagerSource, the
        // holder adds viewHolderSource, and the pool joins the view supplier with the holder.
        // pooledViewProvider wraps that pool with the shared executor.
        Provider viewHolderGen = ViewSuppliers.INSTANCE;
        if (!(viewHolderGen instanceof SingletonProvider)) {
            viewHolderGen = new SingletonProvider(viewHolderGen);
        }
        this.viewProvider = viewHolderGen;
        this.viewBinderProvider = new ViewBinderFactory(appComponent.applicationSource);
        this.viewFactoryProvider = new ViewCreatorFactory(viewBinderProvider, appComponent.renderManagerSource);
        this.viewHolderProvider = new ViewHolderFactory(viewFactoryProvider, appComponent.viewHolderSource);
        this.viewPoolProvider = new ViewPoolFactory(viewProvider, viewHolderProvider);
        Provider pooledViewHolderRef = new DualSourceProvider(viewPoolProvider, tokenAdapterProvider, 20);
        if (!(pooledViewHolderRef instanceof SingletonProvider)) {
            pooledViewHolderRef = new SingletonProvider(pooledViewHolderRef);
        }
        this.pooledViewProvider = pooledViewHolderRef;
        // The adds alternate between the lists, but each list keeps only its own order.
        // chainListPrim holds bannerProvider then bannerLoaderProvider, and chainListNoPrim holds
        // wrapperProvider then pooledViewProvider.
        List chainListNoPrim = new ArrayList(2);
        List chainListPrim = new ArrayList(2);
        chainListPrim.add(bannerProvider);
        chainListNoPrim.add(wrapperProvider);
        chainListPrim.add(bannerLoaderProvider);
        chainListNoPrim.add(pooledViewProvider);
        this.chainListProvider = new SetFactory(chainListNoPrim, chainListPrim);
        // ChainFactory reads the chain set. dispatchProvider then combines it with the shared
        // executor and the app dispatcher source, and many bindings below depend on
        // dispatchProvider, including sessionManager, signal assembler, the RTB, third-party and
        // custom renderers, the banner loader factory and adLoader.
        this.chainHolder = new ChainFactory(chainListProvider);
        Provider dispatchHolderRef = new TripleSourceProvider(tokenAdapterProvider, appComponent.dispatcherSource, chainHolder, 18);
        if (!(dispatchHolderRef instanceof SingletonProvider)) {
            dispatchHolderRef = new SingletonProvider(dispatchHolderRef);
        }
        this.dispatchProvider = dispatchHolderRef;
        // Built from the AppContext parameter and applicationSource. sessionProvider is an input
        // to more bindings than almost any other, from sessionFactoryProvider through
        // thirdPartyAdapterProvider.
        Provider sessionHolder = new ModuleSourceProvider(appContext, appComponent.applicationSource);
        if (!(sessionHolder instanceof SingletonProvider)) {
            sessionHolder = new SingletonProvider(sessionHolder);
        }
        this.sessionProvider = sessionHolder;
        this.sessionFactoryProvider = new SessionCreatorFactory(sessionProvider);
        // The local sessionMgrHolder becomes sessionHandlerProvider. sessionManagerProvider is a
        // different binding built on the next statement from dispatch and session.
        Provider sessionMgrHolder = new DualSourceProvider(sessionProvider, sessionFactoryProvider, 18);
        if (!(sessionMgrHolder instanceof SingletonProvider)) {
            sessionMgrHolder = new SingletonProvider(sessionMgrHolder);
        }
        this.sessionHandlerProvider = sessionMgrHolder;
        // Must come after dispatchProvider. The signal assembler later reads all three of
        // sessionFactory, sessionHandler and sessionManager.
        Provider sessionManagerHolderRef = new PairedSourceProvider(dispatchProvider, sessionProvider, 17);
        if (!(sessionManagerHolderRef instanceof SingletonProvider)) {
            sessionManagerHolderRef = new SingletonProvider(sessionManagerHolderRef);
        }
        this.sessionManagerProvider = sessionManagerHolderRef;
        // Adapter binding over the adapter module. It is reused by contextProvider, filterProvider
        // and RecursiveBannerRendererFactory.
        this.contextBinderProvider = new AdapterBinding(adapter);
        this.contextProvider = new FiveSourceProvider(appComponent.adapterContextSource, tokenAdapterProvider, appComponent.applicationSource, cookieProvider, contextBinderProvider, 10);
        // Although the local is named contextList, this one-element set holds the UI executor
        // factory and is stored as filterListProvider. It feeds filterProvider, tokenKeyHolder and
        // engineLinkSignerHolder.
        List contextListNoPrim = new ArrayList(1);
        List contextListPrim = Collections.emptyList();
        contextListNoPrim.add(uiExecGen);
        this.filterListProvider = new SetFactory(contextListNoPrim, contextListPrim);
        this.filterProvider = new QuadSourceProvider(tokenAdapterProvider, contextBinderProvider, sessionProvider, filterListProvider, 26);
        // outputProvider reads appComponent.outputSource, and outputHolderProvider reads both that
        // source and outputProvider. Every session signal, binding and callback provider near the
        // end takes outputHolderProvider.
        Provider outputHolderRef = new TripleSourceFactory(appComponent.outputSource, appComponent.uiExecutorSource, cookieProvider, 11);
        if (!(outputHolderRef instanceof SingletonProvider)) {
            outputHolderRef = new SingletonProvider(outputHolderRef);
        }
        this.outputProvider = outputHolderRef;
        Provider outputHolderGen = new DualSourceProvider(appComponent.outputSource, outputProvider, 1);
        if (!(outputHolderGen instanceof SingletonProvider)) {
            outputHolderGen = new SingletonProvider(outputHolderGen);
        }
        this.outputHolderProvider = outputHolderGen;
        // OptOutFactory uses the AppContext parameter and the output holder.
        // contentUrlOptOutProvider is then the first of six inputs to the content vertical binding
        // and an input to renderOptionsProvider.
        this.contentUrlOptOutProvider = new OptOutFactory(appContext, outputHolderProvider);
        this.contentVerticalOptOutProvider = new SixSourceProvider(contentUrlOptOutProvider, appComponent.configSource, outputHolderProvider, adConfigProvider, cookieProvider, loaderProvider, 3);
        // From here to filterListProviderRef, the bindings exist mainly to fill handlerList below.
        // Most are left unwrapped; tokenSignerHolder and tokenBinderHolder use the wrap idiom and
        // are read by other bindings rather than put in the list themselves.
        this.tokenMapProvider = new QuadSourceProvider(appComponent.tokenMapSource, cookieProvider, appComponent.applicationSource, appComponent.eventSource, 21);
        this.engineLinkKeyHolder = new DualSourceProvider(appComponent.outputSource, cookieProvider, 22);
        this.tokenKeyHolder = new TripleSourceProvider(tokenAdapterProvider, appComponent.applicationSource, filterListProvider, 11);
        this.consentConfigProvider = new QuadSourceProvider(tokenAdapterProvider, appComponent.valueSource, appComponent.handlerSource, appComponent.listenerSource, 22);
        this.engineLinkListenerHolder = new DualSourceProvider(sessionProvider, tokenAdapterProvider, 24);
        this.engineLinkSignerHolder = new SingleSourceProvider(filterListProvider, 23);
        this.engineLinkVerifierHolder = new VerifierFactory(appContext);
        this.tokenManagerProvider = new PairedSourceProvider(tokenAdapterProvider, engineLinkVerifierHolder, 24);
        this.engineLinkListenerProvider = new CoupledSourceProvider(appComponent.applicationSource, tokenAdapterProvider, 22);
        this.eventHandlerProvider = new DualSourceProvider(sessionFactoryProvider, sessionHandlerProvider, 26);
        this.tokenHandlerProvider = new SingleSourceProvider(executorProvider, 28);
        this.engineLinkRunnerHolder = new QuadSourceProvider(tokenAdapterProvider, cookieProvider, appComponent.timeSource, appComponent.uiExecutorSource, 23);
        this.engineLinkSignerBinder = new PairedSourceProvider(tokenAdapterProvider, appComponent.applicationSource, 21);
        // Wrapped because two later bindings consume it. engineLinkHandlerHolder reads it
        // directly, and tokenBinderHolder is likewise shared by tokenHandlerHolder and
        // tokenChecker.
        Provider tokenSignerRef = new TripleSourceProvider(appComponent.taskSource, appComponent.applicationSource, tokenAdapterProvider, 2);
        if (!(tokenSignerRef instanceof SingletonProvider)) {
            tokenSignerRef = new SingletonProvider(tokenSignerRef);
        }
        this.tokenSignerHolder = tokenSignerRef;
        this.engineLinkHandlerHolder = new PairedSourceProvider(tokenSignerHolder, tokenAdapterProvider, 20);
        this.engineLinkBinderHolder = new TripleSourceProvider(tokenAdapterProvider, appComponent.applicationSource, appComponent.timeSource, 13);
        this.tokenVerifierHolder = new CoupledSourceProvider(tokenAdapterProvider, appComponent.applicationSource, 25);
        this.tokenKeyListHolder = new SingleSourceProvider(tokenAdapterProvider, 27);
        this.tokenKeyMapHolder = new TripleSourceProvider(appComponent.inspectorSource, tokenAdapterProvider, appComponent.applicationSource, 12);
        this.engineLinkSetHolder = new SingleSourceProvider(tokenAdapterProvider, 26);
        this.engineLinkMapHolder = new DualSourceProvider(tokenAdapterProvider, appComponent.optionsSource, 25);
        this.engineLinkCacheHolder = new CoupledSourceProvider(tokenAdapterProvider, appComponent.eventSource, 21);
        Provider tokenBinderRef = new SingleSourceProvider(appComponent.valueSource, 19);
        if (!(tokenBinderRef instanceof SingletonProvider)) {
            tokenBinderRef = new SingletonProvider(tokenBinderRef);
        }
        this.tokenBinderHolder = tokenBinderRef;
        // Eight inputs: the shared executor, dispatcher, UI executor factory, exchange, session,
        // cookie, the wrapped tokenBinderHolder and valueSource, with 1. Note that valueSource
        // reaches it both directly and through tokenBinderHolder.
        this.tokenHandlerHolder = new EightSourceProvider(tokenAdapterProvider, appComponent.dispatcherSource, uiExecGen, appComponent.exchangeSource, sessionProvider, cookieProvider, tokenBinderHolder, appComponent.valueSource, 1);
        this.engineLinkRunnerBinder = new CoupledSourceProvider(tokenAdapterProvider, appComponent.applicationSource, 24);
        // Wraps the eventModule argument with createNullable. Its only consumer is
        // engineLinkListenerBinder on the next line.
        this.engineLinkKeyBinder = InstanceProvider.createNullable(eventModule);
        this.engineLinkListenerBinder = new SingleSourceProvider(engineLinkKeyBinder, 24);
        this.engineLinkHandlerBinder = new PairedSourceProvider(clockProvider, timeoutProvider, 25);
        this.tokenVerifierHolderRef = new QuadSourceProvider(tokenAdapterProvider, appComponent.jobSource, cookieProvider, uiExecGen, 25);
        this.tokenKeySetHolder = new CoupledSourceProvider(tokenAdapterProvider, appComponent.preferencesSource, 23);
        this.engineLinkRunnerHolderRef = new SixSourceProvider(tokenAdapterProvider, appComponent.dispatcherSource, uiExecGen, sessionProvider, cookieProvider, appComponent.settingsSource, 4);
        this.engineLinkStoreHolder = new PairedSourceProvider(tokenAdapterProvider, cookieProvider, 23);
        this.engineLinkBinderHolderRef = new QuadSourceProvider(appComponent.applicationSource, appComponent.eventSource, appComponent.dispatcherSource, tokenAdapterProvider, 24);
        this.engineLinkManagerHolder = new TripleSourceProvider(tokenAdapterProvider, cookieProvider, appComponent.defaultsSource, 10);
        this.filterListProviderRef = new SingleSourceProvider(appComponent.applicationSource, 22);
        // The capacity of 36 matches exactly the 36 add calls that follow. Two entries are raw app
        // sources, tokenMapSource and notifierSource, and tokenMapSource also reaches the set
        // indirectly through tokenMapProvider. The second list is empty.
        List handlerList = new ArrayList(36);
        List handlerCollections = Collections.emptyList();
        handlerList.add(contextProvider);
        handlerList.add(filterProvider);
        handlerList.add(contentVerticalOptOutProvider);
        handlerList.add(tokenMapProvider);
        handlerList.add(engineLinkKeyHolder);
        handlerList.add(tokenKeyHolder);
        handlerList.add(consentConfigProvider);
        handlerList.add(engineLinkListenerHolder);
        handlerList.add(engineLinkSignerHolder);
        handlerList.add(tokenManagerProvider);
        handlerList.add(engineLinkListenerProvider);
        handlerList.add(eventHandlerProvider);
        handlerList.add(tokenHandlerProvider);
        handlerList.add(engineLinkRunnerHolder);
        handlerList.add(engineLinkSignerBinder);
        handlerList.add(engineLinkHandlerHolder);
        handlerList.add(engineLinkBinderHolder);
        handlerList.add(appComponent.tokenMapSource);
        handlerList.add(tokenVerifierHolder);
        handlerList.add(appComponent.notifierSource);
        handlerList.add(tokenKeyListHolder);
        handlerList.add(tokenKeyMapHolder);
        handlerList.add(engineLinkSetHolder);
        handlerList.add(engineLinkMapHolder);
        handlerList.add(engineLinkCacheHolder);
        handlerList.add(tokenHandlerHolder);
        handlerList.add(engineLinkRunnerBinder);
        handlerList.add(engineLinkListenerBinder);
        handlerList.add(engineLinkHandlerBinder);
        handlerList.add(tokenVerifierHolderRef);
        handlerList.add(tokenKeySetHolder);
        handlerList.add(engineLinkRunnerHolderRef);
        handlerList.add(engineLinkStoreHolder);
        handlerList.add(engineLinkBinderHolderRef);
        handlerList.add(engineLinkManagerHolder);
        handlerList.add(filterListProviderRef);
        // A set over the 36 handler bindings. ListenerRegistryFactory reads it on the following
        // lines.
        this.engineLinkMapHolderRef = new SetFactory(handlerList, handlerCollections);
        // Wrapped cached binding over gestureSource. It is reused by the listener registry,
        // MeasurementFactory, placementStateProvider, bannerLoaderFactoryProvider and
        // measurementSignalProvider.
        Provider cachedSourcePf = new CachedSourceProvider(appComponent.gestureSource, 5);
        if (!(cachedSourcePf instanceof SingletonProvider)) {
            cachedSourcePf = new SingletonProvider(cachedSourcePf);
        }
        this.engineLinkCacheHolderRef = cachedSourcePf;
        this.engineLinkHandlerHolderRef = new ListenerRegistryFactory(appComponent.applicationSource, tokenAdapterProvider, engineLinkMapHolderRef, engineLinkCacheHolderRef, appComponent.extrasSource);
        // This timing supplier is used only as the fifth of ten inputs to SignalAssemblerFactory.
        TimingSupplier sessionTimings = SessionTimings.INSTANCE;
        // Ten inputs, including dispatch, the three session bindings, the URL builder, clock and
        // the listener registry. The result feeds SignalPipelineFactory and, directly,
        // adLoaderProvider.
        this.engineLinkSignerHolderRef = new SignalAssemblerFactory(dispatchProvider, appComponent.timeSource, sessionFactoryProvider, urlBuilderProvider, sessionTimings, sessionHandlerProvider, sessionManagerProvider, appComponent.viewHolderSource, clockProvider, engineLinkHandlerHolderRef);
        this.engineLinkVerifierHolderRef = new SignalPipelineFactory(appComponent.applicationSource, engineLinkSignerHolderRef, viewProvider, viewFactoryProvider, appComponent.viewHolderSource);
        // Two wrapped pairs stack on the pipeline factory: the first with viewHolderSource and 19,
        // the second with the shared executor and 18. engineLinkKeyHolderRef is also reused later
        // by signalPipelineTaskProvider.
        this.engineLinkKeyHolderRef = SingletonProvider.wrap(new PairedSourceProvider(engineLinkVerifierHolderRef, appComponent.viewHolderSource, 19));
        this.engineLinkListenerHolderRef = SingletonProvider.wrap(new PairedSourceProvider(engineLinkKeyHolderRef, tokenAdapterProvider, 18));
        // Five entries go in the first list (eventDispatcher, parser, pipeline, validator and the
        // stacked pair above) and two in the second (tokenProvider and listenerProvider), matching
        // the initial capacities of 5 and 2.
        List listenerListNoPrim = new ArrayList(5);
        List listenerListPrim = new ArrayList(2);
        listenerListNoPrim.add(eventDispatcher);
        listenerListNoPrim.add(parserProvider);
        listenerListNoPrim.add(pipelineProvider);
        listenerListPrim.add(tokenProvider);
        listenerListPrim.add(listenerProvider);
        listenerListNoPrim.add(validatorProvider);
        listenerListNoPrim.add(engineLinkListenerHolderRef);
        this.signalSourceSetProvider = new SetFactory(listenerListNoPrim, listenerListPrim);
        // Wrapped collector over the ClientConfig parameter and the signal source set.
        // getSignalCollector returns its value, and DelayBannerRendererFactory and
        // bannerLoaderFactoryProvider read it.
        this.signalCollectorProvider = SingletonProvider.wrap(new SignalCollectorFactory(clientConfig, signalSourceSetProvider));
        // MeasurementFactory draws on five AppComponent accessors and sources plus cookie, shared
        // executor, UI executor factory, the cached gesture binding and the loader. It becomes the
        // first input to adLoaderProvider.
        this.engineLinkTokenHolder = new MeasurementFactory(AppComponent.configOf(appComponent), AppComponent.networkOf(appComponent), AppComponent.dataOf(appComponent), cookieProvider, tokenAdapterProvider, uiExecGen, engineLinkCacheHolderRef, loaderProvider);
        this.engineLinkTokenHolderRef = new SingleSourceFactory(AppComponent.deviceOf(appComponent), 9);
        // One-entry string-keyed map. SettingsFactory below combines it with the eight-entry
        // settings map.
        MapFactoryBuilder npaSettings = MapFactory.builder(1);
        npaSettings.put("setAppMeasurementNPA", engineLinkTokenHolderRef);
        this.engineLinkTokenProvider = npaSettings.build();
        // Each setting binding is a SingleSourceFactory over one input with its own integer. Only
        // contentUrlOptedOutSettingProvider is wrapped. Three of them share analyticsOf (3 and 4,
        // one wrapped) or networkOf, and three share reportingOf with 5, 11 and 6.
        this.engineLinkTokenSetter = new SingleSourceFactory(sessionProvider, 10);
        this.engineLinkTokenSetterRef = new SingleSourceFactory(AppComponent.experimentOf(appComponent), 8);
        this.contentUrlOptedOutSettingProvider = SingletonProvider.wrap(new SingleSourceFactory(AppComponent.analyticsOf(appComponent), 3));
        this.contentVerticalOptedOutSettingProvider = new SingleSourceFactory(AppComponent.analyticsOf(appComponent), 4);
        this.consentConfigSettingProvider = new SingleSourceFactory(AppComponent.networkOf(appComponent), 7);
        this.inspectorGestureSettingProvider = new SingleSourceFactory(AppComponent.reportingOf(appComponent), 5);
        this.testModeSettingProvider = new SingleSourceFactory(AppComponent.reportingOf(appComponent), 11);
        this.engineLinkTokenSetterMap = new SingleSourceFactory(AppComponent.reportingOf(appComponent), 6);
        // Capacity 8 matches the eight puts below. Each key is a plain string that selects one of
        // the setting bindings just built, so renaming a key changes the lookup string rather than
        // any Java symbol.
        MapFactoryBuilder settings = MapFactory.builder(8);
        settings.put("setCookie", engineLinkTokenSetter);
        settings.put("setRenderInBrowser", engineLinkTokenSetterRef);
        settings.put("contentUrlOptedOutSetting", contentUrlOptedOutSettingProvider);
        settings.put("contentVerticalOptedOutSetting", contentVerticalOptedOutSettingProvider);
        settings.put("setAppMeasurementConsentConfig", consentConfigSettingProvider);
        settings.put("setInspectorGesture", inspectorGestureSettingProvider);
        settings.put("setTestMode", testModeSettingProvider);
        settings.put("setPolicyViolations", engineLinkTokenSetterMap);
        this.engineLinkTokenSetterList = settings.build();
        // Joins the one-entry and eight-entry maps. The result is the fourth input to
        // adLoaderProvider.
        this.engineLinkTokenSetterSet = new SettingsFactory(engineLinkTokenProvider, engineLinkTokenSetterList);
        this.engineLinkTokenSetterHolder = new RendererSettingsFactory(AppComponent.historyOf(appComponent), AppComponent.flagsOf(appComponent), AppComponent.globalsOf(appComponent), AppComponent.usageOf(appComponent));
        // Wrapped single-source binding over the timeout provider with 18. It feeds
        // renderConfigProvider, bannerLoaderFactoryProvider and adLoaderProvider.
        this.engineLinkTokenSetterHolderRef = SingletonProvider.wrap(new SingleSourceProvider(timeoutProvider, 18));
        // Wrapped render config built from the ClientConfig parameter, metrics, the renderer
        // settings binding, the wrapped timeout binding and JSON. bannerLoaderFactoryProvider and
        // renderOptionsProvider both read it.
        this.renderConfigProvider = SingletonProvider.wrap(new RenderConfigFactory(clientConfig, AppComponent.metricsOf(appComponent), engineLinkTokenSetterHolder, engineLinkTokenSetterHolderRef, AppComponent.jsonOf(appComponent)));
        this.configReaderProvider = new ConfigReaderFactory(appContext);
        this.engineDefaultsProvider = SingletonProvider.wrap(EngineDefaults.INSTANCE);
        // Nine inputs with 3. The render config, content URL opt-out, session, config reader and
        // engine defaults are mixed with five AppComponent accessors. bannerLoaderFactoryProvider
        // is its only consumer here.
        this.renderOptionsProvider = SingletonProvider.wrap(new NineSourceFactory(renderConfigProvider, AppComponent.dataOf(appComponent), contentUrlOptOutProvider, AppComponent.cacheOf(appComponent), sessionProvider, configReaderProvider, engineDefaultsProvider, AppComponent.metricsOf(appComponent), AppComponent.queueOf(appComponent), 3));
        // Provider over this component, valid because selfRef was set first. The first-party,
        // delay, RTB binding, third-party adapter and custom renderer bindings receive it.
        this.componentProvider = InstanceProvider.create(this.selfRef);
        this.componentBindingProvider = new ComponentBindingFactory(sessionProvider, componentProvider);
        // Built from the wrapped tokenBinderHolder. The RTB renderer binding on the next line
        // consumes it as its fourth input.
        this.tokenChecker = new TimestampFactory(tokenBinderHolder);
        this.rtbRendererBannerProvider = new QuadSourceProvider(dispatchProvider, AppComponent.trackingOf(appComponent), componentBindingProvider, tokenChecker, 2);
        // Wrapped placement state over network, zone, placement and the cached gesture binding
        // with 0. firstPartyLoaderProvider reads it.
        this.placementStateProvider = SingletonProvider.wrap(new QuadSourceProvider(AppComponent.networkOf(appComponent), AppComponent.zoneOf(appComponent), AppComponent.placementOf(appComponent), engineLinkCacheHolderRef, 0));
        this.engineBindingProvider = new EngineBindingFactory(engineModule);
        // This token factory is the first of the eight inputs to firstPartyLoaderProvider.
        TokenFactory disposableGen = DisposableTokenFactories.INSTANCE;
        this.firstPartyLoaderProvider = SingletonProvider.wrap(new EightSourceProvider(disposableGen, sessionProvider, AppComponent.queueOf(appComponent), placementStateProvider, AppComponent.dataOf(appComponent), AppComponent.keysOf(appComponent), requestProvider, engineBindingProvider, 0));
        this.firstPartyOptionsProvider = SingletonProvider.wrap(new TripleSourceFactory(sessionProvider, AppComponent.dataOf(appComponent), cookieProvider, 16));
        // First-party chain. The renderer reads the loader and options. The delay renderer reads
        // the renderer and the signal collector. firstPartyRendererBannerProvider then combines
        // cookie, delay renderer and renderer with 8.
        this.firstPartyRendererProvider = new FirstPartyRendererFactory(componentProvider, sessionProvider, AppComponent.eventsOf(appComponent), firstPartyLoaderProvider, cookieProvider, firstPartyOptionsProvider);
        this.firstPartyDelayBannerRendererProvider = new DelayBannerRendererFactory(componentProvider, firstPartyRendererProvider, signalCollectorProvider, AppComponent.zoneOf(appComponent), tokenAdapterProvider);
        this.firstPartyRendererBannerProvider = new TripleSourceFactory(cookieProvider, firstPartyDelayBannerRendererProvider, firstPartyRendererProvider, 8);
        // These five single-argument factories wrap cookie, AppContext, the clock module,
        // ClientConfig and the signals engine. The recursive renderer and the switcher below
        // consume them.
        this.switchConditionProvider = new SwitchConditionFactory(cookieProvider);
        this.configFlagProvider = new ConfigFlagFactory(appContext);
        this.clockTimerProvider = new ClockTimerFactory(clock);
        this.clientFlagProvider = new ClientFlagFactory(clientConfig);
        this.setSourceProvider = new SetSourceFactory(signalsEngine);
        this.engineOptionProvider = SingletonProvider.wrap(new EngineOptionFactory(engineModule, 1));
        // The recursive banner renderer takes configOf, the four factories above, engine binding,
        // adapter binding and engine option. It is both an input to the switcher and a renderer
        // registered under its own name.
        this.recursiveRendererBannerProvider = new RecursiveBannerRendererFactory(AppComponent.configOf(appComponent), configFlagProvider, clockTimerProvider, clientFlagProvider, setSourceProvider, engineBindingProvider, contextBinderProvider, engineOptionProvider);
        this.thirdPartyAdapterProvider = new TripleSourceProvider(sessionProvider, componentProvider, AppComponent.eventsOf(appComponent), 4);
        this.thirdPartyRendererBannerProvider = new ThirdPartyBannerRendererFactory(dispatchProvider, AppComponent.trackingOf(appComponent), AppComponent.viewsOf(appComponent), thirdPartyAdapterProvider);
        // The switcher combines the switch condition with the recursive and third-party renderers,
        // so both must exist before it.
        this.recursiveRendererSwitcherProvider = new TripleSourceFactory(switchConditionProvider, recursiveRendererBannerProvider, thirdPartyRendererBannerProvider, 9);
        this.clockStampProvider = new ClockStampFactory(clock);
        // Custom renderer over session, component, dispatch, tracking and a clock stamp binding
        // with 9.
        this.customRendererProvider = new FiveSourceProvider(sessionProvider, componentProvider, dispatchProvider, AppComponent.trackingOf(appComponent), clockStampProvider, 9);
        // Seven name-keyed renderer bindings, matching capacity 7. Some are also inputs to others:
        // the delay renderer sits inside the first-party banner, and the recursive and third-party
        // renderers sit inside the switcher.
        MapFactoryBuilder renderers = MapFactory.builder(7);
        renderers.put("RtbRendererBanner", rtbRendererBannerProvider);
        renderers.put("FirstPartyRendererBanner", firstPartyRendererBannerProvider);
        renderers.put("RecursiveRendererSwitcher", recursiveRendererSwitcherProvider);
        renderers.put("ThirdPartyRendererBanner", thirdPartyRendererBannerProvider);
        renderers.put("FirstPartyDelayBannerRenderer", firstPartyDelayBannerRendererProvider);
        renderers.put("CustomRenderer", customRendererProvider);
        renderers.put("RecursiveRendererBanner", recursiveRendererBannerProvider);
        this.rendererNameMapProvider = renderers.build();
        // Wrapped selector over the renderer name map with 15. It is passed to
        // bannerLoaderFactoryProvider.
        this.rendererSelectorProvider = SingletonProvider.wrap(new SingleSourceFactory(rendererNameMapProvider, 15));
        // Eleven inputs, among them dispatch, render config, signal collector, render options, the
        // renderer selector and the cached gesture binding. It becomes the fifth input to
        // adLoaderProvider.
        this.bannerLoaderFactoryProvider = new BannerLoaderFactory(AppComponent.networkOf(appComponent), dispatchProvider, renderConfigProvider, signalCollectorProvider, renderOptionsProvider, AppComponent.jsonOf(appComponent), rendererSelectorProvider, tokenAdapterProvider, AppComponent.zoneOf(appComponent), engineLinkTokenSetterHolderRef, engineLinkCacheHolderRef);
        // The response signal set uses builder(2, 0) with exactly two addProvider calls. The
        // wrapped collector over it, with 29, is the sixth input to adLoaderProvider.
        this.sessionSignalOneProvider = new SessionSignalProvider(sessionModule, outputHolderProvider, 1);
        this.responseSignalTwelveProvider = SingletonProvider.wrap(new CoupledSourceProvider(responseProvider, tokenAdapterProvider, 12));
        SetFactoryBuilder responseSignals = SetFactory.builder(2, 0);
        responseSignals.addProvider(sessionSignalOneProvider);
        responseSignals.addProvider(responseSignalTwelveProvider);
        this.responseSignalSetProvider = responseSignals.build();
        this.responseSignalCollectorProvider = SingletonProvider.wrap(new SingleSourceFactory(responseSignalSetProvider, 29));
        // A provider built from a null instance. It is the seventh input to adLoaderProvider.
        this.optionalValueProvider = InstanceProvider.createNullable(null);
        // View signal chain. The NineSourceFactory with 2 pulls in seven AppComponent values plus
        // the shared executor, EventSinks and GestureSuppliers, and ViewSignalCollectorFactory
        // then joins it with viewSignalProvider. The collector is the eighth input to
        // adLoaderProvider.
        this.viewSignalProvider = new ViewSignalFactory(AppComponent.networkOf(appComponent));
        EventSink eventSink = EventSinks.INSTANCE;
        StaticSupplier gestureSupplier = GestureSuppliers.INSTANCE;
        this.viewSignalSourceProvider = new NineSourceFactory(AppComponent.networkOf(appComponent), AppComponent.eventsOf(appComponent), tokenAdapterProvider, eventSink, AppComponent.bindingsOf(appComponent), AppComponent.scheduleOf(appComponent), AppComponent.layoutOf(appComponent), gestureSupplier, AppComponent.orientationOf(appComponent), 2);
        this.viewSignalCollectorProvider = new ViewSignalCollectorFactory(tokenAdapterProvider, viewSignalProvider, viewSignalSourceProvider);
        // The session measurement binding reuses viewSignalSourceProvider and adds a session
        // observer and measurement timings. measurementSignalProvider builds on it, and a
        // one-element ProviderSetFactory set wraps the result.
        this.sessionObserverProvider = new SessionObserverFactory(sessionProvider);
        TimingSupplier measurementTimings = MeasurementTimings.INSTANCE;
        this.sessionMeasurementProvider = new SessionMeasurementFactory(measurementTimings, tokenAdapterProvider, sessionObserverProvider, viewSignalSourceProvider);
        this.measurementSignalProvider = new SevenSourceProvider(AppComponent.networkOf(appComponent), cookieProvider, sessionMeasurementProvider, tokenAdapterProvider, AppComponent.zoneOf(appComponent), viewProvider, engineLinkCacheHolderRef, 2);
        ProviderSetBuilder measurementSignals = ProviderSetFactory.builder(1);
        measurementSignals.add(measurementSignalProvider);
        this.measurementSignalSetProvider = measurementSignals.build();
        // The event signal inputs follow. builder(7, 2) below receives exactly seven addProvider
        // and two addCollectionProvider calls, and the two collection contributions are a
        // SignalModuleProvider and a ClientValueProvider.
        this.sessionBindingOneProvider = new SessionBindingProvider(sessionModule, outputHolderProvider, 1);
        this.responseTaskThirteenProvider = SingletonProvider.wrap(new PairedSourceProvider(responseProvider, tokenAdapterProvider, 13));
        this.dataSourceProvider = SingletonProvider.wrap(new SixSourceProvider(AppComponent.networkOf(appComponent), cookieProvider, AppComponent.dataOf(appComponent), AppComponent.analyticsOf(appComponent), AppComponent.bannerOf(appComponent), AppComponent.orientationOf(appComponent), 0));
        this.dataBindingProvider = SingletonProvider.wrap(new DataBindingFactory(dataModule, dataSourceProvider));
        // Same fetcher, shared executor and store inputs as pipelineProvider, but with 25 instead
        // of 26, and wrapped.
        this.pipelineVariantTwentyFiveProvider = SingletonProvider.wrap(new TripleSourceFactory(fetcherProvider, tokenAdapterProvider, storeProvider, 25));
        this.moduleSignalFourProvider = new SignalModuleProvider(signalModule, networkProvider, tokenAdapterProvider, 4);
        this.clientValueFourteenProvider = new ClientValueProvider(clientConfig, 14);
        this.mapperSignalProvider = new DualSourceProvider(mapperProvider, tokenAdapterProvider, 16);
        this.viewEventProvider = new ViewEventFactory(AppComponent.networkOf(appComponent), AppComponent.adSizeOf(appComponent));
        this.viewEventSignalProvider = SingletonProvider.wrap(new CoupledSourceProvider(viewEventProvider, tokenAdapterProvider, 18));
        this.engineSignalProvider = SingletonProvider.wrap(new EngineOptionFactory(engineModule, 0));
        SetFactoryBuilder eventSignals = SetFactory.builder(7, 2);
        eventSignals.addProvider(sessionBindingOneProvider);
        eventSignals.addProvider(responseTaskThirteenProvider);
        eventSignals.addProvider(dataBindingProvider);
        eventSignals.addProvider(pipelineVariantTwentyFiveProvider);
        eventSignals.addCollectionProvider(moduleSignalFourProvider);
        eventSignals.addCollectionProvider(clientValueFourteenProvider);
        eventSignals.addProvider(mapperSignalProvider);
        eventSignals.addProvider(viewEventSignalProvider);
        eventSignals.addProvider(engineSignalProvider);
        this.eventSignalSetProvider = eventSignals.build();
        // EventSetFactory reads the built event set. SignalJoinFactory then joins it with the
        // one-element measurement set and the shared executor.
        this.eventSetProvider = new EventSetFactory(eventSignalSetProvider);
        this.joinedSignalProvider = new SignalJoinFactory(measurementSignalSetProvider, tokenAdapterProvider, eventSetProvider);
        // Wrapped binding over exactly twelve providers with 1. It combines measurement, dispatch,
        // settings, the banner loader factory, the response, view and joined signal collectors,
        // and the signal assembler. getAdLoader reads from it.
        this.adLoaderProvider = SingletonProvider.wrap(new TwelveSourceProvider(engineLinkTokenHolder, cookieProvider, dispatchProvider, engineLinkTokenSetterSet, bannerLoaderFactoryProvider, responseSignalCollectorProvider, optionalValueProvider, viewSignalCollectorProvider, engineLinkSignerHolderRef, tokenAdapterProvider, joinedSignalProvider, engineLinkTokenSetterHolderRef, 1));
        // No later line in this constructor reads the bindings from here through
        // clientValueThreeProvider, except where they feed the small sets and collectors among
        // them. They are reachable through the public fields, including by the child components
        // that receive selfRef.
        this.moduleSignalTwoProvider = new SignalModuleProvider(signalModule, networkProvider, tokenAdapterProvider, 2);
        this.clientValueZeroProvider = new ClientValueProvider(clientConfig, 0);
        this.sessionBindingZeroProvider = new SessionBindingProvider(sessionModule, outputHolderProvider, 0);
        this.moduleSignalZeroProvider = new SignalModuleProvider(signalModule, networkProvider, tokenAdapterProvider, 0);
        this.clientValueEightProvider = new ClientValueProvider(clientConfig, 8);
        this.sessionCallbackZeroProvider = new SessionCallbackProvider(sessionModule, outputHolderProvider, 0);
        this.responseSignalElevenProvider = SingletonProvider.wrap(new CoupledSourceProvider(responseProvider, tokenAdapterProvider, 11));
        this.moduleSignalSixProvider = new SignalModuleProvider(signalModule, networkProvider, tokenAdapterProvider, 6);
        this.clientValueFourProvider = new ClientValueProvider(clientConfig, 4);
        this.sessionSignalZeroProvider = new SessionSignalProvider(sessionModule, outputHolderProvider, 0);
        this.responseTaskTwelveProvider = SingletonProvider.wrap(new PairedSourceProvider(responseProvider, tokenAdapterProvider, 12));
        this.moduleSignalSevenProvider = new SignalModuleProvider(signalModule, networkProvider, tokenAdapterProvider, 7);
        this.clientValueSevenProvider = new ClientValueProvider(clientConfig, 7);
        this.clientValueThirteenProvider = new ClientValueProvider(clientConfig, 13);
        this.clientValueEighteenProvider = new ClientValueProvider(clientConfig, 18);
        this.clientValueSixteenProvider = new ClientValueProvider(clientConfig, 16);
        this.sessionCallbackOneProvider = SingletonProvider.wrap(new SessionCallbackProvider(sessionModule, outputHolderProvider, 1));
        this.responseValueThirteenProvider = SingletonProvider.wrap(new DualSourceProvider(responseProvider, tokenAdapterProvider, 13));
        this.pipelineVariantTwentySevenProvider = SingletonProvider.wrap(new TripleSourceFactory(fetcherProvider, tokenAdapterProvider, storeProvider, 27));
        // Wrapped pair over the stacked engineLinkKeyHolderRef binding and the shared executor
        // with 20.
        this.signalPipelineTaskProvider = SingletonProvider.wrap(new CoupledSourceProvider(engineLinkKeyHolderRef, tokenAdapterProvider, 20));
        this.clientValueTwelveProvider = new ClientValueProvider(clientConfig, 12);
        this.moduleSignalFiveProvider = new SignalModuleProvider(signalModule, networkProvider, tokenAdapterProvider, 5);
        this.clientValueFifteenProvider = new ClientValueProvider(clientConfig, 15);
        // builder(0, 2) takes no single providers and two collection providers, matching the two
        // addCollectionProvider calls. A wrapped SingleSourceFactory with 28 collects the set.
        SetFactoryBuilder moduleClientSignals = SetFactory.builder(0, 2);
        moduleClientSignals.addCollectionProvider(moduleSignalFiveProvider);
        moduleClientSignals.addCollectionProvider(clientValueFifteenProvider);
        this.moduleClientSetProvider = moduleClientSignals.build();
        this.moduleClientCollectorProvider = SingletonProvider.wrap(new SingleSourceFactory(moduleClientSetProvider, 28));
        this.clientValueTwoProvider = new ClientValueProvider(clientConfig, 2);
        this.clientOptionProvider = new ClientOptionFactory(clientConfig);
        this.clientValueSixProvider = new ClientValueProvider(clientConfig, 6);
        // Two more factories over the signals engine argument, alongside SetSourceFactory. All
        // three take the same object that getSignalsEngine stores.
        this.setSnapshotProvider = new SetSnapshotFactory(signalsEngine);
        this.moduleSignalThreeProvider = new SignalModuleProvider(signalModule, networkProvider, tokenAdapterProvider, 3);
        this.clientValueNineProvider = new ClientValueProvider(clientConfig, 9);
        this.clientValueOneProvider = new ClientValueProvider(clientConfig, 1);
        this.clientSettingProvider = new ClientSettingFactory(clientConfig);
        this.clientValueTenProvider = new ClientValueProvider(clientConfig, 10);
        this.mapperTaskProvider = new CoupledSourceProvider(mapperProvider, tokenAdapterProvider, 16);
        this.setViewProvider = new SetViewFactory(signalsEngine);
        this.clientValueElevenProvider = new ClientValueProvider(clientConfig, 11);
        // builder(0, 1) with one collection contribution from ClientValueProvider with 11. It is
        // collected by a wrapped SingleSourceFactory with 23.
        SetFactoryBuilder clientElevenSignals = SetFactory.builder(0, 1);
        clientElevenSignals.addCollectionProvider(clientValueElevenProvider);
        this.clientValueElevenSetProvider = clientElevenSignals.build();
        this.clientValueElevenCollectorProvider = SingletonProvider.wrap(new SingleSourceFactory(clientValueElevenSetProvider, 23));
        this.clientValueSeventeenProvider = new ClientValueProvider(clientConfig, 17);
        this.clientValueThreeProvider = new ClientValueProvider(clientConfig, 3);
    }

    /**
     * Creates a new RequestComponentImpl on each call. The app component and this component go in
     * unchanged, together with the per-call request module and options.
     */
    @Override
    public final RequestComponent createRequestComponent(RequestModule requestModule, RequestOptions requestOptions) {
        return new RequestComponentImpl(appModule, selfRef, requestModule, requestOptions);
    }

    /**
     * Creates a new child component on each call from appModule, this component and the two
     * modules passed in.
     */
    @Override
    public final com.google.android.gms.internal.ads.q_2 createAdComponent(RequestModule requestModule, AdRequestModule adRequestModule) {
        return new com.google.android.gms.internal.ads.q_2(appModule, selfRef, requestModule, adRequestModule);
    }

    /**
     * Returns whatever adLoaderProvider yields, cast to AdLoader. A value of another type would
     * make the cast throw ClassCastException.
     */
    @Override
    public final AdLoader getAdLoader() {
        return (AdLoader) adLoaderProvider.get();
    }

    /**
     * Returns the value of the wrapped signal collector binding, cast to SignalCollector. That
     * binding is built from the ClientConfig parameter and the seven-entry signal source set.
     */
    @Override
    public final SignalCollector getSignalCollector() {
        return (SignalCollector) signalCollectorProvider.get();
    }
}
