/*
 * Helpers for Robolectric tests that talk to a local stub server. Tests call startStub once per
 * class before any request. idleUntil and awaitStarted drive the main looper in real-time loops,
 * so network results posted to it get a chance to run. texts and row find views by the text they
 * show, which lets tests pick list rows without knowing adapter positions.
 */
package com.pribebex.intermodal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.ui.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.Socket;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: starts stubs/server.py when nothing answers at HttpCom.HOST, runs the main looper
 * until the app has done something, and signs in through the login screen.
 */
public final class AppHarness {

    /**
     * Polls the host's port up to 100 times, 100 ms apart, about 10 s in all. A successful connect
     * returns at once, so a server already running is reused. Only the first failed connect
     * launches the stub, with the port as its argument; later failures just wait.
     */
    public static void startStub() throws Exception {
        URI host = URI.create(HttpCom.HOST);
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket(host.getHost(), host.getPort())) {
                return;
            } catch (Exception notYet) {
                if (i == 0) {
                    Process stub = new ProcessBuilder("python3", "stubs/server.py", "" + host.getPort())
                            .redirectErrorStream(true).redirectOutput(new File("target/stub.log")).start();
                    // The shutdown hook stops the stub when the test JVM exits.
                    Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
                }
                Thread.sleep(100);
            }
        }
        throw new AssertionError("the stub server does not answer at " + HttpCom.HOST);
    }

    /** Runs the main looper, moving its clock on by 20 ms a turn, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        // The 15 s limit is wall-clock time, not looper time, so server replies get real time to
        // arrive.
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (true) {
            // Each turn moves the paused looper clock on by 20 ms and runs whatever falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // The short real sleep lets background network threads post their results before
                // the next turn.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Each call takes one recorded start off the queue, so the next call sees the following intent
     * or null.
     */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the intent it took, since that intent cannot be read
        // again.
        idleUntil(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** Signs in on the login screen, as CHLLoginManager opens it. */
    public static void signIn(String account) {
        // setup takes the activity through create, start and resume.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_account)).setText(account);
        ((EditText) login.findViewById(R.id.edt_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // Sign-in counts as done when the login screen finishes itself.
        idleUntil(login::isFinishing);
    }

    /** The shown texts under root, in view order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // A shown TextView adds its text and a hidden one adds nothing. A hidden group is still
        // walked, but it yields nothing, because isShown checks every ancestor.
        if (root.isShown() && root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The child of list whose shown texts include text, or null. */
    public static View row(ViewGroup list, String text) {
        // Compares whole texts, not substrings, and returns the first matching child. Only
        // attached children are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
