/*
 * Screen with a back button and six score tiles. All six tiles open the video error screen through
 * a shared click-count gate. When the stored count equals the stored limit, an interstitial is
 * shown and the action runs only after it closes, with the count reset to "1". Otherwise the count
 * is incremented and the action runs at once. onCreate also loads a large native ad using an id
 * from the "mysession" preferences, and queues a request task on a shared queue and executor.
 */
package com.elnedex.watchtv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ClickCounter;
import unnamed.ExecutorHolder;
import unnamed.NativeAdHelper;
import unnamed.ResultCallback;
import unnamed.Task;
import unnamed.TaskQueue;
import unnamed.TaskRunnable;

public class C_Crick_LivetvActs extends AppCompatActivity {
    /**
     * Lets the anonymous listeners below pass the activity, since inside them this refers to the
     * listener.
     */
    public C_Crick_LivetvActs activity = this;
    /**
     * Sent as the "hack" request parameter.
     */
    public String hackValue = "00";
    /**
     * Static, so it is overwritten by each onCreate and shared by all instances.
     */
    public static String packageName;
    public RelativeLayout scoreLayout1, scoreLayout2, scoreLayout3, scoreLayout4, scoreLayout5, scoreLayout6;

    /**
     * Counts are compared as strings, ignoring case. Example: with limit "3" and count "2", the
     * else branch stores "3" and finishes. The next back press finds them equal and shows the
     * interstitial.
     */
    @Override
    public final void onBackPressed() {

        if (ClickCounter.getCount(activity).equalsIgnoreCase(ClickCounter.getLimit(activity))) {
            AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                @Override
                public final void onAdClosed() {
                    // The count restarts at "1", not "0", so the next ad comes after limit - 1
                    // more increments.
                    ClickCounter.setCount(activity, "1");
                    // On this branch, finish runs only from the ad-closed callback.
                    finish();
                }
            }, activity);
        } else {
            // Integer.parseInt throws NumberFormatException if the stored count is not an integer
            // string.
            int value = Integer.parseInt(ClickCounter.getCount(activity));
            value++;
            ClickCounter.setCount(activity, "" + value);
            finish();
        }
    }


    @Override
    public final void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
        setContentView(R.layout.crick_acti_livetv);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences Sp = getSharedPreferences("mysession", MODE_PRIVATE);
        FrameLayout adView = findViewById(R.id.adsContainer);
        // The native ad id comes from the "admobnative" key, with "" passed when the key is
        // absent.
        NativeAdHelper.loadLargeNativeAds(C_Crick_LivetvActs.this, adView, Sp.getString("admobnative", ""));


        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The back arrow goes through onBackPressed, so it uses the same count and ad gate
                // as the hardware back key.
                onBackPressed();
            }
        });


        scoreLayout1 = findViewById(R.id.score1);
        scoreLayout2 = findViewById(R.id.score2);
        scoreLayout3 = findViewById(R.id.score3);
        scoreLayout4 = findViewById(R.id.score4);
        scoreLayout5 = findViewById(R.id.score5);
        scoreLayout6 = findViewById(R.id.score6);
        // Must be set before the builder below reads it into the "pkg" parameter.
        packageName = getApplicationContext().getPackageName();

        // Raw Task.Builder, so the params map and the callback are unchecked. POSTed to the
        // base_url setting + livetv.
        Task.Builder builder = new Task.Builder<>(getString(R.string.base_url) + "livetv");
        builder.params.put("hack", hackValue);
        builder.params.put("pkg", packageName);
        // Priority 2 is not 4, so the submission step below uses the network executor.
        builder.label = "test";
        builder.priority = 2;
        Task task = new Task<>(builder);

        task.responseType = 2;
        // The callback is given this activity.
        task.resultCallback = new ResultCallback(C_Crick_LivetvActs.this);

        // Double-checked creation of the shared queue. Locking on the class keeps two threads from
        // each creating a queue.
        if (TaskQueue.instance == null) {
            synchronized (TaskQueue.class) {
                if (TaskQueue.instance == null) {
                    TaskQueue.instance = new TaskQueue();
                }
            }
        }
        TaskQueue queue = TaskQueue.instance;
        try {
            // If adding fails, the error is only logged and the task is still submitted below.
            queue.tasks.add(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Priority 4 tasks run on the separate immediate executor.
        try {
            // Each task takes the next value of the queue's shared counter before it is submitted.
            task.sequenceNumber = queue.sequence.incrementAndGet();
            if (task.priority == 4) {
                // The returned future is stored on the task.
                task.future = ExecutorHolder.getInstance().executors.immediateExecutor.submit(new TaskRunnable(task));
            } else {
                task.future = ExecutorHolder.getInstance().executors.networkExecutor.submit(new TaskRunnable(task));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Tile 5 opens the video error screen, going through the same gate as back. The intent is
        // started after the ad closes, or at once below the limit.
        scoreLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                if (ClickCounter.getCount(activity).equalsIgnoreCase(ClickCounter.getLimit(activity))) {
                    AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                        @Override
                        public final void onAdClosed() {
                            ClickCounter.setCount(activity, "1");
                            // Built from the application context, so no activity-specific flags
                            // are added.
                            Intent intent = new Intent(getApplicationContext(), C_Crick_Video_error_Activity.class);
                            startActivity(intent);
                        }
                    }, activity);
                } else {
                    // Below the limit, the count is incremented and the screen opens without an
                    // ad.
                    int value = Integer.parseInt(ClickCounter.getCount(activity));
                    value++;
                    ClickCounter.setCount(activity, "" + value);
                    Intent intent2 = new Intent(getApplicationContext(), C_Crick_Video_error_Activity.class);
                    startActivity(intent2);
                }


            }
        });
        // Tile 6 repeats tile 5's gated launch of the video error screen.
        scoreLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (ClickCounter.getCount(activity).equalsIgnoreCase(ClickCounter.getLimit(activity))) {
                    AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                        @Override
                        public final void onAdClosed() {
                            ClickCounter.setCount(activity, "1");
                            Intent intent3 = new Intent(getApplicationContext(), C_Crick_Video_error_Activity.class);
                            startActivity(intent3);
                        }
                    }, activity);
                } else {
                    int value = Integer.parseInt(ClickCounter.getCount(activity));
                    value++;
                    ClickCounter.setCount(activity, "" + value);
                    Intent intent4 = new Intent(getApplicationContext(), C_Crick_Video_error_Activity.class);
                    startActivity(intent4);
                }
            }
        });


        // Tile 1 repeats the same gate and target.
        scoreLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (ClickCounter.getCount(activity).equalsIgnoreCase(ClickCounter.getLimit(activity))) {
                    AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                        @Override
                        public final void onAdClosed() {
                            ClickCounter.setCount(activity, "1");
                            Intent intent5 = new Intent(getApplicationContext(), C_Crick_Video_error_Activity.class);
                            startActivity(intent5);
                        }
                    }, activity);
                } else {
                    int value = Integer.parseInt(ClickCounter.getCount(activity));
                    value++;
                    ClickCounter.setCount(activity, "" + value);
                    Intent intent6 = new Intent(getApplicationContext(), C_Crick_Video_error_Activity.class);
                    startActivity(intent6);
                }
            }
        });
        // Tile 2: same gate and target, and it reads and writes the same stored count, so clicks
        // on any tile add toward one shared limit.
        scoreLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (ClickCounter.getCount(activity).equalsIgnoreCase(ClickCounter.getLimit(activity))) {
                    AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                        @Override
                        public final void onAdClosed() {
                            ClickCounter.setCount(activity, "1");
                            Intent intent7 = new Intent(getApplicationContext(), C_Crick_Video_error_Activity.class);
                            startActivity(intent7);
                        }
                    }, activity);
                } else {
                    int value = Integer.parseInt(ClickCounter.getCount(activity));
                    value++;
                    ClickCounter.setCount(activity, "" + value);
                    Intent intent8 = new Intent(getApplicationContext(), C_Crick_Video_error_Activity.class);
                    startActivity(intent8);
                }
            }
        });
        // Tile 3: same gated launch.
        scoreLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (ClickCounter.getCount(activity).equalsIgnoreCase(ClickCounter.getLimit(activity))) {
                    AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                        @Override
                        public final void onAdClosed() {
                            ClickCounter.setCount(activity, "1");
                            Intent intent9 = new Intent(getApplicationContext(), C_Crick_Video_error_Activity.class);
                            startActivity(intent9);
                        }
                    }, activity);
                } else {
                    int value = Integer.parseInt(ClickCounter.getCount(activity));
                    value++;
                    ClickCounter.setCount(activity, "" + value);
                    Intent intent10 = new Intent(getApplicationContext(), C_Crick_Video_error_Activity.class);
                    startActivity(intent10);
                }
            }
        });
        // Tile 4: same gated launch.
        scoreLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (ClickCounter.getCount(activity).equalsIgnoreCase(ClickCounter.getLimit(activity))) {
                    AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                        @Override
                        public final void onAdClosed() {
                            ClickCounter.setCount(activity, "1");
                            Intent intent11 = new Intent(getApplicationContext(), C_Crick_Video_error_Activity.class);
                            startActivity(intent11);
                        }
                    }, activity);
                } else {
                    int value = Integer.parseInt(ClickCounter.getCount(activity));
                    value++;
                    ClickCounter.setCount(activity, "" + value);
                    Intent intent12 = new Intent(getApplicationContext(), C_Crick_Video_error_Activity.class);
                    startActivity(intent12);
                }
            }
        });
    }


  
}
