/*
 * Empty AppCompatActivity subclass that OTPActivity extends; it adds no behavior of its own.
 */
package com.garrovo.my2c2psdk.cores;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

}
