/*
 * Builds each ranking page on demand from TITLES, so the page count, the page order and the tab
 * labels all come from that one array; adding a format there adds a tab.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of the ranking screen, one per match format, with titles for TabLayout.setupWithViewPager.
 */
public final class RankingPagerAdapter extends FragmentPagerAdapter {
    public static final String[] TITLES = {"Test", "ODI", "T20"};

    public RankingPagerAdapter(FragmentManager fm) {
        // Only the visible page is resumed; any neighbouring page the pager keeps stays started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return RankingPageFragment.newInstance(TITLES[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
