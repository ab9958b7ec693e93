/*
 * Shows a grid of drawable thumbnails and applies the chosen one to a shared preview ImageView.
 * Tapping a thumbnail applies it at once. On odd positions a frame overlay is shown, and tapping
 * it first loads and shows a rewarded interstitial ad from the network named in AdConfig, then
 * applies the effect when the ad closes or fails to load or show. Selecting position 0 clears the
 * preview instead of setting a drawable, and a dismissed ad hides that row's overlay until the row
 * is bound again.
 */
package app.effects.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import elision.StylishnameM.Admob.AdConfig;
import elision.StylishnameM.Admob.LoadingDialog;
import elision.photocollagedeveloper.StylishNM2017.R;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    /**
     * Drawable resource ids indexed by adapter position; selecting entry 0 clears the preview
     * rather than setting its resource.
     */
    final Integer[] effects;
    /**
     * A single preview view shared by all rows; every selection path writes into it.
     */
    final ImageView preview;

    public EffectAdapter(Integer[] itemsData, ImageView previewImage) {
        this.effects = itemsData;
        this.preview = previewImage;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.effect_item, parent, false);

        return new EffectViewHolder(itemLayoutView);
    }

    /**
     * Holds the thumbnail image and the frame overlay that puts an ad in front of odd rows.
     */
    class EffectViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        FrameLayout frame;

        EffectViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.effectframe);
            frame = v.findViewById(R.id.frame);
        }
    }

    @Override
    public int getItemCount() {
        return effects.length;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(EffectViewHolder holder, int position) {
        // The thumbnail shows the drawable even at position 0; only the preview treats that
        // position specially.
        holder.image.setImageResource(effects[position]);

        // The listeners capture position from this bind call, and each bind replaces them, so a
        // recycled holder uses its new position.
        View.OnClickListener overlayClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // adNetwork is compared case-insensitively, so "AdMob" also picks this branch; any
                // value other than admob or adx skips ads and applies the effect at once.
                if (AdConfig.adNetwork.equalsIgnoreCase("admob")) {
                    // The non-cancelable dialog stays on screen until one of the load or show
                    // callbacks dismisses it.
                    LoadingDialog loading = new LoadingDialog(view.getContext(), "Showing Ad...");
                    loading.setCancelable(false);
                    loading.show();

                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Loads a rewarded interstitial using the admob interstitial id; the adx
                    // branch below differs only in the id it passes.
                    RewardedInterstitialAd.load(view.getContext(), AdConfig.admobInterstitialId, adRequest, new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // A load failure still applies the effect, so the tap is not lost.
                            if (position == 0) {
                                preview.setImageDrawable(null);
                            } else {
                                preview.setImageResource(effects[position]);
                            }
                            loading.dismiss();
                        }

                        @Override
                        public void onAdLoaded(RewardedInterstitialAd interstitialAd) {
                            // The dialog is dismissed before show so it does not sit over the
                            // full-screen ad; the later dismiss calls repeat this.
                            loading.dismiss();
                            // The view's context is cast to Activity, so the list must be hosted
                            // in an Activity context; the reward callback itself only dismisses
                            // the dialog.
                            interstitialAd.show((Activity) view.getContext(), new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    loading.dismiss();
                                }
                            });
                            // The effect is applied only from these content callbacks, never from
                            // the reward listener.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // On dismissal the effect is applied and this row's overlay is
                                    // hidden, so later taps reach the thumbnail listener.
                                    if (position == 0) {
                                        preview.setImageDrawable(null);
                                    } else {
                                        preview.setImageResource(effects[position]);
                                    }
                                    // This hiding lasts only until the next bind, because the
                                    // parity check at the end of onBindViewHolder makes the
                                    // overlay visible again on odd positions.
                                    holder.frame.setVisibility(View.GONE);
                                    loading.dismiss();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // A show failure applies the effect but leaves the overlay
                                    // visible.
                                    if (position == 0) {
                                        preview.setImageDrawable(null);
                                    } else {
                                        preview.setImageResource(effects[position]);
                                    }
                                    loading.dismiss();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                }

                            });
                        }
                    });
                } else if (AdConfig.adNetwork.equalsIgnoreCase("adx")) {
                    LoadingDialog loading = new LoadingDialog(view.getContext(), "Showing Ad...");
                    loading.setCancelable(false);
                    loading.show();
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Same flow as the admob branch, using the adx interstitial id.
                    RewardedInterstitialAd.load(view.getContext(), AdConfig.adxInterstitialId, adRequest, new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            if (position == 0) {
                                preview.setImageDrawable(null);
                            } else {
                                preview.setImageResource(effects[position]);
                            }
                            loading.dismiss();
                        }

                        @Override
                        public void onAdLoaded(RewardedInterstitialAd interstitialAd) {
                            loading.dismiss();
                            interstitialAd.show((Activity) view.getContext(), new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    loading.dismiss();
                                }
                            });
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    if (position == 0) {
                                        preview.setImageDrawable(null);
                                    } else {
                                        preview.setImageResource(effects[position]);
                                    }
                                    holder.frame.setVisibility(View.GONE);
                                    loading.dismiss();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    if (position == 0) {
                                        preview.setImageDrawable(null);
                                    } else {
                                        preview.setImageResource(effects[position]);
                                    }
                                    loading.dismiss();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                }
                            });
                        }
                    });
                } else {
                    // No ad network is recognized, so the effect is applied directly.
                    if (position == 0) {
                        preview.setImageDrawable(null);
                    } else {
                        preview.setImageResource(effects[position]);
                    }
                }
            }
        };
        holder.frame.setOnClickListener(overlayClickListener);
        // Tapping the thumbnail applies the effect without an ad: position 3 sets effects[3] on
        // the preview, and position 0 clears it.
        View.OnClickListener thumbnailClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == 0) {
                    preview.setImageDrawable(null);
                } else {
                    preview.setImageResource(effects[position]);
                }
            }
        };


        holder.image.setOnClickListener(thumbnailClickListener);
        // The frame overlay is shown only on odd positions
        if (position % 2 == 0) {
            // Visibility is set in both branches on every bind because holders are recycled;
            // leaving one out would carry an overlay state over from another row.
            holder.frame.setVisibility(View.GONE);

        } else {
            holder.frame.setVisibility(View.VISIBLE);
        }


    }

}
