// Stand-in for the app's event logger: prints each event, nothing more.
package common.analytics.events;

public class MessageHelper {

    public static void logEvent(String event) {
        System.out.println("event : " + event);
    }
}
