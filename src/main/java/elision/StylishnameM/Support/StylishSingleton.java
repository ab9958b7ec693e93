/*
 * Lazily creates one shared instance, using double-checked locking on a volatile field.
 */
package elision.StylishnameM.Support;

public class StylishSingleton {
    private static volatile StylishSingleton instance = null;

    public static StylishSingleton getInstance()
            throws Throwable {
        if (instance == null) {
            synchronized (StylishSingleton.class) {

                // Checked again inside the lock, since another thread may have created it during
                // the wait.
                if (instance == null) {
                    instance = new StylishSingleton();
                }

            }
            return instance;
        }
        return instance;
    }

    public void formatStylishName(String screenName, String url) {
        String stylishName = "Stylish" + screenName;
    }
}
