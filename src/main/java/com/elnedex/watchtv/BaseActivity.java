package com.elnedex.watchtv;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds no members to AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {

}
