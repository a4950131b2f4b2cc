package com.elnedex.watchtv;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds no members to AppCompatActivity.
 */
public class C_Crick_Bases_Act extends AppCompatActivity {

}
