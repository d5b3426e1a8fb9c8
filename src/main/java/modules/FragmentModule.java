package modules;

/**
 * Fragment-scope module of the graph. AppComponent.FragmentCImpl holds one instance per fragment
 * component; the three view bindings it provides (languages, search, feedback) are inflated in
 * FragmentCImpl from the host activity's layout inflater.
 */
public final class FragmentModule {
}
