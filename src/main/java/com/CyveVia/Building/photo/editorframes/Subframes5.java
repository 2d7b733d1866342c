/*
 * Shows two two-column grids of frame drawables, one per orientation, with toggle buttons
 * switching which grid and which OK button is visible. Taps decode the chosen drawable into the
 * shared static Const.frame. An OK tap copies it to Const.reset_frames, sets Const.frametype to 1
 * or 2, and starts Addphoto, after an interstitial if one is ready. Native ads load once into a
 * list shared with both adapters, which are refreshed as each ad arrives. The adapters' static
 * selectedPosition is reset to 1 on every toggle and on leaving.
 */
package com.CyveVia.Building.photo.editorframes;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.CyveVia.Building.photo.editorframes.activities.Addphoto;
import com.CyveVia.Building.photo.editorframes.utils.Const;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;
import java.util.List;

public class Subframes5 extends AppCompatActivity {
    /**
     * m_Recycler1 shows portraitDrawables through portraitBgAdapter and m_Recycler2 shows
     * landscapeDrawables through landscapeBgAdapter; the toggles keep exactly one of them visible.
     */
    private RecyclerView m_Recycler2,m_Recycler1;

    /**
     * Twenty ids; b1 is the default frame decoded in onCreate and again whenever portraitButton is
     * tapped.
     */
    int[] portraitDrawables = {R.drawable.b1,R.drawable.b2,R.drawable.b3,R.drawable.b4,R.drawable.b5,R.drawable.b6,R.drawable.b7,R.drawable.b8,R.drawable.b9,R.drawable.b10,
            R.drawable.b11,R.drawable.b12,R.drawable.b13,R.drawable.b14, R.drawable.b15,R.drawable.b16,R.drawable.b17,R.drawable.b18,R.drawable.b19,R.drawable.b20};

    /**
     * Twenty ids; b21 is the default frame decoded whenever landscapeButton is tapped.
     */
    int[] landscapeDrawables = {R.drawable.b21,R.drawable.b22,R.drawable.b23,R.drawable.b24,R.drawable.b25,R.drawable.b26,R.drawable.b27,R.drawable.b28,R.drawable.b29,R.drawable.b30,
            R.drawable.b31,R.drawable.b32,R.drawable.b33,R.drawable.b34, R.drawable.b35,R.drawable.b36,R.drawable.b37,R.drawable.b38,R.drawable.b39,R.drawable.b40};


    String[] FileNameStringsnm1 = {"1","2","3","4","5","6","7","8","9","10",};

    int[] FileNameStrings = new int[0];


    /**
     * frames holds the landscape items and frames1 the portrait items; each is filled once, by
     * loadImages1 and loadImages respectively.
     */
    private List<Object> frames = new ArrayList<>();
    private List<Object> frames1 = new ArrayList<>();
    /**
     * The same list object is handed to both adapters; it grows as native ads arrive and every
     * entry is destroyed in onDestroy.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();

    private Button portraitButton,landscapeButton;
    private LinearLayout imgOk,imgOk1;
    private LinearLayout imgBack;
    /**
     * Static, so each onCreate replaces them, and the native ad callback and toggle listeners
     * reach the current adapters through these fields.
     */
    public static framesadaptor landscapeBgAdapter;
    public static framesadaptor1 portraitBgAdapter;
    private int itemphot;
    AdLoader adLoader2;
    private AdLoader adLoader;
    private AdRequest adRequest;
    private boolean itemland = false;

    /**
     * Null whenever no interstitial is ready; LoadIntAd's callback sets it and the show callbacks
     * clear it.
     */
    private InterstitialAd mInterstitialAd;
    private final String TAG = "Interstitial_ad";
    String interstitial_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subframes5);

        // The loaded callback calls notifyDataSetChanged on both static adapters, which setframes
        // and setframes1 assign later in this method.
        loadNativeAds();
        itemland = false;

        // Const.frame starts at b1 to match the portrait grid that is visible first, and
        // reset_frames receives the same bitmap so both start at that default.
        Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b1);
        Const.reset_frames = Const.frame;

        m_Recycler2 = findViewById(R.id.recycler_view);
        m_Recycler1 = findViewById(R.id.recycler_view1);
        portraitButton = findViewById(R.id.land);

        landscapeButton = findViewById(R.id.port);


        m_Recycler2.setVisibility(View.GONE);
        m_Recycler1.setVisibility(View.VISIBLE);

        portraitButton.setBackgroundResource(R.drawable.btn2);
        landscapeButton.setBackgroundResource(R.drawable.btn3);
        imgOk = findViewById(R.id.imgOk);
        imgOk1 = findViewById(R.id.imgOk1);
        imgBack= findViewById(R.id.imgBack);

        // Switches to the landscape grid: the frame resets to b21, imgOk1 replaces imgOk, both
        // grids scroll to the top and both adapters rebind with selectedPosition back at 1.
        landscapeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b21);
                imgOk.setVisibility(View.GONE);
                imgOk1.setVisibility(View.VISIBLE);
                m_Recycler2.setVisibility(View.VISIBLE);
                m_Recycler1.setVisibility(View.GONE);
                landscapeButton.setBackgroundResource(R.drawable.btn1);
                portraitButton.setBackgroundResource(R.drawable.btn4);
                m_Recycler2.scrollToPosition(0);
                m_Recycler1.scrollToPosition(0);
                framesadaptor.selectedPosition = 1;
                framesadaptor1.selectedPosition = 1;
                portraitBgAdapter.notifyDataSetChanged();
                landscapeBgAdapter.notifyDataSetChanged();

            }
        });

        // Mirror of the landscape toggle: the frame resets to b1, imgOk replaces imgOk1 and both
        // grids reset the same way.
        portraitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.frame = BitmapFactory.decodeResource(getResources(), R.drawable.b1);
                imgOk1.setVisibility(View.GONE);
                imgOk.setVisibility(View.VISIBLE);
                m_Recycler1.setVisibility(View.VISIBLE);
                m_Recycler2.setVisibility(View.GONE);
                landscapeButton.setBackgroundResource(R.drawable.btn3);
                portraitButton.setBackgroundResource(R.drawable.btn2);
                m_Recycler2.scrollToPosition(0);
                m_Recycler1.scrollToPosition(0);
                framesadaptor.selectedPosition = 1;
                framesadaptor1.selectedPosition = 1;
                portraitBgAdapter.notifyDataSetChanged();
                landscapeBgAdapter.notifyDataSetChanged();
            }
        });

        imgBack= findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedPosition is static on the adapter classes and outlives this activity, so
                // it is reset to 1 before finishing, as in onBackPressed.
                framesadaptor.selectedPosition = 1;
                framesadaptor1.selectedPosition = 1;

                finish();
            }
        });

        imgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Portrait OK: the current frame becomes the reset point, and frametype 1 is set
                // only on the paths that go on to start Addphoto.
                Const.reset_frames = Const.frame;
                // When an interstitial is ready, Addphoto opens only after the ad is dismissed or
                // fails to show. Otherwise it opens at once.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Subframes5.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            // Clearing and then calling LoadIntAd lets a later OK tap show a fresh
                            // interstitial.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was dismissed.");
                            Const.frametype=1;

                            LoadIntAd();

                            Intent intent = new Intent(Subframes5.this , Addphoto.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                            // Showing failed: the reference is cleared and Addphoto opens as
                            // after a dismissal.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad failed to show.");
                            onAdDismissedFullScreenContent();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            // The reference is dropped as soon as the ad is on screen; Addphoto
                            // still opens from the dismissed or failed callback.
                            Log.d("TAG", "The ad was shown.");
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was dismissed.");

                        }
                    });
                } else {
                    // No interstitial ready: Addphoto opens at once, and unlike imgOk1's matching
                    // branch no new interstitial load is started here.
                    Const.frametype=1;

                    Intent intent = new Intent(Subframes5.this , Addphoto.class);
                    startActivity(intent);
                }
            }


        });



        imgOk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Landscape OK: frametype 2 is set before the branch and again on each path that
                // starts Addphoto.
                Const.frametype=2;

                Const.reset_frames = Const.frame;

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Subframes5.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was dismissed.");
                            Const.frametype=2;

                            LoadIntAd();
                            Intent intent = new Intent(Subframes5.this , Addphoto.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                            // Showing failed: the reference is cleared and the dismissal path
                            // runs, so Addphoto still opens and a new load starts.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad failed to show.");
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            Log.d("TAG", "The ad was shown.");
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was dismissed.");

                        }
                    });
                } else {
                    Const.frametype=2;

                    // This branch requests a new interstitial before opening Addphoto, so a later
                    // tap may find one ready.
                    LoadIntAd();
                    Intent intent = new Intent(Subframes5.this , Addphoto.class);
                    startActivity(intent);
                }
            }
        });
        // Each list is filled before the adapter built on it, and each click listener is
        // registered inside setframes or setframes1 once its adapter exists.
        loadImages();
        setframes();
        loadImages1();
        setframes1();
        LoadIntAd();
    }

    /**
     * Each call issues one asynchronous load for the ad unit in R.string.interstial; if calls
     * overlap, the last callback to arrive decides mInterstitialAd.
     */
    public void LoadIntAd() {
        // Create the InterstitialAd and set it up.
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.interstial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });

    }



    /**
     * Builds a loader for the unit in R.string.nativeid; each native ad it delivers is appended to
     * mNativeAds and both grids are redrawn.
     */
    private void loadNativeAds() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeid));

        adLoader2 = builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    // OnLoadedListener implementation.
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {


                        Log.d("MainActivity00", "add10000000: " + mNativeAds.size());
                        mNativeAds.add(unifiedNativeAd);
                        landscapeBgAdapter.notifyDataSetChanged();
                        portraitBgAdapter.notifyDataSetChanged();

                        // isLoading turns false once the loader's request has finished; this
                        // branch only logs the count.
                        if (!adLoader2.isLoading()) {

                            Log.d("NativeAd", "loaded1111: " + mNativeAds.size());

                        }
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        Log.d("NativeAd", "add1error load another.");
                        // Failure only logs; the isLoading result is discarded and no new request
                        // is made.
                        adLoader2.isLoading();
                    }
                }).withNativeAdOptions(
                new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build()).build();
        // loadAd asks for a single native ad, so at most one arrives per call.
        adLoader2.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Item i holds portraitDrawables[i] and passes i as both its first and last argument, so grid
     * order follows the array.
     */
    private void loadImages() {
        for (int i = 0; i < portraitDrawables.length; i++) {
            final int resId = portraitDrawables[i];

            frameslist item = new frameslist(i, "Backgrounds", resId, i);


            frames1.add(item);
        }
    }

    /**
     * Landscape counterpart of loadImages: item i holds landscapeDrawables[i] but is still
     * numbered from 0, so item 0 carries b21.
     */
    private void loadImages1() {
        for (int i = 0; i < landscapeDrawables.length; i++) {
            final int resId = landscapeDrawables[i];

            frameslist item = new frameslist(i, "Backgrounds", resId, i);

            frames.add(item);
        }
    }
    private void setframes1() {
        // Two vertical columns; setHasFixedSize says content changes don't resize the RecyclerView
        // itself, and with no item animator the repeated notifyDataSetChanged calls from ad
        // arrivals redraw without animation.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(mLayoutManager);
        m_Recycler1.setHasFixedSize(true);
        m_Recycler1.setItemAnimator(null);
        System.out.println("Backgrounds" + frames1.size());
        // The adapter receives the same mNativeAds object that onNativeAdLoaded appends to, so
        // later ads reach it through notifyDataSetChanged.
        portraitBgAdapter = new framesadaptor1(this, frames1, mNativeAds);
        m_Recycler1.setAdapter(portraitBgAdapter);
        portraitBgAdapter.notifyDataSetChanged();
        // Must follow adapter creation because it registers on portraitBgAdapter.
        framesclick();
    }
    /**
     * Landscape counterpart of setframes1; framesclick1 follows adapter creation because it
     * registers on landscapeBgAdapter.
     */
    private void setframes() {
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler2.setLayoutManager(mLayoutManager);
        m_Recycler2.setHasFixedSize(true);
        m_Recycler2.setItemAnimator(null);
        System.out.println("Backgrounds" + frames.size());
        landscapeBgAdapter = new framesadaptor(this, frames, mNativeAds);
        m_Recycler2.setAdapter(landscapeBgAdapter);

        landscapeBgAdapter.notifyDataSetChanged();
        framesclick1();
    }

    /**
     * resID is the tapped drawable id. Decoding it replaces Const.frame, which the OK buttons then
     * copy into Const.reset_frames.
     */
    private void framesclick() {
        portraitBgAdapter.setOnItemClickListener(new framesadaptor1.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int resID, int position) {

                Log.d("Sticker catagiry: " + resID, "Sticker catagiry:" + resID);
                itemphot=1;
                // Every tap decodes a new bitmap from the tapped id, whichever position it came
                // from.
                Const.frame = BitmapFactory.decodeResource(getResources(), resID);

            }
        });
    }
    private void framesclick1() {
        landscapeBgAdapter.setOnItemClickListener(new framesadaptor.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int resID, int position) {

                itemland = true;
                Log.d("Sticker catagiry: " + resID, "Sticker catagiry:" + resID);
                // Same as the portrait grid: the tapped drawable replaces Const.frame, which
                // imgOk1 then copies into Const.reset_frames.
                Const.frame = BitmapFactory.decodeResource(getResources(), resID);


            }
        });
    }


    /**
     * Loaded native ads hold resources until they are destroyed, so they go with this screen.
     */
    @Override
    protected void onDestroy() {
        // Every ad delivered during this screen's life is destroyed before the activity itself is
        // torn down.
        for (NativeAd nativeAd : mNativeAds) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back matches imgBack: the static selection resets to 1 and the activity finishes.
        framesadaptor.selectedPosition = 1;
        framesadaptor1.selectedPosition = 1;
        finish();
    }
}
