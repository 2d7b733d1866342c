/*
 * Shows a two-column grid of background images, either a portrait set or a landscape set depending
 * on flags in Const, and hands the tapped image to Addphoto. onCreate binds the views, picks which
 * of two RecyclerViews is visible, builds item lists from the drawable arrays, attaches adapters
 * and tap handlers, and starts loading native and interstitial ads. Native ads collect in one list
 * that is handed to both adapters, while a single interstitial is kept in a field and shown before
 * the editor opens for a few gated items. A tap decodes the image into Const.frame, sets
 * Const.frametype, then starts Addphoto. The back controls clear both orientation flags.
 */
package com.CyveVia.Building.photo.editorframes;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
 * Screen that lists frame backgrounds for one orientation and sends the chosen one on to Addphoto
 * through static fields in Const.
 */
public class Subframes extends AppCompatActivity {
    LinearLayout back;
    TextView maintitle;
    TextView textchanger;
    ImageView bk3;

    /**
     * Grid for the portrait set: it gets the adapter built from frames1 and is the one left
     * visible when Const.bg_port is 1.
     */
    private RecyclerView m_Recycler1;
    /**
     * Grid for the landscape set: it gets the adapter built from frames and is the one left
     * visible when Const.bg_landscape is 1.
     */
    private RecyclerView m_Recycler2;
    private framesadaptor myPhotoAdapter;
    private framesadaptor1 myPhotoAdapter1;
    LinearLayout Image;
    /**
     * Null until a load succeeds, and set back to null once an ad is used, so a tap that finds it
     * null skips the ad and opens Addphoto at once.
     */
    private InterstitialAd mInterstitialAd;
    private NeumorphButton land, port;
    Toolbar toolbar;
    NeumorphFloatingActionButton Backbar;
    /**
     * Portrait backgrounds b1 to b20. Array positions matter: the tap handler gates positions 4,
     * 8, 12 and 16 (b5, b9, b13, b17) behind an interstitial, and the frametype test compares
     * against these same twenty ids.
     */
    int[] portraitDrawables = {R.drawable.b1,R.drawable.b2,R.drawable.b3,R.drawable.b4,R.drawable.b5,R.drawable.b6,R.drawable.b7,R.drawable.b8,R.drawable.b9,R.drawable.b10,R.drawable.b11,R.drawable.b12,R.drawable.b13,R.drawable.b14,R.drawable.b15,R.drawable.b16,R.drawable.b17,R.drawable.b18,R.drawable.b19,R.drawable.b20};
    /**
     * Landscape backgrounds b21 to b40. The tap handler gates positions 1, 5, 9, 13 and 17, that
     * is b22, b26, b30, b34 and b38.
     */
    int[] landscapeDrawables = {R.drawable.b21,R.drawable.b22,R.drawable.b23,R.drawable.b24,R.drawable.b25,R.drawable.b26,R.drawable.b27,R.drawable.b28,R.drawable.b29,R.drawable.b30,R.drawable.b31,R.drawable.b32,R.drawable.b33,R.drawable.b34,R.drawable.b35,R.drawable.b36,R.drawable.b37,R.drawable.b38,R.drawable.b39,R.drawable.b40};
    int toolbarHeight;
    private AdRequest adRequest;
    private AdLoader adLoader;

     String interstitial_ad;

    String[] FileNameStringsnm1 = {"1","2","3","4","5","6","7","8","9","10"};

    int[] FileNameStrings = {};

    /**
     * Landscape items, filled by loadImages1 and handed to framesadaptor in setframes.
     */
    private List<Object> frames = new ArrayList<>();
    /**
     * Portrait items, filled by loadImages and handed to framesadaptor1 in setframes1.
     */
    private List<Object> frames1 = new ArrayList<>();
    private final String TAG = "Interstitial_ad";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subframes5);

        m_Recycler2 = findViewById(R.id.recycler_view);
        m_Recycler1 = findViewById(R.id.recycler_view1);
        back = findViewById(R.id.back);
        land= findViewById(R.id.land);
        port= findViewById(R.id.port);
        Image= findViewById(R.id.image);
        toolbar = findViewById(R.id.toolbar);
        textchanger=findViewById(R.id.textchanger);
        bk3=findViewById(R.id.bk3);


        // The landscape flag is checked first, so if both flags were 1 the landscape grid would
        // win. If neither is 1, neither branch runs and both grids keep the visibility set in the
        // layout.
        if (Const.bg_landscape == 1) {
            m_Recycler1.setVisibility(View.GONE);
            m_Recycler2.setVisibility(View.VISIBLE);
        } else if (Const.bg_port == 1) {
            m_Recycler2.setVisibility(View.GONE);
            m_Recycler1.setVisibility(View.VISIBLE);
        }

        // Only sends the request here. The result comes back in a callback that calls
        // notifyDataSetChanged on both adapters, so both must already exist by then; setframes and
        // setframes1 create them further down in this method.
        loadnativeAdnew();
        AnimationUtils.loadAnimation(this,
                R.anim.fadein);
        //Toolbar
        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        final CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbar);
        // Swaps the collapsing header for the plain toolbar: the toolbar shows only while the app
        // bar is fully collapsed and is hidden at any other offset.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Caches the total scroll range on the first callback, with -1 meaning not yet
                // read, so later offsets are measured against that same value.
                if(scrollRange == -1){
                    scrollRange  = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 (expanded) down to minus the scroll range, so the sum
                // is zero only when fully collapsed. For example, with a range of 300, an offset
                // of -300 gives 0 and shows the toolbar, while -200 gives 100 and hides it.
                if(scrollRange + verticalOffset == 0){
                    // The label follows the same flag order as the grid choice above. If neither
                    // flag is 1, the text is left as it was but the toolbar stays hidden.
                    if (Const.bg_landscape==1){
                        textchanger.setText("LANDSCAPE");
                        toolbar.setVisibility(View.VISIBLE);
                    }else if (Const.bg_port==1){
                        textchanger.setText("PORTRAIT");
                        toolbar.setVisibility(View.VISIBLE);
                    }

                    isShow = false;

                }else{
                    // A single space rather than an empty string is set as the title, so the
                    // collapsing layout shows no visible title while expanded.
                    collapsingToolbarLayout.setTitle(" ");
                    toolbar.setVisibility(View.GONE);
                    isShow = true;
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are cleared before finishing so the next entry into this screen
                // starts with no orientation chosen. bk3 and onBackPressed do the same.
                Const.bg_port = 0;
                Const.bg_landscape = 0;
                finish();
            }
        });

        bk3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Const.bg_port = 0;
                Const.bg_landscape = 0;
                finish();
            }
        });


        loadImages();
        setframes();

        loadImages1();
        setframes1();

        LoadIntAd();
            }

    /**
     * Requests a new interstitial and stores it in mInterstitialAd when it arrives. It is called
     * once from onCreate and again after each dismissed ad, so there is at most one ready ad at a
     * time.
     */
    public void LoadIntAd(){
        adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // A failed load leaves the field null, so gated taps go straight to
                        // Addphoto until the next successful load.
                        mInterstitialAd = null;
                    }
                });
    }
    /**
     * Loads native ads with default options. Every ad that arrives is added to mNativeAds, the
     * same list instance both adapters were built with, and both adapters are told to redraw.
     */
    private void loadnativeAdnew() {

        adLoader2 = new AdLoader.Builder(Subframes.this, getString(R.string.nativeid))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {



                        Log.d("MainActivity00","add10000000: " + mNativeAds.size());

                        // Ads are only added here and never removed while the screen lives.
                        // onDestroy releases them all.
                        mNativeAds.add(unifiedNativeAd);

                        myPhotoAdapter.notifyDataSetChanged();
                        myPhotoAdapter1.notifyDataSetChanged();




                        // isLoading turns false once the loader has finished its request, so this
                        // log marks the last ad of the batch.
                        if (!adLoader2.isLoading()) {
                            Log.d("NativeAd", "loaded1111: "+mNativeAds.size());
                        }
                    }

                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        Log.d("NativeAd", "add1error load another.");
                        adLoader2.isLoading();
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        adLoader2.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Turns each portrait drawable into a list item, passing the loop index as both the first and
     * last constructor arguments. For example, b3 becomes an item built with (2, "Backgrounds",
     * b3, 2).
     */
    private void loadImages() {
        for (int i = 0; i < portraitDrawables.length; i++) {
            int resID = portraitDrawables[i];
            frameslist obj = new frameslist(i, "Backgrounds", resID,i);
            frames1.add(obj);

        }
    }

    /**
     * Same as loadImages but for the landscape set, appending to frames.
     */
    private void loadImages1() {
        for (int i = 0; i < landscapeDrawables.length; i++) {

            int resID = landscapeDrawables[i];
            frameslist obj = new frameslist(i, "Backgrounds", resID,i);
            frames.add(obj);

        }
    }

    /**
     * Builds the portrait grid: a vertical staggered layout with two columns, no item animations,
     * and an adapter over frames1 plus the shared native-ad list, then wires the portrait tap
     * handler.
     */
    private void setframes1() {
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(mLayoutManager);

        // set Fixed Size to true if you are sure that item size will not be changed.
        m_Recycler1.setHasFixedSize(true);
        m_Recycler1.setItemAnimator(null);

        // specify an adapter


        System.out.println("Backgrounds" + frames1.size());

        myPhotoAdapter1 = new framesadaptor1(this,frames1,mNativeAds);
        m_Recycler1.setAdapter(myPhotoAdapter1);
        myPhotoAdapter1.notifyDataSetChanged();

        framesclick();
    }

    /**
     * Builds the landscape grid in the same way from frames. onCreate calls this before
     * loadImages1, so frames is still empty when the adapter is created and is filled right after.
     */
    private void setframes() {
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler2.setLayoutManager(mLayoutManager);

        // set Fixed Size to true if you are sure that item size will not be changed.
        m_Recycler2.setHasFixedSize(true);
        m_Recycler2.setItemAnimator(null);

        // specify an adapter


        System.out.println("Backgrounds" + frames.size());

        myPhotoAdapter = new framesadaptor(this,frames,mNativeAds);
        m_Recycler2.setAdapter(myPhotoAdapter);
        myPhotoAdapter.notifyDataSetChanged();

        framesclick1();
    }

    /**
     * Tap handler for the portrait grid. The handler receives the drawable id of the tapped item,
     * and every branch ends by starting Addphoto once Const.frame and Const.frametype are set.
     */
    private void framesclick() {
        myPhotoAdapter1.setOnItemClickListener(new framesadaptor1.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int resID, int position) {
                Log.d("Sticker catagiry: "+resID, "Sticker catagiry:"+resID);
                // The bitmap is decoded before any ad logic, so Const.frame is already set when
                // Addphoto starts, whether it starts right away or after the ad closes.
                Const.frame = BitmapFactory.decodeResource(getResources(),resID);
                // Gates only four portrait items. For example, tapping b9 (position 8) shows the
                // interstitial if one is loaded, while tapping b10 opens Addphoto directly.
                if (resID == portraitDrawables[4] || resID == portraitDrawables[8] || resID == portraitDrawables[12]|| resID == portraitDrawables[16] ){
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(Subframes.this);
                        // On the ad path only dismissal opens Addphoto (a failure to show goes the
                        // same way). Before that, the used ad is cleared and a new one is
                        // requested.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");

                                LoadIntAd();
                                // An id equal to any of b1 to b20, the portrait set, gives
                                // frametype 1, and any other id gives 2. The same test is repeated
                                // on every path in both tap handlers.
                                if (resID == R.drawable.b1 || resID == R.drawable.b2 || resID == R.drawable.b3 || resID == R.drawable.b4 || resID == R.drawable.b5 || resID == R.drawable.b6 || resID == R.drawable.b7 || resID == R.drawable.b8 || resID == R.drawable.b9 || resID == R.drawable.b10 || resID == R.drawable.b11 || resID == R.drawable.b12 || resID == R.drawable.b13 || resID == R.drawable.b14 || resID == R.drawable.b15 || resID == R.drawable.b16 || resID == R.drawable.b17 || resID == R.drawable.b18 || resID == R.drawable.b19 || resID == R.drawable.b20) {

                                    Const.frametype = 1;
                                } else {
                                    Const.frametype = 2;
                                }
                                Intent intent = new Intent(Subframes.this, Addphoto.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                // Reuses the dismissal path, so a failed show still clears the ad,
                                // requests a fresh one and opens Addphoto with the chosen frame.
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                                // Clears the reference as soon as the ad appears, so a second tap
                                // during the ad cannot show the same object again.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }
                        });
                    } else{

                        if (resID == R.drawable.b1 || resID == R.drawable.b2 || resID == R.drawable.b3 || resID == R.drawable.b4 || resID == R.drawable.b5 || resID == R.drawable.b6 || resID == R.drawable.b7 || resID == R.drawable.b8 || resID == R.drawable.b9 || resID == R.drawable.b10 || resID == R.drawable.b11 || resID == R.drawable.b12 || resID == R.drawable.b13 || resID == R.drawable.b14 || resID == R.drawable.b15 || resID == R.drawable.b16 || resID == R.drawable.b17 || resID == R.drawable.b18 || resID == R.drawable.b19 || resID == R.drawable.b20) {

                            Const.frametype = 1;
                        } else {
                            Const.frametype = 2;
                        }
                        Intent intent = new Intent(Subframes.this, Addphoto.class);
                        startActivity(intent);
                    }
                }
                else {
                    if (resID == R.drawable.b1 || resID == R.drawable.b2 || resID == R.drawable.b3 || resID == R.drawable.b4 || resID == R.drawable.b5 || resID == R.drawable.b6 || resID == R.drawable.b7 || resID == R.drawable.b8 || resID == R.drawable.b9 || resID == R.drawable.b10 || resID == R.drawable.b11 || resID == R.drawable.b12 || resID == R.drawable.b13 || resID == R.drawable.b14 || resID == R.drawable.b15 || resID == R.drawable.b16 || resID == R.drawable.b17 || resID == R.drawable.b18 || resID == R.drawable.b19 || resID == R.drawable.b20) {

                        Const.frametype = 1;
                    } else {
                        Const.frametype = 2;
                    }
                    Intent intent = new Intent(Subframes.this, Addphoto.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Tap handler for the landscape grid. Its flow matches framesclick, but it uses the landscape
     * gate positions, and the frametype test still compares against b1 to b20.
     */
    private void framesclick1() {
        myPhotoAdapter.setOnItemClickListener(new framesadaptor.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int resID, int position) {
                Log.d("Sticker catagiry: "+resID, "Sticker catagiry:"+resID);
                Const.frame = BitmapFactory.decodeResource(getResources(),resID);
                // Gates five landscape items. For example, tapping b26 (position 5) shows the
                // interstitial if one is loaded, while b27 opens Addphoto directly.
                if (resID == landscapeDrawables[1] || resID == landscapeDrawables[5] || resID == landscapeDrawables[9]|| resID == landscapeDrawables[13]|| resID == landscapeDrawables[17] ){
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(Subframes.this);
                        // Addphoto starts only from dismissal, or from a failed show routed
                        // through dismissal. Before that, the used ad is cleared and a new one is
                        // requested.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");

                                LoadIntAd();
                                if (resID == R.drawable.b1 || resID == R.drawable.b2 || resID == R.drawable.b3 || resID == R.drawable.b4 || resID == R.drawable.b5 || resID == R.drawable.b6 || resID == R.drawable.b7 || resID == R.drawable.b8 || resID == R.drawable.b9 || resID == R.drawable.b10 || resID == R.drawable.b11 || resID == R.drawable.b12 || resID == R.drawable.b13 || resID == R.drawable.b14 || resID == R.drawable.b15 || resID == R.drawable.b16 || resID == R.drawable.b17 || resID == R.drawable.b18 || resID == R.drawable.b19 || resID == R.drawable.b20) {

                                    Const.frametype = 1;
                                } else {
                                    Const.frametype = 2;
                                }
                                Intent intent = new Intent(Subframes.this, Addphoto.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                // As in the portrait handler, a failed show falls through to the
                                // dismissal logic so the user still reaches Addphoto.
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }
                        });
                    } else{

                        if (resID == R.drawable.b1 || resID == R.drawable.b2 || resID == R.drawable.b3 || resID == R.drawable.b4 || resID == R.drawable.b5 || resID == R.drawable.b6 || resID == R.drawable.b7 || resID == R.drawable.b8 || resID == R.drawable.b9 || resID == R.drawable.b10 || resID == R.drawable.b11 || resID == R.drawable.b12 || resID == R.drawable.b13 || resID == R.drawable.b14 || resID == R.drawable.b15 || resID == R.drawable.b16 || resID == R.drawable.b17 || resID == R.drawable.b18 || resID == R.drawable.b19 || resID == R.drawable.b20) {

                            Const.frametype = 1;
                        } else {
                            Const.frametype = 2;
                        }
                        Intent intent = new Intent(Subframes.this, Addphoto.class);
                        startActivity(intent);
                    }
                } else {
                    if (resID == R.drawable.b1 || resID == R.drawable.b2 || resID == R.drawable.b3 || resID == R.drawable.b4 || resID == R.drawable.b5 || resID == R.drawable.b6 || resID == R.drawable.b7 || resID == R.drawable.b8 || resID == R.drawable.b9 || resID == R.drawable.b10 || resID == R.drawable.b11 || resID == R.drawable.b12 || resID == R.drawable.b13 || resID == R.drawable.b14 || resID == R.drawable.b15 || resID == R.drawable.b16 || resID == R.drawable.b17 || resID == R.drawable.b18 || resID == R.drawable.b19 || resID == R.drawable.b20) {

                        Const.frametype = 1;
                    } else {
                        Const.frametype = 2;
                    }
                    Intent intent = new Intent(Subframes.this, Addphoto.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Shared by both adapters and filled by loadnativeAdnew. Every entry stays here until
     * onDestroy destroys it.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();


    /**
     * Kept in a field because the load callbacks ask it whether loading has finished.
     */
    AdLoader adLoader2;

    /**
     * Loaded native ads hold resources until they are destroyed, so they go with this screen.
     */
    @Override
    protected void onDestroy() {
        // Destroys every native ad collected during this screen's life, including ones that the
        // adapters may still reference.
        for (NativeAd nativeAd : mNativeAds) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The flags are cleared after the default back handling. They are static, so this still
        // runs and takes effect even though the activity is finishing.
        super.onBackPressed();
        Const.bg_port = 0;
        Const.bg_landscape = 0;
    }
}
