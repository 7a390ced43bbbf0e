package com.calvemex.android.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens (AppCompat, so views inflate as their AppCompat forms).
 */
public class BaseActivity extends AppCompatActivity {
}
