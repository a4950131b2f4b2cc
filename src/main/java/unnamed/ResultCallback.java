package unnamed;

import android.util.Log;

import com.elnedex.watchtv.C_Crick_LivetvActs;

import org.json.JSONObject;

/** The answer to C_Crick_LivetvActs' hack/pkg request. It has no visible use, so it is only logged. */
public class ResultCallback {
    public ResultCallback(C_Crick_LivetvActs activity) {
    }

    public void onResponse(JSONObject response) {
        Log.d("livetv", "answer: " + response);
    }

    public void onError(Exception error) {
        Log.e("livetv", "request failed", error);
    }
}
