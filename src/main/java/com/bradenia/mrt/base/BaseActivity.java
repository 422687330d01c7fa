package com.bradenia.mrt.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base whose subclasses build their screen in onCreateUI.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateUI(savedInstanceState);
    }

    protected abstract void onCreateUI(Bundle savedInstanceState);
}
