package elision.StylishnameM.Support;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Starts the app-wide parts before any screen: Fresco, which the gallery's SimpleDraweeViews need
 * before they inflate, and the shared preferences.
 */
public class StylishApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        PreferenceHolder.initPreferences(this);
    }
}
