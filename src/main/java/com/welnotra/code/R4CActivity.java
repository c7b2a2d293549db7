package com.welnotra.code;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class R4CActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_r4c);
    }
}
