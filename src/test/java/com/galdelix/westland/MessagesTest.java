/*
 * Robolectric tests that walk screens one hop at a time. Each test taps a view, takes the intent
 * the current screen started, and builds that screen with `start()`, because shadows only record
 * started intents. Lists are reached through `row()`, which lays them out first, and counted with
 * `count()`, which gives 0 before an adapter exists so it is safe inside waits. `openPush()` feeds
 * a hand-built OneSignal open result to the app's open handler to get the screen a push opens.
 * `serverLeavingListsOut()` swaps in an `HttpServer` whose every answer is one fixed JSON with the
 * lists set to null. Server records are read inside `synchronized` blocks on
 * `serverRule.server.data`.
 */
package com.galdelix.westland;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galdelix.westland.announcement.AnnouncemetActivity;
import com.galdelix.westland.announcement.AnnountDetailScreen;
import com.galdelix.westland.announcement.RecylerViewAdapterAnnounce;
import com.galdelix.westland.announcement.ZoomImageActivity;
import com.galdelix.westland.attd.AbsanceFragment;
import com.galdelix.westland.attd.AttdFragment;
import com.galdelix.westland.attd.AttendenceActivity;
import com.galdelix.westland.attd.abance.AbanceDetail;
import com.galdelix.westland.changepin.ActivityChangePin;
import com.galdelix.westland.chat.ChatActivity;
import com.galdelix.westland.chat.ChatDetailActivity;
import com.galdelix.westland.chat.TeacherChatActivity;
import com.galdelix.westland.home.MainActivity;
import com.galdelix.westland.more.feedback.FeedbackActivity;
import com.galdelix.westland.school_contact.SchoolCampusActivity;
import com.galdelix.westland.teacher_contact.ContactTeacherAdapter;
import com.galdelix.westland.teacher_contact.ContactToTeacherActivity;
import com.galdelix.westland.teacher_contact.TeacherContactActivity;
import com.galdelix.westland.teacher_contact.TeacherContactData;
import com.galdelix.westland.teacher_contact.TeacherDataList;
import com.galdelix.westland.utils.onOpenRecieve;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.TimeUnit;

import schoolserver.MessagesApi;
import schoolserver.SchoolData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Announcements, school messages, school and teacher contact, attendance and the PIN, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * As a JUnit rule it wraps every test and provides `server`, `login` and the static wait and
     * `fromMoreGrid` helpers.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();

    // ---- helpers ----

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // A null intent means the tap started nothing. The class check catches a tap that opened a
        // different screen.
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays the list out tall enough for every row and returns row `position`. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Lays out at 8000 pixels, taller than needed for the longest list here (13 message
        // bubbles), so any row asked for has a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        // Returns 0 while a screen has not yet set its adapter, so waits can poll before data
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Opens what a tapped push with this additional data opens, as OneSignal's open handler is called. */
    private static Intent openPush(String json) throws Exception {
        // The handler is constructed with the application context, so the screen it starts is
        // recorded on the application's shadow, not on an activity's.
        Application app = RuntimeEnvironment.getApplication();
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject(json);
        // Only `payload.additionalData` is filled: the JSON's "type" decides which screen opens.
        new onOpenRecieve(app).notificationOpened(result);
        return shadowOf(app).getNextStartedActivity();
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Returns the first attached fragment of the type. Callers use it after the screens are
        // set up, when their fragments have been added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    // ---- tests ----

    @Test
    public void announcementsPageOnToADetailAndItsZoomedImage() {
        serverRule.login("sokha", "sokha123");
        // Tile 3 of the More grid is announcements.
        AnnouncemetActivity list = ServerRule.fromMoreGrid(3, AnnouncemetActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcyList);
        // The first page holds 10 announcements.
        ServerRule.await(() -> count(rows) == 10);
        // The end of the first page is on screen: the next page is asked for and appended.
        RecylerViewAdapterAnnounce adapter = (RecylerViewAdapterAnnounce) rows.getAdapter();
        // Laying out row 9 puts the end of the first page on screen.
        row(rows, 9);
        // The last item must not be in its loading state, so the count is read only after the next
        // page has replaced any placeholder.
        ServerRule.await(() -> count(rows) > 10 && !adapter.getMDataList().get(count(rows) - 1).getLoadingStatus());
        assertEquals("11 for the family's campus, the Riverside one left out", 11, count(rows));
        assertEquals("Parent-teacher meeting", text(row(rows, 0).itemView, R.id.mAnnouncementTitle));
        assertEquals("Weekly notice 9", text(row(rows, 10).itemView, R.id.mAnnouncementTitle));

        row(rows, 0).itemView.performClick();
        AnnountDetailScreen detail = start(AnnountDetailScreen.class, shadowOf(list).getNextStartedActivity());
        assertEquals("Parent-teacher meeting", text(detail.getWindow().getDecorView(), R.id.news_details_title_text_view));
        // The detail's writer view shows the date.
        assertEquals("2024-09-20", text(detail.getWindow().getDecorView(), R.id.news_detail_writer_text_view));
        detail.findViewById(R.id.top_news_image_view).performClick();
        Intent zoom = shadowOf(detail).getNextStartedActivity();
        // The image URL is the API base with "api/v1/" removed, plus the image path.
        assertEquals(serverRule.server.baseUrl().replace("api/v1/", "") + "images/announcement/1.png", zoom.getStringExtra("url"));
        start(ZoomImageActivity.class, zoom);

        // From a notification only the id is known: the detail asks the server for it.
        Intent byId = new Intent(list, AnnountDetailScreen.class)
                .putExtra("data", list.getString(R.string.event_type)).putExtra("id", "3");
        // Passing the event-type string as "data" with only an "id" makes the detail load the
        // announcement itself.
        AnnountDetailScreen fetched = start(AnnountDetailScreen.class, byId);
        ServerRule.await(() -> text(fetched.getWindow().getDecorView(), R.id.news_details_title_text_view).equals("School closed for Pchum Ben"));
    }

    @Test
    public void schoolMessagesShowUnreadMarksAndOpeningOneMarksItRead() {
        serverRule.login("sokha", "sokha123");
        // Tile 1 is school messages. The newest message comes first.
        ChatActivity list = ServerRule.fromMoreGrid(1, ChatActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcyList);
        ServerRule.await(() -> count(rows) == 2);
        View newest = row(rows, 0).itemView;
        assertEquals("Sok Pisey", text(newest, R.id.chater_name));
        // The unread mark is `VISIBLE` for an unread message and `INVISIBLE`, not `GONE`, for a
        // read one.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.readyStatus).getVisibility());
        assertEquals(View.INVISIBLE, row(rows, 1).itemView.findViewById(R.id.readyStatus).getVisibility());

        newest.performClick();
        ChatDetailActivity detail = start(ChatDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(text(detail.getWindow().getDecorView(), R.id.textView1).startsWith("Visal did very well in the English test this week"));
        // Opening the message sets `is_read` to "1" on the server's first chat record.
        ServerRule.await(() -> {
            synchronized (serverRule.server.data) {
                return serverRule.server.data.messages.chats.get(0).is_read.equals("1");
            }
        });
    }

    @Test
    public void schoolContactListsTheFamilysCampusAndStoresFeedbackButNotAnEmptyOne() {
        serverRule.login("sokha", "sokha123");
        // Tile 6 is school contact. Only the family's own campus is listed.
        SchoolCampusActivity campuses = ServerRule.fromMoreGrid(6, SchoolCampusActivity.class);
        RecyclerView rows = campuses.findViewById(R.id.rcyList);
        ServerRule.await(() -> count(rows) == 1);
        assertEquals("Westland Main Campus", text(row(rows, 0).itemView, R.id.tvtitle_campuse));
        assertTrue(text(row(rows, 0).itemView, R.id.tvCampuseDescription).endsWith("+855 23 000 001"));

        row(rows, 0).itemView.findViewById(R.id.btnClickHere).performClick();
        FeedbackActivity feedback = start(FeedbackActivity.class, shadowOf(campuses).getNextStartedActivity());
        // An empty message is refused with a toast, and nothing is stored, as the single stored
        // entry below shows.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("Message is empty", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.edMessage)).setText("Please open the library on Saturdays.");
        feedback.findViewById(R.id.btn_submit).performClick();
        // A successful send closes the screen, so waiting for `isFinishing` waits for the server's
        // answer.
        ServerRule.await(feedback::isFinishing);
        synchronized (serverRule.server.data) {
            List<MessagesApi.Feedback> stored = serverRule.server.data.messages.feedback;
            assertEquals(1, stored.size());
            assertEquals("101", stored.get(0).familyid);
            assertEquals("Please open the library on Saturdays.", stored.get(0).description);
        }
    }

    @Test
    public void teacherContactDialsSendsAMessageAndTheThreadShowsIt() {
        serverRule.login("sokha", "sokha123");
        // Tile 7 is teacher contact. Its first list holds teacher types.
        TeacherContactActivity types = ServerRule.fromMoreGrid(7, TeacherContactActivity.class);
        RecyclerView typeRows = types.findViewById(R.id.rcyList);
        ServerRule.await(() -> count(typeRows) == 1);
        assertEquals("Homeroom teacher", text(row(typeRows, 0).itemView, R.id.tvCampuseDescription));

        row(typeRows, 0).itemView.performClick();
        ContactToTeacherActivity teachers = start(ContactToTeacherActivity.class, shadowOf(types).getNextStartedActivity());
        RecyclerView rows = teachers.findViewById(R.id.rcyList);
        ServerRule.await(() -> count(rows) == 1);
        View teacher = row(rows, 0).itemView;
        assertEquals("English", text(teacher, R.id.tvtitle_campuse));
        assertEquals("1", text(teacher, R.id.tvAlertCout)); // one unread message from the teacher
        // Binding again through `notifyDataSetChanged` and a new layout must leave one entry in
        // the phone container, not add the number again.
        rows.getAdapter().notifyDataSetChanged();
        ViewGroup phones = row(rows, 0).itemView.findViewById(R.id.tvCampuseDescription);
        assertEquals("a rebound row keeps one entry a number", 1, phones.getChildCount());

        // A dialler is installed on the phone: tapping the number opens it with the number.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+855 12 000 501"));
        // Registers a dialler for exactly this intent with the shadow package manager, so the
        // intent resolves to an activity.
        ResolveInfo dialler = new ResolveInfo();
        dialler.activityInfo = new ActivityInfo();
        dialler.activityInfo.packageName = "com.android.dialer";
        dialler.activityInfo.name = "Dialer";
        shadowOf(teachers.getPackageManager()).addResolveInfoForIntent(dial, dialler);
        phones.getChildAt(0).performClick();
        Intent dialled = shadowOf(teachers).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dialled.getAction());
        assertEquals("tel:+855 12 000 501", dialled.getData().toString());

        row(rows, 0).itemView.findViewById(R.id.btnSenTo).performClick();
        FeedbackActivity send = start(FeedbackActivity.class, shadowOf(teachers).getNextStartedActivity());
        // The send screen loads the teacher's data first. Typing and sending before it arrives
        // would have no teacher to send to.
        ServerRule.await(() -> send.getMTeacherContactData() != null);
        ((EditText) send.findViewById(R.id.edMessage)).setText("Can Visal borrow the reading book?");
        send.findViewById(R.id.btn_submit).performClick();
        ServerRule.await(send::isFinishing);

        row(rows, 0).itemView.findViewById(R.id.btnReply).performClick();
        TeacherChatActivity thread = start(TeacherChatActivity.class, shadowOf(teachers).getNextStartedActivity());
        RecyclerView bubbles = thread.findViewById(R.id.messagesList);
        // The thread holds at least four bubbles: the earlier ones plus the message just sent,
        // which is last.
        ServerRule.await(() -> count(bubbles) >= 4);
        assertEquals("Can Visal borrow the reading book?", text(row(bubbles, count(bubbles) - 1).itemView, R.id.tvMsg));

        // The input bar's first child is the text field and its second is the send button.
        ViewGroup input = thread.findViewById(R.id.input);
        ((EditText) input.getChildAt(0)).setText("Thank you!");
        input.getChildAt(1).performClick();
        // Taken after the tap but before the new bubble can appear, so the expected count is this
        // value plus one.
        int before = count(bubbles);
        ServerRule.await(() -> count(bubbles) == before + 1);
        assertEquals("Thank you!", text(row(bubbles, before).itemView, R.id.tvMsg));
        // The reply is stored for teacher "501" on campus "1", right after the message sent
        // through the send screen.
        synchronized (serverRule.server.data) {
            List<MessagesApi.Message> stored = serverRule.server.data.messages.thread_messages;
            MessagesApi.Message last = stored.get(stored.size() - 1);
            assertEquals("Thank you!", last.message);
            assertEquals("501", last.teacher_id);
            assertEquals("1", last.campus_id);
            assertEquals("Can Visal borrow the reading book?", stored.get(stored.size() - 2).message);
        }
    }

    @Test
    public void aLongThreadLoadsItsOlderPageAboveInTimeOrder() {
        serverRule.login("sokha", "sokha123");
        synchronized (serverRule.server.data) {
            // Adds "Note 4" to "Note 13", with times from 08:14 to 08:23 (n=4 gives 08:14), after
            // the thread's three earlier messages: 13 in all.
            for (int n = 4; n <= 13; n++) {
                MessagesApi.Message m = new MessagesApi.Message();
                m.message_id = "91" + n;
                m.familyid = "101";
                m.teacher_id = "501";
                m.message = "Note " + n;
                m.reply_at = "2024-09-19 08:" + (10 + n);
                serverRule.server.data.messages.thread_messages.add(m);
            }
        }
        // As the teacher row's reply button opens it.
        TeacherChatActivity thread = start(TeacherChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), TeacherChatActivity.class)
                .putExtra("id", "501").putExtra("campus_id", "1").putExtra("title", "Sok Pisey"));
        RecyclerView bubbles = thread.findViewById(R.id.messagesList);
        // The first page is the newest 10, with "Note 13" at the bottom.
        ServerRule.await(() -> count(bubbles) == 10);
        assertEquals("Note 13", text(row(bubbles, 9).itemView, R.id.tvMsg));
        // The top rows are on screen: after the app's pause the older page is put above.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        ServerRule.await(() -> count(bubbles) == 13);
        // The 3 older messages are put above in time order, so row 3 is "Note 4", the oldest of
        // the added ones.
        assertEquals("Good morning, how is Visal doing in English?", text(row(bubbles, 0).itemView, R.id.tvMsg));
        assertEquals("The reading list is in his bag today.", text(row(bubbles, 2).itemView, R.id.tvMsg));
        assertEquals("Note 4", text(row(bubbles, 3).itemView, R.id.tvMsg));
    }

    @Test
    public void attendanceOfAPickedDateAndAChildsAbsences() throws Exception {
        serverRule.login("sokha", "sokha123");
        // A push of type "2" opens attendance. The calendar menu item then shows the date picker
        // under a known tag.
        AttendenceActivity attendance = start(AttendenceActivity.class, openPush("{\"type\":\"2\"}"));
        shadowOf(attendance).clickMenuItem(R.id.action_celandar);
        AttdFragment byDate = fragment(attendance, AttdFragment.class);
        ServerRule.await(() -> attendance.getSupportFragmentManager().findFragmentByTag("fragment_date_picker_name") != null);
        CalendarDatePickerDialogFragment picker = (CalendarDatePickerDialogFragment)
                attendance.getSupportFragmentManager().findFragmentByTag("fragment_date_picker_name");
        // The month is zero-based: (2024, 8, 5) is 5 September, shown as "2024-09-05".
        byDate.onDateSet(picker, 2024, 8, 5);
        assertEquals("2024-09-05", text(attendance.getWindow().getDecorView(), R.id.general_tv_celandar));
        RecyclerView rows = byDate.requireView().findViewById(R.id.rcyList);
        // Both the count and the first row's date are checked, so a list still showing an earlier
        // date does not pass.
        ServerRule.await(() -> count(rows) == 2 && text(row(rows, 0).itemView, R.id.mAttenceDate).equals("2024-09-05"));
        assertEquals("Chan Visal", text(row(rows, 0).itemView, R.id.mStudentTitle));
        assertEquals("Absent", text(row(rows, 0).itemView, R.id.mCheckTime));
        // On 2 September the first child has a check time instead of "Absent".
        byDate.onDateSet(picker, 2024, 8, 2);
        ServerRule.await(() -> text(row(rows, 0).itemView, R.id.mCheckTime).equals("07:10"));

        // A push of type "3" opens attendance on pager page 1, the absences tab.
        AttendenceActivity absences = start(AttendenceActivity.class, openPush("{\"type\":\"3\"}"));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) absences.findViewById(R.id.pager)).getCurrentItem());
        Fragment absenceTab = fragment(absences, com.galdelix.westland.attd.AbsanceFragment.class);
        RecyclerView childRows = absenceTab.requireView().findViewById(R.id.rcyList);
        ServerRule.await(() -> count(childRows) == 2);
        assertEquals("Name: Chan Visal", text(row(childRows, 0).itemView, R.id.mStudentTitle));
        row(childRows, 0).itemView.performClick();
        AbanceDetail detail = start(AbanceDetail.class, shadowOf(absences).getNextStartedActivity());
        RecyclerView absent = detail.findViewById(R.id.recylList);
        // The detail list is one header row followed by one row per absence: two here.
        ServerRule.await(() -> count(absent) == 3);
        View header = row(absent, 0).itemView;
        assertEquals("Chan Visal", text(header, R.id.tvStudentName));
        assertEquals("ID(WS-1001)", text(header, R.id.studentID));
        // The header's absence total starts with "2 ", matching the two absence rows.
        assertTrue(text(header, R.id.tvAbsentTime).startsWith("2 "));
        assertEquals("2024-09-03", text(row(absent, 1).itemView, R.id.tv_absent_date));
        // The first absence was with permission and the second without.
        assertEquals(detail.getString(R.string.have_permission), text(row(absent, 1).itemView, R.id.tv_absent_permission));
        assertEquals(detail.getString(R.string.no_permission), text(row(absent, 2).itemView, R.id.tv_absent_permission));
    }

    @Test
    public void changePinChecksItsFieldsAndTheServerKeepsTheCurrentPinUntilItMatches() {
        serverRule.login("sokha", "sokha123");
        // Tile 16 of the More grid opens the PIN change screen.
        ActivityChangePin screen = ServerRule.fromMoreGrid(16, ActivityChangePin.class);
        EditText current = screen.findViewById(R.id.edtPinExits);
        EditText fresh = screen.findViewById(R.id.edtNewPind);
        EditText confirm = screen.findViewById(R.id.edtConfirmPind);
        View change = screen.findViewById(R.id.btnChangePin);

        // The local checks run in order: empty PIN, PIN not 4 characters, then the new and confirm
        // PINs not matching. Each stops at the first failure.
        change.performClick();
        assertEquals("Please enter your PIN", ShadowToast.getTextOfLatestToast());
        current.setText("12");
        change.performClick();
        assertEquals("PIN Should be 4 character", ShadowToast.getTextOfLatestToast());
        current.setText("0000");
        fresh.setText("4321");
        confirm.setText("4312");
        change.performClick();
        assertEquals("New PIN or Confirm PIN not match", ShadowToast.getTextOfLatestToast());

        // With every field valid, the server decides. Current PIN "0000" is refused, and the
        // screen stays open.
        confirm.setText("4321");
        change.performClick();
        ServerRule.await(() -> "Your current PIN is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        // The right current PIN is accepted: the screen closes and the server stores "4321".
        current.setText("1234");
        change.performClick();
        ServerRule.await(screen::isFinishing);
        assertEquals("Your PIN has been changed", ShadowToast.getTextOfLatestToast());
        synchronized (serverRule.server.data) {
            assertEquals("4321", serverRule.server.data.familyById("101").pin);
        }
    }

    /** Points the app at a server whose every answer leaves the teacher, child and attendance lists out (null). */
    private static HttpServer serverLeavingListsOut() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from `getAddress()` below.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            // Every path gets the same 200 answer with the teacher, child and attendance lists set
            // to null.
            byte[] body = "{\"teacher\":null,\"lists\":null,\"AttendenceList\":null}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // The property is not cleared here. Each test using this server stops it when done.
        System.setProperty("westland.api", "http://127.0.0.1:" + http.getAddress().getPort() + "/api/v1/");
        return http;
    }

    @Test
    public void teacherListsTheServerLeavesOutShowNoTeacher() throws Exception {
        serverRule.login("sokha", "sokha123");
        // Started after logging in, so the login itself goes to the rule's server.
        HttpServer leavingOut = serverLeavingListsOut();
        Application app = RuntimeEnvironment.getApplication();
        ContactToTeacherActivity teachers = start(ContactToTeacherActivity.class, new Intent(app, ContactToTeacherActivity.class)
                .putExtra("data", new TeacherDataList("Homeroom teacher", "1")));
        ServerRule.awaitQuiet();
        // A null teacher list leaves the list empty instead of failing the screen.
        assertEquals(0, count(teachers.findViewById(R.id.rcyList)));
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // an empty spinner selects nothing, as on a device
        try {
            FeedbackActivity send = start(FeedbackActivity.class, new Intent(app, FeedbackActivity.class)
                    .putExtra("type", "teacher").putExtra("teacher_type", "1"));
            ServerRule.awaitQuiet();
            assertEquals(0, ((Spinner) send.findViewById(R.id.spinnerTeacherList)).getCount());
        } finally {
            // Cleared in `finally` so other tests keep Robolectric's default spinner behaviour
            // even if an assertion fails.
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        // `stop(0)` closes the server without waiting for open exchanges.
        leavingOut.stop(0);
    }

    @Test
    public void attendanceListsTheServerLeavesOutShowNoRow() throws Exception {
        serverRule.login("sokha", "sokha123");
        HttpServer leavingOut = serverLeavingListsOut();
        // A push of type "2" opens attendance with both the date and absence tabs, so both lists
        // are checked with null answers.
        AttendenceActivity attendance = start(AttendenceActivity.class, openPush("{\"type\":\"2\"}"));
        ServerRule.awaitQuiet();
        assertEquals(0, count(fragment(attendance, AttdFragment.class).requireView().findViewById(R.id.rcyList)));
        assertEquals(0, count(fragment(attendance, AbsanceFragment.class).requireView().findViewById(R.id.rcyList)));
        leavingOut.stop(0);
    }

    @Test
    public void anAnnouncementOpenedFromTheNotificationListShowsItsStyleAndGoesBackToTheHome() {
        serverRule.login("sokha", "sokha123");
        // With no announcement list open, back from the detail must start the home.
        HarrodApplication.Companion.getInstance().setActiityVisiableAnnouncementList(false); // no announcement list is open
        Application app = RuntimeEnvironment.getApplication();
        AnnountDetailScreen detail = start(AnnountDetailScreen.class, new Intent(app, AnnountDetailScreen.class)
                .putExtra("data", app.getString(R.string.event_type)).putExtra("id", "3"));
        ServerRule.awaitQuiet();
        // The back press starts the home instead of closing the app.
        detail.onBackPressed();
        Intent home = shadowOf(detail).getNextStartedActivity();
        assertNotNull("back left the app", home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The HTML given to the `WebView` must carry the font rule and the full-width image rule.
        String page = shadowOf((WebView) detail.findViewById(R.id.news_desc_web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("font-family: \"Arial,serif\" !important;") && page.contains("img{width:100%;}"));
    }

    @Test
    public void aTeacherRowBoundAgainShowsOnlyItsOwnNumbersBadgeAndButtons() {
        serverRule.login("sokha", "sokha123");
        // This teacher has no phone number and no unread message, so binding it must clear what
        // the first teacher's row showed.
        SchoolData.Teacher maths = new SchoolData.Teacher(); // no phone number, no unread message
        maths.teacher_id = "503";
        maths.name = "Keo Dara";
        maths.campusid = "1";
        maths.type_id = "1";
        maths.subject = "Maths";
        synchronized (serverRule.server.data) {
            // Added under the data lock so the server sees the new teacher when the list is
            // requested.
            serverRule.server.data.teachers.add(maths);
        }
        ContactToTeacherActivity teachers = start(ContactToTeacherActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContactToTeacherActivity.class)
                .putExtra("data", new TeacherDataList("Homeroom teacher", "1")));
        RecyclerView rows = teachers.findViewById(R.id.rcyList);
        ServerRule.await(() -> count(rows) == 2);
        // The English teacher's row (a number, one unread) is bound to the Maths teacher, as a recycled row is.
        RecyclerView.ViewHolder recycled = row(rows, 0);
        ((ContactTeacherAdapter) rows.getAdapter()).onBindViewHolder(recycled, 1);
        // Binding position 1 into position 0's holder must leave no phone entries and hide the
        // unread badge.
        assertEquals(0, ((ViewGroup) recycled.itemView.findViewById(R.id.tvCampuseDescription)).getChildCount());
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.tvAlertCout).getVisibility());
        // The send button must carry the newly bound teacher, "503", not the row's earlier
        // teacher.
        recycled.itemView.findViewById(R.id.btnSenTo).performClick();
        assertEquals("503", ((TeacherContactData) shadowOf(teachers).getNextStartedActivity().getSerializableExtra("data")).getTeacher_id());
    }
}
