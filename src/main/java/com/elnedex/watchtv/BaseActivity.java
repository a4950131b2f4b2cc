package com.elnedex.watchtv;

import unnamed.BaseCompatActivity;

/**
 * Adds no members to BaseCompatActivity.
 */
public class BaseActivity extends BaseCompatActivity {

}
