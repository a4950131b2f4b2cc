/*
 * Application subclass that stores itself in a static field at startup so getInstance can return
 * it. It also opens a private preferences file and removes the main thread's StrictMode checks.
 * getInstance returns null until onCreate has run.
 */
package com.elnedex.watchtv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import java.lang.ref.WeakReference;

import android.app.Application;

import androidx.multidex.MultiDex;

import unnamed.ActivityHolder;
import unnamed.AppSettings;
import unnamed.AppSetup;
import unnamed.Registry;

public class AppClass extends Application {

    public SharedPreferences preferences;


    public static AppClass instance;


    public static synchronized AppClass getInstance() {
        return instance;
    }


    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install is called here and twice more in onCreate.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Set first in onCreate, so the setup call below can already reach getInstance.
        instance = this;

        MultiDex.install(this);

        AppSetup.setup(this);

        preferences = getApplicationContext().getSharedPreferences("com.crick.exp..pref", Context.MODE_PRIVATE);

        // With permitAll, disk and network work done on the main thread is not flagged by
        // StrictMode for this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        // Reads shared static state; the values are not used.
        Registry<WeakReference<ActivityHolder>> registry = ActivityHolder.registry;
        int version = AppSettings.version;

       MultiDex.install(this);

    }



}
