/*
 * Shows frame backgrounds in a two-column grid, in portrait or landscape form, and hands the
 * tapped frame to Addphoto. The static flags Const.bg_port and Const.bg_landscape choose which
 * grid is shown. onCreate builds a list of frameslist items for each drawable array, gives each
 * list its own adapter and click listener, and starts loading native and interstitial ads. A tap
 * decodes the drawable into Const.frame and sets Const.frametype to 1 for b1..b20 or 2 otherwise.
 * It then opens Addphoto, but on a few fixed tiles it first shows the interstitial if one is
 * loaded. Leaving through either back control or the back key resets both flags to 0.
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

public class Subframes1 extends AppCompatActivity {
    LinearLayout back;
    private NeumorphButton land, port;
    LinearLayout Image;
    TextView textchanger;
    NeumorphFloatingActionButton Backbar;
    ImageView bk4;
    /**
     * portraitDrawables (b1..b20) backs the portrait grid m_Recycler1. These 20 ids are also the
     * set the click handlers map to frametype 1.
     */
    int[] portraitDrawables = {R.drawable.b1, R.drawable.b2, R.drawable.b3, R.drawable.b4, R.drawable.b5,
            R.drawable.b6, R.drawable.b7, R.drawable.b8, R.drawable.b9, R.drawable.b10, R.drawable.b11, R.drawable.b12,
            R.drawable.b13, R.drawable.b14, R.drawable.b15, R.drawable.b16, R.drawable.b17, R.drawable.b18,
            R.drawable.b19, R.drawable.b20};
    /**
     * landscapeDrawables (b21..b40) backs the landscape grid m_Recycler2. Any id outside b1..b20
     * maps to frametype 2.
     */
    int[] landscapeDrawables = {R.drawable.b21, R.drawable.b22, R.drawable.b23, R.drawable.b24, R.drawable.b25,
            R.drawable.b26, R.drawable.b27, R.drawable.b28, R.drawable.b29, R.drawable.b30, R.drawable.b31,
            R.drawable.b32, R.drawable.b33, R.drawable.b34, R.drawable.b35, R.drawable.b36, R.drawable.b37,
            R.drawable.b38, R.drawable.b39, R.drawable.b40};
    String[] FileNameStringsnm1 = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    int[] FileNameStrings = {};
    TextView maintitle;
    AdLoader adLoader2;
    /**
     * Null until a load succeeds, and set back to null when a load fails or when the ad shows or
     * fails to show. Each click handler tests it to choose between showing the ad first and
     * opening Addphoto at once.
     */
    private InterstitialAd mInterstitialAd;
    private final String TAG = "Interstitial_ad";
    String interstitial_ad;
    private RecyclerView m_Recycler1, m_Recycler2;
    /**
     * Landscape items, shown in m_Recycler2 through myPhotoAdapter.
     */
    private List<Object> frames = new ArrayList<>();
    /**
     * Portrait items, shown in m_Recycler1 through myPhotoAdapter1.
     */
    private List<Object> frames1 = new ArrayList<>();
    private framesadaptor myPhotoAdapter;
    /**
     * Filled one ad at a time by the loadNativeAds callback. The same list object is passed to
     * both adapter constructors, and every ad in it is destroyed in onDestroy.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();
    private AdLoader adLoader;
    private AdRequest adRequest;
    Toolbar toolbar;
    private framesadaptor1 myPhotoAdapter1;
    int toolbarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclecollapsingl);
        // recycler_view is the landscape grid and recycler_view1 the portrait grid, so the field
        // numbers run opposite to the id suffixes.
        m_Recycler2 = findViewById(R.id.recycler_view);
        m_Recycler1 = findViewById(R.id.recycler_view1);
        back = findViewById(R.id.back);
        land = findViewById(R.id.land);
        port = findViewById(R.id.port);
        Image = findViewById(R.id.image);
        toolbar = findViewById(R.id.toolbar);
        textchanger = findViewById(R.id.textchanger);
        bk4 = findViewById(R.id.bk4);

        // The landscape flag is checked first, so it wins if both flags are 1. If neither is 1,
        // both grids keep the visibility set in the layout.
        if (Const.bg_landscape == 1) {
            m_Recycler1.setVisibility(View.GONE);
            m_Recycler2.setVisibility(View.VISIBLE);
        } else if (Const.bg_port == 1) {
            m_Recycler2.setVisibility(View.GONE);
            m_Recycler1.setVisibility(View.VISIBLE);
        }
        // The load callback calls notifyDataSetChanged on both adapters, which are created further
        // down in this method by setframes and setframes1.
        loadNativeAds();

        AnimationUtils.loadAnimation(this, R.anim.fadein);
        final AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        // The toolbar becomes the action bar here, so getSupportActionBar on the next line returns
        // it.
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        final CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbar);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // -1 marks the scroll range as not yet read. The first callback caches the total
                // range and reuses it on every later offset.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset is 0 when the bar is expanded and falls to minus the total range
                // when fully collapsed. With a range of 300 and an offset of -300 the sum is 0, so
                // the toolbar shows the label for the active grid. Any other offset blanks the
                // collapsing title and hides the toolbar.
                if (scrollRange + verticalOffset == 0) {
                    if (Const.bg_landscape == 1) {
                        textchanger.setText("LANDSCAPE");
                        toolbar.setVisibility(View.VISIBLE);
                    } else if (Const.bg_port == 1) {
                        textchanger.setText("PORTRAIT");
                        toolbar.setVisibility(View.VISIBLE);
                    }

                    isShow = false;
                } else {
                    collapsingToolbarLayout.setTitle(" ");
                    toolbar.setVisibility(View.GONE);
                    isShow = true;
                }
            }
        });
        // back and bk4 do the same thing: they clear both orientation flags before finishing, so
        // the next screen to read Const does not see a stale choice.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.bg_port = 0;
                Const.bg_landscape = 0;
                finish();
            }
        });
        bk4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.bg_port = 0;
                Const.bg_landscape = 0;
                finish();
            }
        });

        // Each setframes call also registers its grid's click listener, so taps are handled only
        // after these calls. LoadIntAd comes last and requests the first interstitial that a gated
        // tap may show.
        loadImages();
        setframes();
        loadImages1();
        setframes1();
        LoadIntAd();

    }

    /**
     * Loading is asynchronous: mInterstitialAd is set only when onAdLoaded runs, and a tap before
     * that takes the no-ad path. The handlers call this again after an ad shows or fails to show,
     * so the next gated tap has a fresh ad to use.
     */
    public void LoadIntAd() {
        adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstial), adRequest, new InterstitialAdLoadCallback() {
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
     * Sends a single load request for the ad unit in R.string.nativeid. Each ad that arrives is
     * added to mNativeAds and both grids are refreshed. A failure is only logged, and no new
     * request is made here.
     */
    private void loadNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeid));
        adLoader2 = builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.d("MainActivity00", "add10000000: " + mNativeAds.size());
                        mNativeAds.add(nativeAd);
                        myPhotoAdapter.notifyDataSetChanged();
                        myPhotoAdapter1.notifyDataSetChanged();

                        // isLoading returns false once the loader has no request in progress, so
                        // this log marks the last ad of the request.
                        if (!adLoader2.isLoading()) {
                            Log.d("NativeAd", "loaded1111: " + mNativeAds.size());
                        }


                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("NativeAd", "add1error load another.");
                        adLoader2.isLoading();

                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        adLoader2.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills frames1 from portraitDrawables in array order, passing the index i twice to frameslist.
     */
    private void loadImages() {
        for (int i = 0; i < portraitDrawables.length; ++i) {
            int resID = portraitDrawables[i];
            frameslist obj1 = new frameslist(
                    i,
                    "Backgrounds",
                    resID,
                    i
            );
            frames1.add(obj1);
        }
    }

    /**
     * Fills frames from landscapeDrawables in the same way.
     */
    private void loadImages1() {
        for (int i = 0; i < landscapeDrawables.length; ++i) {
            int resID = landscapeDrawables[i];
            frameslist obj1 = new frameslist(
                    i,
                    "Backgrounds",
                    resID,
                    i
            );
            frames.add(obj1);
        }
    }

    /**
     * Builds the portrait grid: a vertical staggered layout of two columns, with fixed size and no
     * item animator. framesclick runs last because it sets the listener on myPhotoAdapter1, which
     * must already exist.
     */
    private void setframes1() {
        int columns = 2;
        StaggeredGridLayoutManager layoutManagerFrames2 = new StaggeredGridLayoutManager(columns,
                StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(layoutManagerFrames2);
        m_Recycler1.setHasFixedSize(true);
        m_Recycler1.setItemAnimator(null);
        System.out.println("Backgrounds" + frames1.size());
        myPhotoAdapter1 = new framesadaptor1(this, frames1, mNativeAds);
        m_Recycler1.setAdapter(myPhotoAdapter1);
        myPhotoAdapter1.notifyDataSetChanged();
        framesclick();
    }

    /**
     * The landscape counterpart of setframes1, over frames and m_Recycler2. framesclick1 runs last
     * because it needs myPhotoAdapter.
     */
    private void setframes() {
        int columns = 2;
        StaggeredGridLayoutManager layoutManagerFrames = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler2.setLayoutManager(layoutManagerFrames);
        m_Recycler2.setHasFixedSize(true);
        m_Recycler2.setItemAnimator(null);
        System.out.println("Backgrounds" + frames.size());
        myPhotoAdapter = new framesadaptor(this, frames, mNativeAds);
        m_Recycler2.setAdapter(myPhotoAdapter);
        myPhotoAdapter.notifyDataSetChanged();
        framesclick1();
    }

    /**
     * Click handling for the portrait grid, whose tiles come from portraitDrawables.
     */
    private void framesclick() {

        // The adapter reports the drawable id of the tapped tile as resid, and the handler below
        // uses that id rather than the position.
        myPhotoAdapter1.setOnItemClickListener(new framesadaptor1.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int resid, int position) {
                Log.d("Sticker catagiry: " + resid, "Sticker catagiry:" + resid);
                // The bitmap is decoded before the ad decision, so Const.frame holds the tapped
                // frame on every path that opens Addphoto.
                Const.frame = BitmapFactory.decodeResource(Subframes1.this.getResources(), resid);

                // Gated portrait tiles are indices 4, 8, 12 and 16, that is b5, b9, b13 and b17:
                // every fourth tile, starting with the fifth.
                if (resid == portraitDrawables[4] || resid == portraitDrawables[8] || resid == portraitDrawables[12] || resid == portraitDrawables[16]) {
                    // With no loaded interstitial, a gated tile falls through to the else branch
                    // and opens Addphoto at once.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(Subframes1.this);
                        // The callback is attached right after show. Addphoto opens only from
                        // onAdDismissedFullScreenContent, once the user closes the ad or it fails
                        // to show.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed. The reference was
                                // cleared when the ad showed, and may hold its replacement by now.
                                Log.d("TAG", "The ad was dismissed.");
                                // The chain gives frametype 1 only for ids b1..b20 and 2 for any
                                // other id. For example, b5 gives 1 and b22 gives 2, so a tap in
                                // the portrait grid always gives 1.
                                if (resid != R.drawable.b1 && resid != R.drawable.b2 && resid != R.drawable.b3 && resid != R.drawable.b4 && resid != R.drawable.b5 && resid != R.drawable.b6
                                        && resid != R.drawable.b7 && resid != R.drawable.b8 && resid != R.drawable.b9 && resid != R.drawable.b10 && resid != R.drawable.b11 && resid != R.drawable.b12
                                        && resid != R.drawable.b13 && resid != R.drawable.b14 && resid != R.drawable.b15 && resid != R.drawable.b16 && resid != R.drawable.b17 && resid != R.drawable.b18
                                        && resid != R.drawable.b19 && resid != R.drawable.b20)
                                    Const.frametype = 2;
                                else
                                    Const.frametype = 1;

                                // Const.frame and Const.frametype are both set before Addphoto
                                // starts.
                                Intent intent = new Intent(Subframes1.this, Addphoto.class);
                                startActivity(intent);

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                // The tap still opens Addphoto, and the next ad is asked for here
                                // since onAdShowedFullScreenContent never ran.
                                LoadIntAd();
                                // Sends a failed show down the same path as a dismissal, so the
                                // tap still sets frametype and opens Addphoto.
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                                // Clearing the field keeps later taps from calling show on this ad
                                // again. LoadIntAd then requests its replacement while the ad is
                                // still on screen.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                LoadIntAd();
                            }
                        });
                    } else {
                        // Same mapping and launch as the dismissal path, used when no interstitial
                        // is loaded.
                        if (resid != R.drawable.b1 && resid != R.drawable.b2 && resid != R.drawable.b3 && resid != R.drawable.b4 && resid != R.drawable.b5 && resid != R.drawable.b6
                                && resid != R.drawable.b7 && resid != R.drawable.b8 && resid != R.drawable.b9 && resid != R.drawable.b10 && resid != R.drawable.b11 && resid != R.drawable.b12
                                && resid != R.drawable.b13 && resid != R.drawable.b14 && resid != R.drawable.b15 && resid != R.drawable.b16 && resid != R.drawable.b17 && resid != R.drawable.b18
                                && resid != R.drawable.b19 && resid != R.drawable.b20)
                            Const.frametype = 2;
                        else
                            Const.frametype = 1;
                        Intent intent = new Intent(Subframes1.this, Addphoto.class);
                        startActivity(intent);
                    }
                } else {
                    // Tiles that are not gated skip the ad entirely.
                    if (resid != R.drawable.b1 && resid != R.drawable.b2 && resid != R.drawable.b3 && resid != R.drawable.b4 && resid != R.drawable.b5 && resid != R.drawable.b6
                            && resid != R.drawable.b7 && resid != R.drawable.b8 && resid != R.drawable.b9 && resid != R.drawable.b10 && resid != R.drawable.b11 && resid != R.drawable.b12
                            && resid != R.drawable.b13 && resid != R.drawable.b14 && resid != R.drawable.b15 && resid != R.drawable.b16 && resid != R.drawable.b17 && resid != R.drawable.b18
                            && resid != R.drawable.b19 && resid != R.drawable.b20)
                        Const.frametype = 2;
                    else
                        Const.frametype = 1;
                    Intent intent = new Intent(Subframes1.this, Addphoto.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Click handling for the landscape grid, with the same flow as framesclick but a different set
     * of gated tiles.
     */
    private void framesclick1() {
        myPhotoAdapter.setOnItemClickListener(new framesadaptor.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int resid, int position) {
                Log.d("Sticker catagiry: " + resid, "Sticker catagiry:" + resid);
                Const.frame = BitmapFactory.decodeResource(Subframes1.this.getResources(), resid);
                // Gated landscape tiles are indices 1, 5, 9, 13 and 17, that is b22, b26, b30, b34
                // and b38: every fourth tile, starting with the second.
                if (resid == landscapeDrawables[1] || resid == landscapeDrawables[5] || resid == landscapeDrawables[9]
                        || resid == landscapeDrawables[13] || resid == landscapeDrawables[17]) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(Subframes1.this);
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed. The reference was
                                // cleared when the ad showed, and may hold its replacement by now.
                                Log.d("TAG", "The ad was dismissed.");
                                // Landscape ids b21..b40 are all outside b1..b20, so a tap in this
                                // grid gives frametype 2.
                                if (resid != R.drawable.b1 && resid != R.drawable.b2 && resid != R.drawable.b3 && resid != R.drawable.b4 && resid != R.drawable.b5 && resid != R.drawable.b6
                                        && resid != R.drawable.b7 && resid != R.drawable.b8 && resid != R.drawable.b9 && resid != R.drawable.b10 && resid != R.drawable.b11 && resid != R.drawable.b12
                                        && resid != R.drawable.b13 && resid != R.drawable.b14 && resid != R.drawable.b15 && resid != R.drawable.b16 && resid != R.drawable.b17 && resid != R.drawable.b18
                                        && resid != R.drawable.b19 && resid != R.drawable.b20)
                                    Const.frametype = 2;
                                else
                                    Const.frametype = 1;

                                // The activity starts only after the ad closes, so the user
                                // returns from the ad straight into Addphoto.
                                Intent intent = new Intent(Subframes1.this, Addphoto.class);
                                startActivity(intent);

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                // The tap still opens Addphoto, and the next ad is asked for here
                                // since onAdShowedFullScreenContent never ran.
                                LoadIntAd();
                                // As in the portrait handler, a failed show is treated as a
                                // dismissal so the tap is not lost.
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                                // Cleared as in the portrait handler, and a new interstitial is
                                // requested at once.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                LoadIntAd();
                            }
                        });
                    } else {
                        // The direct path used when no interstitial has loaded yet or the previous
                        // one was cleared.
                        if (resid != R.drawable.b1 && resid != R.drawable.b2 && resid != R.drawable.b3 && resid != R.drawable.b4 && resid != R.drawable.b5 && resid != R.drawable.b6
                                && resid != R.drawable.b7 && resid != R.drawable.b8 && resid != R.drawable.b9 && resid != R.drawable.b10 && resid != R.drawable.b11 && resid != R.drawable.b12
                                && resid != R.drawable.b13 && resid != R.drawable.b14 && resid != R.drawable.b15 && resid != R.drawable.b16 && resid != R.drawable.b17 && resid != R.drawable.b18
                                && resid != R.drawable.b19 && resid != R.drawable.b20)
                            Const.frametype = 2;
                        else
                            Const.frametype = 1;
                        Intent intent = new Intent(Subframes1.this, Addphoto.class);
                        startActivity(intent);
                    }
                } else {
                    // Tiles that are not gated open Addphoto with no ad.
                    if (resid != R.drawable.b1 && resid != R.drawable.b2 && resid != R.drawable.b3 && resid != R.drawable.b4 && resid != R.drawable.b5 && resid != R.drawable.b6
                            && resid != R.drawable.b7 && resid != R.drawable.b8 && resid != R.drawable.b9 && resid != R.drawable.b10 && resid != R.drawable.b11 && resid != R.drawable.b12
                            && resid != R.drawable.b13 && resid != R.drawable.b14 && resid != R.drawable.b15 && resid != R.drawable.b16 && resid != R.drawable.b17 && resid != R.drawable.b18
                            && resid != R.drawable.b19 && resid != R.drawable.b20)
                        Const.frametype = 2;
                    else
                        Const.frametype = 1;
                    Intent intent = new Intent(Subframes1.this, Addphoto.class);
                    startActivity(intent);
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
        // The flags are reset after super.onBackPressed. This still runs, because finishing the
        // activity does not end this method early, and it matches the reset done by the back and
        // bk4 controls.
        super.onBackPressed();
        Const.bg_port = 0;
        Const.bg_landscape = 0;
    }
}
