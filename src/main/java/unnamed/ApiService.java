package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The match server's calls (base URL: the base_url setting). */
public interface ApiService {
    @GET("matches/live")
    Call<ArrayList<MatchInfo>> getLiveMatches();

    @GET("matches/upcoming")
    Call<ArrayList<MatchInfo>> getUpcomingMatches();

    /** Form field MatchId. */
    @FormUrlEncoded
    @POST("scores")
    Call<ArrayList<ScoreItem>> fetchScores(@FieldMap HashMap<String, String> fields);
}
