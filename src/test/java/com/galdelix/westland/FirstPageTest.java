package com.galdelix.westland;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdelix.westland.fristpage.OptionScreenActivity;
import com.galdelix.westland.fristpage.SettingActivity;
import com.galdelix.westland.fristpage.aboutus.AboutUsActivity;
import com.galdelix.westland.fristpage.apply.ApplyActivity;
import com.galdelix.westland.fristpage.brandlocation.MapBrandActivity;
import com.galdelix.westland.fristpage.calendarevent.CalendarEvent;
import com.galdelix.westland.fristpage.callus.CallusActivity;
import com.galdelix.westland.fristpage.contactus.ContactUsActivity;
import com.galdelix.westland.fristpage.contactus.InquiryFragment;
import com.galdelix.westland.fristpage.faq.FaqActivity;
import com.galdelix.westland.fristpage.newspage.NewsActivity;
import com.galdelix.westland.fristpage.newspage.NewsDetailActivity;
import com.galdelix.westland.fristpage.newspage.NewsListAdapter;
import com.galdelix.westland.fristpage.schoolfee.SchoolFeeActivity;
import com.galdelix.westland.fristpage.videos.FullscreenActivity;
import com.galdelix.westland.fristpage.videos.VideoAcivity;
import com.galdelix.westland.home.MainActivity;
import com.galdelix.westland.login.LoginActivity;
import com.galdelix.westland.login.User;
import com.galdelix.westland.utils.Constance;
import com.galdelix.westland.utils.PreferenceManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

import schoolserver.FirstPageApi;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first page's screens, each started where its user starts: a tile of the first page, a row, a button. */
@RunWith(RobolectricTestRunner.class)
public class FirstPageTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    private SchoolData data() {
        return serverRule.server.data;
    }

    /** Taps tile `index` of the first page's row `row` and starts the screen it asks for. */
    private static <T extends Activity> ActivityController<T> tap(Activity from, int row, int index, Class<T> expected) {
        ((TabLayout) from.findViewById(row)).getTabAt(index).getCustomView().performClick();
        return next(from, expected);
    }

    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The list laid out tall enough to show every row (as scrolling down to the end would). */
    private static RecyclerView list(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rcyList);
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 20000);
        return rv;
    }

    private static int rows(Activity activity) {
        RecyclerView.Adapter<?> adapter = list(activity).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int position) {
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String loadedHtml(Activity activity, int webViewId) {
        ServerRule.await(() -> shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadDataWithBaseURL() != null);
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
    }

    private static String inLanguage(Context context, String language, int stringId) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration).getString(stringId);
    }

    @Test
    public void newsListOpensTheNewsDetail() {
        NewsActivity news = tap(StartTest.startFromLauncher(), R.id.mTabLayout1, 0, NewsActivity.class).get();
        ServerRule.await(() -> rows(news) >= SchoolServer.PAGE_SIZE);
        FirstPageApi.News first = data().firstpage.news.get(0);
        assertEquals(first.title, text(row(news, 0), R.id.tvTitleNews));
        assertEquals(first.date, text(row(news, 0), R.id.tvDataTime));

        row(news, 0).performClick();
        NewsDetailActivity detail = next(news, NewsDetailActivity.class).get();
        assertEquals(first.title, text(detail.getWindow().getDecorView(), R.id.news_details_title_text_view));
        assertTrue(loadedHtml(detail, R.id.news_desc_web_view).contains(first.long_description));
    }

    @Test
    public void newsPagingEndsOnAnEmptyPage() {
        NewsActivity news = tap(StartTest.startFromLauncher(), R.id.mTabLayout1, 0, NewsActivity.class).get();
        int all = data().firstpage.news.size();
        assertTrue(all > SchoolServer.PAGE_SIZE);
        // Every row shown: the list asks for page 2, then page 3, which is empty and ends the paging.
        ServerRule.await(() -> rows(news) == all && !((NewsListAdapter) list(news).getAdapter()).getLoadingStatus());
        long end = System.currentTimeMillis() + 1000; // the end of the list asks once more: page 3, empty
        ServerRule.await(() -> System.currentTimeMillis() > end);
        assertEquals(all, rows(news));
        assertEquals(data().firstpage.news.get(all - 1).title, text(row(news, all - 1), R.id.tvTitleNews));
    }

    @Test
    public void calendarTileShowsTheCalendar() {
        CalendarEvent calendar = tap(StartTest.startFromLauncher(), R.id.mTabLayout1, 1, CalendarEvent.class).get();
        assertEquals(calendar.getString(R.string.calendar), text(calendar.getWindow().getDecorView(), R.id.tvToolbarTitle));
        assertNotNull(find(calendar.getWindow().getDecorView(), CalendarView.class));
    }

    @Test
    public void applyAboutSchoolFeeAndCallUsShowTheServersPages() {
        OptionScreenActivity first = StartTest.startFromLauncher();
        FirstPageApi.Data fp = data().firstpage;
        assertEquals(fp.apply_online, loadedHtml(tap(first, R.id.mTabLayout1, 2, ApplyActivity.class).get(), R.id.webViewRender));
        assertEquals(fp.about_us, loadedHtml(tap(first, R.id.mTabMenu2, 2, AboutUsActivity.class).get(), R.id.webViewRender));
        String fees = loadedHtml(tap(first, R.id.mTabMenu3, 0, SchoolFeeActivity.class).get(), R.id.webViewRender);
        for (FirstPageApi.Fee fee : fp.fees) assertTrue(fees, fees.contains(fee.amount));
        String phones = loadedHtml(tap(first, R.id.mTabMenu2, 0, CallusActivity.class).get(), R.id.webViewRender);
        for (SchoolData.Campus campus : data().campuses) {
            assertTrue(phones, phones.contains(campus.name) && phones.contains(campus.phone));
        }
    }

    @Test
    public void locationShowsOneMarkerPerCampus() {
        MapBrandActivity map = tap(StartTest.startFromLauncher(), R.id.mTabMenu2, 1, MapBrandActivity.class).get();
        GoogleMap[] shown = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.mMapBrand)).getMapAsync(m -> shown[0] = m);
        List<SchoolData.Campus> campuses = data().campuses;
        ServerRule.await(() -> shown[0] != null && shown[0].getMarkers().size() == campuses.size());
        for (int i = 0; i < campuses.size(); i++) {
            Marker marker = shown[0].getMarkers().get(i);
            assertEquals(campuses.get(i).name, marker.getTitle());
            assertEquals(Double.parseDouble(campuses.get(i).lat), marker.getPosition().latitude, 1e-9);
            assertEquals(Double.parseDouble(campuses.get(i).lng), marker.getPosition().longitude, 1e-9);
        }
        assertEquals(Double.parseDouble(campuses.get(0).lat), shown[0].getCameraPosition().target.latitude, 1e-9);
        assertTrue(shown[0].getMarkers().get(0).isInfoWindowShown());
    }

    @Test
    public void contactUsListsTheCampusesAndSendsAnInquiry() {
        ContactUsActivity contact = tap(StartTest.startFromLauncher(), R.id.mTabLayout1, 3, ContactUsActivity.class).get();
        List<SchoolData.Campus> campuses = data().campuses;
        ServerRule.await(() -> rows(contact) == campuses.size());
        assertEquals(campuses.get(1).name, text(row(contact, 1), R.id.tvtitle_campuse));
        assertTrue(text(row(contact, 1), R.id.tvCampuseDescription).contains(campuses.get(1).phone));

        View form = null;
        for (androidx.fragment.app.Fragment f : contact.getSupportFragmentManager().getFragments()) {
            if (f instanceof InquiryFragment) form = f.requireView();
        }
        ((EditText) form.findViewById(R.id.input_phone)).setText("012 345 678");
        ((EditText) form.findViewById(R.id.input_message)).setText("Is there a place in grade 3?");
        Button send = find(form, Button.class);
        send.performClick();
        assertEquals(contact.getString(R.string.promt_name_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.input_name)).setText("Mao Sophea");
        send.performClick();
        List<FirstPageApi.Inquiry> stored = data().firstpage.inquiries;
        ServerRule.await(() -> "Successful...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, stored.size());
        assertEquals("Mao Sophea", stored.get(0).name);
        assertEquals("Is there a place in grade 3?", stored.get(0).message);
        assertEquals("", text(form, R.id.input_name));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void faqQuestionOpensItsAnswer() {
        FaqActivity faq = tap(StartTest.startFromLauncher(), R.id.mTabMenu2, 3, FaqActivity.class).get();
        List<FirstPageApi.Faq> questions = data().firstpage.faq;
        ServerRule.await(() -> rows(faq) == questions.size());
        assertEquals(questions.get(1).question, text(row(faq, 1), R.id.tvFaqQuestion));
        row(faq, 1).performClick();
        assertEquals(questions.size() + 1, rows(faq));
        assertEquals(questions.get(1).answer, text(row(faq, 2), R.id.tvFaqAnswer));
    }

    @Test
    public void videoListPlaysTheChosenVideo() {
        VideoAcivity videos = tap(StartTest.startFromLauncher(), R.id.mTabMenu3, 1, VideoAcivity.class).get();
        List<FirstPageApi.Video> all = data().firstpage.videos;
        ServerRule.await(() -> rows(videos) == all.size());
        assertEquals(all.get(1).title, text(row(videos, 1), R.id.tvTitleVideo));
        row(videos, 1).performClick();
        FullscreenActivity player = next(videos, FullscreenActivity.class).get();
        assertTrue(loadedHtml(player, R.id.videoFullscreenWebView).contains("youtube.com/embed/" + all.get(1).youtube_id));
    }

    @Test
    public void settingsSwitchTheLanguageAndTheFirstPageFollows() {
        ActivityController<OptionScreenActivity> firstPage = Robolectric.buildActivity(OptionScreenActivity.class).setup();
        ActivityController<SettingActivity> settings = tap(firstPage.get(), R.id.mTabMenu3, 2, SettingActivity.class);
        Context app = settings.get().getApplicationContext();
        String english = inLanguage(app, "en", R.string.setting), khmer = inLanguage(app, "km", R.string.setting);
        assertEquals(khmer, text(settings.get().getWindow().getDecorView(), R.id.tvToolbarTitle));

        settings.get().findViewById(R.id.radio_en).performClick();
        ShadowLooper.idleMainLooper(); // the recreate
        assertEquals(english, text(settings.get().getWindow().getDecorView(), R.id.tvToolbarTitle));
        firstPage.pause().resume(); // back on the first page: it recreates in English
        ShadowLooper.idleMainLooper();
        View firstTile = ((TabLayout) firstPage.get().findViewById(R.id.mTabLayout1)).getTabAt(0).getCustomView();
        assertEquals(inLanguage(app, "en", R.string.school_news), text(firstTile, R.id.LawTitleTextView));

        settings.get().findViewById(R.id.radio_kh).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(khmer, text(settings.get().getWindow().getDecorView(), R.id.tvToolbarTitle));
    }

    @Test
    public void myAccountOpensTheHomeUntilLogOut() {
        serverRule.login("sokha", "sokha123");
        OptionScreenActivity first = StartTest.startFromLauncher();
        ((TabLayout) first.findViewById(R.id.mTabMenu3)).getTabAt(3).getCustomView().performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        SettingActivity settings = tap(first, R.id.mTabMenu3, 2, SettingActivity.class).get();
        settings.findViewById(R.id.btnLogout).performClick();
        OptionScreenActivity again = next(settings, OptionScreenActivity.class).get();
        assertFalse(PreferenceManager.getInstance(again).isLogin(Constance.KEY_LOGIN));
        tap(again, R.id.mTabMenu3, 3, LoginActivity.class);
    }

    private LoginActivity openLogin() {
        return tap(StartTest.startFromLauncher(), R.id.mTabMenu3, 3, LoginActivity.class).get();
    }

    private static void fill(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.edLoginUsername)).setText(username);
        ((EditText) login.findViewById(R.id.edLoginPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersMessage() {
        LoginActivity login = openLogin();
        fill(login, "", "sokha123");
        assertEquals(login.getString(R.string.promt_username_empty), ShadowToast.getTextOfLatestToast());
        fill(login, "sokha", "");
        assertEquals(login.getString(R.string.promt_password_empty), ShadowToast.getTextOfLatestToast());

        fill(login, "sokha", "wrong");
        ServerRule.await(() -> "Incorrect username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(PreferenceManager.getInstance(login).isLogin(Constance.KEY_LOGIN));
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginStoresTheUserAndOpensTheHome() {
        LoginActivity login = openLogin();
        fill(login, "sokha", "sokha123");
        ServerRule.await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        PreferenceManager prefs = PreferenceManager.getInstance(login);
        assertTrue(prefs.isLogin(Constance.KEY_LOGIN));
        assertEquals("101", prefs.getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User.class).getUser_info().getFamilyid());
    }

    @Test
    public void aFailedRequestReachesItsErrorBranch() {
        serverRule.server.stop();
        OptionScreenActivity first = StartTest.startFromLauncher();
        ServerRule.await(() -> first.getString(R.string.isNotInternet).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void locationSkipsACampusWithoutLatitude() {
        List<SchoolData.Campus> campuses = data().campuses;
        synchronized (data()) {
            campuses.get(0).lat = "";
        }
        MapBrandActivity map = tap(StartTest.startFromLauncher(), R.id.mTabMenu2, 1, MapBrandActivity.class).get();
        GoogleMap[] shown = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.mMapBrand)).getMapAsync(m -> shown[0] = m);
        ServerRule.awaitQuiet();
        assertEquals(campuses.size() - 1, shown[0].getMarkers().size());
        assertEquals(campuses.get(1).name, shown[0].getMarkers().get(0).getTitle());
        assertEquals(Double.parseDouble(campuses.get(1).lat), shown[0].getCameraPosition().target.latitude, 1e-9);
        assertTrue(shown[0].getMarkers().get(0).isInfoWindowShown());
    }

    @Test
    public void newsWithoutPictureOpensWithAWholeStyleSheet() {
        synchronized (data()) {
            data().firstpage.news.get(0).thumbnail.clear();
        }
        NewsActivity news = tap(StartTest.startFromLauncher(), R.id.mTabLayout1, 0, NewsActivity.class).get();
        ServerRule.await(() -> rows(news) > 0);
        row(news, 0).performClick();
        NewsDetailActivity detail = next(news, NewsDetailActivity.class).get();
        detail.findViewById(R.id.top_news_image_view).performClick();
        String html = loadedHtml(detail, R.id.news_desc_web_view);
        String css = html.substring(html.indexOf("<style>"), html.indexOf("</style>"));
        assertEquals(0, css.chars().filter(c -> c == '"').count() % 2);
        assertEquals(css.chars().filter(c -> c == '{').count(), css.chars().filter(c -> c == '}').count());
    }

    @Test
    public void leavingContactUsBeforeTheCampusesArrive() {
        OptionScreenActivity first = StartTest.startFromLauncher();
        synchronized (data()) { // the server answers only after the screen is gone
            tap(first, R.id.mTabLayout1, 3, ContactUsActivity.class).pause().stop().destroy();
        }
        ServerRule.awaitQuiet(); // the answers reach the gone campus list without a crash
    }

    @Test
    public void loginSendsDeviceInfoAsJsonAndReportsALostConnection() throws Exception {
        LoginActivity login = openLogin();
        fill(login, "sokha", "sokha123");
        ServerRule.await(login::isFinishing);
        String deviceInfo;
        synchronized (data()) { deviceInfo = data().familyByUsername("sokha").device_info; }
        assertTrue(new com.google.gson.Gson().getAdapter(com.google.gson.JsonElement.class).fromJson(deviceInfo).isJsonObject()); // strict

        PreferenceManager.getInstance(login).saveLogin(Constance.KEY_LOGIN, false);
        LoginActivity again = openLogin();
        serverRule.server.stop();
        fill(again, "sokha", "sokha123");
        ServerRule.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Connection failed"));
        assertFalse(again.isFinishing());
    }
}
