/*
 * Full-screen details screen. If NetworkUtils reports a connection when it is created, it fills a
 * ViewPager from DetailsPagerAdapter and links the tab layout to it. Otherwise it shows an alert
 * that cannot be cancelled, and only its OK button, handled by NegativeClickListener, can close
 * it. Back just finishes the screen, with no ad gate.
 */
package com.elnedex.watchtv;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.DetailsPagerAdapter;
import unnamed.NegativeClickListener;
import unnamed.NetworkUtils;

public class C_Crick_Pre_DetailsScoreAct extends AppCompatActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;


    /**
     * Takes a View, so it has the shape of a click handler. It only forwards to onBackPressed.
     */
    public void onBackPress(View v) {
        onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.crick_acts_main_details_score);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Connectivity is checked once, in onCreate. Coming online later does not build the pager.
        if (NetworkUtils.isConnected(C_Crick_Pre_DetailsScoreAct.this)) {
// Now call getSupportFragmentManager for adapter initialization
            viewPager = findViewById(R.id.viewPager);
            tabLayout = findViewById(R.id.tabLayout);
            DetailsPagerAdapter detailsPagerAdapter = new DetailsPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(detailsPagerAdapter);
            // setupWithViewPager builds the tabs from the adapter's pages and keeps the selected
            // tab and page in step.
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(0);
        } else {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(C_Crick_Pre_DetailsScoreAct.this);
            alertDialog.setTitle("No Internet Connection!");
            alertDialog.setMessage("You need to have Mobile Data or wifi to use this application!");
            // Not cancelable, so back or a tap outside does not dismiss the dialog.
            alertDialog.setCancelable(false);
            alertDialog.setNegativeButton("OK", new NegativeClickListener(this));
            alertDialog.show();
        }

    }


    /**
     * Adds nothing beyond super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


}
