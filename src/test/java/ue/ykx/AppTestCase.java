package ue.ykx;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in server with the shipped sample data. The server
 * starts once, before any app class reads Urls.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final StandInServer server;

    static {
        try {
            server = new StandInServer(new String(Files.readAllBytes(Paths.get("stubs/server/sample-data.json")),
                    StandardCharsets.UTF_8), 0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        server.start();
        System.setProperty("ykx.server", server.getBaseUrl());
    }

    /** Lets the tasks this test started finish before the next test, then forgets its requests. */
    @After
    public void resetServer() throws InterruptedException {
        CountDownLatch drained = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
        drained.await(10, TimeUnit.SECONDS);
        server.clearFailures();
        server.getRequests().clear();
    }

    /** Runs the main looper until the condition holds (async tasks finish on real threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /** The last request the server answered on this path. */
    protected static StandInServer.Request lastRequest(String path) {
        for (int i = server.getRequests().size() - 1; i >= 0; i--) {
            if (server.getRequests().get(i).path.equals(path)) {
                return server.getRequests().get(i);
            }
        }
        return null;
    }

    /** The first millisecond of a month (month0 counts from 0), in this machine's time zone. */
    protected static long firstMs(int year, int month0) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month0, 1);
        return calendar.getTimeInMillis();
    }
}
