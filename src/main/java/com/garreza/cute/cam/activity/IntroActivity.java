/*
 * Intro screen that checks its layout, hooks an insets listener to the root view and sets a
 * first-run language flag to false in shared preferences. It then works out whether camera or
 * media permissions are still missing. The caller's "from" extra and that permission flag are
 * handed to the pager adapter. The adapter is then attached to the view pager along with a page
 * transformer and a page-change listener.
 */
package com.garreza.cute.cam.activity;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.garreza.cute.cam.R;
import views.ScreenCallbacks;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.PagerPageListener;

import app.adapter.IntroPagerAdapter;

public final class IntroActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        View rootView = getLayoutInflater().inflate(R.layout.activity_intro, null, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // If the pager is missing from the inflated layout, this throws naming the resource before
        // setContentView, so nothing below runs.
        if (((ViewPager2) ViewFinder.findChildViewById(R.id.viewPager, rootView)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewPager)));
        }
        setContentView(constraintLayout);
        ScreenCallbacks insetsListener = new ScreenCallbacks(27);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), insetsListener);

        ViewPager2 viewPager = (ViewPager2) findViewById(R.id.viewPager);
        // Written on every launch of this screen, so the flag is false from here on; apply() saves
        // it asynchronously.
        SharedPreferences.Editor editor = getSharedPreferences("beautypluse", MODE_PRIVATE).edit();
        editor.putBoolean("langfirst", false);
        editor.apply();
        // String.valueOf turns a missing extra into the text "null" rather than a null reference.
        String from = String.valueOf(getIntent().getStringExtra("from"));
        boolean permissionMissing;
        // Without the camera grant the flag is set straight away, and storage permissions are not
        // checked.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            permissionMissing = true;
        } else {
            ArrayList permissions = new ArrayList();
            // From API 33 only the media images permission is checked; below it both the external
            // storage read and write permissions are. Any one that is not granted sets the flag.
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add("android.permission.READ_MEDIA_IMAGES");
            } else {
                permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            ArrayList denied = new ArrayList();
            Iterator it = permissions.iterator();
            while (it.hasNext()) {
                String permission = (String) it.next();
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            permissionMissing = !denied.isEmpty();
        }

        // The adapter is given the caller tag, this activity and the permission flag before it is
        // attached to the pager.
        IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.param = from;
        pagerAdapter.activity = this;
        pagerAdapter.permissionMissing = permissionMissing;

        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one alive instead of recreating them
        // while swiping.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setPageTransformer(new ScreenCallbacks(28));

        PagerPageListener pageListener = new PagerPageListener();
        viewPager.registerOnPageChangeCallback(pageListener);
    }
}
