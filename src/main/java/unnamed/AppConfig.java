package unnamed;

import com.elnedex.watchtv.AppClass;
import com.elnedex.watchtv.R;

/**
 * Hands values between screens: the selected match's scorecard url and live flag (written by
 * ScoreAdapter, read by ScorecardFragment) and the watch screen's video url (the
 * default_video_url setting).
 */
public class AppConfig {
    public static String url;
    public static boolean liveLoad;
    public static String defaultUrl = AppClass.getInstance().getString(R.string.default_video_url);
}
