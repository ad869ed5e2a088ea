/*
 * Runs, in one launched MainActivity, the calls named in the calls system property. Calls are
 * split on ";", each with an optional string argument after its first ":". It prints each call,
 * every logged message and every page opened for a result, leaving pages unanswered. Its static
 * call method is the reflective helper MainActivityTest also uses.
 */
package com.norlenia.dinofarmfree.huawei;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

/**
 * Does Unity's part: launches MainActivity, then calls its methods by name, as AndroidJavaObject.Call does.
 * mvn -B test -Dtest=UnityHostExample -Dcalls="Init;HWSignIn;signOut;HWPMSPay:some_id"
 * */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() throws Exception {
        // Sends log output, including the messages to Unity, to the console.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isEmpty()) {
                continue;
            }
            // The limit of 2 keeps any later colons inside the argument, so "HWPMSPay:a:b" passes
            // "a:b".
            String[] parts = call.split(":", 2);
            System.out.println("> " + call);
            call(activity, parts[0], parts.length == 1 ? new Object[0] : new Object[] {parts[1]});
            ShadowActivity.IntentForResult page;
            // Drains the queue of opened pages; none of them is answered.
            while ((page = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                System.out.println("page opened for result " + page.requestCode + ": " + page.intent + " " + page.intent.getExtras());
            }
        }
    }

    /**
     * Picks the first declared method with the name and argument count, in the order reflection
     * gives; for a single boolean parameter, the argument's text is turned into a Boolean (true
     * only for "true", ignoring case) and written back into args.
     */
    static void call(MainActivity activity, String name, Object... args) throws Exception {
        for (Method method : MainActivity.class.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                if (args.length == 1 && method.getParameterTypes()[0] == boolean.class) {
                    args[0] = Boolean.valueOf(args[0].toString());
                }
                method.setAccessible(true);
                method.invoke(activity, args);
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }
}
