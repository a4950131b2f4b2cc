package com.elnedex.watchtv;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds no members to BaseCompatActivity.
 */
public class C_Crick_Bases_Act extends AppCompatActivity {

}
