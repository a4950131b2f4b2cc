package unnamed;

import androidx.fragment.app.Fragment;

/** Common supertype of the match screen's tabs (C_Crick_Start_ActI.currentFragment). */
public class BaseFragment extends Fragment {
}
