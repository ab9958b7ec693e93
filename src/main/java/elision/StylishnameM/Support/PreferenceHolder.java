package elision.StylishnameM.Support;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHolder {

    private static SharedPreferences preferences;

    public static void initPreferences(Context context) {
        // Only the first call opens the file, and later calls keep it.
        if (preferences == null)
            preferences = context.getSharedPreferences("shared_file",
                    Context.MODE_PRIVATE);
    }

}
