/*
 * Robolectric tests that feed push payloads through OneSignal's own extender and open-handling
 * code, then check the stored notification rows, the home's badges and the screen each tapped push
 * opens. They also check home activities that no code in the app starts. Before each test,
 * ServerRule starts a server, points the app at it and clears the app's static singletons. `wire`
 * builds a payload and `arrive` hands it to the extender as OneSignal would.
 * `oneSignalFollowsThisApp` must run before the activity is built so OneSignal sees that resume.
 * Grids are measured and laid out before view holders are looked up, because a RecyclerView
 * creates none until it is laid out.
 */
package com.galdelix.westland;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galdelix.westland.announcement.AnnouncemetActivity;
import com.galdelix.westland.attd.AttendenceActivity;
import com.galdelix.westland.balance.BalanceTransaction;
import com.galdelix.westland.chat.ChatDetailActivity;
import com.galdelix.westland.chat.ChatRequestModel;
import com.galdelix.westland.database.AppDatabase;
import com.galdelix.westland.database.QueryNotification;
import com.galdelix.westland.home.MainActivity;
import com.galdelix.westland.home.persionallearninggoal.ChildClassRequestModel;
import com.galdelix.westland.home.persionallearninggoal.LearningGoalDetailActivity;
import com.galdelix.westland.homestudent.StudentHomeActivity;
import com.galdelix.westland.hometeacher.TeacherHomeActivity;
import com.galdelix.westland.homework.HomeworkDetail;
import com.galdelix.westland.homework.HomeworkModel;
import com.galdelix.westland.more.leaverequest.LeaveRequestActivity;
import com.galdelix.westland.payment.PaymentActivity;
import com.galdelix.westland.quize.QuizeActiviy;
import com.galdelix.westland.studentclass.StudentClassActivity;
import com.galdelix.westland.utils.HarodNotificationExtender;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OneSignal;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes arriving and tapped (through OneSignal 3.13.0's own classes), and the homes nothing in the app starts. */
@RunWith(RobolectricTestRunner.class)
public class PushAndHomesTest {

    /**
     * JUnit runs this rule around every test, so each test gets its own server and empty
     * preferences, database and family ids.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Carried only by type 6 pushes; the homework detail screen shows this title.
     */
    private static final String HOMEWORK = "{\"homework_title\":\"Reading: chapter 3\",\"homework_id\":\"77\"}";
    /**
     * Carried only by type 7 pushes; the chat screen receives a model whose chat id comes from
     * here.
     */
    private static final String CHAT = "{\"chat_id\":\"55\",\"long_description\":\"Bring the form\",\"chat_date\":\"2024-05-02 08:00:00\"}";
    /**
     * Carried only by type 8 pushes; the learning goal screen receives a model whose student id
     * comes from here.
     */
    private static final String CLASS = "{\"studentid\":\"1001\",\"classid\":\"12\"}";

    /** OneSignal's wire payload: "custom" holds the notification id "i" and the additional data "a". */
    private static JSONObject wire(String type, String id, String data) throws Exception {
        // The app reads its routing keys from "a": "type" picks the screen and "id" is passed
        // along to it.
        JSONObject a = new JSONObject().put("type", type).put("id", id);
        // When present, "data" is stored as a string of JSON rather than as a nested object.
        if (data != null) a.put("data", data);
        // "custom" is itself serialized to a string, and each call gets a fresh UUID as its
        // notification id.
        String custom = new JSONObject().put("i", UUID.randomUUID().toString()).put("a", a).toString();
        return new JSONObject().put("alert", "Body " + type).put("title", "Title " + type).put("custom", custom);
    }

    private static String dataOf(String type) {
        // For example, "7" gives CHAT, while "3" or "10" gives null, so no "data" key is written.
        return type.equals("6") ? HOMEWORK : type.equals("7") ? CHAT : type.equals("8") ? CLASS : null;
    }

    /** A push as OneSignal hands it to the app's extender service. */
    private static void arrive(NotificationExtenderService extender, JSONObject payload) throws Exception {
        // OneSignal's extender reads the payload under "json_payload"; the timestamp is in
        // seconds.
        Intent intent = new Intent().putExtra("json_payload", payload.toString()).putExtra("timestamp", System.currentTimeMillis() / 1000);
        // `onHandleWork` is not public, so reflection calls it directly and the extender does its
        // handling on the test thread.
        Method work = NotificationExtenderService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(extender, intent);
    }

    /**
     * OneSignal hooks the Application's activity callbacks once a process (static state), but Robolectric gives each
     * test a new Application: hook this one and mark the next resume as the first, as OneSignal's init does in a new process.
     */
    private static void oneSignalFollowsThisApp() throws Exception {
        Class<?> listener = Class.forName("com.onesignal.ActivityLifecycleListener");
        // Clearing both static fields lets the register call below hook the Application again
        // rather than keep the previous test's one.
        for (String name : new String[]{"instance", "configuration"}) {
            Field field = listener.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The callbacks are registered on this test's Application, the one Robolectric gives the
        // activities.
        Method register = listener.getDeclaredMethod("registerActivityLifecycleCallbacks", Application.class);
        register.setAccessible(true);
        register.invoke(null, RuntimeEnvironment.getApplication());
        // Without this flag, the first activity resume in a test would not count as the app coming
        // to the front.
        Field first = Class.forName("com.onesignal.ActivityLifecycleHandler").getDeclaredField("nextResumeIsFirstActivity");
        first.setAccessible(true);
        first.set(null, true);
    }

    private static View tile(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.rvMore);
        // The 1920-pixel height is enough for tiles up to position 3, the highest one these tests
        // read. Holders outside the laid-out area come back null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pushesArrivingInFocusAreStoredAndCountedOnTheOpenHome() throws Exception {
        // With the login flag and User saved, MainActivity builds the parent home with the More
        // grid.
        serverRule.login("sokha", "sokha123");
        // Done before the activity is built, so OneSignal sees its resume and treats the app as
        // being in focus.
        oneSignalFollowsThisApp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tile 3's badge starts hidden because nothing is stored yet.
        assertEquals(View.GONE, tile(main, 3).findViewById(R.id.mBackgoundNotification).getVisibility());

        NotificationExtenderService extender = Robolectric.buildService(HarodNotificationExtender.class).create().get();
        // Ten pushes with types "1" to "10" and ids "91" to "910", for example type 4 gets id
        // "94".
        for (int type = 1; type <= 10; type++) {
            arrive(extender, wire(String.valueOf(type), "9" + type, dataOf(String.valueOf(type))));
        }
        // Runs the main-thread work the pushes posted, including the broadcast the home's grid
        // listens for.
        ShadowLooper.idleMainLooper();

        QueryNotification table = AppDatabase.getAppDatabase(main).queryNotification();
        // One row per push, whatever its type.
        assertEquals(10, table.CountNotification());
        // Index 1 of type "2" is the second row under that type, so the type 3 push shares type
        // 2's rows.
        assertEquals("Notification Absence", table.getArrayNotification("2").get(1).getTypeName()); // type 3 is kept as "2"
        for (String type : new String[]{"1", "4", "5", "6", "7", "8", "9", "10"}) {
            assertEquals(type, 1, table.getArrayNotification(type).size());
        }
        // Each stored row keeps the Android notification id that was shown, which is not zero.
        assertTrue(table.getArrayNotification("1").get(0).getAndroidNotificationId() != 0);
        // the More grid heard the broadcast: chat (tile 1) and announcement (tile 3) badges count the stored rows
        for (int position : new int[]{1, 3}) {
            // Each tile is looked up after a fresh layout so it reflects the badge state after the
            // broadcast.
            View tile = tile(main, position);
            assertEquals(View.VISIBLE, tile.findViewById(R.id.mBackgoundNotification).getVisibility());
            assertEquals("1", ((TextView) tile.findViewById(R.id.mNumberNotificationTextView)).getText().toString());
        }
    }

    @Test
    public void tappingAPushOfEachTypeOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each row holds the push type, the expected screen, an extra key (or null to skip the
        // extra check) and that extra's expected value.
        Object[][] routes = {
                {"1", AnnouncemetActivity.class, null, null},
                {"2", AttendenceActivity.class, "attd", 0},
                {"3", AttendenceActivity.class, "attd", 1},
                {"4", PaymentActivity.class, "id", "94"},
                {"5", BalanceTransaction.class, "id", "95"},
                {"6", HomeworkDetail.class, "type", "6"},
                {"7", ChatDetailActivity.class, "type", "7"},
                {"8", LearningGoalDetailActivity.class, "type", "8"},
                {"9", MainActivity.class, "type", "9"},
                {"10", LeaveRequestActivity.class, "data", 1},
        };
        for (Object[] route : routes) {
            String type = (String) route[0];
            // A one-element array holds the tapped payload; "n" plus the type is the notification
            // id passed with it.
            OneSignal.handleNotificationOpen(app, new JSONArray().put(wire(type, "9" + type, dataOf(type))), false, "n" + type);
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(app).getNextStartedActivity();
            // The splash screen may be started first, so it is skipped to reach the routed screen.
            if (started.getComponent().getClassName().equals(SplashScreenActivity.class.getName())) {
                started = shadowOf(app).getNextStartedActivity(); // OneSignal first brings up the app when it is not in front
            }
            assertEquals(type, ((Class<?>) route[1]).getName(), started.getComponent().getClassName());
            // For example, for type 4 the started intent must carry "id" equal to "94", the id
            // from `wire`.
            if (route[2] != null) assertEquals(type, route[3], started.getExtras().get((String) route[2]));
            switch (type) {
                case "5": // the screen asks for the transactions of the pushed id
                    // Building the screen from the started intent shows the pushed id, "95",
                    // reaching the screen as its student id.
                    assertEquals("95", Robolectric.buildActivity(BalanceTransaction.class, started).setup().get().getMStudentId());
                    break;
                case "6":
                    HomeworkDetail detail = Robolectric.buildActivity(HomeworkDetail.class, started).setup().get();
                    // The title shown comes from the HOMEWORK payload carried in the push's
                    // "data".
                    assertEquals("Reading: chapter 3", ((TextView) detail.findViewById(R.id.tvHomeworkTitle)).getText().toString());
                    break;
                case "7":
                    // The chat model carries the "chat_id" from CHAT.
                    assertEquals("55", ((ChatRequestModel.ChatData) started.getSerializableExtra("data")).getChat_id());
                    break;
                case "8":
                    // The class model carries the "studentid" from CLASS.
                    assertEquals("1001", ((ChildClassRequestModel.StudentClassData) started.getSerializableExtra("data")).getStudentid());
                    break;
            }
        }
    }

    @Test
    public void theHomesNothingStartsOpenWithWhatTheirCodeBuilds() {
        StudentHomeActivity student = Robolectric.buildActivity(StudentHomeActivity.class).setup().get();
        // A drawer arrow icon on the toolbar shows that the drawer toggle is attached to it.
        assertTrue(((Toolbar) student.findViewById(R.id.toolbar)).getNavigationIcon() instanceof DrawerArrowDrawable);
        ((DrawerLayout) student.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // With the drawer open, the back press closes the drawer instead of finishing the
        // activity.
        student.onBackPressed(); // the open drawer takes the back press
        assertFalse(student.isFinishing());

        TeacherHomeActivity teacher = Robolectric.buildActivity(TeacherHomeActivity.class).setup().get();
        RecyclerView homework = teacher.findViewById(R.id.rcyList);
        // A 4000-pixel height lays out every row, so position 1 has a holder.
        homework.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        homework.layout(0, 0, 1080, 4000);
        // Twelve items: the header at position 0, then the homework rows, with the first at
        // position 1.
        assertEquals(12, homework.getAdapter().getItemCount());
        assertEquals(0, homework.getAdapter().getItemViewType(0)); // the add-homework header
        View row = homework.findViewHolderForAdapterPosition(1).itemView;
        // Position 1 shows the first homework row built by the screen's own code.
        assertEquals("WHY ARE YOU STUDYING ENGLISH?", ((TextView) row.findViewById(R.id.tvhomeworktitle)).getText().toString());
        assertEquals("Khmer", ((TextView) row.findViewById(R.id.tvSubject)).getText().toString());

        StudentClassActivity classes = Robolectric.buildActivity(StudentClassActivity.class).setup().get();
        // The class screen only needs to open with its list in place.
        assertTrue(classes.findViewById(R.id.rcyList) instanceof RecyclerView);

        QuizeActiviy quiz = Robolectric.buildActivity(QuizeActiviy.class).setup().get();
        RecyclerView questions = quiz.findViewById(R.id.rcyList);
        // An 8000-pixel height is enough to create a holder for position 2 of the 20 questions.
        questions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        questions.layout(0, 0, 1080, 8000);
        assertEquals(20, questions.getAdapter().getItemCount());
        View question = questions.findViewHolderForAdapterPosition(2).itemView;
        // Each question holds its own nested list of four answers.
        assertEquals(4, ((RecyclerView) question.findViewById(R.id.rcAnswer)).getAdapter().getItemCount());
        question.performClick();
        // Clicking the question row shows a toast with the text "2".
        assertEquals("2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teacherHomeKeepsOneListOfTwelveWhenRecreatedAndWhenItsViewReturns() {
        org.robolectric.android.controller.ActivityController<TeacherHomeActivity> home = Robolectric.buildActivity(TeacherHomeActivity.class).setup();
        // `recreate` destroys the activity and builds it again, and the fragment manager restores
        // the fragments it held.
        home.recreate(); // e.g. a rotation
        androidx.fragment.app.FragmentManager fragments = home.get().getSupportFragmentManager();
        // One fragment after recreation shows that the activity did not add a second list on top
        // of the restored one.
        assertEquals(1, fragments.getFragments().size());
        androidx.fragment.app.Fragment list = fragments.findFragmentByTag("rageComicList");
        // Detaching destroys the fragment's view but keeps the fragment, and attaching builds its
        // view again.
        fragments.beginTransaction().detach(list).commitNow(); // its view goes, as on a back stack
        fragments.beginTransaction().attach(list).commitNow();
        // The rebuilt view still lists twelve items, not twelve more added to the first set.
        assertEquals(12, ((RecyclerView) list.requireView().findViewById(R.id.rcyList)).getAdapter().getItemCount());
    }
}
