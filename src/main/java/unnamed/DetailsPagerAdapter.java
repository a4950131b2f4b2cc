/*
 * Backs the match details ViewPager with a single page: getItem builds a new ScorecardFragment
 * whatever the position, and every title is "Scorecard".
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** The match details pages, with their tab titles: the scorecard (ScorecardFragment). */
public class DetailsPagerAdapter extends FragmentPagerAdapter {

    public DetailsPagerAdapter(FragmentManager fm) {
        // Only the visible page is resumed; any other page stays at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return new ScorecardFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Scorecard";
    }
}
