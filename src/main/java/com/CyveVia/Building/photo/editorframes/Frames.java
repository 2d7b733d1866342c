/*
 * Shows two grids of frame images, one for portrait and one for landscape, and opens the Addphoto
 * editor with the chosen frame. onCreate starts the ad loads and picks which grid is visible from
 * Const.fr_landscape and Const.fr_port. It then fills the two item lists from the drawable id
 * arrays and builds an adapter for each. A tap decodes the frame into Const.frame, sets Const.bgs
 * and starts Addphoto, first showing an interstitial for a few frame ids when one is loaded.
 * Native ads collect in a list handed to both adapters, and the interstitial is reloaded after
 * each one is dismissed or fails to show.
 */
package com.CyveVia.Building.photo.editorframes;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Screen state lives in the Const statics as much as in fields: the flags set by the caller decide
 * which grid appears, and Const.frame and Const.bgs carry the chosen frame to Addphoto.
 */
public class Frames extends AppCompatActivity {

    Toolbar toolbar;
    TextView textchanger;
    LinearLayout back;

    //FileName array
    int[] portraitDrawables = {R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5,
            R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10,
            R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15,
            R.drawable.f16, R.drawable.f17, R.drawable.f18, R.drawable.f19, R.drawable.f20};

    /**
     * Twenty landscape ids, f21 to f40; none is among f1–f20, so a click passing one of them sets
     * Const.bgs to 2 in framesclick1.
     */
    int[] landscapeDrawables = {R.drawable.f21, R.drawable.f22, R.drawable.f23, R.drawable.f24, R.drawable.f25,
            R.drawable.f26, R.drawable.f27, R.drawable.f28, R.drawable.f29, R.drawable.f30,
            R.drawable.f31, R.drawable.f32, R.drawable.f33, R.drawable.f34, R.drawable.f35,
            R.drawable.f36, R.drawable.f37, R.drawable.f38, R.drawable.f39, R.drawable.f40};


    String[] FileNameStringsnm1 = {"1", "2", "3", "4", "5", "6", "7", "8",
            "9", "10"

    };

    int[] FileNameStrings = {};


    /**
     * Portrait grid, recycler_view1, paired with frames1 and portraitFrameAdapter.
     */
    private RecyclerView m_Recycler1;
    /**
     * Static and set in setframes1; the native ad callback calls notifyDataSetChanged on it, so it
     * must exist before any native ad arrives.
     */
    public static framesadaptor1 portraitFrameAdapter;

    /**
     * Portrait items built by loadImages, one frameslist for each portraitDrawables entry, in
     * array order.
     */
    private List<Object> frames1 = new ArrayList<>();

    /**
     * Landscape grid, recycler_view, paired with frames and landscapeFrameAdapter.
     */
    private RecyclerView m_Recycler2;
    /**
     * Static and set in setframes; the native ad callback refreshes it the same way as
     * portraitFrameAdapter.
     */
    public static framesadaptor landscapeFrameAdapter;
    /**
     * Landscape items built by loadImages1, one for each landscapeDrawables entry.
     */
    private List<Object> frames = new ArrayList<>();

    private AdRequest adRequest;
    private AdLoader adLoader;
    AdLoader adLoader2;
    /**
     * Native ads in arrival order, one appended per load callback; handed to both adapters and
     * destroyed in onDestroy.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();
    private NeumorphButton port, land;
    NeumorphFloatingActionButton bk;
    String interstitial_ad;
    /**
     * Null until a load succeeds and null again once an ad is shown, fails or is dismissed; while
     * it is null the click handlers open the editor directly.
     */
    private InterstitialAd mInterstitialAd;
    private final String TAG = "Interstitial_ad";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.recyclecollapsing1);
        // Both ad loads start here and report back later through callbacks; the native callback
        // relies on both static adapters, which setframes and setframes1 create at the end of this
        // method.
        loadNativeAds();
        LoadIntAd();
        m_Recycler2 = findViewById(R.id.recycler_view);
        m_Recycler1 = findViewById(R.id.recycler_view1);
        toolbar = findViewById(R.id.toolbar);
        textchanger = findViewById(R.id.textchanger);
        bk = findViewById(R.id.bk);
        // Landscape takes precedence: if both flags are 1, only the landscape grid shows, and if
        // neither is 1, both grids keep the visibility set in the layout.
        if (Const.fr_landscape == 1) {
            m_Recycler2.setVisibility(View.VISIBLE);
            m_Recycler1.setVisibility(View.GONE);
        } else if (Const.fr_port == 1) {
            m_Recycler1.setVisibility(View.VISIBLE);
            m_Recycler2.setVisibility(View.GONE);
        }
        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);

        final CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbar);


        // verticalOffset runs from 0 when the bar is fully expanded down to minus its total scroll
        // range when the bar is fully collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            // -1 marks the range as not yet read; it is read on the first callback and kept from
            // then on.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }

                // Example: with a scroll range of 300, an offset of -300 sums to 0, the collapsed
                // state, and the toolbar appears with the orientation label; at -120 the sum is
                // 180 and the toolbar is hidden.
                if (scrollRange + verticalOffset == 0) {

                    if (Const.fr_landscape == 1) {
                        textchanger.setText("LANDSCAPE");
                        toolbar.setVisibility(View.VISIBLE);
                    } else if (Const.fr_port == 1) {
                        textchanger.setText("PORTRAIT");
                        toolbar.setVisibility(View.VISIBLE);
                    }

                    isShow = false;

                } else {
                    // Any offset short of full collapse lands here, including partial scrolls, so
                    // the toolbar shows only in the fully collapsed state.
                    collapsingToolbarLayout.setTitle(" ");
                    toolbar.setVisibility(View.GONE);

                    isShow = true;
                }
            }
        });


        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags return to 0 before finishing, so the next open of this screen depends
                // only on what the caller sets; bk below does the same.
                Const.fr_port = 0;
                Const.fr_landscape = 0;
                Frames.this.finish();

            }
        });

        bk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.fr_port = 0;
                Const.fr_landscape = 0;
                finish();
            }
        });


        // Portrait items go into frames1 and landscape items into frames; setframes builds the
        // landscape adapter and setframes1 the portrait one, and each then registers its click
        // handler.
        loadImages();
        setframes();

        loadImages1();
        setframes1();
    }

    /**
     * Loads one interstitial into mInterstitialAd. A failure only logs and leaves the field null,
     * with no retry here. It is called from onCreate and again after each dismissal in the click
     * handlers.
     */
    public void LoadIntAd() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial), adRequest,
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

    private void loadNativeAds() {
        // Each loaded native ad is appended to mNativeAds and both grids are rebound, so the
        // adapters redraw with the growing list.
        adLoader2 = new AdLoader.Builder(this, getString(R.string.nativeid))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.d("MainActivity00", "add10000000: " + mNativeAds.size());
                        mNativeAds.add(nativeAd);
                        // Both static adapters must already exist when this runs; see onCreate.
                        landscapeFrameAdapter.notifyDataSetChanged();
                        portraitFrameAdapter.notifyDataSetChanged();

                        // isLoading turns false once the loader has no request still in flight;
                        // here that only logs the count.
                        if (!adLoader2.isLoading()) {
                            Log.d("NativeAd", "loaded1111: " + mNativeAds.size());

                        }
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("NativeAd", "add1error load another.");
                        adLoader2.isLoading();
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // Starts the request; results arrive through the listeners built above.
        adLoader2.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Index i is passed as both the first and the last frameslist argument, and the resource id as
     * the third; the string is the same for every entry.
     */
    private void loadImages() {
        for (int i = 0; i < portraitDrawables.length; i++) {
            int resID = portraitDrawables[i];
            frameslist set = new frameslist(i, "Backgrounds", resID, i);
            frames1.add(set);
        }
    }

    /**
     * Same as loadImages but reads landscapeDrawables and fills frames, so index 0 here holds f21.
     */
    private void loadImages1() {

        for (int i = 0; i < landscapeDrawables.length; i++) {
            int resID = landscapeDrawables[i];

            frameslist set = new frameslist(i, "Backgrounds", resID, i);

            frames.add(set);
        }
    }

    /**
     * Sets up the portrait grid with two columns stacking vertically. setHasFixedSize tells the
     * RecyclerView that its own size does not change with the content. A null item animator makes
     * the notifyDataSetChanged calls from ad loads redraw without animation.
     */
    private void setframes1() {
        final StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(gridLayoutManager);
        m_Recycler1.setHasFixedSize(true);
        m_Recycler1.setItemAnimator(null);

        System.out.println("Backgrounds" + frames1.size());
        portraitFrameAdapter = new framesadaptor1(this, frames1, mNativeAds);
        m_Recycler1.setAdapter(portraitFrameAdapter);
        portraitFrameAdapter.notifyDataSetChanged();

        // Must follow adapter creation, since framesclick sets its listener on
        // portraitFrameAdapter.
        framesclick();
    }

    /**
     * Landscape counterpart of setframes1 with the same grid settings; it wires framesclick1.
     */
    private void setframes() {
        final StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler2.setLayoutManager(gridLayoutManager);
        m_Recycler2.setHasFixedSize(true);
        m_Recycler2.setItemAnimator(null);

        System.out.println("Backgrounds" + frames.size());
        landscapeFrameAdapter = new framesadaptor(this, frames, mNativeAds);
        m_Recycler2.setAdapter(landscapeFrameAdapter);
        landscapeFrameAdapter.notifyDataSetChanged();

        framesclick1();
    }

    /**
     * Handles portrait taps. Every branch ends by setting Const.bgs and starting Addphoto; the ad
     * branch does so only after the interstitial closes or fails to show.
     */
    private void framesclick() {
        portraitFrameAdapter.setOnItemClickListener(new framesadaptor1.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int resID, int position) {
                Log.d("Sticker catagiry: " + resID, "Sticker catagiry:" + resID);
                // resID is a drawable resource id, not a position. The bitmap is decoded into
                // Const.frame before any ad, so it is ready whichever path opens Addphoto.
                Const.frame = BitmapFactory.decodeResource(getResources(), resID);

                // Some frames show an interstitial before opening the editor
                if (resID == portraitDrawables[4] || resID == portraitDrawables[8] ||
                        resID == portraitDrawables[12] || resID == portraitDrawables[16]) {
                    // The gated ids are f5, f9, f13 and f17, at portraitDrawables indexes 4, 8, 12
                    // and 16.
                    if (mInterstitialAd != null) {
                        // The callback is attached to the same ad object right after show;
                        // clearing mInterstitialAd later does not detach it, so the dismissal
                        // still reaches the editor.
                        mInterstitialAd.show(Frames.this);
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Cleared before reloading, so a tap made while the new load is
                                // pending skips the ad path.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                LoadIntAd();
                                // Const.bgs becomes 1 for f1–f20, the portraitDrawables ids, and 2
                                // for any other id, such as f21–f40.
                                if (resID == R.drawable.f1 || resID == R.drawable.f2 || resID == R.drawable.f3 || resID == R.drawable.f4 || resID == R.drawable.f5 ||
                                        resID == R.drawable.f6 || resID == R.drawable.f7 || resID == R.drawable.f8 || resID == R.drawable.f9 || resID == R.drawable.f10 ||
                                        resID == R.drawable.f11 || resID == R.drawable.f12 || resID == R.drawable.f13 || resID == R.drawable.f14 || resID == R.drawable.f15 ||
                                        resID == R.drawable.f16 || resID == R.drawable.f17 || resID == R.drawable.f18 || resID == R.drawable.f19 || resID == R.drawable.f20) {
                                    Const.bgs = 1;
                                } else {
                                    Const.bgs = 2;
                                }
                                // In the ad path, the editor opens only from this dismissal
                                // callback, which a failure to show calls too.
                                Intent set = new Intent(Frames.this, Addphoto.class);
                                startActivity(set);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // A failure to show routes through the dismissal handler, which
                                // reloads and opens the editor, so the tap still leads to
                                // Addphoto.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                                // Clears the field once the ad is on screen, so no later tap
                                // reaches this used ad through the field; the callback stays live
                                // for the later dismissal.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }
                        });
                    } else {
                        // No interstitial loaded: the gated portrait ids, f5 to f17, all fall in
                        // f1–f20, so Const.bgs becomes 1 and the editor opens at once.
                        if (resID == R.drawable.f1 || resID == R.drawable.f2 || resID == R.drawable.f3 || resID == R.drawable.f4 || resID == R.drawable.f5 ||
                                resID == R.drawable.f6 || resID == R.drawable.f7 || resID == R.drawable.f8 || resID == R.drawable.f9 || resID == R.drawable.f10 ||
                                resID == R.drawable.f11 || resID == R.drawable.f12 || resID == R.drawable.f13 || resID == R.drawable.f14 || resID == R.drawable.f15 ||
                                resID == R.drawable.f16 || resID == R.drawable.f17 || resID == R.drawable.f18 || resID == R.drawable.f19 || resID == R.drawable.f20) {
                            Const.bgs = 1;
                        } else {

                            Const.bgs = 2;
                        }
                        Intent set = new Intent(Frames.this, Addphoto.class);
                        startActivity(set);
                    }
                } else {
                    // Ungated portrait ids, for example f1 at index 0, also fall in f1–f20 and set
                    // Const.bgs to 1.
                    if (resID == R.drawable.f1 || resID == R.drawable.f2 || resID == R.drawable.f3 || resID == R.drawable.f4 || resID == R.drawable.f5 ||
                            resID == R.drawable.f6 || resID == R.drawable.f7 || resID == R.drawable.f8 || resID == R.drawable.f9 || resID == R.drawable.f10 ||
                            resID == R.drawable.f11 || resID == R.drawable.f12 || resID == R.drawable.f13 || resID == R.drawable.f14 || resID == R.drawable.f15 ||
                            resID == R.drawable.f16 || resID == R.drawable.f17 || resID == R.drawable.f18 || resID == R.drawable.f19 || resID == R.drawable.f20) {
                        Const.bgs = 1;
                    } else {

                        Const.bgs = 2;
                    }
                    Intent set = new Intent(Frames.this, Addphoto.class);
                    startActivity(set);
                }


            }
        });


    }

    /**
     * Landscape counterpart of framesclick with a different set of gated indexes. The bgs test is
     * copied unchanged, so a landscapeDrawables id falls to the else branch and sets Const.bgs to
     * 2.
     */
    private void framesclick1() {
        landscapeFrameAdapter.setOnItemClickListener(new framesadaptor.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int resID, int position) {
                Log.d("Sticker catagiry: " + resID, "Sticker catagiry:" + resID);
                // As in framesclick, the bitmap is decoded into Const.frame before any ad branch,
                // so Addphoto finds it whichever path runs.
                Const.frame = BitmapFactory.decodeResource(getResources(), resID);

                // Some frames show an interstitial before opening the editor
                if (resID == landscapeDrawables[1] || resID == landscapeDrawables[5] ||
                        resID == landscapeDrawables[9] || resID == landscapeDrawables[13]
                        || resID == landscapeDrawables[17]) {
                    // The gated ids are f22, f26, f30, f34 and f38, at landscapeDrawables indexes 1,
                    // 5, 9, 13 and 17.
                    if (mInterstitialAd != null) {
                        // Same show-then-callback sequence as the portrait handler;
                        // onAdFailedToShowFullScreenContent reuses the dismissal path.
                        mInterstitialAd.show(Frames.this);
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                // Starts the next interstitial load before opening the editor, so
                                // one may be ready when the user returns to this grid.
                                LoadIntAd();
                                if (resID == R.drawable.f1 || resID == R.drawable.f2 || resID == R.drawable.f3 || resID == R.drawable.f4 || resID == R.drawable.f5 ||
                                        resID == R.drawable.f6 || resID == R.drawable.f7 || resID == R.drawable.f8 || resID == R.drawable.f9 || resID == R.drawable.f10 ||
                                        resID == R.drawable.f11 || resID == R.drawable.f12 || resID == R.drawable.f13 || resID == R.drawable.f14 || resID == R.drawable.f15 ||
                                        resID == R.drawable.f16 || resID == R.drawable.f17 || resID == R.drawable.f18 || resID == R.drawable.f19 || resID == R.drawable.f20) {
                                    Const.bgs = 1;
                                } else {
                                    Const.bgs = 2;
                                }
                                Intent set = new Intent(Frames.this, Addphoto.class);
                                startActivity(set);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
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
                        // No interstitial loaded: a gated id such as f22 at index 1 is not in
                        // f1–f20, so Const.bgs becomes 2 and the editor opens at once.
                        if (resID == R.drawable.f1 || resID == R.drawable.f2 || resID == R.drawable.f3 || resID == R.drawable.f4 || resID == R.drawable.f5 ||
                                resID == R.drawable.f6 || resID == R.drawable.f7 || resID == R.drawable.f8 || resID == R.drawable.f9 || resID == R.drawable.f10 ||
                                resID == R.drawable.f11 || resID == R.drawable.f12 || resID == R.drawable.f13 || resID == R.drawable.f14 || resID == R.drawable.f15 ||
                                resID == R.drawable.f16 || resID == R.drawable.f17 || resID == R.drawable.f18 || resID == R.drawable.f19 || resID == R.drawable.f20) {
                            Const.bgs = 1;
                        } else {

                            Const.bgs = 2;
                        }
                        Intent set = new Intent(Frames.this, Addphoto.class);
                        startActivity(set);
                    }
                } else {
                    // Ungated landscape ids, for example f21 at index 0, take this branch and
                    // likewise set Const.bgs to 2.
                    if (resID == R.drawable.f1 || resID == R.drawable.f2 || resID == R.drawable.f3 || resID == R.drawable.f4 || resID == R.drawable.f5 ||
                            resID == R.drawable.f6 || resID == R.drawable.f7 || resID == R.drawable.f8 || resID == R.drawable.f9 || resID == R.drawable.f10 ||
                            resID == R.drawable.f11 || resID == R.drawable.f12 || resID == R.drawable.f13 || resID == R.drawable.f14 || resID == R.drawable.f15 ||
                            resID == R.drawable.f16 || resID == R.drawable.f17 || resID == R.drawable.f18 || resID == R.drawable.f19 || resID == R.drawable.f20) {
                        Const.bgs = 1;
                    } else {

                        Const.bgs = 2;
                    }
                    Intent set = new Intent(Frames.this, Addphoto.class);
                    startActivity(set);
                }


            }
        });

    }

    /**
     * Loaded native ads hold resources until they are destroyed, so they go with this screen.
     */
    @Override
    protected void onDestroy() {
        for (NativeAd nativeAd : mNativeAds) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resets the same flags as back and bk, so all three ways out leave both at 0.
        Const.fr_port = 0;
        Const.fr_landscape = 0;
    }
}
