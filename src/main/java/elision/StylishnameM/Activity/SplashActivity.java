/*
 * Splash screen that loads the remote ad configuration with Volley before moving on. The response
 * nests JSON as strings: the outer object's json_data holds an object whose Data holds an array,
 * and the fields of the array's first element are copied into AdConfig's static fields. After a
 * successful parse it also picks openAd by network and stores the image API links. A parse failure
 * and a network error both end the same way: after 1000 ms, AdGatedLauncher opens
 * GetStartActivity.
 */
package elision.StylishnameM.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import elision.StylishnameM.Admob.AdConfig;
import elision.StylishnameM.Admob.AdGatedLauncher;
import elision.photocollagedeveloper.StylishNM2017.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    private void fetchConfig(){
        StringRequest stringRequest=new StringRequest(
                Request.Method.GET,
                AdConfig.configUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Each layer is a string that needs parsing again, in the shape
                            // {"json_data":"{\"Data\":\"[{...}]\"}"}.
                            JSONObject jsonObject = new JSONObject(response);
                            String jsonData = jsonObject.getString("json_data");
                            JSONObject innerJson = new JSONObject(jsonData);
                            String dataString = innerJson.getString("Data");
                            JSONArray arr = new JSONArray(dataString);

                            // getString throws when a key is missing. The fields before it stay
                            // set, and the catch below only prints.
                            AdConfig.adNetwork = arr.getJSONObject(0).getString("Adflag");
                            AdConfig.admobInterstitialId = arr.getJSONObject(0).getString("admob-full");
                            AdConfig.admobNativeUnitId = arr.getJSONObject(0).getString("admob-native");
                            AdConfig.admobBannerUnitId = arr.getJSONObject(0).getString("admob-banner");
                            AdConfig.admobOpen = arr.getJSONObject(0).getString("admob-open");
                            AdConfig.admobRewardedId = arr.getJSONObject(0).getString("admob-reward");
                            AdConfig.bannerTheme = arr.getJSONObject(0).getString("qureka");
                            AdConfig.cooldownSeconds = arr.getJSONObject(0).getString("Adtime");
                            AdConfig.promoUrl = arr.getJSONObject(0).getString("qureka-link");
                            AdConfig.adEnabled = arr.getJSONObject(0).getString("Adstatus");
                            AdConfig.account = arr.getJSONObject(0).getString("account");
                            AdConfig.facebookInterstitialId = arr.getJSONObject(0).getString("fb-full");
                            AdConfig.facebookNativeId = arr.getJSONObject(0).getString("fb-native");
                            AdConfig.facebookBannerId = arr.getJSONObject(0).getString("fb-banner");
                            AdConfig.adxInterstitialId = arr.getJSONObject(0).getString("adx-full");
                            AdConfig.adxNativeUnitId = arr.getJSONObject(0).getString("adx-native");
                            AdConfig.adxBannerUnitId = arr.getJSONObject(0).getString("adx-banner");
                            AdConfig.adxOpen = arr.getJSONObject(0).getString("adx-open");
                            AdConfig.adxRewardedInterstitialId = arr.getJSONObject(0).getString("adx-reward");
                            // openAd is set only for the admob and adx values; any other network
                            // leaves it unchanged.
                            if (AdConfig.adNetwork.equalsIgnoreCase("admob"))
                                AdConfig.openAd = AdConfig.admobOpen;
                            else if (AdConfig.adNetwork.equalsIgnoreCase("adx"))
                                AdConfig.openAd = AdConfig.adxOpen;

                            // Reached only after every field above was read, so a missing key
                            // skips these writes and the apiUrl assignment.
                            SharedPreferences.Editor editor = getSharedPreferences("MyPref", MODE_PRIVATE).edit();
                            editor.putString("stylishapi", "https://api.example/api/public/images/stylish");
                            editor.putString("Prelink", "https://cdn.example/546images4ad/");
                            editor.apply();

                            ImageGrid_Activity.apiUrl = "https://api.example/api/public/images/stylish";

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Continues after a 1000 ms delay through AdGatedLauncher, also when the
                        // response could not be read.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new AdGatedLauncher(SplashActivity.this).launch(new Intent(SplashActivity.this, GetStartActivity.class), false);
                            }
                        }, 1000);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error AdConfig keeps its existing values and the app still
                        // continues after the same 1000 ms delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new AdGatedLauncher(SplashActivity.this).launch(new Intent(SplashActivity.this, GetStartActivity.class), false);
                            }
                        }, 1000);
                    }
                }
        );

        // A new request queue is created on each call.
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);

        // The splash layout stays on screen until one of the delayed launches runs.
        fetchConfig();
    }
}
