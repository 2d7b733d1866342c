/*
 * Shows twenty portrait and twenty landscape frame images in two two-column staggered grids, with
 * native ads shared by both lists and an interstitial that can come before some taps. onCreate
 * starts both ad loads, chooses the visible grid from the static Const.fr_landscape and
 * Const.fr_port flags, wires the collapsing app bar, and builds both lists with their click
 * listeners. A tap decodes the chosen drawable into Const.frame, sets Const.bgs to 1 for ids f1 to
 * f20 and to 2 for any other id, and opens Addphoto. For certain frames a loaded interstitial is
 * shown first, and Addphoto opens only after that ad closes or fails to show. The back controls
 * clear both orientation flags, and native ads are destroyed with the activity.
 */
package com.CyveVia.Building.photo.editorframes;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

public class Frames1 extends AppCompatActivity {

    NeumorphFloatingActionButton bk1;
    LinearLayout back;
    TextView textchanger;

    String interstitial_ad;

    /**
     * Portrait frame ids f1 to f20, which loadImages turns into the portrait list. framesclick
     * picks ad-gated frames by comparing against indices 4, 8, 12 and 16 of this array, so
     * reordering it changes which frames show an interstitial.
     */
    int[] portraitDrawables = new int[]{
            R.drawable.f1,
            R.drawable.f2,
            R.drawable.f3,
            R.drawable.f4,
            R.drawable.f5,
            R.drawable.f6,
            R.drawable.f7,
            R.drawable.f8,
            R.drawable.f9,
            R.drawable.f10,
            R.drawable.f11,
            R.drawable.f12,
            R.drawable.f13,
            R.drawable.f14,
            R.drawable.f15,
            R.drawable.f16,
            R.drawable.f17,
            R.drawable.f18,
            R.drawable.f19,
            R.drawable.f20
    };
    /**
     * Landscape frame ids f21 to f40, which feed loadImages1. framesclick1 gates ads on indices 1,
     * 5, 9, 13 and 17 of this array. None of these ids is among f1 to f20, so every tap on a
     * landscape frame ends with Const.bgs set to 2.
     */
    int[] landscapeDrawables = new int[]{
            R.drawable.f21,
            R.drawable.f22,
            R.drawable.f23,
            R.drawable.f24,
            R.drawable.f25,
            R.drawable.f26,
            R.drawable.f27,
            R.drawable.f28,
            R.drawable.f29,
            R.drawable.f30,
            R.drawable.f31,
            R.drawable.f32,
            R.drawable.f33,
            R.drawable.f34,
            R.drawable.f35,
            R.drawable.f36,
            R.drawable.f37,
            R.drawable.f38,
            R.drawable.f39,
            R.drawable.f40};

    String FileNameStringsnm1[] = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    /**
     * m_Recycler1 holds the portrait grid and m_Recycler2 the landscape grid. onCreate toggles
     * their visibility from the Const flags.
     */
    private RecyclerView m_Recycler2, m_Recycler1;
    Toolbar toolbar;
    private NeumorphButton land;
    private NeumorphButton port;

    int[] FileNameStrings = new int[0];

    public Frames1() {
    }

    /**
     * Null until a load succeeds, and set back to null once a shown ad is on screen, dismissed or
     * fails to show. The click handlers test it for null to decide between showing an ad and going
     * straight to Addphoto.
     */
    private InterstitialAd mInterstitialAd;

    private final String TAG = "Interstitial_ad";
    private AdRequest adRequest;

    /**
     * Landscape entries, filled by loadImages1 and handed to myPhotoAdapter for m_Recycler2.
     */
    private List<Object> frames = new ArrayList<>();
    /**
     * Portrait entries, filled by loadImages and handed to myPhotoAdapter1 for m_Recycler1.
     */
    private List<Object> frames1 = new ArrayList<>();
    private framesadaptor myPhotoAdapter;
    /**
     * One list is passed to both adapters, so each ad appended here is visible to both. onDestroy
     * destroys every ad in it.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();
    /**
     * Kept as a field so the load callback can query isLoading on the same loader.
     */
    AdLoader adLoader2;

    private framesadaptor1 myPhotoAdapter1;
    private AdLoader adLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply every id looked up below. A missing id gives a null view, and the
        // first call on that view would throw.
        setContentView(R.layout.recyclecollapsing1l);


        // Both ad loads start before the lists exist and report back through callbacks. The native
        // callback uses both adapter fields, which setframes and setframes1 assign further down in
        // this method.
        loadNativeAds();
        LoadIntAd();

        m_Recycler2 = findViewById(R.id.recycler_view);
        m_Recycler1 = findViewById(R.id.recycler_view1);
        toolbar = findViewById(R.id.toolbar);
        textchanger = findViewById(R.id.textchanger);
        bk1 = findViewById(R.id.bk1);
        // If neither flag is 1, neither branch runs and both grids keep the visibility set in the
        // layout. If both flags are 1, the landscape check wins because it comes first.
        if (Const.fr_landscape == 1) {

            m_Recycler2.setVisibility(View.VISIBLE);
            m_Recycler1.setVisibility(View.GONE);
        } else if (Const.fr_port == 1) {
            m_Recycler1.setVisibility(View.VISIBLE);
            m_Recycler2.setVisibility(View.GONE);
        }

        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        // Installing the toolbar as the action bar makes getSupportActionBar on the next line
        // refer to it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);

        final CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            // -1 marks the scroll range as not yet measured. The first offset callback reads it,
            // and this listener keeps that value from then on.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when fully expanded down to minus the total range
                // when fully collapsed, so a sum of 0 means collapsed. Example: with a range of
                // 300, an offset of -300 gives 0, so the label is set and the toolbar appears. An
                // offset of -150 gives 150, so the toolbar stays hidden.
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
                    // Any state short of fully collapsed blanks the collapsing title with a single
                    // space and hides the toolbar. The toolbar is therefore visible only in the
                    // collapsed bar.
                    collapsingToolbarLayout.setTitle(" ");
                    toolbar.setVisibility(View.GONE);
                    isShow = true;
                }
            }
        });

        back = findViewById(R.id.back);

        // Both back controls clear the two static orientation flags before finishing. With both
        // flags at 0, neither visibility branch in onCreate applies until something sets a flag
        // again.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Const.fr_port = 0;
                Const.fr_landscape = 0;
                finish();
            }
        });

        bk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Const.fr_port = 0;
                Const.fr_landscape = 0;
                finish();
            }
        });

        // loadImages fills frames1, which setframes1 later hands to its adapter, and loadImages1
        // fills frames. Each set call also registers its grid's click listener, so that listener
        // is attached only once the adapter it uses exists.
        loadImages();
        setframes();

        loadImages1();
        setframes1();
    }


    /**
     * Requests one interstitial for the unit id in the interstial string resource. The result
     * arrives asynchronously: success stores the ad in mInterstitialAd, and failure leaves it
     * null, so gated taps fall back to opening Addphoto directly. Called once from onCreate and
     * again after each dismissal or failed show.
     */
    public void LoadIntAd() {
        adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Builds a loader for the native unit id in the nativeid string resource, then issues a single
     * request with loadAd.
     */
    private void loadNativeAds() {
        adLoader2 =new AdLoader.Builder(this, getString(R.string.nativeid))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        Log.d("MainActivity00", "add10000000: "+mNativeAds.size());
                        // Appending to the shared list and then notifying both adapters lets
                        // either grid rebind with the new ad, since both were given mNativeAds.
                        mNativeAds.add(ad);
                        myPhotoAdapter.notifyDataSetChanged();
                        myPhotoAdapter1.notifyDataSetChanged();
                        if (!adLoader2.isLoading()) {
                            Log.d("NativeAd", "loaded1111: "+mNativeAds.size());
                        }
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // A failed load only logs. mNativeAds is left unchanged, and no new
                        // request is issued here.
                        Log.d("NativeAd", "add1error load another.");
                        adLoader2.isLoading();
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();

        adLoader2.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Fills frames1 from portraitDrawables, one entry per drawable, in array order.
     */
    private void loadImages() {
        for (int i = 0; i < portraitDrawables.length; i++) {
            int imageId = portraitDrawables[i];
            // The twenty ids give twenty entries with indices 0 to 19. Each entry receives the
            // index twice, the label Backgrounds and the drawable id.
            frameslist sticker = new frameslist(i, "Backgrounds", imageId, i);
            frames1.add(sticker);
        }
    }

    /**
     * Fills frames from landscapeDrawables, one entry per drawable, in array order.
     */
    private void loadImages1() {
        for (int i = 0; i < landscapeDrawables.length; i++) {
            int imageId = landscapeDrawables[i];
            // Same construction as loadImages. Indices again start at 0, so a landscape entry and
            // a portrait entry can share an index while holding different drawable ids.
            frameslist sticker = new frameslist(i, "Backgrounds", imageId, i);
            frames.add(sticker);
        }
    }

    /**
     * Builds the portrait grid: two vertical staggered columns, then the portrait adapter over
     * frames1 and the shared ad list, then the click listener.
     */
    private void setframes1() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself on updates.
        m_Recycler1.setHasFixedSize(true);
        // With no item animator, the notifyDataSetChanged call made for each arriving native ad
        // redraws items without change animations.
        m_Recycler1.setItemAnimator(null);

        System.out.println("Backgrounds" + frames1.size());
        myPhotoAdapter1 = new framesadaptor1(Frames1.this, frames1, mNativeAds);
        m_Recycler1.setAdapter(myPhotoAdapter1);
        myPhotoAdapter1.notifyDataSetChanged();

        // framesclick sets a listener on myPhotoAdapter1, so it must come after that adapter is
        // created above.
        framesclick();
    }

    /**
     * Landscape counterpart of setframes1: it uses m_Recycler2, frames and framesadaptor, then
     * calls framesclick1.
     */
    private void setframes() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler2.setLayoutManager(layoutManager);
        m_Recycler2.setHasFixedSize(true);
        m_Recycler2.setItemAnimator(null);

        System.out.println("Backgrounds" + frames.size());
        myPhotoAdapter = new framesadaptor(Frames1.this, frames, mNativeAds);
        m_Recycler2.setAdapter(myPhotoAdapter);
        myPhotoAdapter.notifyDataSetChanged();

        framesclick1();
    }

    /**
     * Click handling for the portrait list, whose ids come from portraitDrawables.
     */
    private void framesclick() {
        // The listener receives the drawable id rather than relying on the position, and every
        // branch below compares ids.
        myPhotoAdapter1.setOnItemClickListener(new framesadaptor1.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int FileNameStrings1, int position) {
                // The parameter FileNameStrings1 is the tapped drawable id.
                Log.d("Sticker catagiry: " + FileNameStrings1, "Sticker catagiry:" + FileNameStrings1);
                // The full bitmap is decoded before the ad decision and stored in the static
                // Const.frame. It is therefore in place on every path that reaches startActivity,
                // whether the tap goes through at once or after an ad.
                Const.frame = BitmapFactory.decodeResource(getResources(), FileNameStrings1);

                // Every fourth frame shows an interstitial first, when one is loaded
                if (FileNameStrings1 == portraitDrawables[4] | FileNameStrings1 == portraitDrawables[8] | FileNameStrings1 == portraitDrawables[12] | FileNameStrings1 == portraitDrawables[16]) {

                    // The test above compares resource ids, not positions. It matches
                    // portraitDrawables[4], [8], [12] and [16], which are f5, f9, f13 and f17. The
                    // single | evaluates every comparison, with the same result as ||.
                    if (mInterstitialAd != null) {
                        // Once the ad is shown, Addphoto opens only from the callbacks set next.
                        // With an ad on screen, the tap waits for dismissal or a failed show.
                        mInterstitialAd.show(Frames1.this);
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                // A new interstitial is requested as soon as this one is gone.
                                // Until it loads, gated taps go straight through to Addphoto.
                                LoadIntAd();
                                // bgs is 1 only when the clicked id is one of f1 to f20, the
                                // contents of portraitDrawables. Any other id gives 2.
                                if (FileNameStrings1 == R.drawable.f1 |
                                        FileNameStrings1 == R.drawable.f2 |
                                        FileNameStrings1 == R.drawable.f3 |
                                        FileNameStrings1 == R.drawable.f4 |
                                        FileNameStrings1 == R.drawable.f5 |
                                        FileNameStrings1 == R.drawable.f6 |
                                        FileNameStrings1 == R.drawable.f7 |
                                        FileNameStrings1 == R.drawable.f8 |
                                        FileNameStrings1 == R.drawable.f9 |
                                        FileNameStrings1 == R.drawable.f10 |
                                        FileNameStrings1 == R.drawable.f11 |
                                        FileNameStrings1 == R.drawable.f12 |
                                        FileNameStrings1 == R.drawable.f13 |
                                        FileNameStrings1 == R.drawable.f14 |
                                        FileNameStrings1 == R.drawable.f15 |
                                        FileNameStrings1 == R.drawable.f16 |
                                        FileNameStrings1 == R.drawable.f17 |
                                        FileNameStrings1 == R.drawable.f18 |
                                        FileNameStrings1 == R.drawable.f19 |
                                        FileNameStrings1 == R.drawable.f20) {
                                    Const.bgs = 1;
                                }
                                else {
                                    Const.bgs = 2;
                                }
                                Intent intent = new Intent(Frames1.this,Addphoto.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                // The tap goes on as if the ad had been dismissed.
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                                // The field is cleared as soon as the ad is up, so no tap can show
                                // this same ad object again. A replacement comes only from
                                // LoadIntAd in the dismissal path.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }
                        });
                    } else {

                        // No ad is loaded, so the tap behaves like an ungated one. Example:
                        // tapping f13, which is portraitDrawables[12], while mInterstitialAd is
                        // null matches f13 here, sets bgs to 1 and opens Addphoto at once.
                        if (FileNameStrings1 == R.drawable.f1 |
                                FileNameStrings1 == R.drawable.f2 |
                                FileNameStrings1 == R.drawable.f3 |
                                FileNameStrings1 == R.drawable.f4 |
                                FileNameStrings1 == R.drawable.f5 |
                                FileNameStrings1 == R.drawable.f6 |
                                FileNameStrings1 == R.drawable.f7 |
                                FileNameStrings1 == R.drawable.f8 |
                                FileNameStrings1 == R.drawable.f9 |
                                FileNameStrings1 == R.drawable.f10 |
                                FileNameStrings1 == R.drawable.f11 |
                                FileNameStrings1 == R.drawable.f12 |
                                FileNameStrings1 == R.drawable.f13 |
                                FileNameStrings1 == R.drawable.f14 |
                                FileNameStrings1 == R.drawable.f15 |
                                FileNameStrings1 == R.drawable.f16 |
                                FileNameStrings1 == R.drawable.f17 |
                                FileNameStrings1 == R.drawable.f18 |
                                FileNameStrings1 == R.drawable.f19 |
                                FileNameStrings1 == R.drawable.f20) {
                            Const.bgs = 1;
                        }
                        else {
                            Const.bgs = 2;
                        }
                        Intent intent = new Intent(Frames1.this,Addphoto.class);
                        startActivity(intent);
                    }
                } else {
                    // Frames not at the gated indices land here. Example: tapping f7, which is
                    // portraitDrawables[6], skips the ad test, matches f7, sets bgs to 1 and opens
                    // Addphoto.
                    if (FileNameStrings1 == R.drawable.f1 |
                            FileNameStrings1 == R.drawable.f2 |
                            FileNameStrings1 == R.drawable.f3 |
                            FileNameStrings1 == R.drawable.f4 |
                            FileNameStrings1 == R.drawable.f5 |
                            FileNameStrings1 == R.drawable.f6 |
                            FileNameStrings1 == R.drawable.f7 |
                            FileNameStrings1 == R.drawable.f8 |
                            FileNameStrings1 == R.drawable.f9 |
                            FileNameStrings1 == R.drawable.f10 |
                            FileNameStrings1 == R.drawable.f11 |
                            FileNameStrings1 == R.drawable.f12 |
                            FileNameStrings1 == R.drawable.f13 |
                            FileNameStrings1 == R.drawable.f14 |
                            FileNameStrings1 == R.drawable.f15 |
                            FileNameStrings1 == R.drawable.f16 |
                            FileNameStrings1 == R.drawable.f17 |
                            FileNameStrings1 == R.drawable.f18 |
                            FileNameStrings1 == R.drawable.f19 |
                            FileNameStrings1 == R.drawable.f20) {
                        Const.bgs = 1;
                    }
                    else {
                        Const.bgs = 2;
                    }
                    Intent intent = new Intent(Frames1.this,Addphoto.class);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Click handling for the landscape list, whose ids come from landscapeDrawables.
     */
    private void framesclick1() {
        // Same flow as framesclick, applied to the landscape grid with the landscape gate indices.
        myPhotoAdapter.setOnItemClickListener(new framesadaptor.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int FileNameStrings2, int position) {
                // The parameter FileNameStrings2 is the tapped drawable id.
                Log.d("Sticker catagiry: " + FileNameStrings2, "Sticker catagiry:" + FileNameStrings2);
                // Decoded before branching, as in the portrait handler, so Const.frame is set on
                // every landscape path.
                Const.frame = BitmapFactory.decodeResource(getResources(), FileNameStrings2);

                // Every fourth frame shows an interstitial first, when one is loaded
                if (FileNameStrings2 == landscapeDrawables[1] | FileNameStrings2 == landscapeDrawables[5] | FileNameStrings2 == landscapeDrawables[9] | FileNameStrings2 == landscapeDrawables[13] | FileNameStrings2 == landscapeDrawables[17]) {

                    // The test above matches landscapeDrawables[1], [5], [9], [13] and [17], which
                    // are f22, f26, f30, f34 and f38.
                    if (mInterstitialAd != null) {
                        // Example: tapping f26, which is landscapeDrawables[5], while an
                        // interstitial is loaded shows the ad here. Addphoto opens only after the
                        // ad is dismissed or fails to show, with bgs set to 2.
                        mInterstitialAd.show(Frames1.this);
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                // As in the portrait handler, the next interstitial is requested
                                // here, before bgs is chosen and Addphoto starts.
                                LoadIntAd();
                                // landscapeDrawables holds f21 to f40, none of which is in this
                                // check, so an id from that array sets bgs to 2.
                                if (FileNameStrings2 == R.drawable.f1 |
                                        FileNameStrings2 == R.drawable.f2 |
                                        FileNameStrings2 == R.drawable.f3 |
                                        FileNameStrings2 == R.drawable.f4 |
                                        FileNameStrings2 == R.drawable.f5 |
                                        FileNameStrings2 == R.drawable.f6 |
                                        FileNameStrings2 == R.drawable.f7 |
                                        FileNameStrings2 == R.drawable.f8 |
                                        FileNameStrings2 == R.drawable.f9 |
                                        FileNameStrings2 == R.drawable.f10 |
                                        FileNameStrings2 == R.drawable.f11 |
                                        FileNameStrings2 == R.drawable.f12 |
                                        FileNameStrings2 == R.drawable.f13 |
                                        FileNameStrings2 == R.drawable.f14 |
                                        FileNameStrings2 == R.drawable.f15 |
                                        FileNameStrings2 == R.drawable.f16 |
                                        FileNameStrings2 == R.drawable.f17 |
                                        FileNameStrings2 == R.drawable.f18 |
                                        FileNameStrings2 == R.drawable.f19 |
                                        FileNameStrings2 == R.drawable.f20) {
                                    Const.bgs = 1;
                                }
                                else {
                                    Const.bgs = 2;
                                }
                                Intent intent = new Intent(Frames1.this,Addphoto.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                // Reusing the dismissal method requests a new interstitial, sets
                                // bgs and opens Addphoto, so a failed show still completes the
                                // tap.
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
                    } else {

                        // No ad is ready. The id still runs through the twenty f1 to f20 checks,
                        // and for any landscape frame all twenty fail, so bgs becomes 2.
                        if (FileNameStrings2 == R.drawable.f1 |
                                FileNameStrings2 == R.drawable.f2 |
                                FileNameStrings2 == R.drawable.f3 |
                                FileNameStrings2 == R.drawable.f4 |
                                FileNameStrings2 == R.drawable.f5 |
                                FileNameStrings2 == R.drawable.f6 |
                                FileNameStrings2 == R.drawable.f7 |
                                FileNameStrings2 == R.drawable.f8 |
                                FileNameStrings2 == R.drawable.f9 |
                                FileNameStrings2 == R.drawable.f10 |
                                FileNameStrings2 == R.drawable.f11 |
                                FileNameStrings2 == R.drawable.f12 |
                                FileNameStrings2 == R.drawable.f13 |
                                FileNameStrings2 == R.drawable.f14 |
                                FileNameStrings2 == R.drawable.f15 |
                                FileNameStrings2 == R.drawable.f16 |
                                FileNameStrings2 == R.drawable.f17 |
                                FileNameStrings2 == R.drawable.f18 |
                                FileNameStrings2 == R.drawable.f19 |
                                FileNameStrings2 == R.drawable.f20) {
                            Const.bgs = 1;
                        }
                        else {
                            Const.bgs = 2;
                        }
                        Intent intent = new Intent(Frames1.this,Addphoto.class);
                        startActivity(intent);
                    }

                } else {
                    // Ungated landscape taps. Example: tapping f21, which is
                    // landscapeDrawables[0], is not at index 1, 5, 9, 13 or 17, so no ad is
                    // considered. It matches none of f1 to f20, so bgs is set to 2 and Addphoto
                    // opens.
                    if (FileNameStrings2 == R.drawable.f1 |
                            FileNameStrings2 == R.drawable.f2 |
                            FileNameStrings2 == R.drawable.f3 |
                            FileNameStrings2 == R.drawable.f4 |
                            FileNameStrings2 == R.drawable.f5 |
                            FileNameStrings2 == R.drawable.f6 |
                            FileNameStrings2 == R.drawable.f7 |
                            FileNameStrings2 == R.drawable.f8 |
                            FileNameStrings2 == R.drawable.f9 |
                            FileNameStrings2 == R.drawable.f10 |
                            FileNameStrings2 == R.drawable.f11 |
                            FileNameStrings2 == R.drawable.f12 |
                            FileNameStrings2 == R.drawable.f13 |
                            FileNameStrings2 == R.drawable.f14 |
                            FileNameStrings2 == R.drawable.f15 |
                            FileNameStrings2 == R.drawable.f16 |
                            FileNameStrings2 == R.drawable.f17 |
                            FileNameStrings2 == R.drawable.f18 |
                            FileNameStrings2 == R.drawable.f19 |
                            FileNameStrings2 == R.drawable.f20) {
                        Const.bgs = 1;
                    }
                    else {
                        Const.bgs = 2;
                    }
                    Intent intent = new Intent(Frames1.this,Addphoto.class);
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
        // Destroys every native ad collected in the shared list before the activity is torn down.
        // The adapters were given this same list.
        for (NativeAd nativeAd : mNativeAds) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Unlike the back controls, the flags are cleared after super.onBackPressed rather than
        // before finish. Either way, both flags end at 0 when the screen is left with the system
        // back action.
        Const.fr_port = 0;

        Const.fr_landscape = 0;
    }
}
