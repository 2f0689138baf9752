/*
 * Base activity that, on every create, lays the window out edge to edge and picks an insets
 * controller for the running API level. It then reapplies the stored app language on create and
 * again on every resume.
 */
package com.garreza.cute.cam.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.garreza.cute.cam.Utils.AppLanguage;

import util.ScreenUtils;

import insets.InsetsController;

import app.state.ProfileInstallerBridge;

import viewcompat.InsetsControllerApi26;
import viewcompat.InsetsControllerApi30;
import viewcompat.InsetsControllerApi35;
import viewcompat.InsetsControllerBase;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        ProfileInstallerBridge insetsCompat = new ProfileInstallerBridge(getWindow().getDecorView());
        InsetsController insetsController;
        // The highest matching level wins: API 35 and up, then 30 to 34, then 26 to 29, otherwise
        // the base controller. Each one gets the same window and decor-view bridge.
        if (Build.VERSION.SDK_INT >= 35) {
            insetsController = new InsetsControllerApi35(window, insetsCompat);
        } else if (Build.VERSION.SDK_INT >= 30) {
            insetsController = new InsetsControllerApi30(window, insetsCompat);
        } else if (Build.VERSION.SDK_INT >= 26) {
            insetsController = new InsetsControllerApi26(window, insetsCompat);
        } else {
            insetsController = new InsetsControllerBase(window, insetsCompat);
        }
        insetsController.setBehavior(2);
        insetsController.apply();
        ScreenUtils.applyLanguage(AppLanguage.code, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on resume so the language setting is reapplied when the user returns to this
        // activity.
        ScreenUtils.applyLanguage(AppLanguage.code, this);
    }
}
