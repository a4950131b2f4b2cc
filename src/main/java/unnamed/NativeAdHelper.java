/*
 * Fills a FrameLayout on an activity with either a list of other apps or a loaded native ad, in
 * large and small variants. Each load method finds its layout pair and RecyclerView, then reads
 * the "moreappads" preference. "1" or "2" hides the ad area and lists SplashActivity.appList. Any
 * other value shows the ad area and initializes the ads SDK. The SDK callback then builds an
 * AdLoader whose native-ad callback inflates a layout, fills it through a populate method and
 * swaps it into the frame. AdManager.preferences must be set before either load method runs, since
 * both dereference it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elnedex.watchtv.R;
import com.elnedex.watchtv.SplashActivity;

import java.util.Map;

public final class NativeAdHelper {

    /**
     * Large variant. The activity must contain main_ad_ly, moreapp_ly and moreapp_bignative_rv, or
     * the visibility calls below throw NullPointerException on the null views.
     */
    public static void loadLargeNativeAds(final Activity activity, final FrameLayout frameLayout, final String adsid) {

        LinearLayout llMain,llmoreapp;
        RecyclerView recyclerView;


        llMain=activity.findViewById(R.id.main_ad_ly);
        llmoreapp=activity.findViewById(R.id.moreapp_ly);
        recyclerView=activity.findViewById(R.id.moreapp_bignative_rv);

        // The preference is read again for each comparison. With no stored value, the default "0"
        // falls through to the final branch, and values "1" and "2" take the same path.
        if(AdManager.preferences.getString("moreappads","0").equals("1")){
            llMain.setVisibility(View.GONE);
            llmoreapp.setVisibility(View.VISIBLE);
            // Three-column grid; the adapter receives whatever SplashActivity.appList holds at
            // call time.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            MoreAppLargeAdapter moreAppAdapter = new MoreAppLargeAdapter(activity, SplashActivity.appList);
            recyclerView.setAdapter(moreAppAdapter);

        }else if(AdManager.preferences.getString("moreappads","0").equals("2")){
            llMain.setVisibility(View.GONE);
            llmoreapp.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            MoreAppLargeAdapter moreAppAdapter = new MoreAppLargeAdapter(activity, SplashActivity.appList);
            recyclerView.setAdapter(moreAppAdapter);

        }else if(AdManager.preferences.getString("moreappads","0").equals("3")){
            // The ad area becomes visible at once, and the frame keeps its current children until
            // an ad arrives.
            llmoreapp.setVisibility(View.GONE);
            llMain.setVisibility(View.VISIBLE);
            // All loader setup runs inside the initialization callback, so no ad request is made
            // before initialization reports back.
            MobileAds.initialize(activity, new OnAdLoadedListener() {
                @SuppressLint("MissingPermission")
                @Override
                public final void onLoaded(AdLoadResult adLoadResult) {
                    // Logs each adapter's name, description and latency; nothing else reads these
                    // values.
                    Map<String, AdapterStatus> statusMap = adLoadResult.getAdapterStatusMap();
                    for (String adapterClass : statusMap.keySet()) {
                        AdapterStatus status = statusMap.get(adapterClass);
                        Log.d("MyApp", String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass, status.getDescription(), status.getLatency()));
                    }
                    // The loader is bound to the ad unit id passed in as adsid.
                    AdLoader.Builder builder = new AdLoader.Builder(activity,adsid);

                    // Each loaded ad gets a freshly inflated large layout with no parent. After
                    // populating, the frame is cleared first, so only the newest ad view remains
                    // in it.
                    builder.forNativeAd(new NativeAdOptionsProvider.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            NativeAdView unifiedNativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_admob_large_native, null);
                            populateLargeNativeAdView(unifiedNativeAd, unifiedNativeAdView);
                            frameLayout.removeAllViews();
                            frameLayout.addView(unifiedNativeAdView);
                        }
                    });

                    NativeAdOptions.Builder build = new NativeAdOptions.Builder();
                    // Set on the builder before the options object is constructed from it.
                    build.startMuted = false;
                    NativeAdOptions adOptions = new NativeAdOptions(build);
                    try {
                        // Applied directly through the builder's delegate. A RemoteException is
                        // only logged, and the loader is still built and the request still sent.
                        builder.delegate.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsWrapper(adOptions), false, 0));
                    } catch (RemoteException e) {
                        AppLog.error("Failed to specify native ad options", e);
                    }
                    // Load failures reach a listener that does nothing with them.
                    builder.withAdListener(new LargeNativeAdSilentListener());
                    AdLoader adLoader = builder.build();
                    AdLoadRequest.Builder requestBuilder = new AdLoadRequest.Builder();
                    // Starts the load with a request built from default builder settings.
                    adLoader.loadAd(new AdLoadRequest(requestBuilder));
                }
            });
        }
        else {
            // Default branch, covering "0" and any other value besides "1", "2" and "3".
            llmoreapp.setVisibility(View.GONE);
            llMain.setVisibility(View.VISIBLE);
            MobileAds.initialize(activity, new OnAdLoadedListener() {
                @SuppressLint("MissingPermission")
                @Override
                public final void onLoaded(AdLoadResult adLoadResult) {
                    Map<String, AdapterStatus> statusMap = adLoadResult.getAdapterStatusMap();
                    for (String adapterClass : statusMap.keySet()) {
                        AdapterStatus status = statusMap.get(adapterClass);
                        Log.d("MyApp", String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass, status.getDescription(), status.getLatency()));
                    }
                    AdLoader.Builder builder = new AdLoader.Builder(activity,adsid);

                    builder.forNativeAd(new NativeAdOptionsProvider.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            NativeAdView unifiedNativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_admob_large_native, null);
                            populateLargeNativeAdView(unifiedNativeAd, unifiedNativeAdView);
                            frameLayout.removeAllViews();
                            frameLayout.addView(unifiedNativeAdView);
                        }
                    });

                    NativeAdOptions.Builder build = new NativeAdOptions.Builder();
                    build.startMuted = false;
                    NativeAdOptions adOptions = new NativeAdOptions(build);
                    try {
                        builder.delegate.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsWrapper(adOptions), false, 0));
                    } catch (RemoteException e) {
                        AppLog.error("Failed to specify native ad options", e);
                    }
                    // Failures in this branch go to SmallNativeAdSilentListener, which also
                    // ignores them.
                    builder.withAdListener(new SmallNativeAdSilentListener());
                    AdLoader adLoader = builder.build();
                    AdLoadRequest.Builder requestBuilder = new AdLoadRequest.Builder();
                    adLoader.loadAd(new AdLoadRequest(requestBuilder));
                }
            });
        }
    }

    /**
     * Small variant. It uses main_ad_ly1, moreapp_ly1 and moreapp_smallnative_rv, a horizontal
     * list, the small ad layout, and options left at builder defaults.
     */
    public static void loadSmallNativeAds(final Activity activity, final FrameLayout frameLayout, final String adsid) {

        LinearLayout llMain,llmoreapp;
        RecyclerView recyclerView;

        llMain=activity.findViewById(R.id.main_ad_ly1);
        llmoreapp=activity.findViewById(R.id.moreapp_ly1);
        recyclerView=activity.findViewById(R.id.moreapp_smallnative_rv);

        if(AdManager.preferences.getString("moreappads","0").equals("1")){
            llMain.setVisibility(View.GONE);
            llmoreapp.setVisibility(View.VISIBLE);
            // Horizontal, non-reversed layout.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            MoreAppSmallAdapter moreAppAdapter = new MoreAppSmallAdapter(activity, SplashActivity.appList);
            recyclerView.setAdapter(moreAppAdapter);

        }else if(AdManager.preferences.getString("moreappads","0").equals("2")){
            llMain.setVisibility(View.GONE);
            llmoreapp.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            MoreAppSmallAdapter moreAppAdapter = new MoreAppSmallAdapter(activity, SplashActivity.appList);
            recyclerView.setAdapter(moreAppAdapter);

        }else if(AdManager.preferences.getString("moreappads","0").equals("3")){
            llmoreapp.setVisibility(View.GONE);
            llMain.setVisibility(View.VISIBLE);
            MobileAds.initialize(activity, new OnAdLoadedListener() {
                @SuppressLint("MissingPermission")
                @Override
                public final void onLoaded(AdLoadResult adLoadResult) {
                    Map<String, AdapterStatus> statusMap = adLoadResult.getAdapterStatusMap();
                    for (String adapterClass : statusMap.keySet()) {
                        AdapterStatus status = statusMap.get(adapterClass);
                        Log.d("MyApp", String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass, status.getDescription(), status.getLatency()));
                    }
                    AdLoader.Builder builder = new AdLoader.Builder(activity,adsid);

                    builder.forNativeAd(new NativeAdOptionsProvider.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            // Inflates the small layout, then populates it with the small binder
                            // before replacing the frame's content.
                            NativeAdView unifiedNativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_admob_small_native, null);
                            populateSmallNativeAdView(unifiedNativeAd, unifiedNativeAdView);
                            frameLayout.removeAllViews();
                            frameLayout.addView(unifiedNativeAdView);
                        }
                    });

                    // No builder fields are changed, unlike the large variant, which sets
                    // startMuted.
                    NativeAdOptions.Builder build = new NativeAdOptions.Builder();
                    NativeAdOptions adOptions = new NativeAdOptions(build);

                    try {
                        builder.delegate.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsWrapper(adOptions), false, 0));
                    } catch (RemoteException e) {
                        AppLog.error("Failed to specify native ad options", e);
                    }
                    // Failures are logged through SmallNativeAdFailedListener.
                    builder.withAdListener(new SmallNativeAdFailedListener());
                    AdLoader adLoader = builder.build();
                    AdLoadRequest.Builder requestBuilder = new AdLoadRequest.Builder();
                    adLoader.loadAd(new AdLoadRequest(requestBuilder));
                }
            });
        }
        else {
            llmoreapp.setVisibility(View.GONE);
            llMain.setVisibility(View.VISIBLE);
            MobileAds.initialize(activity, new OnAdLoadedListener() {
                @SuppressLint("MissingPermission")
                @Override
                public final void onLoaded(AdLoadResult adLoadResult) {
                    Map<String, AdapterStatus> statusMap = adLoadResult.getAdapterStatusMap();
                    for (String adapterClass : statusMap.keySet()) {
                        AdapterStatus status = statusMap.get(adapterClass);
                        Log.d("MyApp", String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass, status.getDescription(), status.getLatency()));
                    }
                    AdLoader.Builder builder = new AdLoader.Builder(activity,adsid);

                    builder.forNativeAd(new NativeAdOptionsProvider.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            NativeAdView unifiedNativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_admob_small_native, null);
                            populateSmallNativeAdView(unifiedNativeAd, unifiedNativeAdView);
                            frameLayout.removeAllViews();
                            frameLayout.addView(unifiedNativeAdView);
                        }
                    });

                    NativeAdOptions.Builder build = new NativeAdOptions.Builder();
                    NativeAdOptions adOptions = new NativeAdOptions(build);

                    try {
                        builder.delegate.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsWrapper(adOptions), false, 0));
                    } catch (RemoteException e) {
                        AppLog.error("Failed to specify native ad options", e);
                    }
                    // Failures in this branch are logged through LargeNativeAdFailedListener.
                    builder.withAdListener(new LargeNativeAdFailedListener());
                    AdLoader adLoader = builder.build();
                    AdLoadRequest.Builder requestBuilder = new AdLoadRequest.Builder();
                    adLoader.loadAd(new AdLoadRequest(requestBuilder));
                }
            });
        }
    }

    /**
     * Registers each asset view on the ad view first, then fills it, so the getters below return
     * the views found here. A missing body, call-to-action or rating uses INVISIBLE and keeps its
     * space. A missing icon uses GONE and frees its space.
     */
    public static void populateLargeNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.aal_tv_Heading));
        // Each findViewById result is cast later without a null check, so the layout must contain
        // all of these ids.
        adView.setBodyView(adView.findViewById(R.id.aal_tv_Body));
        adView.setCallToActionView(adView.findViewById(R.id.aal_btn_CTA));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.aal_rb_Rate));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Relies on setMediaView above; getMediaView returns that registered view.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon is read through the field, and its drawable is shown only when the icon is
        // present.
        if (nativeAd.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // With no rating, the rating view is hidden.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Small binder with no media view. Headline, body and call-to-action text are set directly, so
     * a null value is passed straight to setText. Icon and rating are shown or hidden as in the
     * large binder.
     */
    public static void populateSmallNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        if (nativeAd.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);

        // The whole ad view is made visible after binding.
        adView.setVisibility(View.VISIBLE);
    }
}
