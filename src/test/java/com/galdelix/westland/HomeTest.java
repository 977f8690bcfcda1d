/*
 * Robolectric tests that drive the logged-in home screen and the screens reached from its four
 * tabs, its toolbar and its More grid. They check both what the views show and what ends up in the
 * data of the server that `ServerRule` provides. Each test logs in through `serverRule` and builds
 * the home with `home()`, which keeps the `ActivityController` in `homeController` so later steps
 * can replay pause, resume, stop or destroy. Lists are reached through `row()`, which forces a
 * layout before asking for a view holder. Server records are read or changed only inside
 * `synchronized` blocks on `serverRule.server.data`, and missing records are reported through
 * `AssertionError` from the `post()` and `notification()` lookups.
 */
package com.galdelix.westland;

import android.app.Activity;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import com.galdelix.westland.home.persionallearninggoal.LearningGoalDetailActivity;
import com.galdelix.westland.homework.ActivityPDFView;
import com.galdelix.westland.homework.HomeworkActivity;
import com.galdelix.westland.homework.HomeworkDetail;
import com.galdelix.westland.schedule.ScheduleActivity;
import com.galdelix.westland.studentgallery.StudentGalleryActivity;
import com.galdelix.westland.timeline.ViewImageActivity;
import com.galdelix.westland.timeline.comment.CommentActivity;
import org.robolectric.shadows.ShadowLooper;
import java.util.HashSet;
import java.util.Set;
import android.app.Dialog;
import android.widget.EditText;
import com.galdelix.westland.announcement.AnnouncemetActivity;
import com.galdelix.westland.chat.ChatActivity;
import com.galdelix.westland.child.ChildActivity;
import com.galdelix.westland.database.AppDatabase;
import com.galdelix.westland.database.NotificationDatabase;
import com.galdelix.westland.database.QueryNotification;
import com.galdelix.westland.fristpage.OptionScreenActivity;
import com.galdelix.westland.myaccount.MyAccountActivity;
import com.galdelix.westland.payment.PaymentActivity;
import com.galdelix.westland.school_contact.SchoolCampusActivity;
import com.galdelix.westland.teacher_contact.TeacherContactActivity;
import com.galdelix.westland.timeline.TimeLineActivity;
import com.galdelix.westland.utils.Constance;
import com.galdelix.westland.utils.PreferenceManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galdelix.westland.home.ActivityNotificationList;
import com.galdelix.westland.home.MainActivity;
import com.galdelix.westland.home.persionallearninggoal.PersonalLearningGoalFragment;
import com.galdelix.westland.homework.HomeworkFragment;
import com.galdelix.westland.more.MoreFragment;
import com.galdelix.westland.timeline.TimelineFragment;
import com.galdelix.westland.utils.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import schoolserver.HomeApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs under Robolectric, so activities, views, toasts and started intents are simulated in the
 * JVM and read back through `shadowOf`.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * As a JUnit rule it wraps every test. The `server` field, `login` and the static `await`,
     * `awaitQuiet` and `next` helpers used below all come from it.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Only set once `home()` has run. Tests use it to replay lifecycle steps on the same home
     * instance that `home()` returned.
     */
    private ActivityController<MainActivity> homeController;

    /** The home as the first page's "My account" tile opens it for a logged-in parent. */
    private MainActivity home(String user, String password) {
        // Logging in comes first, so the home is created with a stored session and its first
        // requests already carry the family.
        serverRule.login(user, password);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // `setup()` takes the activity through create, start, post-create, resume and visible, so
        // the menu and tabs exist when this returns.
        homeController = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = homeController.get();
        // `badge()` casts `getIcon()` to `LayerDrawable`, so callers must not read the badge
        // before the toolbar icon exists. Waiting here guarantees that for every test.
        ServerRule.await(() -> main.getIcon() != null);
        return main;
    }


    /** Row i of a list after layout. */
    private static View row(RecyclerView list, int i) {
        // Uses an exact 1080×4000 measure and layout because `RecyclerView` only creates holders
        // for rows that fit. A position below 4000 pixels has no holder, and the `assertNotNull`
        // fails with "no row i".
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, holder);
        return holder.itemView;
    }

    /**
     * Gives "" when the badge layer is missing or not a `BadgeDrawable`. An absent badge therefore
     * never equals "0", and tests wait for the exact count text.
     */
    private static String badge(MainActivity main) {
        Object layer = ((LayerDrawable) main.getIcon()).findDrawableByLayerId(R.id.ic_group_count);
        return layer instanceof BadgeDrawable ? ((BadgeDrawable) layer).getCount() : "";
    }

    @Test
    public void homeShowsFourTabsAndTheUnreadCount() {
        MainActivity main = home("sokha", "sokha123");
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        // the first count may come before the menu: the home asks again each time it shows
        homeController.pause().resume();
        // The badge holds the count as text, so the wait compares against "2", not a number.
        ServerRule.await(() -> badge(main).equals("2"));
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Tab index order is More, Homework, Timeline, then learning goals. The pager adapter must
        // build exactly this class at each index.
        Class<?>[] pages = {MoreFragment.class, HomeworkFragment.class, TimelineFragment.class, PersonalLearningGoalFragment.class};
        for (int i = 0; i < 4; i++) {
            // Selecting tab i must move the pager to page i. This checks that the tabs and the
            // pager are linked, not just that both have four entries.
            tabs.getTabAt(i).select();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(pages[i], ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
    }

    @Test
    public void notificationListMarksTheTappedRowReadAndRoutesByType() {
        MainActivity main = home("sokha", "sokha123");
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Runs the toolbar item as a tap on it would, which opens the notification list screen.
        toolbar.getMenu().performIdentifierAction(R.id.action_notification_list, 0);
        ActivityNotificationList list = ServerRule.next(main, ActivityNotificationList.class);
        RecyclerView rows = list.findViewById(R.id.rcyList);
        // This family's list has three entries. The wait covers the list arriving after the screen
        // opens.
        ServerRule.await(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("New homework", ((TextView) row(rows, 0).findViewById(R.id.tvNotificationTitle)).getText().toString());
        // opening the list counted everything as seen
        ServerRule.await(() -> { synchronized (serverRule.server.data) { return serverRule.server.data.home.notifications.stream().allMatch(n -> n.viewed || !n.familyid.equals("101")); } });

        // Row 0 is a homework notification. Tapping it must open the homework detail with the
        // homework id "h1" as the "id" extra.
        row(rows, 0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(com.galdelix.westland.homework.HomeworkDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("h1", detail.getStringExtra("id"));
        // The tapped row is server notification "3". Its `isRead` becomes 1 only after the tap,
        // separately from the "viewed" flag set when the list opened.
        ServerRule.await(() -> { synchronized (serverRule.server.data) { return notification("3").isRead == 1; } });

        row(rows, 1).performClick(); // type 9: back to the home's timeline tab
        // A type-9 row finishes the list instead of opening a screen. Its result intent tells the
        // home which tab to show.
        assertTrue(list.isFinishing());
        // Replays the list's result into the home, as if the activity started for result had
        // returned: the home's own request intent, `RESULT_OK` and the list's result intent.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(list).getResultIntent());
        // Index 2 is the Timeline tab in the order checked by the first test.
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tabs)).getSelectedTabPosition());
        homeController.pause().resume();
        // Another resume makes the home fetch the unread count again. Everything is viewed by now,
        // so the count text is "0".
        ServerRule.await(() -> badge(main).equals("0"));
    }


    /**
     * Only the type decides which More tile counts a stored push. The name is filled so the row is
     * complete.
     */
    private static NotificationDatabase pushed(String type) {
        NotificationDatabase row = new NotificationDatabase();
        row.setType(type);
        row.setTypeName("Notification " + type);
        return row;
    }

    /**
     * Gives "" when the badge background is not `VISIBLE`, so a hidden badge's leftover number is
     * not read as a count.
     */
    private static String tileBadge(RecyclerView grid, int tile) {
        View r = row(grid, tile);
        return r.findViewById(R.id.mBackgoundNotification).getVisibility() == View.VISIBLE
                ? ((TextView) r.findViewById(R.id.mNumberNotificationTextView)).getText().toString() : "";
    }

    @Test
    public void moreGridCountsStoredPushesPerTileAndATileClearsItsOwn() {
        // The three pushes go into the local table before the home is built, so the grid counts
        // them when it first binds.
        QueryNotification table = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).queryNotification();
        table.insertAll(pushed("1"), pushed("1"), pushed("7"));
        MainActivity main = home("sokha", "sokha123");
        RecyclerView grid = main.findViewById(R.id.rvMore);
        // The grid has 17 tiles, and tile 3 is the announcement tile.
        assertEquals(17, grid.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.stringannouncement),
                ((TextView) row(grid, 3).findViewById(R.id.LawTitleTextView)).getText().toString());
        // Of the rows "1", "1" and "7", tile 3 shows "2" and tile 1 shows "1". Per-type counting
        // only fits with tile 3 counting type "1" and tile 1 counting type "7". Tile 0 counts
        // none.
        assertEquals("1", tileBadge(grid, 1));
        assertEquals("2", tileBadge(grid, 3));
        assertEquals("", tileBadge(grid, 0));

        // Tapping tile 3 opens announcements and clears only that tile's count; tile 1 still shows
        // "1".
        row(grid, 3).performClick();
        assertEquals(AnnouncemetActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", tileBadge(grid, 3));
        assertEquals("1", tileBadge(grid, 1));
        // Entries match tile indexes. Nulls skip tile 2, which opens a browser intent covered by
        // its own test, and tile 3, which was tapped above.
        Class<?>[] screens = {MyAccountActivity.class, ChatActivity.class, null, null, PaymentActivity.class, ChildActivity.class,
                SchoolCampusActivity.class, TeacherContactActivity.class, TimeLineActivity.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] == null) continue;
            row(grid, i).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // After tile 1's tap too, no stored push is left, so each tile deleted the rows it
        // counted.
        assertEquals(0, table.CountNotification());
    }

    @Test
    public void eLearningTileOpensTheLinkTheFirstPageStored() {
        // Runs the launcher's first page, which stores the e-learning URL in preferences. The wait
        // makes sure the URL is saved before the home reads it.
        StartTest.startFromLauncher();
        ServerRule.await(() -> !PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).getUrl().isEmpty());
        // A second family's login. The link comes from preferences saved by the first page, not
        // from the family.
        MainActivity main = home("vanna", "vanna456");
        // Tile 2 is the e-learning tile and starts an `ACTION_VIEW` intent, not an app screen.
        row(main.findViewById(R.id.rvMore), 2).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(serverRule.server.data.school.learning_link, view.getDataString());
    }

    private static void type(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    @Test
    public void changePasswordChecksTheFieldsAndTheOldPasswordThenTheNewOneLogsIn() {
        MainActivity main = home("sokha", "sokha123");
        // Tile 9 shows a dialog rather than starting a screen, so it is read through
        // `ShadowDialog`.
        row(main.findViewById(R.id.rvMore), 9).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's title shows the family's account code.
        assertEquals("FAM-0101", ((TextView) dialog.findViewById(R.id.mAccountTitle)).getText().toString());
        View change = dialog.findViewById(R.id.btn_changePwd);
        // The fields are checked in order old, new, confirm, then match, stopping at the first
        // failure. Filling them one at a time therefore walks through all four toasts.
        change.performClick();
        assertEquals("Old Password is empty", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.edold_password, "sokha123");
        change.performClick();
        assertEquals("New Password is empty", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.ednew_password, "rice2024");
        change.performClick();
        assertEquals("Confirm New Password is empty", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.ednew_password_confirm, "rice2025");
        change.performClick();
        assertEquals("New Password & Confirm New Password Not Match.", ShadowToast.getTextOfLatestToast());

        // A wrong old password with matching new fields passes every local check, so this tap is
        // decided by the server.
        type(dialog, R.id.edold_password, "wrong");
        type(dialog, R.id.ednew_password_confirm, "rice2024");
        change.performClick();
        long until = System.currentTimeMillis() + 500; // the refusal changes nothing on the screen
        // With nothing on screen to wait for, the condition only polls the clock until the 500 ms
        // have passed.
        ServerRule.await(() -> System.currentTimeMillis() > until);
        assertTrue(dialog.isShowing());
        // The refused change leaves the server password as it was.
        synchronized (serverRule.server.data) {
            assertEquals("sokha123", serverRule.server.data.familyById("101").password);
        }
        assertNull(shadowOf(main).getNextStartedActivity());

        // With the right old password the change succeeds. The app logs out and opens the option
        // screen.
        type(dialog, R.id.edold_password, "sokha123");
        change.performClick();
        ServerRule.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(OptionScreenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The login flag in preferences is cleared, so the next start asks for a login.
        assertFalse(PreferenceManager.getInstance(main).isLogin(Constance.KEY_LOGIN));
        // Proves the server stored the new password: logging in with it returns the same family id
        // "101".
        assertEquals("101", serverRule.login("sokha", "rice2024").getUser_info().getFamilyid());
    }


    /** The view of the home's tab page (selected first). */
    private static View tab(MainActivity main, int index, Class<? extends Fragment> type) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(index).select();
        // Running the main looper lets the pager attach the selected page's fragment, so
        // `getFragments()` contains it.
        ShadowLooper.idleMainLooper();
        // `requireView()` throws if the fragment's view was not created. A missing fragment type
        // ends in the `AssertionError` below.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.requireView();
        throw new AssertionError(type.getName());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void learningGoalOfAChildOpensOnItsLatestDateAndFollowsThePickedDate() {
        MainActivity main = home("sokha", "sokha123");
        // Index 3 is the learning goals tab. Its list holds one row per child.
        RecyclerView children = tab(main, 3, PersonalLearningGoalFragment.class).findViewById(R.id.rcyList);
        ServerRule.await(() -> children.getAdapter().getItemCount() == 2);
        assertEquals("Chan Visal", text(row(children, 0), R.id.tvStudentName));
        row(children, 0).performClick();
        // Tapping a child opens the goal detail, which shows the goal as HTML in a `WebView`.
        LearningGoalDetailActivity goal = ServerRule.next(main, LearningGoalDetailActivity.class);
        WebView page = goal.findViewById(R.id.webViewRender);
        // The page arrives through `loadDataWithBaseURL`, so the shadow's last load stays null
        // until the goal has been fetched.
        ServerRule.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("fractions"));
        // The detail opens on the child's latest goal date, shown as "2024-05-03".
        assertEquals("2024-05-03", text(goal.getWindow().getDecorView(), R.id.general_tv_celandar));

        // The date picker's month is zero-based: (2024, 3, 26) is 26 April, which is shown as
        // "2024-04-26".
        goal.onDateSet(null, 2024, 3, 26); // the date picker's answer
        ServerRule.await(() -> shadowOf(page).getLastLoadDataWithBaseURL().data.contains("short stories"));
        assertEquals("2024-04-26", text(goal.getWindow().getDecorView(), R.id.general_tv_celandar));
        // For 2024-04-27 the test expects the page to be hidden rather than keep the previous
        // goal.
        goal.onDateSet(null, 2024, 3, 27);
        ServerRule.await(() -> page.getVisibility() == View.GONE);
    }

    @Test
    public void homeworkListPagesWithoutRepeatsAndOpensTheDetailAndItsAttachment() {
        MainActivity main = home("sokha", "sokha123");
        // Index 1 is the homework tab. Its first list holds one row per child.
        RecyclerView children = tab(main, 1, HomeworkFragment.class).findViewById(R.id.rcyList);
        ServerRule.await(() -> children.getAdapter().getItemCount() == 2);
        row(children, 0).performClick();
        HomeworkActivity list = ServerRule.next(main, HomeworkActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcyList);
        // The first page holds 10 homework rows.
        ServerRule.await(() -> rows.getAdapter().getItemCount() == 10);
        row(rows, 9); // the list's end asks for the next page
        // The title check keeps a placeholder row from counting as the 11th item.
        ServerRule.await(() -> rows.getAdapter().getItemCount() == 11 && !text(row(rows, 10), R.id.tvHomeworkTitle).isEmpty());
        // Eleven distinct titles show the second page did not bring back any row from the first.
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 11; i++) titles.add(text(row(rows, i), R.id.tvHomeworkTitle));
        assertEquals(11, titles.size());

        row(rows, 0).performClick();
        HomeworkDetail detail = ServerRule.next(list, HomeworkDetail.class);
        assertEquals("Fractions worksheet", text(detail.getWindow().getDecorView(), R.id.tvHomeworkTitle));
        detail.findViewById(R.id.btnAttachment).performClick();
        Intent pdf = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityPDFView.class.getName(), pdf.getComponent().getClassName());
        assertEquals(serverRule.server.baseUrl().replace("api/v1/", "") + "files/homework/h1.pdf", pdf.getStringExtra("data"));
    }

    @Test
    public void timelineLikesUnlikesCommentsAndOpensTheTappedPicture() {
        MainActivity main = home("sokha", "sokha123");
        RecyclerView posts = tab(main, 2, TimelineFragment.class).findViewById(R.id.rcyList);
        ServerRule.await(() -> posts.getAdapter().getItemCount() == 2); // only the children's classes
        View post = row(posts, 0);
        assertEquals("Likes (1)", text(post, R.id.tvLikePhoto));
        assertEquals("Comment (1)", text(post, R.id.tvCommant));
        // The server's post record is read to check the likes it stores after each tap.
        HomeApi.Post t1 = post("t1");
        // A first tap adds family "101" to the post's likes and the label goes from 1 to 2. A
        // second tap removes it, leaving one like.
        post.findViewById(R.id.btnLike).performClick();
        ServerRule.await(() -> { synchronized (serverRule.server.data) { return t1.likes.contains("101"); } });
        assertEquals("Likes (2)", text(post, R.id.tvLikePhoto));
        post.findViewById(R.id.btnLike).performClick();
        ServerRule.await(() -> { synchronized (serverRule.server.data) { return t1.likes.size() == 1; } });
        assertEquals("Likes (1)", text(post, R.id.tvLikePhoto));

        // `imageView5` is the fourth picture of a post. The viewer must open on it, at pager index
        // 3.
        post.findViewById(R.id.imageView5).performClick();
        ViewImageActivity viewer = ServerRule.next(main, ViewImageActivity.class);
        assertEquals(3, ((ViewPager) viewer.findViewById(R.id.viewImagePager)).getCurrentItem());

        post.findViewById(R.id.btnCommand).performClick();
        CommentActivity comments = ServerRule.next(main, CommentActivity.class);
        RecyclerView list = comments.findViewById(R.id.rcyList);
        ServerRule.await(() -> list.getAdapter().getItemCount() == 1);
        ((EditText) comments.findViewById(R.id.etComment)).setText("See you at the fair");
        // The sent comment must come first in the list, under the family's name, and the input
        // must be emptied.
        comments.findViewById(R.id.btnSendComment).performClick();
        ServerRule.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("See you at the fair", text(row(list, 0), R.id.tvCommentDescription));
        assertEquals("Chan Family", text(row(list, 0), R.id.tvCommenterName));
        assertEquals("", ((EditText) comments.findViewById(R.id.etComment)).getText().toString());
    }

    private HomeApi.Post post(String id) {
        for (HomeApi.Post p : serverRule.server.data.home.timeline) if (p.timeline_id.equals(id)) return p;
        throw new AssertionError(id);
    }

    @Test
    public void myAccountListsTheChildrenAndAChildsGalleryOpensTheTappedPicture() {
        MainActivity main = home("sokha", "sokha123");
        // Tile 0 opens My Account.
        row(main.findViewById(R.id.rvMore), 0).performClick();
        MyAccountActivity account = ServerRule.next(main, MyAccountActivity.class);
        RecyclerView children = account.findViewById(R.id.rcyList);
        // Three rows: the account's own row first, then one per child.
        ServerRule.await(() -> children.getAdapter().getItemCount() == 3);
        assertEquals("sokha", text(row(children, 0), R.id.tvTitleProfile));
        assertEquals("Name: Chan Visal", text(row(children, 1), R.id.mStudentTitle));
        row(children, 1).performClick();
        Intent open = shadowOf(account).getNextStartedActivity();
        // The shadow only records started intents, so the gallery is built here from the intent My
        // Account started.
        StudentGalleryActivity gallery = Robolectric.buildActivity(StudentGalleryActivity.class, open).setup().get();
        RecyclerView posts = gallery.findViewById(R.id.rcyList);
        ServerRule.await(() -> posts.getAdapter().getItemCount() == 2);
        View fourPictures = row(posts, 0);
        assertEquals("Science fair", text(fourPictures, R.id.post_story));
        fourPictures.findViewById(R.id.imageView5).performClick();
        Intent viewer = shadowOf(gallery).getNextStartedActivity();
        // The fourth picture of the first post is sent as index 3 with its own URL.
        assertEquals(3, viewer.getIntExtra("index", -1));
        assertTrue(viewer.getStringExtra("url").endsWith("g1-4.png"));

        serverRule.server.stop(); // a failed load is told
        // A second gallery is built from the same intent while the server is stopped. The wait
        // only checks that some toast was shown.
        Robolectric.buildActivity(StudentGalleryActivity.class, open).setup();
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** The children list of the More grid's schedule tile, with the first child tapped. */
    private ChildActivity scheduleChildTapped() {
        // Tile 5 opens the child list that leads to a child's schedule.
        MainActivity main = home("sokha", "sokha123");
        row(main.findViewById(R.id.rvMore), 5).performClick();
        ChildActivity children = ServerRule.next(main, ChildActivity.class);
        RecyclerView rows = children.findViewById(R.id.rcyList);
        ServerRule.await(() -> rows.getAdapter().getItemCount() == 2);
        row(rows, 0).performClick();
        // Returns the child list so callers can take the schedule intent it started.
        return children;
    }

    @Test
    public void scheduleShowsSevenDayTabsWithTheLessonsOfEachDay() {
        ScheduleActivity schedule = ServerRule.next(scheduleChildTapped(), ScheduleActivity.class);
        TabLayout days = schedule.findViewById(R.id.tbSchedule);
        // There is one tab per weekday, Monday first and Sunday last.
        assertEquals(7, days.getTabCount());
        assertEquals(schedule.getString(R.string.monday), days.getTabAt(0).getText().toString());
        assertEquals(schedule.getString(R.string.sunday), days.getTabAt(6).getText().toString());
        days.getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        RecyclerView monday = null;
        // Each day's fragment carries its day in the "myFragment_caught" argument, with Monday as
        // 1. This finds Monday's list whichever order the manager keeps the fragments in.
        for (Fragment f : schedule.getSupportFragmentManager().getFragments()) {
            if (f.requireArguments().getInt("myFragment_caught") == 1) monday = f.requireView().findViewById(R.id.rcyList);
        }
        // Copied into a local that is not reassigned, so the lambda below can capture it.
        RecyclerView lessons = monday;
        ServerRule.await(() -> lessons.getAdapter().getItemCount() == 2);
        assertEquals("Mathematics", text(row(lessons, 0), R.id.mStudentSubject));
        // The time text ends with a space, and the expected value keeps it.
        assertEquals("From 07:30 to 08:30 ", text(row(lessons, 0), R.id.mStudyTime));
    }

    private HomeApi.Notification notification(String id) {
        for (HomeApi.Notification n : serverRule.server.data.home.notifications) if (n.id.equals(id)) return n;
        throw new AssertionError(id);
    }

    /** Pulls the screen's list down as the user does to refresh it, and waits for the answers. */
    private static void pullToRefresh(View screen) throws Exception {
        // `SwipeRefreshLayout` keeps its listener in the private field `mListener`. Calling its
        // `onRefresh()` runs the same reload that a finished pull runs.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swpResfresh))).onRefresh();
        // Returns only after the refresh's requests have been answered.
        ServerRule.awaitQuiet();
    }

    @Test
    public void timelineRowBoundAgainWithoutPicturesOpensNoneAndAFailedCommentIsTold() throws Exception {
        MainActivity main = home("sokha", "sokha123");
        View timeline = tab(main, 2, TimelineFragment.class);
        RecyclerView posts = timeline.findViewById(R.id.rcyList);
        ServerRule.await(() -> posts.getAdapter().getItemCount() == 2);
        // Lays out the posts while they still have pictures, so the holders are first bound with
        // images.
        row(posts, 0); // both posts show pictures
        ServerRule.awaitQuiet();
        // Clearing every post's thumbnails on the server, then refreshing, makes the same holders
        // bind again with no pictures.
        synchronized (serverRule.server.data) { for (HomeApi.Post p : serverRule.server.data.home.timeline) p.thumbnails.clear(); }
        pullToRefresh(timeline);
        // The single-picture view of a row rebound without pictures must start nothing.
        row(posts, 0).findViewById(R.id.imageViewSingle).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // With the server stopped, the comment request fails. Its error message must reach the
        // callback's error method.
        serverRule.server.stop();
        // A one-element array lets the anonymous callback record the message in a local captured
        // from the test.
        String[] told = new String[1];
        new com.galdelix.westland.timeline.TimelineRequestModel(main).sendComment(new com.galdelix.westland.timeline.TimelineRequestModel.RequestSaveCommentCallback() {
            public void onResponseSaveComment(com.galdelix.westland.timeline.TimelineRequestModel.CommentData saved, CharSequence input) { }
            public void onRequestResponseError(String errorMessage) { told[0] = errorMessage; }
        }, "101", "See you", "t1", "See you");
        ServerRule.await(() -> told[0] != null);
    }

    @Test
    public void learningGoalChildTappedAfterARefreshBeforeTheNextLayoutIsLeftAlone() {
        MainActivity main = home("sokha", "sokha123");
        RecyclerView children = tab(main, 3, PersonalLearningGoalFragment.class).findViewById(R.id.rcyList);
        ServerRule.await(() -> children.getAdapter().getItemCount() == 2);
        View first = row(children, 0);
        // After `notifyDataSetChanged` the holders' adapter positions are unknown until the next
        // layout. A click in this window must open nothing.
        children.getAdapter().notifyDataSetChanged(); // as a refresh's answer does; no layout yet
        first.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Gives every gallery post exactly `count` pictures, all the same path. Zero makes posts
     * without pictures.
     */
    private void galleryPictures(int count) {
        synchronized (serverRule.server.data) {
            for (HomeApi.Gallery g : serverRule.server.data.home.gallery) g.images = java.util.Collections.nCopies(count, "images/gallery/g1-1.png");
        }
    }

    @Test
    public void galleryRowsBoundAgainShowTheirOwnPictures() throws Exception {
        galleryPictures(0);
        // `Lists` is an inner class, so it needs an outer instance. Only the student id is needed
        // to load that child's gallery.
        com.galdelix.westland.myaccount.ChildrendModelRespone.Lists child = new com.galdelix.westland.myaccount.ChildrendModelRespone().new Lists();
        child.setStudentid("1001");
        StudentGalleryActivity gallery = Robolectric.buildActivity(StudentGalleryActivity.class, new Intent().putExtra("data", child)).setup().get();
        RecyclerView posts = gallery.findViewById(R.id.rcyList);
        ServerRule.awaitQuiet();
        // A post without pictures has its whole row hidden.
        assertEquals(View.GONE, row(posts, 0).getVisibility()); // posts without pictures
        galleryPictures(3);
        // After the refresh with three pictures, both rows must show again instead of keeping the
        // hidden state from the earlier binding.
        pullToRefresh(posts.getRootView());
        for (int i = 0; i < 2; i++) assertEquals(View.VISIBLE, row(posts, i).getVisibility());
        // With four pictures, each row is expected to have `linearRow2Image` hidden after binding
        // again.
        galleryPictures(4);
        pullToRefresh(posts.getRootView());
        for (int i = 0; i < 2; i++) assertEquals(View.GONE, row(posts, i).findViewById(R.id.linearRow2Image).getVisibility());
    }

    @Test
    public void scheduleLeftBeforeItsLessonsComeAndOpenedWithoutAChildStaysUp() {
        ChildActivity children = scheduleChildTapped();
        // While the test holds the data monitor, the server cannot answer the lessons. The
        // schedule is destroyed before the answer can come.
        synchronized (serverRule.server.data) { // the lessons answer only after the user has left
            ActivityController<ScheduleActivity> schedule = Robolectric.buildActivity(ScheduleActivity.class, shadowOf(children).getNextStartedActivity()).setup();
            ((TabLayout) schedule.get().findViewById(R.id.tbSchedule)).getTabAt(0).select();
            ShadowLooper.idleMainLooper();
            schedule.pause().stop().destroy();
        }
        // Lets the late answer arrive at the destroyed screen. The test fails if handling it
        // throws.
        ServerRule.awaitQuiet();
        // The assertion only shows that building a schedule without its expected extra did not
        // throw.
        assertNotNull(Robolectric.buildActivity(ScheduleActivity.class).setup().get()); // no "data" extra
    }

    @Test
    public void theHomeAndItsGridDropTheirPushReceiversWhenLeft() throws Exception {
        // Counts receivers already registered for the "pushNotification" action, so other
        // registrations do not affect the check.
        int before = pushReceivers();
        home("sokha", "sokha123");
        // Stop then start, as when coming back from another screen, must not register the same
        // receivers a second time.
        homeController.pause().stop().start().resume(); // back from a screen the home opened
        assertEquals(before + 2, pushReceivers()); // the home's and its More grid's, once each
        homeController.pause().stop().destroy();
        // Destroying the home must unregister both its receivers.
        assertEquals(before, pushReceivers());
    }

    /**
     * `LocalBroadcastManager` keeps registrations in a private map from action to receiver
     * records. Read through reflection, a missing entry means no receivers.
     */
    private static int pushReceivers() throws Exception {
        java.lang.reflect.Field actions = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mActions");
        actions.setAccessible(true);
        java.util.List<?> records = ((java.util.Map<String, java.util.List<?>>) actions.get(
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()))).get("pushNotification");
        return records == null ? 0 : records.size();
    }
}
