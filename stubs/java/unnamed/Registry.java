package unnamed;

// Stand-in for androidx.collection.ArraySet as held by AppCompatDelegate's internal
// sActivityDelegates (read, unused, by AppClass). No members are used.
public final class Registry<T> {
}
