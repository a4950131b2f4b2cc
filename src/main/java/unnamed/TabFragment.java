package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnedex.watchtv.AppClass;
import com.elnedex.watchtv.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Fragment base with the match server's service, the network check, a toast and the spinner. */
public class TabFragment extends BaseFragment {
    public static ApiService apiService;

    /** Built on first use against the base_url setting; callbacks run on the main thread. */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder().baseUrl(AppClass.getInstance().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build().create(ApiService.class);
        }
        return apiService;
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(getActivity());
    }

    public boolean isOnline() {
        return isNetworkAvailable();
    }

    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setRefreshing(true);
    }

    public void stopRefreshing(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setRefreshing(false);
    }

    /** The first fetch of a list tab; the matches tab's timer fetches at once, so here it does nothing. */
    public void loadMatches() {
    }
}
