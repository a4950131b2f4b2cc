package com.elnedex.watchtv;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds no members to BaseCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {

}
