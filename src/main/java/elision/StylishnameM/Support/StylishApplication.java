/*
 * Runs once per process in Application.onCreate, before any activity, so both setups are in place
 * by the first screen.
 */
package elision.StylishnameM.Support;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * Starts the app-wide parts before any screen: Fresco, which the gallery's SimpleDraweeViews need
 * before they inflate, and the shared preferences.
 */
public class StylishApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Uses buffer memory chunks and the Java image transcoder, so neither native memory chunks
        // nor the native transcoder are needed.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build());
        PreferenceHolder.initPreferences(this);
    }
}
