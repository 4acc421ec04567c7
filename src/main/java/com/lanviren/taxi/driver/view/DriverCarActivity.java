/*
 * Shows the driver's car screen and gives its MultiSpinner a CarSpinnerListener bound to this
 * activity.
 */
package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanviren.taxi.android.presentation.MultiSpinner;

import app.driver.listeners.CarSpinnerListener;

import et.com.lole.ethiopia.driver.R;

/**
 * The driver's car: its spinner, with the car screen's listener.
 */
public class DriverCarActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_car);
        ((MultiSpinner) findViewById(R.id.car_spinner)).listener = new CarSpinnerListener(this);
    }
}
