package com.galdelix.westland;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.androidnetworking.common.ANRequest;
import com.galdelix.westland.database.AppDatabase;
import com.galdelix.westland.home.MainActivity;
import com.galdelix.westland.login.User;
import com.galdelix.westland.model.LoginInRequest;
import com.galdelix.westland.utils.Constance;
import com.galdelix.westland.utils.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import schoolserver.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in school server on a free loopback port and points the app at it. The app's own singletons
 * (preferences, database, family id) outlive a Robolectric test, so they start empty each time.
 */
public class ServerRule extends ExternalResource {

    public SchoolServer server;

    @Override
    protected void before() throws Throwable {
        server = SchoolServer.start(0);
        System.setProperty("westland.api", server.baseUrl());
        setStatic(PreferenceManager.class, "mLanguagePreferenceManager", null);
        setStatic(AppDatabase.class, "INSTANCE", null);
        setStatic(Class.forName("com.galdelix.westland.model.PaymentNextRequestModelKt"), "mFamilyId", "");
        setStatic(Class.forName("com.galdelix.westland.fristpage.contactus.ContactRequestModelKt"), "mFamilyId", "");
    }

    private static void setStatic(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Logs the family in as the login screen does: the flag and the server's User in the preferences. */
    public User login(String username, String password) {
        Context context = RuntimeEnvironment.getApplication();
        User[] user = new User[1];
        new LoginInRequest(context).loginRequest(new LoginInRequest.LoginInRequestCallback() {
            @Override
            public void onLoginInRequestResponseSuccess(User mLoginResponse) {
                user[0] = mLoginResponse;
            }

            @Override
            public void onLoginInRequestResponseError(String errorMessage) {
                throw new AssertionError(errorMessage);
            }
        }, username, password, "{}");
        await(() -> user[0] != null);
        PreferenceManager.getInstance(context).saveLogin(Constance.KEY_LOGIN, true);
        PreferenceManager.getInstance(context).saveObjectToSharedPreference(Constance.KEY_LOGIN_DATA, user[0]);
        return user[0];
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("westland.api");
    }

    /** The activity the given one started, checked to be of that type, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen that tile `position` of the home's More grid opens, tapped as a logged-in parent taps it. */
    public static <T extends Activity> T fromMoreGrid(int position, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rvMore);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 8000); // tall enough for every tile
        RecyclerView.ViewHolder tile = grid.findViewHolderForAdapterPosition(position);
        assertNotNull("no tile " + position, tile);
        tile.itemView.findViewById(R.id.mSelectedListener).performClick();
        return next(main, type);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits until no request is in flight and the main looper has nothing left to run: every answer, and any next page it asked for, has landed. */
    public static void awaitQuiet() {
        Field shared;
        try {
            shared = ANRequest.class.getDeclaredField("sharedClient");
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
        shared.setAccessible(true);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                OkHttpClient client = (OkHttpClient) shared.get(null); // OkHttp counts a call until its answer is posted
                return (client == null || client.dispatcher().runningCallsCount() == 0) && shadowOf(Looper.getMainLooper()).isIdle();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }
}
