package com.galdelix.westland;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdelix.westland.fristpage.OptionScreenActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app in its host, as README says: `mvn -B test -Dtest=StartApp` (not part of the test run).
 * Robolectric launches the manifest's launcher against the stand-in server, lets the splash run, and shows
 * the first page: it prints the activity shown and its visible texts, and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void start() throws Exception {
        OptionScreenActivity first = StartTest.startFromLauncher();
        ServerRule.await(() -> first.mSliderLayout.getCurrentSlider() != null);
        long end = System.currentTimeMillis() + 3000; // the banner pictures arrive on Glide's threads
        ServerRule.await(() -> System.currentTimeMillis() > end);
        // The slider moves on with a smooth scroll whose frames only run when Robolectric's clock advances.
        // So do the pictures' cross-fades, which start at the first drawing.
        first.mSliderLayout.stopAutoCycle();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View root = first.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("Shown: " + first.getClass().getName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/start-screen.png");
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
