package com.galdelix.westland;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in school server on a free loopback port and points the app at it. */
public class ServerRule extends ExternalResource {

    public SchoolServer server;

    @Override
    protected void before() throws Throwable {
        server = SchoolServer.start(0);
        System.setProperty("westland.api", server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("westland.api");
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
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
}
