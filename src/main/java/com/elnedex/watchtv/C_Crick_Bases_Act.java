package com.elnedex.watchtv;

import unnamed.BaseCompatActivity;

/**
 * Adds no members to BaseCompatActivity.
 */
public class C_Crick_Bases_Act extends BaseCompatActivity {

}
