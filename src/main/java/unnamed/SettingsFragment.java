/*
 * Settings tab: binds two rows of its inflated layout, one that opens this app's page in the store
 * through a market: link and one that opens PrivacyPolicyActivity.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elnedex.watchtv.PrivacyPolicyActivity;
import com.elnedex.watchtv.R;

/** Settings tab: the app's own actions, rating it on the store and its privacy policy. */
public class SettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.crick_frag_settings, container, false);
        rootView.findViewById(R.id.settings_rate).setOnClickListener(v -> {
            try {
                // The package name makes the store open this app's page; requireActivity throws if
                // the fragment is detached when tapped.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireActivity().getPackageName())));
            } catch (ActivityNotFoundException e) {
                // Thrown when no installed app handles market: links; the user then gets a long
                // toast instead of a crash.
                Toast.makeText(getActivity(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        });
        // Opens the privacy screen as a separate activity.
        rootView.findViewById(R.id.settings_privacy).setOnClickListener(v -> startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class)));
        return rootView;
    }
}
