package unnamed;

/** Playing XI tab of a Test match: the same players' list, under its own tag. */
public class TestPlayingXiFragment extends PlayingXiFragment {
}
