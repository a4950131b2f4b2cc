package unnamed;

// Stand-in for androidx.appcompat.app.AppCompatDelegate's internal default night mode
// (sDefaultNightMode), which AppClass reads and does not use.
public final class AppSettings {
    public static int version;
}
