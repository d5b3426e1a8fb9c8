/*
 * Builds the app's object graph in the Dagger Hilt component style. A root AppComponent owns a
 * cached Room database and DAO, and nested builder and implementation pairs create retained,
 * activity, view model and fragment components, each holding references to its parents. Activities
 * and fragments call inject-style methods that fill their fields with a new VtkPreferences, a
 * PdfRepository around the one shared DAO, the DAO itself, or view bindings inflated from the host
 * MainActivity. View models are found by class name through a map whose keys are the same five
 * names given to the activity's view model factory.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.viewbinding.ViewBindings;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.alvoTia.MyApplication;
import com.alvoTia.activities.DocViewActivity;
import com.alvoTia.activities.MainActivity;
import com.alvoTia.data.FilesViewModel;
import com.alvoTia.data.RecentViewModel;
import com.alvoTia.data.SearchViewModel;
import com.alvoTia.data.StarredViewModel;
import com.alvoTia.data.ViewPDFViewModel;
import com.alvoTia.database.ReaderDataBase;
import com.alvoTia.ui.FeedbackFragment;
import com.alvoTia.ui.LanguagesFragment;
import com.alvoTia.ui.MainFragment;
import com.alvoTia.ui.SearchFragment;
import com.alvoTia.ui.SplashFragment;
import com.pdfviewer.pdfreader.eagle.apps.R;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import bindings.FeedbackBinding;
import databinding.LanguagesBinding;
import databinding.SearchBinding;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.pdf.data.PdfDao;

import app.files.FilesFragment;
import app.files.RecentFragment;
import app.files.StarredFragment;

import modules.FragmentModule;

import app.pdf.util.VtkPreferences;

import javax.inject.Provider;

import app.models.PdfRepository;

import app.docview.FileScanActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Root component, built by BaseApplication's component supplier. It is the only holder of the
 * database and DAO providers, and every lower component reaches them through its appComponent
 * field.
 */
public final class AppComponent extends SingletonComponentBase {
    public final AppComponent appComponent = this;

    /**
     * Source of the application Context; every preference and database lookup goes back through
     * it.
     */
    public final ApplicationContextModule appContextModule;
    public Provider<ReaderDataBase> readerDataBaseProvider;
    /**
     * Assigned in the constructor. The DAO source reads readerDataBaseProvider, so the database
     * field has to be set before any DAO get() runs.
     */
    public Provider<PdfDao> daoProvider;

    public AppComponent(ApplicationContextModule appContextModuleArg) {
        this.appContextModule = appContextModuleArg;
        // Provider id 1 builds the database. The DoubleCheck wrap makes it build once and then
        // return the same instance, so every DAO comes from one database.
        Provider readerDataBaseSource = new SingletonProvider<>(this, 1);
        this.readerDataBaseProvider = DoubleCheck.provider(readerDataBaseSource);
        // The DAO source pulls from readerDataBaseProvider, so the database wrapper above has to
        // exist first. It is also wrapped in DoubleCheck: the first get() opens the database and
        // caches one DAO for all later calls.
        Provider daoSource = new SingletonProvider<>(this, 0);
        this.daoProvider = DoubleCheck.provider(daoSource);
    }

    /**
     * Creates a new VtkPreferences on every call with no caching, so each injected class holds its
     * own instance over the same application context. A null context fails with a
     * NullPointerException carrying the message shown, and no preferences are built.
     */
    public static VtkPreferences providePreferences(AppComponent appComponent) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule);
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return new VtkPreferences(context);
    }

    /**
     * Runs from BaseApplication.onCreate before super.onCreate, so pref is set before the
     * application's own startup code reads it.
     */
    @Override
    public void injectMyApplication(MyApplication myApplication) {
        // Same steps as providePreferences, done inline; the application gets its own
        // VtkPreferences instance, separate from the ones injected later.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appContextModule);
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        myApplication.pref = new VtkPreferences(context);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder, and each build() on it returns a new retained
        // component, so retained components share nothing except this AppComponent.
        return new ServiceCBuilder(appComponent);
    }

    /**
     * Resolves root-level bindings by a numeric id: 0 is the DAO and 1 is the Room database. It
     * caches nothing itself; the constructor's DoubleCheck wrappers do the caching.
     */
    public static final class SingletonProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final int providerId;

        public SingletonProvider(AppComponent appComponent, int providerId) {
            this.appComponent = appComponent;
            this.providerId = providerId;
        }

        @Override
        public T get() {
            switch (providerId) {
                case 0: {
                    // Goes through the cached database provider, so the DAO always comes from the
                    // single database instance; a null database would fail the Kotlin null check
                    // below.
                    ReaderDataBase readerDataBase = appComponent.readerDataBaseProvider.get();
                    Intrinsics.checkNotNullParameter(readerDataBase, "readerDataBase");
                    PdfDao dao = readerDataBase.pdfDao();
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) dao;
                }
                case 1: {
                    // Room is given the Application rather than an Activity, so the database is
                    // not tied to any activity's lifetime.
                    Application app = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule));
                    Objects.requireNonNull(app, "Cannot return null from a non-@Nullable @Provides method");
                    Intrinsics.checkNotNullParameter(app, "app");
                    RoomDatabase.Builder<ReaderDataBase> builder = Room.databaseBuilder(app, ReaderDataBase.class, "PDF_reader");
                    // When the schema version changes and no migration is supplied, Room drops and
                    // recreates the tables of the database file "PDF_reader" instead of failing to
                    // open it, so stored rows are lost in that case.
                    builder.fallbackToDestructiveMigration();
                    return (T) builder.build();
                }
                default:
                    // Any id other than 0 or 1 is a wiring error and fails at once.
                    throw new AssertionError(providerId);
            }
        }
    }

    /**
     * Component that survives configuration changes of one activity. It owns the retained
     * lifecycle and is the parent passed to the activity and view model components built under it.
     */
    public static final class ActivityRetainedCImpl extends ActivityRetainedBase {
        public final ActivityRetainedCImpl activityRetainedComponent = this;
        public final AppComponent appComponent;
        public Provider retainedLifecycleProvider;

        public ActivityRetainedCImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
            Provider lifecycleSource = new RetainedLifecycleProvider<>(appComponent, this, 0);
            // Cached, so getActivityRetainedLifecycle() returns the same lifecycle object for the
            // life of this component.
            this.retainedLifecycleProvider = DoubleCheck.provider(lifecycleSource);
        }

        /**
         * The constructor arguments are ignored. get() builds a new lifecycle object each call,
         * and only the DoubleCheck wrapper makes it a single instance.
         */
        public static final class RetainedLifecycleProvider<T> implements Provider<T> {
            public RetainedLifecycleProvider(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent, int providerId) {
            }

            @Override
            public T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) this.retainedLifecycleProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call gives a new builder tied to this retained component, so activity
            // components recreated under it share the same retained lifecycle.
            return new ActivityCBuilder(appComponent, activityRetainedComponent);
        }
    }

    /**
     * Per-view-model component. It holds five providers, one per view model class, and exposes
     * them by class name.
     */
    public static final class ViewModelCImpl extends ViewModelInjectorBase {
        public final ViewModelCImpl viewModelCImpl = this;
        public final AppComponent appComponent;
        public final ActivityRetainedCImpl activityRetainedComponent;
        public Provider<FilesViewModel> filesViewModelProvider;
        public Provider<RecentViewModel> recentViewModelProvider;
        public Provider<SearchViewModel> searchViewModelProvider;
        public Provider<StarredViewModel> starredViewModelProvider;
        public Provider<ViewPDFViewModel> viewPDFViewModelProvider;

        public ViewModelCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent, SavedStateHandle savedStateHandle) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            // The last argument is the id the provider switches on: 0 Files, 1 Recent, 2 Search, 3
            // Starred, 4 ViewPDF. None is wrapped in DoubleCheck, so every get() builds a new view
            // model.
            this.filesViewModelProvider = new ViewModelProvider<FilesViewModel>(appComponent, activityRetainedComponent, this, 0);
            this.recentViewModelProvider = new ViewModelProvider<RecentViewModel>(appComponent, activityRetainedComponent, this, 1);
            this.searchViewModelProvider = new ViewModelProvider<SearchViewModel>(appComponent, activityRetainedComponent, this, 2);
            this.starredViewModelProvider = new ViewModelProvider<StarredViewModel>(appComponent, activityRetainedComponent, this, 3);
            this.viewPDFViewModelProvider = new ViewModelProvider<ViewPDFViewModel>(appComponent, activityRetainedComponent, this, 4);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Capacity 5 matches the five entries below. The keys are fully qualified class names,
            // the same five strings listed in ActivityCImpl.getHiltInternalFactoryFactory.
            MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(5);
            builder.put("com.alvoTia.data.FilesViewModel", (Provider) this.filesViewModelProvider);
            builder.put("com.alvoTia.data.RecentViewModel", (Provider) this.recentViewModelProvider);
            builder.put("com.alvoTia.data.SearchViewModel", (Provider) this.searchViewModelProvider);
            builder.put("com.alvoTia.data.StarredViewModel", (Provider) this.starredViewModelProvider);
            builder.put("com.alvoTia.data.ViewPDFViewModel", (Provider) this.viewPDFViewModelProvider);
            // The map handed out is read-only.
            return builder.build();
        }

        /**
         * Returns a new repository on each call. Every one wraps the single cached DAO, so all
         * view models read and write through the same database.
         */
        public final PdfRepository getPdfRepository() {
            PdfDao dao = this.appComponent.daoProvider.get();
            Intrinsics.checkNotNullParameter(dao, "dao");
            return new PdfRepository(dao);
        }

        /**
         * Builds the view model selected by providerId, each time with a fresh repository from
         * getPdfRepository.
         */
        public static final class ViewModelProvider<T> implements Provider<T> {
            public final ViewModelCImpl viewModelCImpl;
            public final int providerId;

            public ViewModelProvider(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent, ViewModelCImpl viewModelCImpl, int providerId) {
                this.viewModelCImpl = viewModelCImpl;
                this.providerId = providerId;
            }

            @Override
            public T get() {
                switch (providerId) {
                    case 0:
                        return (T) new FilesViewModel(viewModelCImpl.getPdfRepository());
                    case 1:
                        return (T) new RecentViewModel(viewModelCImpl.getPdfRepository());
                    case 2:
                        return (T) new SearchViewModel(viewModelCImpl.getPdfRepository());
                    case 3:
                        return (T) new StarredViewModel(viewModelCImpl.getPdfRepository());
                    case 4:
                        return (T) new ViewPDFViewModel(viewModelCImpl.getPdfRepository());
                    default:
                        // Ids outside 0 to 4 are a wiring error.
                        throw new AssertionError(providerId);
                }
            }
        }
    }

    /**
     * Per-activity component. It injects preferences, repositories and the DAO into the activity
     * classes, and keeps the Activity so that fragment bindings can inflate their layouts from it.
     */
    public static final class ActivityCImpl extends ActivityInjectorBase {
        public final ActivityCImpl activityCImpl = this;
        public final AppComponent appComponent;
        public final ActivityRetainedCImpl activityRetainedComponent;
        public final Activity activity;

        public ActivityCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent, Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule));
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            ArrayList list = new ArrayList<>(5);
            list.add("com.alvoTia.data.FilesViewModel");
            list.add("com.alvoTia.data.RecentViewModel");
            list.add("com.alvoTia.data.SearchViewModel");
            list.add("com.alvoTia.data.StarredViewModel");
            list.add("com.alvoTia.data.ViewPDFViewModel");
            // With five names the size checks take the last branch: 5 is neither 0 nor 1, so a
            // read-only HashSet copy is used. The first two branches matter only if the list is
            // cut to zero or one entry.
            Set set = list.isEmpty() ? Collections.emptySet()
                    : list.size() == 1 ? Collections.singleton(list.get(0))
                    : Collections.unmodifiableSet(new HashSet<>(list));
            ViewWithFragmentCBuilder viewModelBuilder = new ViewWithFragmentCBuilder(appComponent, activityRetainedComponent);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, set, viewModelBuilder);
        }

        @Override
        public void inject(MainActivity mainActivity) {
            // pref is a new VtkPreferences and repo a new PdfRepository. readerDao is the same
            // cached DAO that repo wraps, so both paths reach the same database.
            mainActivity.pref = AppComponent.providePreferences(appComponent);
            mainActivity.repo = getPdfRepository();
            mainActivity.readerDao = this.appComponent.daoProvider.get();
        }

        @Override
        public void onResult(FileScanActivity fileScanActivity) {
            // Same preference and repository injection as the other activities, with no direct DAO
            // field.
            fileScanActivity.pref = AppComponent.providePreferences(appComponent);
            fileScanActivity.repo = getPdfRepository();
        }

        @Override
        public void inject(DocViewActivity docViewActivity) {
            docViewActivity.pref = AppComponent.providePreferences(appComponent);
            docViewActivity.repo = getPdfRepository();
        }

        /**
         * Works like ViewModelCImpl.getPdfRepository: a new wrapper around the shared DAO.
         * FilesFragment also gets its repository from here.
         */
        public final PdfRepository getPdfRepository() {
            return new PdfRepository(this.appComponent.daoProvider.get());
        }

        @Override
        public void injectMuPDFActivity(MuPDFActivity muPDFActivity) {
            muPDFActivity.pref = AppComponent.providePreferences(appComponent);
            muPDFActivity.repo = getPdfRepository();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Passes this component so that fragment injection can reach the host Activity when
            // inflating views.
            return new FragmentCBuilder(appComponent, activityRetainedComponent, activityCImpl);
        }
    }

    /**
     * Per-fragment component. It fills preferences, the DAO or a repository into fragments, and
     * for the languages, search and feedback fragments it inflates their layouts and builds their
     * view bindings through the host activity.
     */
    public static final class FragmentCImpl extends FragmentInjectorBase {
        public final AppComponent appComponent;
        public final ActivityCImpl activityCImpl;
        public final FragmentModule fragmentModule;

        public FragmentCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityCImpl, FragmentModule fragmentModule, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityCImpl = activityCImpl;
            this.fragmentModule = fragmentModule;
        }

        @Override
        public void inject(LanguagesFragment languagesFragment) {
            FragmentModule fragmentModule = this.fragmentModule;
            // The host activity comes from the activity component, not from the fragment. It has
            // to be a MainActivity, or the cast below throws ClassCastException.
            Activity activity = this.activityCImpl.activity;
            Objects.requireNonNull(fragmentModule);
            Intrinsics.checkNotNullParameter(activity, "context");
            // Inflated with a null parent and not attached, so the view hierarchy is reachable
            // only through the binding built below. The root has to be a ConstraintLayout for the
            // binding cast.
            View inflate = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_languages, null, false);
            // missingId always names the view being looked up; when a lookup returns null, the
            // nested ifs fall through to the throw with that id. Example: if admob_container and
            // btnApply are found but constraint is not, missingId is R.id.constraint and the
            // message ends with that resource's name.
            int missingId = R.id.admob_container;
            FrameLayout admobContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.admob_container);
            if (admobContainer != null) {
                missingId = R.id.btnApply;
                TextView btnApply = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnApply);
                if (btnApply != null) {
                    missingId = R.id.constraint;
                    ConstraintLayout constraint = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraint);
                    if (constraint != null) {
                        missingId = R.id.ivBack;
                        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBack);
                        if (ivBack != null) {
                            missingId = R.id.loading_ad;
                            TextView loadingAd = (TextView) ViewBindings.findChildViewById(inflate, R.id.loading_ad);
                            if (loadingAd != null) {
                                missingId = R.id.native_container;
                                ConstraintLayout nativeContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.native_container);
                                if (nativeContainer != null) {
                                    missingId = R.id.recycler;
                                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler);
                                    if (recycler != null) {
                                        missingId = R.id.selectedImage;
                                        ImageView selectedImage = (ImageView) ViewBindings.findChildViewById(inflate, R.id.selectedImage);
                                        if (selectedImage != null) {
                                            missingId = R.id.toolbar;
                                            RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                            if (toolbar != null) {
                                                missingId = R.id.tvAllLang;
                                                TextView tvAllLang = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAllLang);
                                                if (tvAllLang != null) {
                                                    missingId = R.id.tvDefaultLang;
                                                    TextView tvDefaultLang = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDefaultLang);
                                                    if (tvDefaultLang != null) {
                                                        missingId = R.id.tvLanguage;
                                                        TextView tvLanguage = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLanguage);
                                                        if (tvLanguage != null) {
                                                            missingId = R.id.tvTitle;
                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                                            if (tvTitle != null) {
                                                                // Reached only when all thirteen child views were
                                                                // found. The binding is set first, then the
                                                                // preferences, and neither is set if any view is
                                                                // missing.
                                                                languagesFragment.binding = new LanguagesBinding((ConstraintLayout) inflate, admobContainer, btnApply, constraint, ivBack, loadingAd, nativeContainer, recycler, selectedImage, toolbar, tvAllLang, tvDefaultLang, tvLanguage, tvTitle);
                                                                languagesFragment.pref = AppComponent.providePreferences(appComponent);
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }

        @Override
        public void onRecentFragmentReady(RecentFragment recentFragment) {
            // Preferences only; this fragment receives no repository or DAO from here.
            recentFragment.pref = AppComponent.providePreferences(appComponent);
        }

        @Override
        public void onSearchFragmentReady(SearchFragment searchFragment) {
            // Same inflate-and-check pattern as the languages fragment, and it also requires a
            // MainActivity host.
            FragmentModule fragmentModule = this.fragmentModule;
            Activity activity = this.activityCImpl.activity;
            Objects.requireNonNull(fragmentModule);
            Intrinsics.checkNotNullParameter(activity, "context");
            View inflate = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_search, null, false);
            int missingId = R.id.etSearch;
            EditText etSearch = (EditText) ViewBindings.findChildViewById(inflate, R.id.etSearch);
            if (etSearch != null) {
                missingId = R.id.ivBack;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBack);
                if (ivBack != null) {
                    missingId = R.id.ivClear;
                    ImageView ivClear = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivClear);
                    if (ivClear != null) {
                        missingId = R.id.ivClose;
                        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivClose);
                        if (ivClose != null) {
                            missingId = R.id.ivPlaceHolder;
                            ImageView ivPlaceHolder = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivPlaceHolder);
                            if (ivPlaceHolder != null) {
                                missingId = R.id.ivSearch;
                                ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivSearch);
                                if (ivSearch != null) {
                                    missingId = R.id.placeHolder;
                                    RelativeLayout placeHolder = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.placeHolder);
                                    if (placeHolder != null) {
                                        missingId = R.id.recyclerView;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                                        if (recyclerView != null) {
                                            missingId = R.id.tvDesc;
                                            TextView tvDesc = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDesc);
                                            if (tvDesc != null) {
                                                missingId = R.id.tvPlace;
                                                TextView tvPlace = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPlace);
                                                if (tvPlace != null) {
                                                    missingId = R.id.view;
                                                    View view = ViewBindings.findChildViewById(inflate, R.id.view);
                                                    if (view != null) {
                                                        // All eleven views were found. Unlike the other
                                                        // binding paths, no preferences are injected here.
                                                        searchFragment.binding = new SearchBinding((ConstraintLayout) inflate, etSearch, ivBack, ivClear, ivClose, ivPlaceHolder, ivSearch, placeHolder, recyclerView, tvDesc, tvPlace, view);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Thrown with the id that was being checked when the first lookup returned null.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }

        @Override
        public void onResult(StarredFragment starredFragment) {
            // The field here is named prefs, not pref as on the other classes.
            starredFragment.prefs = AppComponent.providePreferences(appComponent);
        }

        @Override
        public void handleSplash(SplashFragment splashFragment) {
            splashFragment.pref = AppComponent.providePreferences(appComponent);
        }

        @Override
        public void showFeedback(FeedbackFragment feedbackFragment) {
            FragmentModule fragmentModule = this.fragmentModule;
            Activity activity = this.activityCImpl.activity;
            Objects.requireNonNull(fragmentModule);
            Intrinsics.checkNotNullParameter(activity, "context");
            // Same pattern for the feedback layout. The ids are checked in the order listed, so
            // the first absent one is reported.
            View inflate = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.fragment_feedback, null, false);
            int missingId = R.id.check1;
            CheckBox checkbox1 = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check1);
            if (checkbox1 != null) {
                missingId = R.id.check2;
                CheckBox checkbox2 = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check2);
                if (checkbox2 != null) {
                    missingId = R.id.check3;
                    CheckBox checkbox3 = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check3);
                    if (checkbox3 != null) {
                        missingId = R.id.check4;
                        CheckBox checkbox4 = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check4);
                        if (checkbox4 != null) {
                            missingId = R.id.check5;
                            CheckBox checkbox5 = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check5);
                            if (checkbox5 != null) {
                                missingId = R.id.check6;
                                CheckBox checkbox6 = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check6);
                                if (checkbox6 != null) {
                                    missingId = R.id.check7;
                                    CheckBox checkbox7 = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check7);
                                    if (checkbox7 != null) {
                                        missingId = R.id.check9;
                                        CheckBox checkbox9 = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check9);
                                        if (checkbox9 != null) {
                                            missingId = R.id.feedbackBackButton;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.feedbackBackButton);
                                            if (imageView != null) {
                                                missingId = R.id.feedback_send_button;
                                                AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.feedback_send_button);
                                                if (button != null) {
                                                    missingId = R.id.feedback_textview;
                                                    EditText text = (EditText) ViewBindings.findChildViewById(inflate, R.id.feedback_textview);
                                                    if (text != null) {
                                                        missingId = R.id.linearLayout3;
                                                        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearLayout3);
                                                        if (layout != null) {
                                                            missingId = R.id.linearLayout4;
                                                            LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearLayout4);
                                                            if (layout2 != null) {
                                                                missingId = R.id.linearLayout5;
                                                                LinearLayout layout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearLayout5);
                                                                if (layout3 != null) {
                                                                    // All fourteen views were found. The binding is set
                                                                    // first, then the preferences field perf.
                                                                    feedbackFragment.binding = new FeedbackBinding((ConstraintLayout) inflate, checkbox1, checkbox2, checkbox3, checkbox4, checkbox5, checkbox6, checkbox7, checkbox9, imageView, button, text, layout, layout2, layout3);
                                                                    feedbackFragment.perf = AppComponent.providePreferences(appComponent);
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }

        @Override
        public void accept(FilesFragment filesFragment) {
            filesFragment.pref = AppComponent.providePreferences(appComponent);
            // The repository comes from the activity component, so it wraps the same cached DAO as
            // the activity's own repository.
            filesFragment.pdfRepository = this.activityCImpl.getPdfRepository();
        }

        @Override
        public void accept(MainFragment mainFragment) {
            mainFragment.pref = AppComponent.providePreferences(appComponent);
            // Gets the DAO directly rather than a repository; it is the same cached instance used
            // everywhere else.
            mainFragment.pdfDao = this.appComponent.daoProvider.get();
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity, so fragment-scoped view models use the same class-name
            // set and retained component as the activity's.
            return activityCImpl.getHiltInternalFactoryFactory();
        }
    }

    /**
     * Passed to the ViewModel factory, which sets savedStateHandle before each build().
     */
    public static final class ViewWithFragmentCBuilder implements ViewModelComponentBuilder {
        /**
         * Not final. build() reads whatever value was set last, or null if savedStateHandle() was
         * never called.
         */
        public SavedStateHandle savedStateHandle;
        public final AppComponent appComponent;
        public final ActivityRetainedCImpl activityRetainedComponent;

        public ViewWithFragmentCBuilder(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewWithFragmentCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelCImpl build() {
            // Each build() makes a new ViewModelCImpl; the builder can be reused because only
            // savedStateHandle changes between builds.
            return new ViewModelCImpl(appComponent, activityRetainedComponent, savedStateHandle);
        }
    }

    public static final class FragmentCBuilder implements FragmentComponentBuilder {
        /**
         * Set by fragment() before build() and passed through to FragmentCImpl.
         */
        public Fragment fragment;
        public final AppComponent appComponent;
        public final ActivityRetainedCImpl activityRetainedComponent;
        public final ActivityCImpl activityCImpl;

        public FragmentCBuilder(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityCImpl) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentCImpl build() {
            // Creates a new FragmentModule for each fragment component, so no module is shared
            // between fragments.
            return new FragmentCImpl(appComponent, activityRetainedComponent, activityCImpl, new FragmentModule(), fragment);
        }
    }

    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        /**
         * Has to be set through activity() before build(). Otherwise the component holds a null
         * Activity, and the fragment inflate paths fail their context null check.
         */
        public Activity activity;
        public final AppComponent appComponent;
        public final ActivityRetainedCImpl activityRetainedComponent;

        public ActivityCBuilder(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityCImpl build() {
            // Each call creates a new activity component under the same retained component.
            return new ActivityCImpl(appComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * Takes no input besides the AppComponent, so build() needs no setter calls first.
     */
    public static final class ServiceCBuilder implements ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;

        public ServiceCBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedCImpl build() {
            // Returns a new retained component on every call.
            return new ActivityRetainedCImpl(appComponent);
        }
    }
}
