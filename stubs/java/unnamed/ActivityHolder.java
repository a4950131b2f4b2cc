package unnamed;

import java.lang.ref.WeakReference;

// Stand-in for androidx.appcompat.app.AppCompatDelegate's internal set of live delegates
// (sActivityDelegates), which AppClass reads and does not use.
public final class ActivityHolder {
    public static final Registry<WeakReference<ActivityHolder>> registry = new Registry<>();
}
