/*
 * Runs the main screen of a Spanish word finder and lays out every view in proportion to the
 * screen size in pixels. onCreate builds the slide-out menu, the help images from the assets, the
 * search panel with four text fields, the game and length spinners, the theme buttons, a key row
 * for the CH, RR and LL digraphs and the ad areas. It then starts a thread that fills dictionary,
 * plainWords and digraphWords from two asset files and clears dur when it finishes. Words keep
 * each digraph as one lowercase letter: replaceDigraphs turns typed input into that form, scoreOf
 * prices it through harf and letterValues, and expandDigraphs spells it out again for display. The
 * listener classes get this activity and work on its public fields. The length spinner filters
 * matches or candidateWords into goruntulenecekKelimelerListesi and shows the result in
 * recyclerView through a fresh ResultAdapter.
 */
package buscador.palabra.espanol;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AdCallback;
import app.ui.BackgroundStyler;
import app.ui.ClearInputClickListener;
import app.ui.CloseActivityListener;
import app.ui.ContactMenuAction;
import app.ui.ExitMenuAction;
import app.ui.FacebookMenuAction;
import app.ui.FocusToggleListener;
import app.ui.CloseMenuClickListener;
import app.ui.HideKeyboardTouchListener;
import app.ui.HintLayoutListener;
import app.ui.InfoClickListener;
import app.ui.InsertChListener;
import app.ui.InsertLlListener;
import app.ui.LetterFilter;
import app.ui.HelpMenuAction;
import app.ui.NoOpCallback;
import app.ui.GhostModeMenuAction;
import app.ui.OverlayPermissionListener;
import app.ui.PanelFocusListener;
import app.ui.OpenMenuClickListener;
import app.ui.RateMenuAction;
import app.ui.ResultAdapter;
import app.ui.MenuHeaderSwipeListener;
import app.ui.RrInsertClickListener;
import app.ui.SearchButtonListener;
import app.ui.ScoreSortClickListener;
import app.ui.SearchFocusListener;
import app.ui.SecondaryFocusListener;
import app.ui.ShareMenuAction;
import app.ui.MenuSwipeListener;
import app.ui.AzSortClickListener;
import app.ui.SpinnerAdapter;
import app.ui.StyledButton;
import app.ui.ThemeClickListener;
import app.ui.ThemeMenuClickListener;
import app.ui.ScoredWord;
import app.ui.model.SearchWord;
import app.ui.WordItem;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Lowercase c, r and l stand for the CH, RR and LL digraphs throughout this class. replaceDigraphs
 * produces them from typed input, harf and letterValues score them, and expandDigraphs writes them out
 * again for display.
 */
public class BiriciSayfa extends Activity {
    /**
     * Root layout of the page. When the saved "bilgi" flag is 1, onCreate registers a
     * HintLayoutListener on its view tree observer.
     */
    public RelativeLayout birincisayfaRelativeLayout;
    public RelativeLayout ustbirinci;
    // Screen size in pixels
    public float height;
    /**
     * Side menu. It is 3/4 of the screen wide and full height, and its negative left margin of the
     * same size starts it fully off screen.
     */
    public RelativeLayout menuPanel;
    public float width;
    /**
     * Full-screen layer that starts GONE. A click on it goes to CloseMenuClickListener.
     */
    public RelativeLayout fameLayout;
    public RelativeLayout Tema;
    public TextView birinciayar;
    public ScrollView scrollScrollView;
    /**
     * Field that the spinner handlers give focus to, so that focus leaves the visible search
     * fields before those are cleared.
     */
    public EditText Bgizli;
    public RelativeLayout relativaciklama;
    public RelativeLayout birinciorta;
    public RelativeLayout Relativsira;
    /**
     * Default shared preferences. onCreate reads "arakapilan" for the window background, "draw"
     * for the theme button image and "bilgi" for infoFlag.
     */
    public SharedPreferences prefs;
    public RelativeLayout keyboardLayout;
    /**
     * Each spinner choice replaces this with a new ResultAdapter. Only the adapter built at the
     * end of the length handler is set on recyclerView.
     */
    public ResultAdapter wordAdapter;
    public RelativeLayout adLayout;
    public AdView adView;
    /**
     * Holds the loaded interstitial. Only the callbacks in loadInterstitialAd assign it.
     */
    public InterstitialAd interstitialAd;
    public ProgressBar progressBar;
    /**
     * Labels of the length spinner. Index 0 is the heading, and index p from 1 to 14 names words
     * of p + 1 letters, so the list has 15 entries.
     */
    public ArrayList<String> lengthLabels;
    public StyledButton bul;
    public StyledButton clearButton;
    public EditText Editgiris;
    public EditText Editilk;
    public EditText Editicinde;
    public EditText Editson;
    public TextView Tbilgi;
    public TextView toplamkelime;
    public TextView birincihayal;
    public TextView Tema1;
    public TextView Tema2;
    public TextView Tema3;
    public TextView Tema4;
    public TextView Tema5;
    public TextView Tema6;
    public TextView Tema7;
    public TextView Tema8;
    public TextView Tema9;
    public TextView Tema10a;
    public TextView Tema11;
    public TextView Scroltext;
    public TextView menuust;
    public RecyclerView recyclerView;
    public TextView menutex4;
    public TextView menutex3;
    public TextView menutex2;
    public TextView menutex6;
    public TextView menutex5;
    public TextView menutex1;
    public TextView menutex7;
    public TextView bd;
    public ArrayAdapter<String> lengthAdapter;
    public TextView az;
    public TextView enbuyuk;
    /**
     * Holds every line of asp.txt, including the lines that also go into plainWords.
     */
    public ArrayList<SearchWord> dictionary = new ArrayList<>();
    // Words without the CH, RR and LL digraph letters
    public ArrayList<SearchWord> plainWords = new ArrayList<>();
    /**
     * Holds every line of crlkelimeler3.txt, unfiltered.
     */
    public ArrayList<SearchWord> digraphWords = new ArrayList<>();
    /**
     * The list the result adapters display. The length handler clears and refills it, and every
     * ResultAdapter built in this class gets this same list instance.
     */
    public ArrayList<WordItem> goruntulenecekKelimelerListesi = new ArrayList<>();
    public ArrayList<ScoredWord> scoredItems = new ArrayList<>();
    public ArrayList<WordItem> sortedItems = new ArrayList<>();
    /**
     * This is the source for the length filter while patternText is not empty. candidateWords is used
     * while patternText is empty.
     */
    public List<String> matches = new ArrayList<>();
    /**
     * Source list for the length filter while patternText is empty.
     */
    public List<String> candidateWords = new ArrayList<>();
    // Selected theme
    public int themeImage = R.drawable.a1;
    public int themeMenuState = 1;
    // Letter scores, indexed by the position of the letter in harf
    public int[] letterValues = {1, 3, 3, 2, 1, 4, 2, 4, 1, 8, 1, 1, 3, 1, 8, 1, 3, 5, 1, 1, 1, 1, 1,
            4, 8, 4, 10, 8, 5, 8, 0, 0, 0};
    public ArrayList<EditText> editTexts = new ArrayList<>();
    /**
     * harf must stay the same length as letterValues, 33 characters, and in the same order, because a
     * letter's score is letterValues at its index here. W comes before V. The lowercase r, c and l are
     * the digraph letters and score 8, 5 and 8. The last three characters score 0.
     */
    public String harf = "ABCDEFGHIJKLMNÑOPQRSTUWVXYZrcl()*";
    public List<TextView> tileViews = new ArrayList<>();
    /**
     * Set only by position 1 of the game spinner. In hardMode the length handler shows a single
     * count line and hides both sort buttons.
     */
    public boolean hardMode = false;
    /**
     * Copied from the "bilgi" preference at startup. Only the value 1 makes onCreate register
     * HintLayoutListener.
     */
    public int infoFlag = 0;
    /**
     * Set only by position 2 of the game spinner, and cleared by positions 0 and 1.
     */
    public boolean secondModeFlag = false;
    /**
     * The length handler passes the current text of these builders to the ResultAdapter it
     * attaches. It also checks whether patternText is empty to choose the source list.
     */
    public StringBuilder queryBuilder = new StringBuilder();
    public StringBuilder prefixText = new StringBuilder();
    public StringBuilder containsText = new StringBuilder();
    public StringBuilder suffixText = new StringBuilder();
    public StringBuilder patternText = new StringBuilder();
    public int searchCount = 0;
    public boolean ghostModeAfterAd = false;
    public int starCount = 0;
    // True while the word lists are still being loaded
    public boolean dur = true;

    /**
     * The ad arrives asynchronously, so interstitialAd stays null until a load succeeds. It is
     * set back to null when a load fails, so check it before use.
     */
    public void loadInterstitialAd() {
        // A fresh request is built for each call, so repeated calls start independent loads.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // The ad unit id comes from R.string.gecis. The callback is an AdLoadCallback, so it
        // carries a reference to this page.
        InterstitialAd.load(this, getString(R.string.gecis), adRequest, new AdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves no ad behind, even if an earlier load had set one.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                InterstitialAd ad = loadedAd;
                interstitialAd = ad;
                // Inside the anonymous callback, this is the AdLoadCallback, so AdCallback gets
                // the callback object and can reach the activity through its page field.
                ad.setFullScreenContentCallback(new AdCallback(this));
            }
        });
    }

    /**
     * The interstitial load callback of this page; AdCallback reaches the page through it.
     */
    public abstract class AdLoadCallback extends InterstitialAdLoadCallback {
        public final BiriciSayfa page = BiriciSayfa.this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 102 with RESULT_OK keeps the page open and changes what birincihayal
        // does on a click. Any other pair, including other request codes, takes the else branch.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            birincihayal.setOnClickListener(new CloseActivityListener(this));
        } else {
            // The else branch starts FloatWidgetService, finishes this activity and shows a short
            // toast, in that order.
            startService(new Intent(BiriciSayfa.this, FloatWidgetService.class));
            finish();
            Toast.makeText(BiriciSayfa.this, "Disa Bi Karbine",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Any running search is stopped through the static SearchButtonListener method before the
        // activity finishes.
        SearchButtonListener.stopSearch();
        finish();
    }

    @Override
    @SuppressLint({"SetTextI18n", "WrongViewCast"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birincisayfa1);

        if (getActionBar() != null) {
            getActionBar().hide();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // height and width are in pixels and are the base for nearly every size below. Each size
        // casts height to int first and then uses integer division: on a 1920 px tall screen,
        // (int) height * 8 / 100 is 15360 / 100 = 153 px.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);

        recyclerView = findViewById(R.id.recycler_view);
        // The result list takes 57% of the screen height, for example 1094 px on a 1920 px screen.
        recyclerView.getLayoutParams().height = (int) height * 57 / 100;

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Drawable resource id of the saved window background, with kelimeanaekran1 when nothing
        // is saved.
        int backgroundResource = prefs.getInt("arakapilan", R.drawable.kelimeanaekran1);
        themeImage = prefs.getInt("draw", R.drawable.a1);
        infoFlag = prefs.getInt("bilgi", 0);
        birincisayfaRelativeLayout = findViewById(R.id.birincisayfaRelativeLayout);
        getWindow().setBackgroundDrawableResource(backgroundResource);
        Bgizli = findViewById(R.id.Bgizli);
        ustbirinci = findViewById(R.id.ustbirinci);
        // The top bar is as wide as the screen and 8% of its height.
        RelativeLayout.LayoutParams topBarParams = new RelativeLayout.LayoutParams((int) width, (int) height * 8 / 100);
        topBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.birincisayfaRelativeLayout);
        topBarParams.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.birincisayfaRelativeLayout);
        ustbirinci.setLayoutParams(topBarParams);

        fameLayout = findViewById(R.id.fame);
        fameLayout.setVisibility(View.GONE);
        fameLayout.setOnClickListener(new CloseMenuClickListener(this));

        // Menu, placed off screen to the left
        RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams((int) width * 3 / 4, (int) height);
        menuParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // The left margin equals minus the panel width, so on a 1080 px wide screen the 810 px
        // menu sits at -810 px and is completely hidden.
        menuParams.setMargins(-(int) width * 3 / 4, 0, 0, 0);
        menuPanel = findViewById(R.id.menu);
        menuPanel.setLayoutParams(menuParams);
        // Swipes on the panel body go to MenuSwipeListener, and swipes on its header go to
        // MenuHeaderSwipeListener further down.
        menuPanel.setOnTouchListener(new MenuSwipeListener(this, this));

        menuust = findViewById(R.id.menuust);
        menuust.getLayoutParams().height = (int) height * 8 / 100;
        menuust.getLayoutParams().width = (int) width * 3 / 4;
        menuust.setBackgroundColor(Color.parseColor("#5060fc"));
        menuust.setText(getText(R.string.menu));
        menuust.setTypeface(null, Typeface.BOLD);
        menuust.setTextColor(Color.WHITE);
        menuust.setGravity(Gravity.CENTER);
        // Text sizes are given in raw pixels as a fraction of the height, so the header text is 3%
        // of the screen height.
        menuust.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 3 / 100);
        menuust.setOnTouchListener(new MenuHeaderSwipeListener(this, this));

        // Menu icons are 6% of the height square. setCompoundDrawables draws with the bounds
        // already set on the drawable, so setBounds must come first.
        Drawable ghostIcon = this.getResources().getDrawable(R.drawable.icon);
        int ghostIconSize = (int) height * 6 / 100;
        ghostIcon.setBounds(0, 0, ghostIconSize, ghostIconSize);
        menutex1 = findViewById(R.id.menutex1);
        menutex1.getLayoutParams().height = (int) height * 8 / 100;
        menutex1.getLayoutParams().width = (int) width * 3 / 4;
        ((ViewGroup.MarginLayoutParams) menutex1.getLayoutParams()).setMargins(0, 10, 0, 0);

        menutex1.setCompoundDrawables(ghostIcon, null, null, null);
        menutex1.setText(getText(R.string.Hayaletmod));
        menutex1.setTypeface(null, Typeface.BOLD);
        menutex1.setTextColor(Color.BLACK);
        menutex1.setPadding(20, 0, 0, 0);
        menutex1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        menutex1.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 25 / 1000);
        // Menu rows react through touch listeners rather than click listeners. The same 8% height,
        // 3/4 width and 2.5% text size repeat for all seven rows.
        menutex1.setOnTouchListener(new GhostModeMenuAction(this, this));

        Drawable shareIcon = this.getResources().getDrawable(android.R.drawable.ic_menu_share);
        int shareIconSize = (int) height * 6 / 100;
        shareIcon.setBounds(0, 0, shareIconSize, shareIconSize);
        menutex2 = findViewById(R.id.menutex2);
        menutex2.getLayoutParams().height = (int) height * 8 / 100;
        menutex2.getLayoutParams().width = (int) width * 3 / 4;
        menutex2.setCompoundDrawables(shareIcon, null, null, null);
        menutex2.setText(getText(R.string.paylas));
        menutex2.setTypeface(null, Typeface.BOLD);
        menutex2.setTextColor(Color.BLACK);
        menutex2.setPadding(20, 0, 0, 0);
        menutex2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        menutex2.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 25 / 1000);

        // Share the app
        menutex2.setOnTouchListener(new ShareMenuAction(this, this));

        Drawable rateIcon = this.getResources().getDrawable(android.R.drawable.btn_star);
        int rateIconSize = (int) height * 6 / 100;
        rateIcon.setBounds(0, 0, rateIconSize, rateIconSize);
        menutex3 = findViewById(R.id.menutex3);
        menutex3.getLayoutParams().height = (int) height * 8 / 100;
        menutex3.getLayoutParams().width = (int) width * 3 / 4;
        menutex3.setCompoundDrawables(rateIcon, null, null, null);
        menutex3.setText(getText(R.string.puanver));
        menutex3.setTypeface(null, Typeface.BOLD);
        menutex3.setTextColor(Color.BLACK);
        menutex3.setPadding(20, 0, 0, 0);
        menutex3.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        menutex3.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 25 / 1000);

        // Rate the app
        menutex3.setOnTouchListener(new RateMenuAction(this, this));

        Drawable contactIcon = this.getResources().getDrawable(android.R.drawable.ic_dialog_email);
        int contactIconSize = (int) height * 6 / 100;
        contactIcon.setBounds(0, 0, contactIconSize, contactIconSize);
        menutex4 = findViewById(R.id.menutex4);
        menutex4.getLayoutParams().height = (int) height * 8 / 100;
        menutex4.getLayoutParams().width = (int) width * 3 / 4;
        menutex4.setCompoundDrawables(contactIcon, null, null, null);
        menutex4.setText(getText(R.string.iletisim));
        menutex4.setTypeface(null, Typeface.BOLD);
        menutex4.setTextColor(Color.BLACK);
        menutex4.setPadding(20, 0, 0, 0);
        menutex4.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        menutex4.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 25 / 1000);

        // Contact
        menutex4.setOnTouchListener(new ContactMenuAction(this, this));

        Drawable facebookIcon = this.getResources().getDrawable(R.drawable.face1);
        int facebookIconSize = (int) height * 6 / 100;
        facebookIcon.setBounds(0, 0, facebookIconSize, facebookIconSize);
        menutex5 = findViewById(R.id.menutex5);
        menutex5.getLayoutParams().height = (int) height * 8 / 100;
        menutex5.getLayoutParams().width = (int) width * 3 / 4;
        menutex5.setCompoundDrawables(facebookIcon, null, null, null);
        menutex5.setText(getText(R.string.face));
        menutex5.setTypeface(null, Typeface.BOLD);
        menutex5.setTextColor(Color.BLACK);
        menutex5.setPadding(20, 0, 0, 0);
        menutex5.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        menutex5.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 25 / 1000);
        menutex5.setOnTouchListener(new FacebookMenuAction(this, this));

        Drawable helpIcon = this.getResources().getDrawable(android.R.drawable.ic_menu_help);
        int helpIconSize = (int) height * 6 / 100;
        helpIcon.setBounds(0, 0, helpIconSize, helpIconSize);
        menutex6 = findViewById(R.id.menutex6);
        menutex6.getLayoutParams().height = (int) height * 8 / 100;
        menutex6.getLayoutParams().width = (int) width * 3 / 4;
        menutex6.setCompoundDrawables(helpIcon, null, null, null);
        menutex6.setText(getText(R.string.yardim));
        menutex6.setTypeface(null, Typeface.BOLD);
        menutex6.setTextColor(Color.BLACK);
        menutex6.setPadding(20, 0, 0, 0);
        menutex6.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        menutex6.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 25 / 1000);
        menutex6.setOnTouchListener(new HelpMenuAction(this, this));

        Drawable closeIcon = this.getResources().getDrawable(R.drawable.kapat);
        int closeIconSize = (int) height * 6 / 100;
        closeIcon.setBounds(0, 0, closeIconSize, closeIconSize);
        menutex7 = findViewById(R.id.menutex7);
        menutex7.getLayoutParams().height = (int) height * 8 / 100;
        menutex7.getLayoutParams().width = (int) width * 3 / 4;
        menutex7.setCompoundDrawables(closeIcon, null, null, null);
        menutex7.setText(getText(R.string.kapat));
        menutex7.setTypeface(null, Typeface.BOLD);
        menutex7.setTextColor(Color.BLACK);
        menutex7.setPadding(20, 0, 0, 0);
        menutex7.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        menutex7.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 25 / 1000);
        // Close the application
        menutex7.setOnTouchListener(new ExitMenuAction(this, this));

        // Button that opens or closes the menu
        birinciayar = findViewById(R.id.birinciayar);
        // The menu button is square: both sides are 5% of the screen height.
        birinciayar.getLayoutParams().height = (int) height * 5 / 100;
        birinciayar.getLayoutParams().width = (int) height * 5 / 100;
        birinciayar.setBackgroundResource(R.drawable.menu2);
        birinciayar.setOnClickListener(new OpenMenuClickListener(this));

        // Help pages, hidden until requested
        scrollScrollView = findViewById(R.id.scrollScrollView);
        // The help pages start GONE until something makes them visible.
        scrollScrollView.setVisibility(View.GONE);

        relativaciklama = findViewById(R.id.relativaciklama);
        relativaciklama.setBackgroundColor(Color.BLACK);

        Scroltext = findViewById(R.id.scroltext);
        Scroltext.setBackgroundResource(R.drawable.recbaslik);
        Scroltext.setText("PROGRAM KULLANIMI");
        Scroltext.getLayoutParams().height = (int) height * 6 / 100;
        Scroltext.setTextColor(Color.BLACK);
        Scroltext.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 6 / 200);
        Scroltext.setGravity(Gravity.CENTER);
        Scroltext.setTypeface(null, Typeface.BOLD);

        // The ghost icon button, also 5% of the height square, with a right margin of 6% of the
        // width.
        birincihayal = findViewById(R.id.birincihayal);
        birincihayal.getLayoutParams().height = (int) height * 5 / 100;
        birincihayal.getLayoutParams().width = (int) height * 5 / 100;
        ViewGroup.MarginLayoutParams birincihayallp = (ViewGroup.MarginLayoutParams) birincihayal.getLayoutParams();
        birincihayallp.setMargins(0, 0, (int) width * 6 / 100, 0);

        birincihayal.setBackgroundResource(R.drawable.icon);
        // A click first goes to OverlayPermissionListener. onActivityResult replaces this listener
        // on request 102 with RESULT_OK.
        birincihayal.setOnClickListener(new OverlayPermissionListener(this));

        // Help images from the assets, each one below the previous
        for (int pageNumber = 1; pageNumber < 5; pageNumber++) {
            RelativeLayout pageLayout = new RelativeLayout(this);
            int pageId = 550 + pageNumber;
            pageLayout.setId(pageId);
            // Each page is 80% of the screen width by 80% of its height, centered horizontally by
            // CENTER_IN_PARENT.
            RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(
                    (int) width * 80 / 100,
                    (int) height * 80 / 100
            );

            pageParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            if (pageNumber == 1) {
                pageParams.setMargins(
                        0,
                        (int) height * 2 / 100,
                        0,
                        0
                );
                pageParams.addRule(RelativeLayout.BELOW, Scroltext.getId());
            } else {
                pageParams.setMargins(
                        0,
                        (int) height * 6 / 100,
                        0,
                        0
                );
                pageParams.addRule(RelativeLayout.BELOW, pageId - 1);
            }

            pageLayout.setLayoutParams(pageParams);

            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(this);
            // Reads the assets ACIKLAMA1.webp to ACIKLAMA4.webp, one per page.
            String name = "ACIKLAMA" + pageNumber + ".webp";

            AssetManager assets = getAssets();
            InputStream stream;
            try {
                stream = assets.open(name);
            } catch (IOException e) {
                e.printStackTrace();
                // If the asset can't be opened, the stream stays null and the close step below is
                // skipped.
                stream = null;
            }

            imageView.setImageBitmap(BitmapFactory.decodeStream(stream));
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // FIT_XY stretches the image to fill the whole page without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(imageParams);
            pageLayout.addView(imageView);
            relativaciklama.addView(pageLayout);
        }

        Tbilgi = findViewById(R.id.Tbilgi);
        Tbilgi.getLayoutParams().height = (int) height * 5 / 100;
        Tbilgi.getLayoutParams().width = (int) height * 5 / 100;
        ViewGroup.MarginLayoutParams Tbilgilp = (ViewGroup.MarginLayoutParams) Tbilgi.getLayoutParams();
        Tbilgilp.setMargins(0, 0, (int) width * 3 / 100, 0);

        // The info button starts disabled and invisible. Its click listener is attached now but
        // gets no clicks until the view is enabled.
        Tbilgi.setEnabled(false);
        Tbilgi.setVisibility(View.INVISIBLE);
        Tbilgi.setOnClickListener(new InfoClickListener(this));

        // Search panel
        birinciorta = findViewById(R.id.birinciorta);
        ViewGroup.MarginLayoutParams birinciortalp = (ViewGroup.MarginLayoutParams) birinciorta.getLayoutParams();
        // A 1% side margin and a top margin of minus 1% of the height pull the search panel
        // slightly up under the top bar.
        birinciortalp.setMargins((int) width / 100,
                -(int) height / 100,
                (int) width / 100, 0);

        birinciorta.getLayoutParams().height = (int) height * 22 / 100;
        birinciorta.getLayoutParams().width = (int) width * 96 / 100;
        // Both background layers round their corners by 6% of this value, which is 1.8% of the
        // screen height. For a height of 2000 px, cornerRadius is 600 and the radius is 36.
        int cornerRadius = (int) height * 30 / 100;
        int backgroundColor = Color.parseColor("#f2f6fc");
        GradientDrawable shadowLayer = new GradientDrawable();
        shadowLayer.setShape(GradientDrawable.RECTANGLE);
        shadowLayer.setCornerRadius(cornerRadius * 6.0f / 100.0f);
        shadowLayer.setColor(Color.BLACK);
        GradientDrawable faceLayer = new GradientDrawable();
        faceLayer.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        faceLayer.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        faceLayer.setShape(GradientDrawable.RECTANGLE);
        faceLayer.setCornerRadius(cornerRadius * 6 / 100);
        faceLayer.setColor(backgroundColor);
        faceLayer.setStroke(6, Color.BLACK);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shadowLayer, faceLayer});
        // The black layer is inset 1 px at the bottom and the face layer 8 px. This leaves a 7 px
        // black strip under the face, on top of the face's own 6 px black stroke.
        layerDrawable.setLayerInset(0, 1, 0, 1, 1);
        layerDrawable.setLayerInset(1, 1, 0, 1, 8);

        birinciorta.setBackground(layerDrawable);
        // The spinner listeners registered in setupInputs read Relativsira, az, bd, enbuyuk,
        // toplamkelime, adLayout and keyboardLayout. These are assigned further down in onCreate,
        // so those assignments must stay in onCreate.
        setupInputs();

        Relativsira = findViewById(R.id.Relativsira);
        Relativsira.getLayoutParams().height = (int) height * 6 / 100;
        Relativsira.getLayoutParams().width = (int) width;
        // The sort row is shown by the length spinner only while hardMode is true.
        Relativsira.setVisibility(View.GONE);

        az = findViewById(R.id.az);
        az.getLayoutParams().height = (int) height * 6 / 100;
        az.getLayoutParams().width = (int) height * 6 / 100;
        az.setBackgroundResource(R.drawable.az);
        // The sort buttons az and bd are squares of 6% of the height. The length handler hides
        // both when hardMode is true.
        az.setOnClickListener(new AzSortClickListener(this));

        enbuyuk = findViewById(R.id.enbuyuk);
        enbuyuk.getLayoutParams().height = (int) height * 6 / 100;
        enbuyuk.getLayoutParams().width = (int) width * 70 / 100;
        // enbuyuk shows the best word and its score at 70% of the width. In hardMode it shows the
        // count line at 95%.
        enbuyuk.setBackgroundResource(R.drawable.recbaslik);
        ((ViewGroup.MarginLayoutParams) enbuyuk.getLayoutParams()).setMargins((int) width / 100, 0, (int) width / 100, 0);
        enbuyuk.setTextColor(Color.BLACK);
        enbuyuk.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 3 / 100);
        enbuyuk.setGravity(Gravity.CENTER);
        enbuyuk.setTypeface(null, Typeface.BOLD);

        bd = findViewById(R.id.bd);
        bd.getLayoutParams().height = (int) height * 6 / 100;
        bd.getLayoutParams().width = (int) height * 6 / 100;
        bd.setBackgroundResource(R.drawable.bd);
        bd.setOnClickListener(new ScoreSortClickListener(this));

        // Ad banner area
        adLayout = findViewById(R.id.bireklam);
        // The ad area is 8% of the height. onCreate and the game spinner pin it to the bottom of
        // the parent.
        adLayout.getLayoutParams().height = (int) height * 8 / 100;

        // setupKeyboard assigns keyboardLayout, which onCreate hides a few steps later. It must run
        // before that call, or the field is still null there.
        setupKeyboard();
        setupThemes();

        // The hint overlay depends only on the saved flag, so it is not shown when the preference
        // is missing or holds another value.
        if (infoFlag == 1) {
            birincisayfaRelativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new HintLayoutListener(this));
        }

        // The search button is created in code and placed in the search panel below Editilk, 3% of
        // the width from the left. It is 14% of the height wide and 7% high.
        bul = new StyledButton(this);
        RelativeLayout.LayoutParams bulParams = new RelativeLayout.LayoutParams((int) height * 14 / 100, (int) height * 7 / 100);
        bulParams.addRule(RelativeLayout.BELOW, R.id.Editilk);
        bulParams.setMargins((int) width * 3 / 100, (int) height * 5 / 1000, 0, 0);
        // With false as the last argument, the button gets only the gradient layer and no separate
        // pressed look.
        applyButtonBackground(bul, (int) height * 20 / 100, 3, Color.parseColor(
                "#001010"), Color.parseColor(
                "#FF808080"), Color.parseColor(
                "#FF363A58"), Color.parseColor(
                "#FF808080"), false
        );
        bul.setTextColor(Color.WHITE);
        bul.setrenk(Color.BLACK);
        bul.setkalin(0.03f);
        bul.setTypeface(Typeface.SERIF, Typeface.BOLD);
        bul.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 30 / 1000);
        bul.setGravity(Gravity.CENTER);
        bul.setText(getText(R.string.Bul));
        bul.setLayoutParams(bulParams);
        birinciorta.addView(bul);
        bul.setGravity(Gravity.CENTER);
        // Searches are started by SearchButtonListener. onBackPressed calls its static stopSearch.
        bul.setOnClickListener(new SearchButtonListener(this));

        // The clear button mirrors the search button on the same row, aligned to the right edge
        // with a 3% right margin.
        clearButton = new StyledButton(this);
        RelativeLayout.LayoutParams clearParams = new RelativeLayout.LayoutParams((int) height * 14 / 100, (int) height * 7 / 100);
        clearParams.addRule(RelativeLayout.BELOW, R.id.Editilk);
        clearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clearParams.setMargins(0, (int) height * 5 / 1000, (int) width * 3 / 100, 0);

        clearButton.setLayoutParams(clearParams);
        birinciorta.addView(clearButton);
        applyButtonBackground(clearButton, (int) height * 20 / 100, 3, Color.parseColor("#001010"), Color.parseColor("#FF808080"), Color.parseColor("#FF363A58"), Color.parseColor("#FF808080"), false);
        clearButton.setText(getText(R.string.Temizle));
        clearButton.setrenk(Color.BLACK);
        clearButton.setkalin(0.03f);
        clearButton.setTextColor(Color.WHITE);
        clearButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 30 / 1000);
        clearButton.setGravity(Gravity.CENTER);
        clearButton.setTypeface(Typeface.SERIF, Typeface.BOLD);
        clearButton.setOnClickListener(new ClearInputClickListener(this));

        // Shows how many words were found
        toplamkelime = findViewById(R.id.toplamkelime);
        // The count label's width is 40% of the screen height, not of the width.
        toplamkelime.getLayoutParams().width = (int) height * 40 / 100;
        toplamkelime.setTextColor(Color.BLACK);
        toplamkelime.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 25 / 1000);
        toplamkelime.setLineSpacing(0, 0.8f);
        toplamkelime.setGravity(Gravity.CENTER);
        toplamkelime.setTypeface(null, Typeface.BOLD);

        // Load the word lists in the background
        Thread thread = new Thread() {
            @Override
            public void run() {
                String line;

                try {
                    // InputStreamReader without a charset uses the platform default, which is
                    // UTF-8 on Android, so Ñ in the asset must be UTF-8 encoded.
                    BufferedReader buffer = new BufferedReader(new InputStreamReader(getAssets().open("asp.txt")));
                    while ((line = buffer.readLine()) != null) {
                        // Lowercase c, r and l mark the digraphs, so plainWords gets only the
                        // lines without any digraph. Every line still goes into dictionary.
                        if (!line.contains("c") && !line.contains("r") && !line.contains("l")) {
                            plainWords.add(new SearchWord(line));
                        }
                        dictionary.add(new SearchWord(line));
                    }
                    buffer.close();
                } catch (IOException e) {
                    // A failure here only prints the trace. The second file is still read and dur
                    // is still cleared, so the lists may end up empty or partial.
                    e.printStackTrace();
                }
                try {
                    // Every line of the second file goes into digraphWords with no filtering.
                    BufferedReader buffer2 = new BufferedReader(new InputStreamReader(getAssets().open("crlkelimeler3.txt")));
                    while ((line = buffer2.readLine()) != null) {
                        digraphWords.add(new SearchWord(line));
                    }
                    buffer2.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Runs even when both files failed, so dur being false means loading has ended,
                // not that it succeeded.
                dur = false;
            }
        };
        thread.start();
        keyboardLayout.setVisibility(View.GONE);

        // The keyboard was set to GONE on the line above, so this branch always runs here and pins
        // the ad area to the bottom at 8% height.
        if (keyboardLayout.getVisibility() == View.GONE) {
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams((int) width, (int) height * 8 / 100);
            adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adLayout.setLayoutParams(adParams);
        }

        adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // The banner in adView gets its own request, separate from the interstitial loaded below.
        adView.loadAd(adRequest);

        MobileAds.initialize(this, NoOpCallback.instance);

        loadInterstitialAd();
    }

    // Gradient button background, optionally with a pressed state
    public static void applyButtonBackground(View view, int baseSize, int strokeWidth, int strokeColor, int bottomColor, int middleColor, int topColor, boolean enableStateList) {
        // Draws a three-stop gradient from bottom to top with a stroke. The corner radius is 6% of
        // baseSize: a baseSize of 20% of a 2000 px height is 400, which gives a radius of 24.
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        normalDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setCornerRadius(baseSize * 6.0f / 100.0f);
        normalDrawable.setColors(new int[]{bottomColor, middleColor, topColor});
        normalDrawable.setStroke(strokeWidth, strokeColor);

        Drawable layerDrawable = new LayerDrawable(new Drawable[]{normalDrawable});

        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setShape(GradientDrawable.RECTANGLE);
        // The pressed drawable takes its radius from the view's current height, which is 0 before
        // the view has been laid out.
        pressedDrawable.setCornerRadius(view.getHeight() * 10.0f / 100.0f);
        pressedDrawable.setColor(Color.parseColor("#F5F5F5"));

        if (enableStateList) {
            // The pressed state is added first because StateListDrawable uses the first state that
            // matches. The empty state set matches every state and must come last.
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            stateListDrawable.addState(new int[]{}, layerDrawable);
            view.setBackground(stateListDrawable);
        }

        // Exactly one of the two branches sets the background, depending on enableStateList.
        if (!enableStateList) {
            view.setBackground(layerDrawable);
        }
    }

    public static void styleEditText(View view, int baseSize) {
        // Fills a light gray rounded rectangle with a 4 px black stroke. The radius is 6% of
        // baseSize.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setStroke(4, Color.BLACK);
        drawable.setCornerRadius(baseSize * 6.0f / 100.0f);
        drawable.setColor(Color.parseColor("#E9E9E9"));
        view.setBackground(drawable);
    }

    // Colors the (CH), (RR) and (LL) digraphs of the text red
    public void highlightDigraphs(final EditText et) {
        // The span builder and the plain text copy start with the same characters, so an index
        // found in text is valid in sb.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(et.getText());
        StringBuilder ch = new StringBuilder();
        ch.append("(CH)");
        StringBuilder rr = new StringBuilder();
        rr.append("(RR)");
        StringBuilder ll = new StringBuilder();
        ll.append("(LL)");
        StringBuilder text = new StringBuilder();
        text.append(et.getText());

        // The contains check skips the character scan when the marker does not appear at all.
        if (text.toString().contains(ch.toString())) {
            // The loop stops at length - 3 so that i + 3 stays inside the text. Every occurrence
            // is colored: in "PE(RR)O" the span covers indexes 2 to 6.
            for (int i = 0; i < text.length() - 3; i++) {
                if (text.charAt(i) == ch.charAt(0) && text.charAt(i + 1) == ch.charAt(1) && text.charAt(i + 2) == ch.charAt(2) && text.charAt(i + 3) == ch.charAt(3)) {
                    sb.setSpan(new ForegroundColorSpan(Color.RED), i, i + 4, 0);
                }
            }
        }

        if (text.toString().contains(rr.toString())) {
            for (int i = 0; i < text.length() - 3; i++) {
                if (text.charAt(i) == rr.charAt(0) && text.charAt(i + 1) == rr.charAt(1) && text.charAt(i + 2) == rr.charAt(2) && text.charAt(i + 3) == rr.charAt(3)) {
                    sb.setSpan(new ForegroundColorSpan(Color.RED), i, i + 4, 0);
                }
            }
        }
        if (text.toString().contains(ll.toString())) {
            for (int i = 0; i < text.length() - 3; i++) {
                if (text.charAt(i) == ll.charAt(0) && text.charAt(i + 1) == ll.charAt(1) && text.charAt(i + 2) == ll.charAt(2) && text.charAt(i + 3) == ll.charAt(3)) {
                    sb.setSpan(new ForegroundColorSpan(Color.RED), i, i + 4, 0);
                }
            }
        }
        // Replaces the field's content with the colored copy. The characters stay the same and
        // only the spans are new.
        et.setText(sb);
    }

    // Highest scoring word of the list, followed by its score
    public String bestWord(List<String> words) {
        // Uses the same selection as the length handler: strictly greater wins, so on a tie the
        // first word stays. A word scoring 0 is never chosen, and an empty list returns "  0".
        StringBuilder best = new StringBuilder();
        best.setLength(0);
        int bestScore = 0;
        for (int i = 0; i < words.size(); i++) {
            int score = scoreOf(words.get(i));

            if (score > bestScore) {
                best.setLength(0);
                best.append(words.get(i));
                bestScore = score;
            }
        }
        // The score is computed again from the chosen word, so the result looks like "CASA  6"
        // when CASA is best, with C=3, A=1, S=1 and A=1.
        return best.toString() + "  " + scoreOf(best.toString());
    }

    // Sum of the letter scores of the word
    public int scoreOf(String word) {
        // The lookup is case sensitive. Uppercase letters and the lowercase digraph letters c, r
        // and l score, and any other character adds 0. For example, PERRO stored as "PErO" scores
        // 3 + 1 + 8 + 1 = 13.
        int score = 0;
        for (int i = 0; i < word.length(); i++) {
            if (harf.contains(new StringBuilder("").append(word.charAt(i)).toString())) {
                score = score + this.letterValues[harf.indexOf(new StringBuilder("").append(word.charAt(i)).toString())];
            }
        }

        return score;
    }

    /**
     * Tema1 shows the current theme image themeImage with the ok arrow and gets ThemeMenuClickListener.
     * Tema2 to Tema11 start invisible. Each of them binds one button image to one window
     * background.
     */
    public final void setupThemes() {
        // The theme column is 6% of the height wide and has a top margin of 1% of the height and a
        // right margin of 3% of the width.
        Tema = findViewById(R.id.Tema);
        Tema.getLayoutParams().width = (int) height * 6 / 100;
        ((ViewGroup.MarginLayoutParams) Tema.getLayoutParams()).setMargins(0, (int) height / 100, (int) width * 3 / 100, 0);
        Tema1 = findViewById(R.id.Tema1);
        Tema1.getLayoutParams().width = (int) height * 6 / 100;
        Tema1.getLayoutParams().height = (int) height * 6 / 100;
        Tema1.setBackgroundResource(themeImage);

        // The arrow icon is sized to the whole 6% square and drawn as the left compound drawable
        // of Tema1.
        Drawable okSimge = getResources().getDrawable(R.drawable.ok);
        okSimge.setBounds(0, 0, (int) height * 6 / 100, (int) height * 6 / 100);

        Tema1.setCompoundDrawables(okSimge, null, null, null);
        Tema1.setOnClickListener(new ThemeMenuClickListener(this));

        Tema2 = findViewById(R.id.Tema2);
        Tema2.getLayoutParams().width = (int) height * 6 / 100;
        Tema2.getLayoutParams().height = (int) height * 6 / 100;
        ViewGroup.MarginLayoutParams Temalp2 = (ViewGroup.MarginLayoutParams) Tema2.getLayoutParams();
        Temalp2.setMargins(0, (int) height * 2 / 100, 0, 0);
        Tema2.setBackgroundResource(R.drawable.a1);
        Tema2.setVisibility(View.INVISIBLE);
        // The pairs are a1 to a9 with kelimeanaekran1 to kelimeanaekran9, and Tema11 pairs a11
        // with kelimeanaekran10.
        bindThemeClick(Tema2, R.drawable.a1, R.drawable.kelimeanaekran1);

        Tema3 = findViewById(R.id.Tema3);
        Tema3.getLayoutParams().width = (int) height * 6 / 100;
        Tema3.getLayoutParams().height = (int) height * 6 / 100;
        ViewGroup.MarginLayoutParams Temalp3 = (ViewGroup.MarginLayoutParams) Tema3.getLayoutParams();
        Temalp3.setMargins(0, (int) height * 2 / 100, 0, 0);
        Tema3.setBackgroundResource(R.drawable.a2);
        Tema3.setVisibility(View.INVISIBLE);
        bindThemeClick(Tema3, R.drawable.a2, R.drawable.kelimeanaekran2);

        Tema4 = findViewById(R.id.Tema4);
        Tema4.getLayoutParams().width = (int) height * 6 / 100;
        Tema4.getLayoutParams().height = (int) height * 6 / 100;
        ViewGroup.MarginLayoutParams Temalp4 = (ViewGroup.MarginLayoutParams) Tema4.getLayoutParams();
        Temalp4.setMargins(0, (int) height * 2 / 100, 0, 0);
        Tema4.setBackgroundResource(R.drawable.a3);
        Tema4.setVisibility(View.INVISIBLE);
        bindThemeClick(Tema4, R.drawable.a3, R.drawable.kelimeanaekran3);

        Tema5 = findViewById(R.id.Tema5);
        Tema5.getLayoutParams().width = (int) height * 6 / 100;
        Tema5.getLayoutParams().height = (int) height * 6 / 100;
        ViewGroup.MarginLayoutParams Temalp5 = (ViewGroup.MarginLayoutParams) Tema5.getLayoutParams();
        Temalp5.setMargins(0, (int) height * 2 / 100, 0, 0);
        Tema5.setBackgroundResource(R.drawable.a4);
        Tema5.setVisibility(View.INVISIBLE);
        bindThemeClick(Tema5, R.drawable.a4, R.drawable.kelimeanaekran4);

        Tema6 = findViewById(R.id.Tema6);
        Tema6.getLayoutParams().width = (int) height * 6 / 100;
        Tema6.getLayoutParams().height = (int) height * 6 / 100;
        ViewGroup.MarginLayoutParams Temalp6 = (ViewGroup.MarginLayoutParams) Tema6.getLayoutParams();
        Temalp6.setMargins(0, (int) height * 2 / 100, 0, 0);
        Tema6.setBackgroundResource(R.drawable.a5);
        Tema6.setVisibility(View.INVISIBLE);
        bindThemeClick(Tema6, R.drawable.a5, R.drawable.kelimeanaekran5);

        Tema7 = findViewById(R.id.Tema7);
        Tema7.getLayoutParams().width = (int) height * 6 / 100;
        Tema7.getLayoutParams().height = (int) height * 6 / 100;
        ViewGroup.MarginLayoutParams Temalp7 = (ViewGroup.MarginLayoutParams) Tema7.getLayoutParams();
        Temalp7.setMargins(0, (int) height * 2 / 100, 0, 0);
        Tema7.setBackgroundResource(R.drawable.a6);
        Tema7.setVisibility(View.INVISIBLE);
        bindThemeClick(Tema7, R.drawable.a6, R.drawable.kelimeanaekran6);

        Tema8 = findViewById(R.id.Tema8);
        Tema8.getLayoutParams().width = (int) height * 6 / 100;
        Tema8.getLayoutParams().height = (int) height * 6 / 100;
        ViewGroup.MarginLayoutParams Temalp8 = (ViewGroup.MarginLayoutParams) Tema8.getLayoutParams();
        Temalp8.setMargins(0, (int) height * 2 / 100, 0, 0);
        Tema8.setBackgroundResource(R.drawable.a7);
        Tema8.setVisibility(View.INVISIBLE);
        bindThemeClick(Tema8, R.drawable.a7, R.drawable.kelimeanaekran7);

        Tema9 = findViewById(R.id.Tema9);
        Tema9.getLayoutParams().width = (int) height * 6 / 100;
        Tema9.getLayoutParams().height = (int) height * 6 / 100;
        ViewGroup.MarginLayoutParams Temalp9 = (ViewGroup.MarginLayoutParams) Tema9.getLayoutParams();
        Temalp9.setMargins(0, (int) height * 2 / 100, 0, 0);
        Tema9.setBackgroundResource(R.drawable.a8);
        Tema9.setVisibility(View.INVISIBLE);
        bindThemeClick(Tema9, R.drawable.a8, R.drawable.kelimeanaekran8);

        Tema10a = findViewById(R.id.Tema10a);
        Tema10a.getLayoutParams().width = (int) height * 6 / 100;
        Tema10a.getLayoutParams().height = (int) height * 6 / 100;
        ViewGroup.MarginLayoutParams Temalp10a = (ViewGroup.MarginLayoutParams) Tema10a.getLayoutParams();
        Temalp10a.setMargins(0, (int) height * 2 / 100, 0, 0);
        Tema10a.setBackgroundResource(R.drawable.a9);
        Tema10a.setVisibility(View.INVISIBLE);
        bindThemeClick(Tema10a, R.drawable.a9, R.drawable.kelimeanaekran9);

        Tema11 = findViewById(R.id.Tema11);
        Tema11.getLayoutParams().width = (int) height * 6 / 100;
        Tema11.getLayoutParams().height = (int) height * 6 / 100;
        ViewGroup.MarginLayoutParams Temalp11 = (ViewGroup.MarginLayoutParams) Tema11.getLayoutParams();
        Temalp11.setMargins(0, (int) height * 2 / 100, 0, 0);
        Tema11.setBackgroundResource(R.drawable.a11);
        Tema11.setVisibility(View.INVISIBLE);
        bindThemeClick(Tema11, R.drawable.a11, R.drawable.kelimeanaekran10);
    }

    // Makes the theme button visible and slides it down into place
    public final void slideIn(TextView view, int index) {
        // The button becomes visible first and then slides from above down to its place. Its start
        // is 8% of the height per index: with height 2000 and index 3, it starts at -480 px.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY",
                new float[]{height * -1.0f * 8.0f * index / 100.0f, 0.0f});
        animator.setDuration(1000L);
        animator.start();
        // All four listener methods are empty.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
    }

    // Slides the theme button up and hides it when done
    public final void slideOut(final TextView view, int index) {
        // This mirrors slideIn: the button moves from 0 to -8% of the height per index.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY",
                new float[]{0.0f, height * 8.0f * index * -1.0f / 100.0f});
        animator.setDuration(1000L);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            // On the end of the slide the button becomes GONE and leaves the layout. setupThemes
            // starts the buttons INVISIBLE, which keeps their space.
            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
    }

    public final void bindThemeClick(TextView view, final int buttonImage, final int background) {
        // The arguments reach ThemeClickListener in the order background then buttonImage, which
        // is the reverse of this method's parameters.
        view.setOnClickListener(new ThemeClickListener(this, background, buttonImage));
    }

    /**
     * These lifecycle overrides only forward to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Custom keyboard with the CH, RR and LL keys
    @SuppressLint({"ClickableViewAccessibility", "InflateParams", "SetTextI18n", "UseCompatLoadingForDrawables"})
    public void setupKeyboard() {
        // keyboardLayout must be assigned here before onCreate sets its visibility and before any
        // spinner handler hides it.
        keyboardLayout = findViewById(R.id.mainklavye);
        keyboardLayout.setBackgroundColor(Color.parseColor("#E4E7E9"));
        SpannableStringBuilder keyLabel = new SpannableStringBuilder();
        keyLabel.append("(CH)5");
        // The trailing digit, drawn at 70% size, is the key's letter score. The 5, 8 and 8 on
        // these three keys must match the entries in letterValues for c, r and l.
        keyLabel.setSpan(new RelativeSizeSpan(0.7f), keyLabel.length() - 1, keyLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView mainkCh = findViewById(R.id.mainkCh);

        // Each key is 7% of the height high and 6% of the height wide. The background radius is 6%
        // of 10% of the height.
        mainkCh.getLayoutParams().height = (int) height * 7 / 100;
        mainkCh.getLayoutParams().width = (int) height * 6 / 100;
        applyButtonBackground(mainkCh, (int) height * 10 / 100, 3, Color.parseColor("#001010"), Color.parseColor("#FF808080"),
                Color.parseColor("#FF363A58"), Color.parseColor("#FF808080"), false);
        mainkCh.setText(keyLabel);
        mainkCh.setTypeface(null, Typeface.BOLD);
        mainkCh.setTextColor(Color.WHITE);
        mainkCh.setGravity(Gravity.CENTER);
        // A key click goes to the listener that gets this activity. The key label itself plays no
        // part in what the click does.
        mainkCh.setOnClickListener(new InsertChListener(this));

        // The same span builder serves all three keys, so it is cleared before each new label is
        // written.
        keyLabel.clear();
        keyLabel.append("(RR)8");
        keyLabel.setSpan(new RelativeSizeSpan(0.7f), keyLabel.length() - 1, keyLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView mainkrr = findViewById(R.id.mainkRr);
        mainkrr.getLayoutParams().height = (int) height * 7 / 100;
        mainkrr.getLayoutParams().width = (int) height * 6 / 100;
        mainkrr.setGravity(Gravity.CENTER);
        applyButtonBackground(mainkrr, (int) height * 10 / 100, 3, Color.parseColor("#001010"), Color.parseColor("#FF808080"),
                Color.parseColor("#FF363A58"), Color.parseColor("#FF808080"), false);
        mainkrr.setText(keyLabel);
        mainkrr.setTypeface(null, Typeface.BOLD);
        mainkrr.setTextColor(Color.WHITE);
        mainkrr.setGravity(Gravity.CENTER);
        mainkrr.setOnClickListener(new RrInsertClickListener(this));

        TextView mainkll = findViewById(R.id.mainkLl);
        keyLabel.clear();
        keyLabel.append("(LL)8");
        keyLabel.setSpan(new RelativeSizeSpan(0.7f), keyLabel.length() - 1, keyLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mainkll.getLayoutParams().height = (int) height * 7 / 100;
        mainkll.getLayoutParams().width = (int) height * 6 / 100;
        mainkll.setGravity(Gravity.CENTER);
        applyButtonBackground(mainkll, (int) height * 10 / 100, 3, Color.parseColor("#001010"), Color.parseColor("#FF808080"),
                Color.parseColor("#FF363A58"), Color.parseColor("#FF808080"), false);
        mainkll.setText(keyLabel);
        mainkll.setTypeface(null, Typeface.BOLD);
        mainkll.setTextColor(Color.WHITE);
        mainkll.setGravity(Gravity.CENTER);
        mainkll.setOnClickListener(new InsertLlListener(this));
    }

    // Search fields and spinners
    @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
    public final void setupInputs() {
        // One LetterFilter instance serves all four search fields. Input filters run in array
        // order, so it sees the text before AllCaps turns it to uppercase.
        LetterFilter filter = new LetterFilter(this);

        Editgiris = findViewById(R.id.Editgiris);
        Editgiris.getLayoutParams().width = (int) width * 73 / 100;
        Editgiris.getLayoutParams().height = (int) height * 56 / 1000;
        ViewGroup.MarginLayoutParams Editgirislp = (ViewGroup.MarginLayoutParams) Editgiris.getLayoutParams();
        Editgirislp.setMargins((int) width * 3 / 100, (int) height * 16 / 1000, 0, 0);
        Editgiris.setPadding((int) width * 9 / 100, (int) height / 100, (int) width * 3 / 100, 0);
        Editgiris.setInputType(InputType.TYPE_CLASS_TEXT);

        Drawable searchIcon = getResources().getDrawable(R.drawable.mercek);
        // The magnifier icon is bounded from 1% of the width to 5% of the height across and 4% of
        // the height down.
        searchIcon.setBounds((int) width / 100, 0, (int) height * 50 / 1000, (int) height * 40 / 1000);
        Editgiris.setCompoundDrawables(searchIcon, null, null, null);

        // This resets the padding set a few lines above, so the field ends with no padding.
        Editgiris.setPadding(0, 0, 0, 0);
        styleEditText(Editgiris, (int) height * 40 / 100);
        Editgiris.setTextColor(Color.BLACK);
        Editgiris.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 3 / 100);
        Editgiris.setTypeface(null, Typeface.BOLD);
        // styledText is reused for every hint and later for the count text, and it is cleared
        // before each reuse.
        final SpannableStringBuilder styledText = new SpannableStringBuilder();
        styledText.append(getText(R.string.Giris));
        // The hint text is drawn at 80% of the field's text size.
        styledText.setSpan(new RelativeSizeSpan(0.8f), 0, getText(R.string.Giris).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editgiris.setOnFocusChangeListener(new SecondaryFocusListener(this));
        Editgiris.setHint(styledText);
        Editgiris.setTextAlignment(17);
        Editgiris.setFilters(new InputFilter[]{filter, new InputFilter.AllCaps()});

        // Arrow above the game spinner
        TextView Spinneroyunust = findViewById(R.id.Spinneroyunustu);
        Spinneroyunust.getLayoutParams().width = (int) height * 2 / 100;
        Spinneroyunust.getLayoutParams().height = (int) height * 2 / 100;
        Spinneroyunust.setBackgroundResource(R.drawable.ok3);
        ViewGroup.MarginLayoutParams Spinneroyunustlp = (ViewGroup.MarginLayoutParams) Spinneroyunust.getLayoutParams();
        Spinneroyunustlp.setMargins((int) width * 25 / 1000, (int) height * 40 / 1000, 0, 0);

        // Game selection
        Spinner Spinneroyun = findViewById(R.id.Spinneroyun);
        Spinneroyun.getLayoutParams().width = (int) width * 17 / 100;
        Spinneroyun.getLayoutParams().height = (int) height * 56 / 1000;
        BackgroundStyler spinnerStyler = new BackgroundStyler(Spinneroyun, (int) height * 18 / 100);

        spinnerStyler.applyStrokedBackground(3, Color.parseColor("#001010"), Color.parseColor("#FF808080"),
                Color.parseColor("#FF363A58"), Color.parseColor("#FF808080"), false
        );

        ((ViewGroup.MarginLayoutParams) Spinneroyun.getLayoutParams()).setMargins((int) width / 100, (int) height * 15 / 1000, 0, 0);

        GradientDrawable popupBackground = new GradientDrawable();
        popupBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        popupBackground.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        popupBackground.setShape(GradientDrawable.RECTANGLE);
        // The drop-down popup uses the same grey gradient and dark stroke as the spinner, with a
        // radius of 1.2% of the height.
        popupBackground.setCornerRadius(height * 12 / 1000);

        popupBackground.setColors(new int[]{Color.parseColor("#FF808080"), Color.parseColor("#FF363A58"),
                Color.parseColor("#FF808080")});

        popupBackground.setStroke(3, Color.parseColor("#001010"));

        LayerDrawable popupLayers = new LayerDrawable(new Drawable[]{popupBackground});
        Spinneroyun.setPopupBackgroundDrawable(popupLayers);

        // The three game entries have empty labels and are shown by their icons only.
        String[] gameLabels = new String[]{"", "", ""};
        int[] gameIcons = {R.drawable.scrable, R.drawable.wow, R.drawable.alp};
        SpinnerAdapter gameAdapter = new SpinnerAdapter(this, gameIcons, gameLabels, (int) height, (int) width, 2);
        Spinneroyun.setAdapter(gameAdapter);

        // This runs on every game choice, and once at startup for the spinner's initial selection.
        // It hides the soft keyboard, clears all four fields and empties the results. Position 0
        // sets both flags false, 1 sets hardMode, and 2 sets secondModeFlag.
        Spinneroyun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Hide the keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The soft keyboard is hidden through the window token of Editgiris, and the ad
                // area is then pinned to the bottom again.
                imm.hideSoftInputFromWindow(Editgiris.getWindowToken(), 0);
                RelativeLayout.LayoutParams layoutParamsrel1 = new RelativeLayout.LayoutParams((int) width, (int) height * 8 / 100);
                layoutParamsrel1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                adLayout.setLayoutParams(layoutParamsrel1);
                // Focus moves to the hidden field before the four visible fields are emptied.
                Bgizli.requestFocus();
                Editgiris.setText("");
                Editilk.setText("");
                Editicinde.setText("");
                Editson.setText("");
                switch (position) {
                    case 0:
                        hardMode = false;
                        secondModeFlag = false;
                        RelativeLayout.LayoutParams layoutParamsrel = new RelativeLayout.LayoutParams((int) width, (int) height * 8 / 100);
                        layoutParamsrel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        adLayout.setLayoutParams(layoutParamsrel);
                        keyboardLayout.setVisibility(View.GONE);
                        goruntulenecekKelimelerListesi.clear();
                        // This adapter is built over the cleared list but is not set on
                        // recyclerView. Only the length handler attaches an adapter.
                        wordAdapter = new ResultAdapter(BiriciSayfa.this, goruntulenecekKelimelerListesi, (int) height, (int) width, "", "", "", "", hardMode);
                        wordAdapter.clearItems();
                        toplamkelime.setText("");
                        Relativsira.setVisibility(View.GONE);
                        toplamkelime.setText(null);
                        break;

                    case 1:
                        hardMode = true;
                        secondModeFlag = false;
                        Bgizli.requestFocus();
                        keyboardLayout.setVisibility(View.GONE);
                        // hardMode is set a second time with the same value.
                        hardMode = true;
                        goruntulenecekKelimelerListesi.clear();
                        wordAdapter = new ResultAdapter(BiriciSayfa.this, goruntulenecekKelimelerListesi, (int) height, (int) width, "", "", "", "", hardMode);

                        wordAdapter.clearItems();
                        toplamkelime.setText("");

                        break;

                    case 2:
                        hardMode = false;
                        secondModeFlag = true;

                        Bgizli.requestFocus();
                        keyboardLayout.setVisibility(View.GONE);
                        goruntulenecekKelimelerListesi.clear();
                        wordAdapter = new ResultAdapter(BiriciSayfa.this, goruntulenecekKelimelerListesi, (int) height, (int) width, "", "", "", "", hardMode);
                        wordAdapter.clearItems();
                        toplamkelime.setText("");

                        break;

                    // A position other than 0, 1 or 2 returns before the sort row is hidden.
                    default:
                        return;
                }

                // All three handled positions hide the sort row, so the sort buttons appear again
                // only after a length choice in hardMode.
                Relativsira.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Field for the beginning of the word
        Editilk = findViewById(R.id.Editilk);
        Editilk.getLayoutParams().width = (int) width * 23 / 100;
        Editilk.getLayoutParams().height = (int) height * 56 / 1000;
        ViewGroup.MarginLayoutParams Editilklp = (ViewGroup.MarginLayoutParams) Editilk.getLayoutParams();
        Editilklp.setMargins((int) width * 3 / 100, (int) height * 5 / 1000, 0, 0);
        Editilk.setPadding((int) width / 100, (int) height * 2 / 1000, (int) width / 100, 0);
        styleEditText(Editilk, (int) height * 20 / 100);
        Editilk.setGravity(Gravity.CENTER);
        Editilk.setTextColor(Color.BLACK);
        // The 0x80 alpha makes the hint half transparent.
        Editilk.setHintTextColor(Color.parseColor("#80023d0b"));
        // The caps flag asks the soft keyboard for capitals, and the AllCaps filter converts
        // whatever still arrives.
        Editilk.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        Editilk.setTypeface(null, Typeface.BOLD);
        styledText.clear();
        styledText.append(getText(R.string.Baslayan));
        styledText.setSpan(new RelativeSizeSpan(0.7f), 0, getText(R.string.Baslayan).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editilk.setHint(styledText);
        Editilk.setLineSpacing(0, 0.7f);
        Editilk.setOnFocusChangeListener(new SearchFocusListener(this));
        Editilk.setFilters(new InputFilter[]{filter, new InputFilter.AllCaps()});

        // Field for letters inside the word
        Editicinde = findViewById(R.id.Editicinde);
        Editicinde.getLayoutParams().width = (int) width * 26 / 100;
        Editicinde.getLayoutParams().height = (int) height * 56 / 1000;
        ViewGroup.MarginLayoutParams Editicindelp = (ViewGroup.MarginLayoutParams) Editicinde.getLayoutParams();
        Editicindelp.setMargins((int) width * 5 / 1000, (int) height * 5 / 1000, 0, 0);
        Editicinde.setPadding((int) width * 5 / 1000, (int) height * 5 / 1000, (int) width / 100, 0);
        styleEditText(Editicinde, (int) height * 20 / 100);
        Editicinde.setGravity(Gravity.CENTER);
        Editicinde.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        Editicinde.setTextColor(Color.BLACK);
        Editicinde.setTypeface(null, Typeface.BOLD);
        Editicinde.setHintTextColor(Color.parseColor("#80ff0000"));
        styledText.clear();
        styledText.append(getText(R.string.icinde));
        styledText.setSpan(new RelativeSizeSpan(0.8f), 0, getText(R.string.icinde).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editicinde.setHint(styledText);
        Editicinde.setOnFocusChangeListener(new PanelFocusListener(this));
        Editicinde.setFilters(new InputFilter[]{filter, new InputFilter.AllCaps()});

        // Field for the end of the word
        Editson = findViewById(R.id.Editson);
        Editson.getLayoutParams().width = (int) width * 23 / 100;
        Editson.getLayoutParams().height = (int) height * 56 / 1000;
        ViewGroup.MarginLayoutParams Editsonlp = (ViewGroup.MarginLayoutParams) Editson.getLayoutParams();
        Editsonlp.setMargins((int) width * 5 / 1000, (int) height * 5 / 1000, 0, 0);
        Editson.setPadding((int) width * 5 / 1000, (int) height * 2 / 1000, (int) width / 100, 0);
        styleEditText(Editson, (int) height * 20 / 100);
        Editson.setGravity(Gravity.CENTER);
        Editson.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        Editson.setTypeface(null, Typeface.BOLD);
        Editson.setLineSpacing(0, 0.7f);
        styledText.clear();
        styledText.append(getText(R.string.Biten));
        styledText.setSpan(new RelativeSizeSpan(0.65f), 0, getText(R.string.Biten).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editson.setHint(styledText);
        Editson.setHintTextColor(Color.parseColor("#80090d82"));
        Editson.setOnFocusChangeListener(new FocusToggleListener(this));
        Editson.setFilters(new InputFilter[]{filter, new InputFilter.AllCaps()});

        // Word length choices
        lengthLabels = new ArrayList<>();
        // The heading is entry 0, and the loop adds lengths 2 to 15 by putting the number in place
        // of "rakam" in the template.
        lengthLabels.add(getText(R.string.spinerbaslık).toString());
        for (int length = 2; length < 16; length++) {
            lengthLabels.add(getText(R.string.spinerkisim).toString().replace("rakam", "" + length));
        }

        final Spinner lengthSpinner = findViewById(R.id.Spinner);
        lengthSpinner.getLayoutParams().width = (int) width * 17 / 100;
        lengthSpinner.getLayoutParams().height = (int) height * 56 / 1000;
        lengthSpinner.setBackgroundResource(R.drawable.kelimeuzu);
        lengthSpinner.setPadding(0, (int) height * 10 / 100, 0, 0);

        ViewGroup.MarginLayoutParams lengthSpinnerlp = (ViewGroup.MarginLayoutParams) lengthSpinner.getLayoutParams();
        lengthSpinnerlp.setMargins((int) width / 100, (int) height * 5 / 1000, 0, 0);

        // The drop-down list is 40% of the width and opens 5% of the height below the spinner.
        lengthSpinner.setDropDownWidth((int) width * 40 / 100);
        lengthSpinner.setDropDownVerticalOffset((int) height * 5 / 100);
        lengthSpinner.setOnTouchListener(new HideKeyboardTouchListener(this));

        lengthAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, lengthLabels) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Each drop-down row is styled as it is created: 5% of the height high, 40% of the
                // width wide and 2% text size.
                TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
                tv.getLayoutParams().height = (int) height * 5 / 100;
                tv.getLayoutParams().width = (int) width * 40 / 100;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 2 / 100);
                tv.setTypeface(null, Typeface.BOLD);
                tv.setTextColor(Color.BLACK);

                return tv;
            }
        };
        lengthSpinner.setAdapter(lengthAdapter);
        lengthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // This runs for every position. Position 0, the heading, only moves focus and
                // hides the digraph keyboard.
                Bgizli.requestFocus();
                keyboardLayout.setVisibility(View.GONE);
                if (position != 0) {
                    goruntulenecekKelimelerListesi.clear();
                    // This adapter is replaced at the end of this branch by one that also gets the
                    // current query strings.
                    wordAdapter = new ResultAdapter(BiriciSayfa.this, goruntulenecekKelimelerListesi, (int) height, (int) width, "", "", "", "", hardMode);

                    wordAdapter.clearItems();

                    // Keep only the words with the chosen length
                    int count = 0;

                    // After a search, when patternText is not empty, the words come from matches. With
                    // no search text they come from candidateWords. Length is the stored string length.
                    // Example: position 4 keeps only words of 5 characters.
                    if (patternText.length() > 0 && matches.size() > 0) {
                        for (int i = 0; i < matches.size(); i++) {
                            // The comparison counts stored characters, and a digraph is one stored
                            // letter. So PERRO, stored as "PErO", is kept by position 3, the label
                            // for 4 letters.
                            if (matches.get(i).length() == (position + 1)) {
                                count++;
                                goruntulenecekKelimelerListesi.add(new WordItem(matches.get(i)));
                            }
                        }
                    }

                    // With a non-empty patternText and an empty matches list, neither loop runs,
                    // and the count shown is 0.
                    if (patternText.length() == 0 && candidateWords.size() > 0) {
                        for (int i = 0; i < candidateWords.size(); i++) {
                            if (candidateWords.get(i).length() == (position + 1)) {
                                count++;
                                goruntulenecekKelimelerListesi.add(new WordItem(candidateWords.get(i)));
                            }
                        }
                    }
                    // When hardMode is true, only the count is shown, across 95% of the width, and both
                    // sort buttons are hidden. Otherwise the count goes to toplamkelime, and the
                    // highest scoring word with its score goes to enbuyuk at 70% width.
                    if (hardMode) {
                        Relativsira.setVisibility(View.VISIBLE);
                        enbuyuk.getLayoutParams().width = (int) width * 95 / 100;
                        // The hardMode line is the chosen label, a space and the number of kept
                        // words.
                        enbuyuk.setText(lengthLabels.get(position) + " " + count);
                        az.setVisibility(View.GONE);
                        bd.setVisibility(View.GONE);
                    } else {
                        styledText.clear();
                        // The count is shown as two lines, the label and the number, both at 85%
                        // size.
                        styledText.append(lengthLabels.get(position)).append("\n").append(String.valueOf(count));
                        styledText.setSpan(new RelativeSizeSpan(0.85f), 0, styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        toplamkelime.setText(styledText);
                        // The builder is emptied right away because setupInputs reuses it for
                        // other text.
                        styledText.clear();
                        enbuyuk.getLayoutParams().width = (int) width * 70 / 100;

                        // Highest scoring word of the results
                        StringBuilder best = new StringBuilder();
                        best.setLength(0);
                        int bestScore = 0;
                        for (int i = 0; i < goruntulenecekKelimelerListesi.size(); i++) {
                            int score = scoreOf(goruntulenecekKelimelerListesi.get(i).word);
                            // The comparison is strictly greater, so on a tie the earlier word
                            // wins. An empty list leaves best empty and shows "  0".
                            if (score > bestScore) {
                                best.setLength(0);
                                best.append(goruntulenecekKelimelerListesi.get(i).word);
                                bestScore = score;
                            }
                        }
                        // expandDigraphs leaves the digits and spaces as they are, so the best
                        // word "PErO" with score 13 is shown as "PERRO  13".
                        enbuyuk.setText(expandDigraphs(best.toString() + "  " + scoreOf(best.toString())));
                    }
                    // This adapter gets the current text of all four query builders. It is
                    // attached with a new vertical LinearLayoutManager each time.
                    wordAdapter = new ResultAdapter(BiriciSayfa.this, goruntulenecekKelimelerListesi, (int) height, (int) width, queryBuilder.toString(), prefixText.toString(), containsText.toString(), suffixText.toString(), hardMode);
                    recyclerView.setAdapter(wordAdapter);
                    LinearLayoutManager llm = new LinearLayoutManager(BiriciSayfa.this);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(llm);
                    lengthSpinner.setSelection(position);
                }
                // The spinner always returns to the heading entry. Choosing the same length again
                // is therefore a changed selection and runs this handler again.
                lengthSpinner.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    // Replaces the (CH), (RR) and (LL) digraphs with c, r and l
    public void replaceDigraphs(StringBuilder sb) {
        // Works on the caller's builder in place and returns nothing.
        StringBuilder ch = new StringBuilder();
        ch.append("(CH)");
        StringBuilder rr = new StringBuilder();
        rr.append("(RR)");
        StringBuilder ll = new StringBuilder();
        ll.append("(LL)");

        // Each pass replaces at most the first (CH), the first (RR) and the first (LL), and each
        // replacement shortens the text by 3. The passes still reach every occurrence:
        // "(CH)(CH)(CH)" turns into "c(CH)(CH)", then "cc(CH)", then "ccc" before i reaches the
        // length.
        for (int i = 0; i < sb.length(); i++) {
            if (sb.toString().contains(ch.toString())) {
                int index = sb.indexOf(ch.toString());
                // The single lowercase letter can't form a new marker with its neighbours, because
                // every marker is written in uppercase letters and brackets.
                sb.replace(index, index + 4, "c");
            }

            if (sb.toString().contains(rr.toString())) {
                int index = sb.indexOf(rr.toString());
                sb.replace(index, index + 4, "r");
            }

            if (sb.toString().contains(ll.toString())) {
                int index = sb.indexOf(ll.toString());
                sb.replace(index, index + 4, "l");
            }
        }
    }

    // Turns c, r and l back into CH, RR and LL
    public String expandDigraphs(String word) {
        // Builds a new string, so the argument is not changed. Any character other than lowercase
        // c, l or r is copied as it is, so uppercase C, L and R stay single letters.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < word.length(); i++) {
            // Each lowercase c, l or r becomes two uppercase letters, so the result is one
            // character longer per digraph than the stored form.
            switch (Character.toString(word.charAt(i))) {
                case "c":
                    sb.append("CH");
                    break;
                case "l":
                    sb.append("LL");
                    break;
                case "r":
                    sb.append("RR");
                    break;
                default:
                    sb.append(word.charAt(i));
            }
        }
        return sb.toString();
    }

}
